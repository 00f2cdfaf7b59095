/*
 * Zero-argument callable for ViewModelLazy that returns the activity's ViewModelStore when
 * invoked, deferring that lookup until the map view model is first requested.
 */
package jp.co.velsalio.tcpquickapps.map;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import unnamed.Function0;
import unnamed.Lambda;

public final class MapBaseActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public final ViewModelStore getViewModelStore() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public MapBaseActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getViewModelStore();
    }
}
