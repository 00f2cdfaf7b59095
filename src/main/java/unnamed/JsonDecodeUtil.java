/*
 * Writes a value through the given serializer into a JsonOutput. It builds a streaming encoder in
 * object mode with one slot per structure mode, and pretty-prints output when the codec's config
 * sets prettyPrint.
 */
package unnamed;

public final class JsonDecodeUtil {
    public static final void decodeJsonInto(JsonCodec json, JsonOutput source, AbstractSerializer serializer, Object value) {
        Intrinsics.checkNotNullParameter(json, "json");
        StructureMode mode = StructureMode.OBJ;
        ElementEncoder[] fieldDecoders = new ElementEncoder[StructureMode.ENTRIES.getSize()];
        BaseValueSetter valueSetter;
        if (json.config.prettyPrint) {
            valueSetter = new PrettyValueSetter(source, json);
        } else {
            valueSetter = new BaseValueSetter(source);
        }
        new StreamingEncoder(valueSetter, json, mode, fieldDecoders).encodeValue(serializer, value);
    }
}
