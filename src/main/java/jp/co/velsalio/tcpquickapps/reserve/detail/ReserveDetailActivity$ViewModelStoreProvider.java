/*
 * Hands ViewModelLazy the owning activity's ViewModelStore, so ReserveDetailViewModel is stored
 * there and kept across configuration changes of the activity. invoke() forwards to
 * getViewModelStore(), which passes the store and a label to tl.b before returning it.
 */
package jp.co.velsalio.tcpquickapps.reserve.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import org.jetbrains.annotations.NotNull;

import unnamed.sf;
import unnamed.tl;
import unnamed.tm;

public final class ReserveDetailActivity$ViewModelStoreProvider extends tm implements sf {
    final ComponentActivity activity;

    @NotNull
    public final ViewModelStore getViewModelStore() {
        // ComponentActivity throws IllegalStateException here if the activity is not yet attached
        // to its application, which means before onCreate.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        tl.b(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ReserveDetailActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getViewModelStore();
    }
}
