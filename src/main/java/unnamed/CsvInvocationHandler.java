/*
 * invoke turns the method into a command name and a form body, and post sends that body and parses
 * the reply. keyOf and encode build each form field, and serverUrl picks the target on every call.
 * The converter field is the only shared state and must be assigned before a proxied call reaches
 * it, since it both writes the arguments and reads the payload. A fresh connection is opened and
 * closed for each call, so calls share no connection.
 */
package unnamed;

import android.app.ActivityThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.exception.IORuntimeException;
import jp.co.velsalio.tcpapps.logic.Key;
import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.convert.Converter;

/**
 * The handler of every *Logic proxy: one HTTP POST to the server per call.
 * Request (form-encoded UTF-8): {@code command=<interface less "Logic">.<method>} and one field
 * per {@link Key}, each value written by {@link #converter}. Response: a status line, "0" or
 * "{@code <E code>\t<message>}", then the payload, read by {@link #converter} with the method's
 * generic return type. An I/O failure becomes {@link IORuntimeException}, an E status a
 * {@link LogicException}.
 */
public final class CsvInvocationHandler implements InvocationHandler {
    public Converter converter;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object methods such as equals, hashCode and toString run on the handler itself and never
        // reach the server.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        String logicName = method.getDeclaringClass().getSimpleName();
        // The suffix length is cut from the interface name, so an interface named ReserveLogic
        // with method cancel gives the command "Reserve.cancel". A name shorter than the suffix
        // makes substring throw.
        String command = logicName.substring(0, logicName.length() - LogicConstants.LOGIC_SUFFIX.length())
                + "." + method.getName();
        Type[] types = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        try {
            StringBuilder form = new StringBuilder(LogicConstants.COMMAND).append('=').append(encode(command));
            // For a method with no parameters, types is empty and the loop never reads args, which
            // the proxy passes as null in that case.
            for (int i = 0; i < types.length; i++) {
                StringWriter value = new StringWriter();
                PrintWriter writer = new PrintWriter(value);
                // The generic parameter type is passed, so the converter can tell a List of one
                // element type from another.
                converter.objectToString(writer, types[i], args[i]);
                writer.flush();
                // Fields follow parameter order, and both key and value are URL-encoded, so an '&'
                // or '=' inside a value cannot split the form.
                form.append('&').append(encode(keyOf(annotations[i]))).append('=').append(encode(value.toString()));
            }
            return post(form.toString(), method.getGenericReturnType());
        } catch (IOException e) {
            // Wrapping in an unchecked exception keeps the proxy from turning an undeclared
            // IOException into UndeclaredThrowableException.
            throw new IORuntimeException(e);
        }
    }

    private Object post(String form, Type returnType) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Waits of up to 10 s to connect and 30 s per read; a timeout is an IOException and
            // surfaces as IORuntimeException.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Closing the output stream here finishes the request body before the response code is
            // read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Any non-200 reply fails as an I/O error before its body, even an E status line, is
            // read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String status = reader.readLine();
                if (status == null) {
                    throw new IOException("no status line");
                }
                if (!LogicConstants.OK.equals(status)) {
                    if (!status.startsWith(LogicConstants.ERROR_PREFIX)) {
                        throw new IOException("bad status line: " + status);
                    }
                    int tab = status.indexOf('\t');
                    // For a status line like "E12\tbusy", the exception gets code "E12" and
                    // message "busy"; a line with no tab goes in whole as one argument.
                    throw tab < 0 ? new LogicException(status)
                            : new LogicException(status.substring(0, tab), status.substring(tab + 1));
                }
                // Everything after the status line is the payload, and the reader is closed once
                // the converter returns.
                return converter.stringToObject(reader, returnType);
            }
        } finally {
            // Disconnect runs on success and after every exception above.
            connection.disconnect();
        }
    }

    /** The server's address: the string resource logic_server_url of the running application. */
    private static String serverUrl() {
        return ActivityThread.currentApplication().getString(R.string.logic_server_url);
    }

    private static String keyOf(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Key) {
                return ((Key) annotation).value();
            }
        }
        // The exception is unchecked, so it leaves invoke as-is and is not turned into
        // IORuntimeException.
        throw new IllegalArgumentException("parameter without @Key");
    }

    private static String encode(String value) throws IOException {
        // The charset-name overload declares UnsupportedEncodingException, an IOException, which
        // is why this helper declares it. Spaces are encoded as '+'.
        return URLEncoder.encode(value, "UTF-8");
    }
}
