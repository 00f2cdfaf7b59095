/*
 * Hands ViewModelLazy the owning activity's ViewModelStore, so the ReserveCompleteViewModel it
 * creates lives in that store and survives configuration changes of the activity. invoke()
 * forwards to getViewModelStore(), which passes the store and a label to tl.b before returning it.
 */
package jp.co.velsalio.tcpquickapps.reserve.complete;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import unnamed.sf;
import unnamed.tl;
import unnamed.tm;

public final class ReserveCompleteActivity$ViewModelStoreProvider extends tm implements sf {
    final ComponentActivity activity;

    @NotNull
    public final ViewModelStore getViewModelStore() {
        // ComponentActivity throws IllegalStateException here if the activity is not yet attached
        // to its application, which means before onCreate.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        tl.b(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ReserveCompleteActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getViewModelStore();
    }
}
