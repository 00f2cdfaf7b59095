/*
 * One-argument function that, when called, hands a stored value to an undelivered-element callback
 * and sends any exception that callback produced to the coroutine context's exception handling.
 */
package unnamed;

import kotlinx.coroutines.internal.UndeliveredElementException;

public final class UndeliveredElementHandler extends LambdaBase implements Transformer {
    public final CoroutineContext context;
    public final Transformer<Object, UnitValue> onUndelivered;
    public final Object value;

    public UndeliveredElementHandler(Transformer<Object, UnitValue> transformer, Object obj, CoroutineContext coroutineContext) {
        // Arity 1 is passed to the base class to match the single parameter of invoke.
        super(1);
        this.onUndelivered = transformer;
        this.value = obj;
        this.context = coroutineContext;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument obj is ignored; the stored value is what gets passed to the callback.
        UndeliveredElementException callUndeliveredElement = CoroutineUtils.callUndeliveredElement(this.onUndelivered, this.value, null);
        if (callUndeliveredElement != null) {
            // Only a non-null exception is reported, and Unit is returned in both cases.
            CoroutineExceptions.handleCoroutineException(this.context, callUndeliveredElement);
        }
        return UnitValue.INSTANCE;
    }
}
