/*
 * Describes a cancellable unit of work held in a coroutine context, with a parent, attachable
 * children, completion handlers, start and a join that takes a continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job2 extends CoroutineContext.Element {

    void cancel(CancellationException cancellationException);

    JobSequence getChildren();

    CancellationException getCancellationException();

    Job2 getParent();

    ChildAttachment attachChild(AttachableJob child);

    Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler);

    boolean isActive();

    boolean isCompleted();

    Disposable invokeOnCompletion(OneArgFunction<? super Throwable, UnitValue> handler);

    Object join(ContinuationImpl continuation);

    boolean start();

    /**
     * Singleton key under which a Job2 is stored in, and looked up from, a CoroutineContext.
     */
    public static final class Key implements CoroutineContext.Key<Job2> {
        public static final Job2.Key INSTANCE = new Job2.Key();
    }
}
