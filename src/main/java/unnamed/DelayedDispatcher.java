/*
 * Contract for resuming a continuation after a delay in milliseconds, and for building a Job from
 * a time, a block and a context.
 */
package unnamed;

public interface DelayedDispatcher {

   void resumeAfter(long delayMillis, Continuation2 continuation);

   Job createTimeout(long timeMillis, Dispatcher block, CoroutineContext context);
}
