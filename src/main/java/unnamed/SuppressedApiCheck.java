package unnamed;

public final class SuppressedApiCheck {

  /** Always 0; the result of the lookup below is not recorded. */
  public static final int suppressedSupport;

  static {
    suppressedSupport = 0;
    try {
      // Any Throwable from this lookup is swallowed, so class loading never fails here.
      Throwable.class.getMethod("getSuppressed");
    } catch (Throwable t) {
      // ignored
    }
  }
}
