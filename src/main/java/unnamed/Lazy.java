/*
 * Holder contract: getValue yields the value; isInitialized reports readiness.
 */
package unnamed;

public interface Lazy<T> {
   T getValue();

   boolean isInitialized();
}
