/*
 * Adapts three predicate forms to the androidx Predicate interface, chosen by kind. Kind 0 tests
 * ClipData items with a java.util.function.Predicate; kind 1 and any other kind pass the stored
 * object and the value to static helpers.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class PredicateAdapter2 implements Predicate {

   public final int kind;
   public final Object field;


   @Override
   public final boolean test(Object value) {
      boolean result;
      switch(this.kind) {
      case 0:
         // A value that is not a ClipData.Item throws ClassCastException here.
         result = ((java.util.function.Predicate)this.field).test((ClipData.Item)value);
         break;
      case 1:
         result = Predicate.a(this.field, value);
         break;
      default:
         result = Predicate.b((Predicate)this.field, value);
      }

      return result;
   }

   public PredicateAdapter2(Object field, int kind) {
      this.kind = kind;
      this.field = field;
   }
}
