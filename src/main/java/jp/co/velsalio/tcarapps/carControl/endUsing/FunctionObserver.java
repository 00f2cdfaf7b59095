package jp.co.velsalio.tcarapps.carControl.endUsing;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Lets a Function1 act as a LiveData Observer. Equality and hashCode follow the wrapped
 * function, so two wrappers of equal functions count as the same observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1<Object, Unit> function;

    @Override
    public final boolean equals(Object obj) {
        // Objects that are not both Observer and FunctionAdapter never compare equal.
        if (obj instanceof Observer) {
            return (obj instanceof FunctionAdapter) && function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    public FunctionObserver(Function1<Object, Unit> function) {
        this.function = function;
    }
}
