/*
 * Declares a nested callback that receives a LazyValue when invoked.
 */
package unnamed;

public interface Callbacks<T> {

    public interface Callback<T> {
        void handle(LazyValue<T> lazyValue);
    }
}
