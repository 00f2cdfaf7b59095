/*
 * Declares a callback that receives the cause of a cancellation. The nested final class wraps a
 * user-supplied function and passes each cause straight to it.
 */
package unnamed;

public interface CancelHandler extends HandlerState {

   void onCancel(Throwable cause);

   public static final class UserSuppliedHandler implements CancelHandler {

      public final LambdaBase handler;


      @Override
      public final void onCancel(Throwable cause) {
         ((Transformer) this.handler).invoke(cause);
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("CancelHandler.UserSupplied[");
         builder.append(this.handler.getClass().getSimpleName());
         builder.append('@');
         builder.append(CoroutineLauncher.hexAddress(this));
         builder.append(']');
         return builder.toString();
      }

      public UserSuppliedHandler(Transformer<? super Throwable, UnitValue> transformer) {
         this.handler = (LambdaBase) transformer;
      }
   }
}
