/*
 * Source that reads a FileInputStream directly into the tail segment of a Buffer. Each read fills
 * at most the free space of one 8192-byte segment and advances the segment limit and the buffer
 * size by the bytes read. It returns that count, or -1 at end of stream.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileSource implements Source {
    public final FileInputStream stream;
    public final Timeout timeout;

    public FileSource(FileInputStream stream, Timeout timeout) {
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.stream = stream;
        this.timeout = timeout;
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("source(");
        stringBuilder.append(stream);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "sink");
        // A zero request returns before the count is validated and before any segment is claimed.
        if (byteCount == 0) {
            return 0;
        }
        if (byteCount < 0) {
            throw new IllegalArgumentException((DefaultErrorCallback.format(byteCount, "byteCount < 0: ")).toString());
        }
        try {
            timeout.getClass();
            Segment writableSegment = buffer.writableSegment(1);
            // Caps the read at the segment's free space: a limit of 8000 and a byteCount of 1000
            // give 192 bytes.
            int toRead = (int) Math.min(byteCount, (long) (8192 - writableSegment.limit));
            int read = stream.read(writableSegment.data, writableSegment.limit, toRead);
            if (read != -1) {
                writableSegment.limit += read;
                buffer.size += (long) read;
                return (long) read;
            } else if (writableSegment.pos != writableSegment.limit) {
                return -1;
            } else {
                buffer.head = writableSegment.pop();
                SegmentPool.recycle(writableSegment);
                return -1;
            }
        } catch (AssertionError e) {
            int logLevel = OkioConstants.LOG_LEVEL;
            boolean rethrowAsIo = true;
            if (e.getCause() == null) {
                rethrowAsIo = false;
            }
            if (rethrowAsIo) {
                String message = e.getMessage();
                if (message == null || !StringUtils.contains(message, "getsockname failed", false)) {
                    rethrowAsIo = false;
                }
                if (rethrowAsIo) {
                    throw new IOException(e);
                }
            }
            throw e;
        }
    }
}
