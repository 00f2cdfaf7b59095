/*
 * Protobuf lite enum of application process states, each constant carrying its wire number.
 */
package unnamed;

public enum ProcessState implements com.google.protobuf.Internal.EnumLite {
    APPLICATION_PROCESS_STATE_UNKNOWN(0),
    FOREGROUND(1),
    BACKGROUND(2),
    FOREGROUND_BACKGROUND(3);
    
    public final int value;

    private ProcessState(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // Returns the number given to the constant, so BACKGROUND gives 2.
        return this.value;
    }

    /**
     * Empty nested class whose only member is its one shared instance.
     */
    public static final class FOREGROUND_BACKGROUNDVerifier {
        public static final FOREGROUND_BACKGROUNDVerifier INSTANCE = new FOREGROUND_BACKGROUNDVerifier();
    }
}
