package unnamed;

/**
 * Kind of cardless registration sent as registKbn; "1" registers this member's device, "2"
 * registers it in place of the member's other device ("3", sent by the release, is no kind here).
 */
public enum RegistKind {
    Register("1"),
    Change("2");

    public final String code;

    RegistKind(String code) {
        this.code = code;
    }
}
