package unnamed;

/**
 * Receives events that a screen reports (what happened, the event, and where).
 */
public interface EventReporter {
    void report(int what, String event, String where);
}
