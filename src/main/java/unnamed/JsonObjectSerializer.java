package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

/**
 * Encodes a JsonArrayNode as a map whose values use JsonElementSerializer. Only JSON encoders and
 * decoders are accepted.
 */
public final class JsonObjectSerializer implements ElementSerializer<JsonArrayNode> {
    
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    public static final JsonObjectDescriptor DESCRIPTOR = JsonObjectDescriptor.INSTANCE;
    
    @Override
    public final ElementDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A non-JSON decoder is rejected before anything is read.
        MiscUtils.requireJsonDecoder(decoder);
        final JsonSerializers instance = JsonSerializers.INSTANCE;
        Object deserialize = BuiltinSerializers.mapSerializer(JsonElementSerializer.INSTANCE).deserialize(decoder);
        return new JsonArrayNode((Map) deserialize);
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // Any other type fails at this cast. Null passes the cast and is rejected by the check
        // below.
        final JsonArrayNode v = (JsonArrayNode) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(v, "value");
        MiscUtils.requireJsonEncoder(encoder);
        final JsonSerializers instance = JsonSerializers.INSTANCE;
        BuiltinSerializers.mapSerializer(JsonElementSerializer.INSTANCE).serialize(encoder, v);
    }
    
    /**
     * Descriptor that delegates to the descriptor of the map serializer.
     */
    public static final class JsonObjectDescriptor implements ElementDescriptor {
        
        public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
        /**
         * This name is reported instead of the map descriptor's own name.
         */
        public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
        public final SerializerDescriptor elementDescriptor;
        
        public JsonObjectDescriptor() {
            final JsonSerializers instance = JsonSerializers.INSTANCE;
            // Built once per instance. Index lookups and element descriptors are delegated to it.
            this.elementDescriptor = BuiltinSerializers.mapSerializer(JsonElementSerializer.INSTANCE).descriptor;
        }
        
        /**
         * Gets the serial name of this descriptor.
         */
        @Override
        public final String getSerialName() {
            return SERIAL_NAME;
        }
        
        @Override
        public final boolean isNullable() {
            // getClass() here only dereferences elementDescriptor. The answer is a constant.
            this.elementDescriptor.getClass();
            return false;
        }
        
        /**
         * Returns the index of the element corresponding to [name].
         */
        @Override
        public final int getElementIndex(final String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return this.elementDescriptor.getElementIndex(name);
        }
        
        /**
         * Returns the number of elements in this descriptor.
         */
        @Override
        public final int getElementCount() {
            this.elementDescriptor.getClass();
            // Fixed at 2, as a map descriptor reports.
            return 2;
        }
        
        /**
         * Returns the name of the element at the specified index.
         */
        @Override
        public final String getElementName(final int index) {
            this.elementDescriptor.getClass();
            // The name is the index as text, so 0 gives "0".
            return String.valueOf(index);
        }
        
        @Override
        public final List<Annotation> getElementAnnotations(final int index) {
            // The delegate is called with the index, but the result is always Annotations.EMPTY.
            this.elementDescriptor.getElementAnnotations(index);
            return Annotations.EMPTY;
        }
        
        /**
         * Returns the attached annotations to this descriptor
         */
        @Override
        public final List<Annotation> getAnnotations() {
            this.elementDescriptor.getClass();
            return Annotations.EMPTY;
        }
        
        /**
         * Returns the kind of serializable element
         */
        @Override
        public final ValueBase getKind() {
            this.elementDescriptor.getClass();
            return SerialKinds.STRUCTURE.MAP;
        }
        
        /**
         * Returns the descriptor of the element at the specified index.
         */
        @Override
        public final ElementDescriptor getElementDescriptor(final int index) {
            return this.elementDescriptor.getElementDescriptor(index);
        }
        
        /**
         * Returns a value indicating whether the element at the specified index is optional during deserialization.
         */
        @Override
        public final boolean isElementOptional(final int index) {
            this.elementDescriptor.isElementOptional(index);
            // No element is ever optional.
            return false;
        }
        
        /**
         * Returns whether this descriptor represents an inline value.
         */
        @Override
        public final boolean isInline() {
            this.elementDescriptor.getClass();
            return false;
        }
        
    }
    
}
