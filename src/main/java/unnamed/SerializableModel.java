/*
 * Abstract model base whose companion serializer() always returns the shared JsonElementSerializer
 * instance.
 */
package unnamed;

public abstract class SerializableModel {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final ElementSerializer<SerializableModel> serializer() {
            return JsonElementSerializer.INSTANCE;
        }
    }
}
