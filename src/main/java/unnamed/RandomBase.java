/*
 * Implements the random source by forwarding each call to the java.util.Random that subclasses
 * supply.
 */
package unnamed;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random getRandom();

    // Upper bitCount bits of a random int, or 0 when bitCount is 0
    @Override
    public final int nextBits(int i) {
        // For a bitCount of 0, -0 >> 31 is 0 and masks the result out, needed because a shift by
        // 32 is a shift by 0 in Java; for 1 to 32 the mask is all ones.
        return (-i >> 31) & (getRandom().nextInt() >>> (32 - i));
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt(int i) {
        return getRandom().nextInt(i);
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }
}
