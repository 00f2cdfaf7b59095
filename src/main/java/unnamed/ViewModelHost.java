/*
 * Combines Decoder and SerialReader and adds a getter for SerializableModel state.
 */
package unnamed;

public interface ViewModelHost extends Decoder, SerialReader {
    SerializableModel getState();
}
