/*
 * Wraps the activity's default view model factory in a no-argument Kotlin function, so
 * ViewModelLazy requests the factory only when it builds the view model.
 */
package jp.co.velsalio.tcpquickapps.carControl.startUsing;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default factory to the lazily created view model.
public final class StartUsingActivityFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public final ViewModelProvider.Factory createFactory() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public StartUsingActivityFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.createFactory();
    }
}
