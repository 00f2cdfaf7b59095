/*
 * Writes a map-like collection as a flat structure of alternating key and value elements, and
 * reads it back one key-value pair at a time. serialize walks entryIterator and gives each entry
 * two consecutive indices, the key at an even index and the value at the next one. readElement
 * reads a key at the given index, expects the value at index plus one, and puts the pair into a
 * builder map. keySerializer and valueSerializer are shared by both directions.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class AbstractMapSerializer<Key, Value, Collection, Builder extends Map<Key, Value>> extends AbstractSerializer {

    public final Serializer<Key> keySerializer;
    public final Serializer<Value> valueSerializer;

    public AbstractMapSerializer(Serializer keySerializer, Serializer valueSerializer) {
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    /**
     * Reads one pair: the key at index, the value at index + 1. With checkIndex, the reader must
     * report exactly index + 1 for the value, else IllegalArgumentException; for a key at index 4
     * the value must come back as 5. A key already in the builder is put again, so the later value
     * replaces the earlier one.
     */
    @Override
    public final void readElement(SerialReader serialReader, int index, Object builder, boolean checkIndex) {
        Map map = (Map) builder;
        NullChecks.checkParameter(map, "builder");
        Serializer<Key> keySerializer = this.keySerializer;
        Object key = serialReader.readSerializableElement(getDescriptor(), index, keySerializer, null);
        int valueIndex = index + 1;
        if (checkIndex) {
            int returnedIndex = serialReader.readElementIndex(getDescriptor());
            if (returnedIndex != valueIndex) {
                throw new IllegalArgumentException(CommonHelpers.concat(index, "Value must follow key in a map, index for key: ", ", returned index for value: ", returnedIndex).toString());
            }
        }
        boolean containsKey = map.containsKey(key);
        Serializer<Value> valueSerializer = this.valueSerializer;
        // When the key is already present and the value kind is not primitive, the existing value
        // is handed to the reader as the previous value; in every other case null is passed.
        Object value = (!containsKey || (valueSerializer.getDescriptor().getKind() instanceof PrimitiveSerialKind)) ? serialReader.readSerializableElement(getDescriptor(), valueIndex, valueSerializer, null) : serialReader.readSerializableElement(getDescriptor(), valueIndex, valueSerializer, MapLookup.getValue(map, key));
        map.put(key, value);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NullChecks.checkParameter(encoder, "encoder");
        ensureBuilder((Collection) obj);
        ElementDescriptor descriptor = getDescriptor();
        ElementEncoder composite = encoder.beginStructure(descriptor);
        Iterator it = entryIterator((Collection) obj);
        // i advances by 2 per entry, so entries get the index pairs (0,1), (2,3), (4,5) and so on,
        // matching what readElement expects.
        int i = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            int valueIndex = i + 1;
            composite.encodeSerializableElement(getDescriptor(), i, this.keySerializer, key);
            i += 2;
            composite.encodeSerializableElement(getDescriptor(), valueIndex, this.valueSerializer, value);
        }
        composite.endStructure(descriptor);
    }
}
