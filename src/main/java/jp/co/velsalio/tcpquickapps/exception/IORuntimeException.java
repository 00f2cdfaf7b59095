/*
 * Unchecked exception that either has no cause or wraps a given throwable as its cause.
 */
package jp.co.velsalio.tcpquickapps.exception;

public class IORuntimeException extends RuntimeException {
    public IORuntimeException() {
        super();
    }
    public IORuntimeException(final Throwable throwable) {
        super(throwable);
    }
}
