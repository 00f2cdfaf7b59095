package unnamed;

/**
 * A single abstract method, so implementations can be supplied as lambdas.
 */
public interface StackTraceFilter {

    /**
     * Filters the given stack trace frames.
     */
    StackTraceElement[] filter(StackTraceElement[] stackTrace);

}
