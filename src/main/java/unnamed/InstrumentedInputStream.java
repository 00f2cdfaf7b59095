/*
 * Wraps an InputStream and records timing and payload size into a NetworkMetric while data is
 * read. bytesRead, startTimeMicros and endTimeMicros use -1 to mean "not set". The read and skip
 * methods set the start time if it is missing and add to the byte total. The read methods also set
 * the end time and finish the metric the first time they see end of stream. close fills in a
 * missing end time, writes the byte count and response start, then finishes the metric. An
 * IOException from the wrapped stream is recorded into the metric before it is rethrown unchanged.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;

public final class InstrumentedInputStream extends InputStream {
    public final InputStream inputStream;
    public final NetworkMetric metricBuilder;
    public final Timer timer;
    /**
     * Stays -1 until the first counted read or skip; close writes payload bytes only once this has
     * changed.
     */
    public long bytesRead = -1;
    public long startTimeMicros;
    /**
     * Stays -1 until end of stream or close. It makes sure a read finishes the metric only once.
     */
    public long endTimeMicros = -1;

    public InstrumentedInputStream(InputStream inputStream, NetworkMetric networkMetric, Timer timer) {
        this.timer = timer;
        this.inputStream = inputStream;
        this.metricBuilder = networkMetric;
        // Starts from the request's recorded start time. A read or skip replaces it only if that
        // time is -1.
        this.startTimeMicros = networkMetric.builder.b.getStartTime();
    }

    @Override
    public final int available() throws IOException {
        try {
            return this.inputStream.available();
        } catch (IOException e) {
            // On failure, available records the completion time and reports an error directly.
            // read and skip go through DispatchingAdapter.recordTimer instead.
            this.metricBuilder.setCompletedTime(this.timer.a());
            MetricReporter.logError(this.metricBuilder);
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        NetworkMetric networkMetric = this.metricBuilder;
        Timer timer = this.timer;
        // The time is taken before the wrapped stream closes, so a missing end time reflects when
        // close began.
        long now = timer.a();
        // An end time already set by reaching end of stream is kept; close only fills it in if
        // none exists.
        if (this.endTimeMicros == -1) {
            this.endTimeMicros = now;
        }
        try {
            this.inputStream.close();
            long bytes = this.bytesRead;
            if (bytes != -1) {
                networkMetric.setPayloadBytes(bytes);
            }
            long startTime = this.startTimeMicros;
            if (startTime != -1) {
                com.google.protobuf.i.a requestBuilder = networkMetric.builder;
                requestBuilder.n();
                NetworkRequestMetric.setResponseStartTime((NetworkRequestMetric) requestBuilder.b, startTime);
            }
            // The completion time and finish are written on every close, even if a read already
            // finished the metric at end of stream.
            networkMetric.setCompletedTime(this.endTimeMicros);
            networkMetric.finish();
        } catch (IOException e) {
            DispatchingAdapter.recordTimer(timer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override
    public final void mark(int readLimit) {
        this.inputStream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return this.inputStream.markSupported();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Timer timer = this.timer;
        NetworkMetric networkMetric = this.metricBuilder;
        try {
            int read = this.inputStream.read(buffer, offset, length);
            long now = timer.a();
            if (this.startTimeMicros == -1) {
                this.startTimeMicros = now;
            }
            // Only the first -1 result counts as end of stream. A later -1 matches neither branch
            // and changes nothing.
            if (read == -1 && this.endTimeMicros == -1) {
                this.endTimeMicros = now;
                networkMetric.setCompletedTime(now);
                networkMetric.finish();
            } else if (read != -1) {
                // For example, a first read of 512 bytes treats bytesRead -1 as 0 and gives 512. A
                // second read of 100 gives 612.
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + read;
                this.bytesRead = total;
                networkMetric.setPayloadBytes(total);
            }
            return read;
        } catch (IOException e) {
            // Records the failure into the metric through the timer, then rethrows so the caller
            // still sees the original exception.
            DispatchingAdapter.recordTimer(timer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override
    public final void reset() throws IOException {
        try {
            this.inputStream.reset();
        } catch (IOException e) {
            this.metricBuilder.setCompletedTime(this.timer.a());
            MetricReporter.logError(this.metricBuilder);
            throw e;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        Timer timer = this.timer;
        NetworkMetric networkMetric = this.metricBuilder;
        try {
            long skip = this.inputStream.skip(count);
            long now = timer.a();
            if (this.startTimeMicros == -1) {
                this.startTimeMicros = now;
            }
            // Unlike read, reaching this case sets the completion time without calling finish.
            if (skip == -1 && this.endTimeMicros == -1) {
                this.endTimeMicros = now;
                networkMetric.setCompletedTime(now);
            } else {
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + skip;
                this.bytesRead = total;
                networkMetric.setPayloadBytes(total);
            }
            return skip;
        } catch (IOException e) {
            DispatchingAdapter.recordTimer(timer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        Timer timer = this.timer;
        NetworkMetric networkMetric = this.metricBuilder;
        try {
            int read = this.inputStream.read(buffer);
            long now = timer.a();
            if (this.startTimeMicros == -1) {
                this.startTimeMicros = now;
            }
            if (read == -1 && this.endTimeMicros == -1) {
                this.endTimeMicros = now;
                networkMetric.setCompletedTime(now);
                networkMetric.finish();
            } else if (read != -1) {
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + read;
                this.bytesRead = total;
                networkMetric.setPayloadBytes(total);
            }
            return read;
        } catch (IOException e) {
            DispatchingAdapter.recordTimer(timer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override
    public final int read() throws IOException {
        Timer timer = this.timer;
        NetworkMetric networkMetric = this.metricBuilder;
        try {
            int read = this.inputStream.read();
            long now = timer.a();
            if (this.startTimeMicros == -1) {
                this.startTimeMicros = now;
            }
            if (read == -1 && this.endTimeMicros == -1) {
                this.endTimeMicros = now;
                networkMetric.setCompletedTime(now);
                networkMetric.finish();
            } else if (read != -1) {
                // A single-byte read adds 1 rather than the returned value, because that value is
                // the data byte itself.
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + 1;
                this.bytesRead = total;
                networkMetric.setPayloadBytes(total);
            }
            return read;
        } catch (IOException e) {
            DispatchingAdapter.recordTimer(timer, networkMetric, networkMetric);
            throw e;
        }
    }
}
