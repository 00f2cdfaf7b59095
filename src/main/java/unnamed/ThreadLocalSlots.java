/*
 * Holds defaultSlot, fixed at 0; class loading also creates four ThreadLocal objects in a local
 * array.
 */
package unnamed;

public final class ThreadLocalSlots {
    public static final int defaultSlot;

    static {
        defaultSlot = 0;
        ThreadLocal[] containerStack = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            containerStack[i] = new ThreadLocal<>();
        }
    }
}
