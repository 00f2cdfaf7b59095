/*
 * A coroutine job that passes any job failure, with its own context, to
 * CoroutineExceptions.handleCoroutineException and then reports it handled.
 */
package unnamed;

public class ExceptionLoggingJob extends CancellableJob<UnitValue> {

    public ExceptionLoggingJob(CoroutineContext coroutineContext, boolean z10) {
        super(coroutineContext, z10);
    }

    @Override
    public final boolean handleJobException(Throwable th) {
        CoroutineExceptions.handleCoroutineException(this.context, th);
        return true;
    }

}
