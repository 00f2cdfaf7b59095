/*
 * Wraps an upstream Source and checks that it yields exactly expectedLength bytes, adding each
 * successful read to bytesRead. With throwOnIncompleteBody set, reads are capped at the bytes
 * still expected and return -1 once the count is reached. An upstream that ends early or
 * overshoots leads to an IOException.
 */
package unnamed;

import java.io.IOException;

public final class ExactLengthSource implements Source {
    public long bytesRead;
    public final long expectedLength;
    public final boolean throwOnIncompleteBody;
    public final Source upstream;

    public ExactLengthSource(Source exactLengthBody, long length, boolean throwOnIncompleteBody) {
        this.upstream = exactLengthBody;
        this.expectedLength = length;
        this.throwOnIncompleteBody = throwOnIncompleteBody;
    }

    @Override // unnamed.Source
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override // java.lang.Object
    public final String toString() {
        String simpleName = ExactLengthSource.class.getSimpleName();
        return simpleName + "(" + this.upstream + ")";
    }

    @Override // unnamed.Source
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long j = 0;
        // Once more than expected has been read, the request size drops to 0.
        if (this.bytesRead > this.expectedLength) {
            byteCount = j;
        } else if (this.throwOnIncompleteBody) {
            // Remaining equals expected minus read. With 100 expected and 90 read, a request for
            // 8192 is cut to 10, and at 100 read the call returns -1 without touching upstream.
            long j2 = this.expectedLength - this.bytesRead;
            if (j2 == j) {
                return -1;
            }
            byteCount = Math.min(byteCount, j2);
        }
        long read = this.upstream.read(sink, byteCount);
        if (read != -1) {
            this.bytesRead += read;
        }
        long j3 = this.bytesRead;
        // Fails when upstream ended short, for example after 90 of 100 bytes, or went past the
        // expected length.
        if (j3 < this.expectedLength && read == -1 || j3 > this.expectedLength) {
            if (read > j && j3 > this.expectedLength) {
                // keep only the bytes up to the expected length in the sink
                long j4 = sink.size - (j3 - this.expectedLength);
                Buffer buffer = new Buffer();
                // The sink is drained into a temporary buffer, its first j4 bytes are written
                // back, and the surplus is skipped.
                while (sink.read(buffer, 8192) != -1) {
                }
                sink.write(buffer, j4);
                buffer.skip(buffer.size);
            }
            throw new IOException("expected " + this.expectedLength + " bytes but got " + this.bytesRead);
        }
        return read;
    }
}
