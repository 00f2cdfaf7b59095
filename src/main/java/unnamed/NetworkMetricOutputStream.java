/*
 * Passes every write, flush and close through to a wrapped stream while recording, in a network
 * metric, how many bytes were sent and when the request body ended. Byte counts are updated only
 * after the wrapped call succeeds. On an IOException each method records timing or failure in the
 * metric and then rethrows the original exception.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

public final class NetworkMetricOutputStream extends OutputStream {
    /**
     * -1 means nothing has been written yet; the first successful write treats it as 0.
     */
    public long bytesWritten = -1;
    public final NetworkMetric metric;
    public final OutputStream wrapped;
    public final Timer timer;

    public NetworkMetricOutputStream(OutputStream outputStream, NetworkMetric networkMetric, Timer timer) {
        this.wrapped = outputStream;
        this.metric = networkMetric;
        this.timer = timer;
    }

    @Override
    public final void close() throws IOException {
        long written = this.bytesWritten;
        NetworkMetric networkMetric = this.metric;
        // A stream closed without any write leaves the metric's byte count unset rather than 0.
        if (written != -1) {
            networkMetric.setBytesWritten(written);
        }
        Timer timer = this.timer;
        // The request end time is taken before the wrapped close, so time spent closing the
        // underlying stream is not part of it.
        long timeMicros = timer.a();
        com.google.protobuf.i.a builder = networkMetric.metricBuilder;
        builder.n();
        NetworkRequestMetric.setRequestEndTime((NetworkRequestMetric) builder.b, timeMicros);
        try {
            this.wrapped.close();
        } catch (IOException e) {
            DispatchingAdapter.recordTimer(timer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            this.wrapped.flush();
        } catch (IOException e) {
            // A flush failure stamps the end time and reports the metric as failed before
            // rethrowing.
            long timeMicros = this.timer.a();
            NetworkMetric networkMetric = this.metric;
            networkMetric.setEndTime(timeMicros);
            MetricReporter.reportFailure(networkMetric);
            throw e;
        }
    }

    @Override
    public final void write(int value) throws IOException {
        NetworkMetric networkMetric = this.metric;
        try {
            this.wrapped.write(value);
            // Example: write(byte[10]) on a fresh stream gives 0 + 10 = 10, and a following
            // write(int) makes 11. The metric receives the running total, not the increment.
            long count = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + 1;
            this.bytesWritten = count;
            networkMetric.setBytesWritten(count);
        } catch (IOException e) {
            DispatchingAdapter.recordTimer(this.timer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        NetworkMetric networkMetric = this.metric;
        try {
            this.wrapped.write(buffer);
            long length = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + buffer.length;
            this.bytesWritten = length;
            networkMetric.setBytesWritten(length);
        } catch (IOException e) {
            DispatchingAdapter.recordTimer(this.timer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        NetworkMetric networkMetric = this.metric;
        try {
            this.wrapped.write(buffer, offset, length);
            // Adds length rather than buffer.length, so only the slice handed to the wrapped
            // stream is counted.
            long count = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + length;
            this.bytesWritten = count;
            networkMetric.setBytesWritten(count);
        } catch (IOException e) {
            DispatchingAdapter.recordTimer(this.timer, networkMetric, networkMetric);
            throw e;
        }
    }
}
