/*
 * Unchecked Error that carries a message and, optionally, the throwable that caused it.
 */
package unnamed;

public final class WrappedError extends Error {

    public WrappedError(String inMessage) {
        super(inMessage);
    }

    public WrappedError(String inMessage, Throwable inThrowable) {
        super(inMessage, inThrowable);
    }
}
