/*
 * Zero-argument callable for ViewModelLazy that returns the activity's default
 * ViewModelProvider.Factory each time it is invoked; it holds the activity so the factory is read
 * only when the view model is first needed.
 */
package jp.co.velsalio.tcpquickapps.map;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.Function0;
import unnamed.Lambda;

public final class MapBaseActivity$ViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public MapBaseActivity$ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getViewModelFactory();
    }
}
