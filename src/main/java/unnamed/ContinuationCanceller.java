/*
 * A completion node whose cancel callback depends on kind. Kind 0 forwards the cause to a stored
 * completion handler; any other kind resumes a stored await continuation with the job's final
 * state.
 */
package unnamed;

public final class ContinuationCanceller extends CompletionNode {

   public final int kind;
   public final Object target;


   @Override
   public final void onCancel(Throwable cause) {
      switch(this.kind) {
      case 0:
         ((CompletionHandler)this.target).handle(cause);
         return;
      default:
         // The job state is read when the callback fires. An exceptional state resumes the
         // continuation with a failure built from its cause; any other state resumes it with the
         // unwrapped value.
         Object state = job().state();
         Continuation2 continuation = (CoroutineScope2.AwaitContinuation)this.target;
         if(state instanceof CompletedExceptionally) {
            continuation.resumeWith(ResultKt.a(((CompletedExceptionally)state).cause));
         } else {
            continuation.resumeWith(CoroutineLauncher.unwrapState(state));
         }
         return;
      }
   }

   public ContinuationCanceller(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }
}
