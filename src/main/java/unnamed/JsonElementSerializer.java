/*
 * Serializes and deserializes a JSON element tree, working only with a JSON decoder or encoder.
 * Decoding hands the whole job to the JSON decoder's decodeJsonElement, while encoding picks a
 * per-node serializer by the value's runtime type. A single shared INSTANCE and one fixed
 * descriptor are exposed.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class JsonElementSerializer implements ElementSerializer<SerializableModel> {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Descriptor under the serial name kotlinx.serialization.json.JsonElement with no element
     * descriptors, returned as the same object by every getDescriptor call.
     */
    public static final SerialDescriptorImpl descriptor = SerialDescriptorFactory.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", BaseValue.EmptyValue.INSTANCE, new SerialDescriptor[0], new DescriptorBuilder(0));

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return MiscUtils.requireJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SerializableModel serializableModel = (SerializableModel) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(serializableModel, "value");
        // Runs before dispatch; its return value is not kept.
        MiscUtils.requireJsonEncoder(encoder);
        // Object nodes go to JsonObjectSerializer2, array nodes to JsonObjectSerializer and
        // primitive nodes to JsonPrimitiveSerializer; any other subtype throws
        // NoWhenBranchMatchedException.
        if (serializableModel instanceof JsonObjectNode) {
            encoder.encodeSerializableValue(JsonObjectSerializer2.INSTANCE, serializableModel);
        } else if (serializableModel instanceof JsonArrayNode) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, serializableModel);
        } else {
            if (serializableModel instanceof JsonPrimitiveNode) {
                encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, serializableModel);
                return;
            }
            throw new NoWhenBranchMatchedException();
        }
    }
}
