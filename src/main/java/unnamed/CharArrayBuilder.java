package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends ArrayBuilder<char[]> {
    public char[] buffer;
    public int length;

    @Override
    public final Object build() {
        // Copies only the first length chars, so the result never includes spare capacity.
        return Arrays.copyOf(buffer, length);
    }

    // Grows the buffer to at least the requested size, doubling when that is larger.
    @Override
    public final void ensureCapacity(int to) {
        if (buffer.length < to) {
            // Example: a capacity of 8 and a request of 10 grows to 16, while a request of 20
            // grows to 20. An empty buffer grows to exactly the requested size.
            int n = buffer.length * 2;
            if (to < n) to = n;
            buffer = Arrays.copyOf(buffer, to);
        }
    }

    @Override
    public final int getPosition() {
        return length;
    }
}
