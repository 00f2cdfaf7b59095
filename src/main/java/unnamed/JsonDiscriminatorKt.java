/*
 * Chooses the class-discriminator key for a descriptor: the value of its first JsonDiscriminator
 * annotation, or else the JsonCodec configuration's classDiscriminator. Both arguments must be
 * non-null.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class JsonDiscriminatorKt {
   public static final String findDiscriminator(JsonCodec json, ElementDescriptor descriptor) {
      Intrinsics.checkNotNullParameter(descriptor, "<this>");
      Intrinsics.checkNotNullParameter(json, "json");
      for (Annotation annotation : descriptor.getAnnotations()) {
         if (annotation instanceof JsonDiscriminator) {
            return ((JsonDiscriminator) annotation).discriminator();
         }
      }

      return json.config.classDiscriminator;
   }
}
