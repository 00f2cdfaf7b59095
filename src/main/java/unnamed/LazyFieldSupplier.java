/*
 * Supplies one of two lazily computed values for a KeyedList, chosen by kind.
 */
package unnamed;

public final class LazyFieldSupplier implements Function0 {
    public final int kind;
    public final KeyedList this$0;

    public LazyFieldSupplier(KeyedList keyedList, int i) {
        this.kind = i;
        this.this$0 = keyedList;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 falls back to the shared empty array when there is no generated
                // serializer or it returns null, so callers never get null.
                GenericSerializer baseIteratorCreator = this.this$0.generatedSerializer;
                FieldDescriptor2[] childSerializers = baseIteratorCreator != null ? baseIteratorCreator.childSerializers() : null;
                if (childSerializers == null) {
                    return SerializerDefaults.emptySerializers;
                }
                return childSerializers;
            default:
                KeyedList keyedList = this.this$0;
                // Other kinds force lazyDescriptors before combining them with the list.
                return RangeBase.combine(keyedList, (ElementDescriptor[]) ((LazyValue) keyedList.lazyDescriptors).getValue());
        }
    }
}
