package unnamed;

public abstract class CountableTest {
    /**
     * Requests the description and then throws a NullPointerException.
     */
    public int testCount() {
        // Always ends in a NullPointerException and never returns a count.
        getDescription();
        throw null;
    }

    public abstract void run(ResultListener resultListener);

    public abstract Description getDescription();
}
