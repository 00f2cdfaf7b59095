/*
 * Adds per-item and failure callbacks, each returning a boolean, to AsyncResult.
 */
package unnamed;

public interface ResultObserver<T> extends AsyncResult<T> {
    boolean onFailure(Throwable e);

    boolean onItem(T i);
}
