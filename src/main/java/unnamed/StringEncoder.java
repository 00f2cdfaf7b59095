/*
 * Writes the value as a string into the JsonWriter; any other type throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class StringEncoder implements Encoder {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((JsonWriter) obj2).add((String) obj);
    }
}
