/*
 * Chooses per instance how a string value is stored: with the flag set it goes through the
 * inherited setValue, otherwise through writeRaw.
 */
package unnamed;

public final class ValueSetter extends BaseValueSetter {

   public final boolean field;


   @Override
   public final void setValue(String value) {
      Intrinsics.f(value, "value");
      if(this.field) {
         super.setValue(value);
      } else {
         this.writeRaw(value);
      }
   }

   public ValueSetter(X6 source, boolean field) {
      super(source);
      this.field = field;
   }
}
