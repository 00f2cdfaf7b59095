/*
 * Provider that returns one of two fields of a ProviderSource, read at each get call. Kind 0 gives
 * sourceProvider and every other kind gives viewBinderProvider.
 */
package unnamed;

public final class ProviderGetter implements Provider2 {
    public final int kind;
    public final ProviderSource source;

    public ProviderGetter(ProviderSource providerSource, int i) {
        this.kind = i;
        this.source = providerSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SourceProvider sourceProvider = this.source.sourceProvider;
                // Both branches pass the value through MiscUtils.requireNonNullReturn before
                // returning it.
                MiscUtils.requireNonNullReturn(sourceProvider);
                return sourceProvider;
            default:
                LazyValue lazyValue = this.source.viewBinderProvider;
                MiscUtils.requireNonNullReturn(lazyValue);
                return lazyValue;
        }
    }
}
