/*
 * Coroutine resume handle: attach a callback, resume with a value, cancel with a throwable, or
 * check whether it is cancelled.
 */
package unnamed;

public interface ResumableHandle<E> {

    void attach(ResumeCallback inCallback);

    Object tryResume(CoroutineContinuation inContinuation, Object inValue);

    boolean cancelWith(Throwable inThrowable);

    Object resumeValue(E inValue);

    boolean isCancelled();
}
