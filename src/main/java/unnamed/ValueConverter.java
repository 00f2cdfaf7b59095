/*
 * Value encoder specialised to use ObjectEncoderContext as its encoding context.
 */
package unnamed;

public interface ValueConverter<T> extends ValueEncoder<T, ObjectEncoderContext> {
}
