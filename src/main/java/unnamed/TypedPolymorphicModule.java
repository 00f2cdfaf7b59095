/*
 * Serializer lookup whose five handler fields all point to the single NoOpHandler.INSTANCE; both
 * lookup methods return null on every path that returns.
 */
package unnamed;

public final class TypedPolymorphicModule extends ConfigKey {
    public final NoOpHandler defaultHandler = NoOpHandler.INSTANCE;
    public final NoOpHandler fallbackHandler = this.defaultHandler;
    public final NoOpHandler secondFallback = this.fallbackHandler;
    public final NoOpHandler thirdFallback = this.secondFallback;
    public final NoOpHandler lastFallback = this.thirdFallback;

    @Override
    public final <T> ElementSerializer encodeWithValue(ClassDescriptor<? super T> baseClass, T value) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        Intrinsics.checkNotNullParameter(value, "value");
        // A value that is not an instance of the base class gets null at once, before any handler
        // is touched.
        if (!baseClass.isInstance(value)) {
            return null;
        }
        // Calling getClass() on each handler only throws NullPointerException if that field is
        // null; checkArity is then called with arity 1 and a null function.
        this.fallbackHandler.getClass();
        secondFallback.getClass();
        FunctionTypeChecks.checkArity(1, null);
        return null;
    }

    @Override
    public final <T> ElementSerializer encodeWithName(ClassDescriptor<? super T> baseClass, String str) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        thirdFallback.getClass();
        lastFallback.getClass();
        FunctionTypeChecks.checkArity(1, null);
        return null;
    }
}
