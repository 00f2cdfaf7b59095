/*
 * Stand-in for the app's server (the *Logic server), which can't be had here. It speaks the wire
 * format of unnamed.CsvInvocationHandler and does the work on in-memory data seeded from seed.json.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import jp.co.velsalio.tcpapps.logic.CarControlLogic;
import jp.co.velsalio.tcpapps.logic.Key;
import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.LoginLogic;
import jp.co.velsalio.tcpapps.logic.NewsLogic;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.SettingLogic;
import jp.co.velsalio.tcpapps.logic.SmartPhoneIdLogic;
import jp.co.velsalio.tcpapps.logic.StationLogic;
import jp.co.velsalio.tcpapps.logic.TcarReserveLogic;
import jp.co.velsalio.tcpapps.logic.TimetableLogic;
import jp.co.velsalio.tcpapps.logic.VacantLogic;
import jp.co.velsalio.tcpapps.logic.csv.CsvConverter;

/**
 * One POST per call: {@code command=<Name>.<method>} picks the *Logic interface and method (by name
 * and the keys present), the fields are read with the project's CsvConverter and the method's
 * parameter types, and the call goes to the method of the same name and parameters in the calls
 * object of that interface (SmartPhoneIdCalls, LoginCalls, ...). A new call is one more method
 * there; a new interface one more entry in {@link #calls}.
 * The reply is "0" and the result, or "{@code <E code>\t<message>}" for a LogicException.
 */
public final class LogicServer {
    private final HttpServer http;
    private FileLock lock;
    private final CsvConverter converter = new CsvConverter();
    private final Map<Class<?>, Object> calls = new HashMap<>();
    private final Store store;

    private LogicServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        calls.put(SmartPhoneIdLogic.class, new SmartPhoneIdCalls(store));
        calls.put(LoginLogic.class, new LoginCalls(store));
        calls.put(StationLogic.class, new StationCalls(store));
        calls.put(TimetableLogic.class, new TimetableCalls(store));
        ReserveCalls reserve = new ReserveCalls(store);
        calls.put(ReserveLogic.class, reserve);
        calls.put(TcarReserveLogic.class, new TcarReserveCalls(store, reserve));
        calls.put(CarControlLogic.class, new CarControlCalls(store, reserve));
        calls.put(SettingLogic.class, new SettingCalls(store));
        calls.put(NewsLogic.class, new NewsCalls(store));
        calls.put(VacantLogic.class, new VacantCalls(store));
    }

    /** Starts the stand-in at the given URL (host, port and path) on fresh seed data. */
    public static LogicServer start(String url) throws IOException {
        URI uri = URI.create(url);
        // runs on this machine (tests of several checkouts, the start) take turns at the port
        FileChannel lockFile = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "standin-server-" + uri.getPort() + ".lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        FileLock lock = lockFile.lock();
        HttpServer http;
        try {
            http = bind(new InetSocketAddress(uri.getHost(), uri.getPort()));
        } catch (IOException e) {
            lockFile.close();
            throw e;
        }
        LogicServer server = new LogicServer(http, Store.load());
        server.lock = lock;
        http.createContext(uri.getPath(), server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        try {
            lock.channel().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The texts the stand-in has sent by SMS, oldest first: the cardless auth codes, which a member
     * reads on the phone and types into the app.
     */
    public List<String> sentSms() {
        return List.copyOf(store.sentSms);
    }

    // another run on this machine (a test, the start) may hold the port for a moment: wait for it
    private static HttpServer bind(InetSocketAddress address) throws IOException {
        for (int attempt = 1; ; attempt++) {
            try {
                return HttpServer.create(address, 0);
            } catch (BindException e) {
                if (attempt == 1200) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = LogicConstants.OK + "\r\n" + call(form.remove(LogicConstants.COMMAND), form);
        } catch (LogicException e) {
            reply = e.getErrorCode() + "\t" + e.getMessage();
        } catch (RuntimeException e) {
            reply = LogicConstants.SYSTEM_ERROR + "\t" + e;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String call(String command, Map<String, String> fields) {
        Method logicMethod = resolve(command, fields.keySet());
        Object target = calls.get(logicMethod.getDeclaringClass());
        try {
            Method impl = target.getClass().getMethod(logicMethod.getName(), logicMethod.getParameterTypes());
            Object[] args = new Object[logicMethod.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                String value = fields.get(keyOf(logicMethod, i));
                args[i] = converter.stringToObject(new BufferedReader(new StringReader(value)),
                        logicMethod.getGenericParameterTypes()[i]);
            }
            Object result = impl.invoke(target, args);
            StringWriter out = new StringWriter();
            PrintWriter writer = new PrintWriter(out);
            converter.objectToString(writer, logicMethod.getGenericReturnType(), result);
            writer.flush();
            return out.toString();
        } catch (NoSuchMethodException e) {
            throw new LogicException(LogicConstants.ILLEGAL_PARAMETER, "not served: " + command);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The *Logic method that the command names and whose keys are those of the request. */
    private Method resolve(String command, Set<String> keys) {
        int dot = command == null ? -1 : command.lastIndexOf('.');
        if (dot > 0) {
            try {
                Class<?> logic = Class.forName(LogicConstants.class.getPackageName() + "."
                        + command.substring(0, dot) + LogicConstants.LOGIC_SUFFIX);
                for (Method method : calls.containsKey(logic) ? logic.getMethods() : new Method[0]) {
                    if (method.getName().equals(command.substring(dot + 1)) && keysOf(method).equals(keys)) {
                        return method;
                    }
                }
            } catch (ClassNotFoundException e) {
                // falls through: an unknown command
            }
        }
        throw new LogicException(LogicConstants.ILLEGAL_PARAMETER, "unknown command: " + command + " " + keys);
    }

    private static Set<String> keysOf(Method method) {
        return IntStream.range(0, method.getParameterCount())
                .mapToObj(i -> keyOf(method, i)).collect(Collectors.toSet());
    }

    private static String keyOf(Method method, int index) {
        return Arrays.stream(method.getParameterAnnotations()[index]).filter(Key.class::isInstance)
                .map(a -> ((Key) a).value()).findFirst().orElseThrow();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The server's URL as the app has it: the string logic_server_url of the given values file. */
    static String serverUrl(Path valuesXml) throws Exception {
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(valuesXml.toFile())
                .getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++) {
            Element string = (Element) strings.item(i);
            if ("logic_server_url".equals(string.getAttribute("name"))) {
                return string.getTextContent().trim();
            }
        }
        throw new IllegalArgumentException("no logic_server_url in " + valuesXml);
    }

    /** Starts the stand-in alone, at the URL of src/main/res/values/strings_server.xml (or args[0]). */
    public static void main(String[] args) throws Exception {
        String url = serverUrl(Path.of(args.length > 0 ? args[0] : "src/main/res/values/strings_server.xml"));
        start(url);
        System.out.println("Stand-in logic server listening on " + url);
    }
}
