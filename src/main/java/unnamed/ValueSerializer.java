/*
 * Marks a context encoder whose output goes to a value writer.
 */
package unnamed;

public interface ValueSerializer<T> extends ContextEncoder<T, ValueWriter> {}
