/*
 * Protobuf lite enum of session verbosity levels: NONE is numbered 0 and GAUGES_AND_SYSTEM_EVENTS
 * is numbered 1, both exposed through getNumber.
 */
package unnamed;

public enum SessionVerbosity implements com.google.protobuf.Internal.EnumLite {
    SESSION_VERBOSITY_NONE(0),
    GAUGES_AND_SYSTEM_EVENTS(1);
    
    public final int value;

    private SessionVerbosity(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Empty nested class that only holds its one shared instance.
     */
    public static final class GAUGES_AND_SYSTEM_EVENTSVerifier {
        public static final GAUGES_AND_SYSTEM_EVENTSVerifier INSTANCE = new GAUGES_AND_SYSTEM_EVENTSVerifier();
    }
}
