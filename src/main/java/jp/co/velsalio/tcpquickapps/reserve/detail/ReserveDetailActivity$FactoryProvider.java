/*
 * Gives ViewModelLazy the owning activity's default ViewModelProvider.Factory for building
 * ReserveDetailViewModel. invoke() forwards to getFactory(), which works only after the activity
 * is attached, at onCreate or later.
 */
package jp.co.velsalio.tcpquickapps.reserve.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import unnamed.sf;
import unnamed.tm;

public final class ReserveDetailActivity$FactoryProvider extends tm implements sf {
    final ComponentActivity activity;

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ReserveDetailActivity$FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getFactory();
    }
}
