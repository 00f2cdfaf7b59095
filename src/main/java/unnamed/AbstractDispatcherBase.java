package unnamed;

/**
 * Dispatcher base that hands timeouts over to the shared default delay.
 */
public abstract class AbstractDispatcherBase extends CoroutineBase implements DelayedDispatcher {
    @Override
    public Job createTimeout(long timeMillis, Dispatcher process, CoroutineContext coroutineContext) {
        // All timeouts go through the shared DelayHolder.INSTANCE.
        return DelayHolder.INSTANCE.createTimeout(timeMillis, process, coroutineContext);
    }
}
