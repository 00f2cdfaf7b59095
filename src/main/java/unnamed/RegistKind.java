package unnamed;

/**
 * Kind of cardless registration sent as registKbn; "1" registers this member's device.
 */
public enum RegistKind {
    Register("1");

    public final String code;

    RegistKind(String code) {
        this.code = code;
    }
}
