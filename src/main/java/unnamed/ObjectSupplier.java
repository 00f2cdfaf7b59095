/*
 * Supplies one of two objects from its owner: kind 0 gives the holder and any other kind gives the
 * lazy factory.
 */
package unnamed;

public final class ObjectSupplier implements Provider2 {
    public final int kind;

    public final ProviderSource owner;

    public ObjectSupplier(ProviderSource owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // The owner's field is read on every get call, so later changes to it are seen.
        int i = this.kind;
        if (i == 0) {
            ValueHolder holder = this.owner.holder;
            MiscUtils.requireNonNullReturn(holder);
            return holder;
        }
        LazyValue<ItemFactory> lazyValue = this.owner.factory;
        MiscUtils.requireNonNullReturn(lazyValue);
        return lazyValue;
    }
}
