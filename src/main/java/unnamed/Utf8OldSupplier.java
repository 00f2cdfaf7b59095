/*
 * Supplier whose every get returns the result of a fresh call to Utf8Old.a().
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class Utf8OldSupplier implements Supplier {
    @Override
    public final Object get() {
        return Utf8Old.a();
    }
}
