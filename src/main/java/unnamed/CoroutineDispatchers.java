/*
 * Exposes three shared dispatcher singletons as constants: a scheduler-backed default, a direct
 * main one and a blocking IO one.
 */
package unnamed;

public final class CoroutineDispatchers {
    public static final SchedulerDispatcher DefaultDispatcher = SchedulerDispatcher.INSTANCE;
    public static final DirectDispatcher MainDispatcher = DirectDispatcher.INSTANCE;
    public static final BlockingDispatcher IoDispatcher = BlockingDispatcher.INSTANCE;
}
