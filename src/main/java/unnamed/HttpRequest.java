/*
 * Performs an HTTPS GET and returns the status code and the body read as UTF-8 text.
 * appendQueryParams adds parameters to url as a UTF-8-encoded query string. execute opens the
 * connection with 10-second connect and read timeouts, adds every entry of headers as a request
 * property, and reads the whole stream. The stream and the connection are closed in finally, even
 * when a step throws.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
    public final String url;
    public final HashMap parameters;
    /**
     * Starts empty. Its entries are read only in execute, so they must be added before that call.
     */
    public final HashMap headers = new HashMap();

    public HttpRequest(String url, HashMap parameters) {
        this.url = url;
        this.parameters = parameters;
    }

    public final HttpResponse execute() throws IOException {
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        try {
            String appendQueryParams = appendQueryParams(this.url, this.parameters);
            String message = "GET Request URL: " + appendQueryParams;
            // The URL is logged at verbose level (2) only when the FirebaseCrashlytics tag allows
            // it.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast requires an https URL, because an http URL yields a plain HttpURLConnection
            // and a ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(appendQueryParams).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // getInputStream throws IOException for error status codes, so those responses leave
            // execute through the exception rather than as a returned response.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                // Reads in chunks of 8192 chars until -1, appending only the count actually read
                // each time.
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(buffer, 0, read);
                }
                body = sb.toString();
            }
            return new HttpResponse(responseCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    public static String appendQueryParams(String str, HashMap hashMap) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator it = hashMap.entrySet().iterator();
        // An empty map returns the URL unchanged.
        if (!it.hasNext()) {
            return str;
        }
        Map.Entry entry = (Map.Entry) it.next();
        sb.append((String) entry.getKey());
        sb.append("=");
        // Keys are appended raw. Only values are URL-encoded, and a null value becomes an empty
        // string, so a value "a b" under key q gives q=a+b.
        sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            sb.append("&");
            sb.append((String) entry2.getKey());
            sb.append("=");
            sb.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String sb2 = sb.toString();
        if (sb2.isEmpty()) {
            return str;
        }
        // If the URL already has a query, the pairs join with & unless the URL already ends in &;
        // otherwise ? is inserted. "path" with a=1 becomes "path?a=1", and "path?x=2" becomes
        // "path?x=2&a=1".
        if (str.contains("?")) {
            return ConcatHelper.concat2(str, !str.endsWith("&") ? "&".concat(sb2) : sb2);
        }
        return JoinHelper.concatThree(str, "?", sb2);
    }
}
