package jp.co.velsalio.tcarapps.carControl.endUsing;

import androidx.lifecycle.Observer;

import unnamed.BaseFunction;
import unnamed.FunctionAdapter;
import unnamed.Transformer;

/**
 * Lets a Transformer act as a LiveData Observer. Equality and hashCode follow the wrapped
 * function, so two wrappers of equal functions count as the same observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Transformer function;

    @Override
    public final boolean equals(Object obj) {
        // Objects that are not both Observer and FunctionAdapter never compare equal.
        if (obj instanceof Observer) {
            return (obj instanceof FunctionAdapter) && function.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final BaseFunction<?> getFunctionDelegate() {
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

    public FunctionObserver(Transformer function) {
        this.function = function;
    }
}
