/*
 * Wraps an HttpURLConnection so that each request step also fills a NetworkMetric. getContent,
 * getErrorStream, getInputStream, getResponseCode and getResponseMessage first call
 * recordRequestMethod, which stamps the start time once and sets the HTTP method; connect stamps
 * the same start time itself. Response code and content type are copied into the metric as they
 * are read. Returned streams are wrapped together with the same metric and timer. An IOException
 * from the connection goes through StringUtilsKt.recordTimer before it is rethrown.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class InstrumentedConnection {

    /**
     * -1 means no start time has been recorded yet; connect and recordRequestMethod set it only on
     * the first call, so later calls keep the original timestamp.
     */
    public long connectStartTime = -1L;
    public final NetworkMetric metrics;
    /**
     * Stays -1 until the first getResponseCode or getResponseMessage call stores the timer reading
     * as time-to-response-initiated.
     */
    public long requestStartTime = -1L;
    public final HttpURLConnection connection;
    public final Timer timer;
    /**
     * Shared logger, used only when reading the response code fails in getErrorStream.
     */
    public static final NativeLoader LOGGER = NativeLoader.getInstance();

    public InstrumentedConnection(HttpURLConnection httpConnection, Timer connTimer, NetworkMetric netMetrics) {
        this.connection = httpConnection;
        this.metrics = netMetrics;
        this.timer = connTimer;
        // The URL is recorded at construction, so the metric carries it even if no other method is
        // called.
        this.metrics.setUrl(this.connection.getURL().toString());
    }

    public final void connect() throws IOException {
        // Same once-only start stamp as recordRequestMethod, but connect does not set the HTTP
        // method.
        if (this.connectStartTime == -1L) {
            this.timer.e();
            long time = this.timer.a;
            this.connectStartTime = time;
            this.metrics.setRequestStartTime(time);
        }

        try {
            this.connection.connect();
        } catch (IOException ex) {
            StringUtilsKt.recordTimer(this.timer, this.metrics, this.metrics);
            throw ex;
        }
    }

    public final Object getContent() throws IOException {
        Timer connTimer = this.timer;
        this.recordRequestMethod();
        this.metrics.setResponseCode(this.connection.getResponseCode());

        Object result;
        try {
            result = this.connection.getContent();
        } catch (IOException ex) {
            StringUtilsKt.recordTimer(connTimer, this.metrics, this.metrics);
            throw ex;
        }

        // A stream result is wrapped so that reads are tied to the same timer. Any other result is
        // treated as complete, so its length, completion time and the finished metric are recorded
        // now.
        if (result instanceof InputStream) {
            this.metrics.setContentType(this.connection.getContentType());
            result = new InstrumentedInputStream((InputStream) result, this.metrics, connTimer);
        } else {
            this.metrics.setContentType(this.connection.getContentType());
            this.metrics.setContentLength(this.connection.getContentLength());
            this.metrics.setTimeToResponseCompleted(connTimer.a());
            this.metrics.build();
        }

        return result;
    }

    /**
     * Same flow as getContent(), but passes the accepted classes through to
     * HttpURLConnection.getContent(Class[]).
     */
    public final Object getContent(Class[] classes) throws IOException {
        Timer connTimer = this.timer;
        this.recordRequestMethod();
        this.metrics.setResponseCode(this.connection.getResponseCode());

        Object result;
        try {
            result = this.connection.getContent(classes);
        } catch (IOException ex) {
            StringUtilsKt.recordTimer(connTimer, this.metrics, this.metrics);
            throw ex;
        }

        if (result instanceof InputStream) {
            this.metrics.setContentType(this.connection.getContentType());
            result = new InstrumentedInputStream((InputStream) result, this.metrics, connTimer);
        } else {
            this.metrics.setContentType(this.connection.getContentType());
            this.metrics.setContentLength(this.connection.getContentLength());
            this.metrics.setTimeToResponseCompleted(connTimer.a());
            this.metrics.build();
        }

        return result;
    }

    /**
     * Unlike the other readers this never throws. A failed response-code read is only logged, and
     * a null error stream, which HttpURLConnection returns when there is no error body, is
     * returned unwrapped.
     */
    public final InputStream getErrorStream() {
        this.recordRequestMethod();

        try {
            this.metrics.setResponseCode(this.connection.getResponseCode());
        } catch (IOException ex) {
            LOGGER.log("IOException thrown trying to obtain the response code");
        }

        Object stream = this.connection.getErrorStream();
        if (stream != null) {
            stream = new InstrumentedInputStream((InputStream) stream, this.metrics, this.timer);
        }

        return (InputStream) stream;
    }

    public final InputStream getInputStream() throws IOException {
        Timer connTimer = this.timer;
        this.recordRequestMethod();
        this.metrics.setResponseCode(this.connection.getResponseCode());
        // The content type is recorded before the body is opened, so it is set even if
        // getInputStream fails.
        this.metrics.setContentType(this.connection.getContentType());

        Object stream;
        try {
            stream = this.connection.getInputStream();
            if (stream != null) {
                stream = new InstrumentedInputStream((InputStream) stream, this.metrics, connTimer);
            }
        } catch (IOException ex) {
            StringUtilsKt.recordTimer(connTimer, this.metrics, this.metrics);
            throw ex;
        }

        return (InputStream) stream;
    }

    /**
     * Does not call recordRequestMethod, so writing the body alone neither stamps a start time nor
     * sets the HTTP method.
     */
    public final OutputStream getOutputStream() throws IOException {
        Timer connTimer = this.timer;

        Object stream;
        try {
            stream = this.connection.getOutputStream();
            if (stream != null) {
                stream = new NetworkMetricOutputStream((OutputStream) stream, this.metrics, connTimer);
            }
        } catch (IOException ex) {
            StringUtilsKt.recordTimer(connTimer, this.metrics, this.metrics);
            throw ex;
        }

        return (OutputStream) stream;
    }

    public final int getResponseCode() throws IOException {
        int responseCode;
        this.recordRequestMethod();
        // Only the first response query stores time-to-response-initiated; later calls to this
        // method or to getResponseMessage keep the first value.
        if (this.requestStartTime == -1L) {
            this.requestStartTime = this.timer.a();
            // Writes the timestamp straight into the RequestMetric held by the metric's protobuf
            // builder.
            com.google.protobuf.i.a metricBuilder = this.metrics.builder;
            metricBuilder.n();
            RequestMetric.setTimeToResponseInitiated((RequestMetric) metricBuilder.b, this.requestStartTime);
        }

        try {
            int result = this.connection.getResponseCode();
            this.metrics.setResponseCode(result);
            responseCode = result;
        } catch (IOException ex) {
            StringUtilsKt.recordTimer(this.timer, this.metrics, this.metrics);
            throw ex;
        }

        return responseCode;
    }

    public final String getResponseMessage() throws IOException {
        String responseMessage;
        this.recordRequestMethod();
        if (this.requestStartTime == -1L) {
            this.requestStartTime = this.timer.a();
            com.google.protobuf.i.a metricBuilder = this.metrics.builder;
            metricBuilder.n();
            RequestMetric.setTimeToResponseInitiated((RequestMetric) metricBuilder.b, this.requestStartTime);
        }

        try {
            String result = this.connection.getResponseMessage();
            // The message call does not record a code, so the code is read separately to keep the
            // metric's response code filled.
            this.metrics.setResponseCode(this.connection.getResponseCode());
            responseMessage = result;
        } catch (IOException ex) {
            StringUtilsKt.recordTimer(this.timer, this.metrics, this.metrics);
            throw ex;
        }

        return responseMessage;
    }

    /**
     * Stamps the request start from the timer only the first time, then records the HTTP method on
     * every call.
     */
    public final void recordRequestMethod() {
        if (this.connectStartTime == -1L) {
            this.timer.e();
            long time = this.timer.a;
            this.connectStartTime = time;
            this.metrics.setRequestStartTime(time);
        }

        String method = this.connection.getRequestMethod();
        // With no explicit method the choice falls back on doOutput: a connection set up for
        // writing is recorded as POST, otherwise as GET.
        if (method != null) {
            this.metrics.setHttpMethod(method);
        } else if (this.connection.getDoOutput()) {
            this.metrics.setHttpMethod("POST");
        } else {
            this.metrics.setHttpMethod("GET");
        }
    }

    /**
     * Equality, hash and string form all come from the wrapped connection.
     */
    @Override
    public final boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }
}
