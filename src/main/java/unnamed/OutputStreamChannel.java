package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

/**
 * A writable channel that can be flushed and closed and also exposes an OutputStream.
 */
public interface OutputStreamChannel extends Closeable, Flushable, WritableByteChannel {
    /**
     * Gives callers that write through an OutputStream, rather than with buffers, a way to reach
     * this channel.
     */
    public abstract OutputStream openOutputStream();
}
