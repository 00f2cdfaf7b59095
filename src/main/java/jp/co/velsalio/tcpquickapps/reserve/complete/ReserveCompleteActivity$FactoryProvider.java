/*
 * Supplies the owning activity's default ViewModelProvider.Factory when asked, so that the
 * ViewModelLazy in ReserveCompleteActivity can build ReserveCompleteViewModel. invoke() forwards
 * to getFactory(), which ComponentActivity only allows once the activity is attached, at onCreate
 * or later.
 */
package jp.co.velsalio.tcpquickapps.reserve.complete;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import unnamed.sf;
import unnamed.tm;

public final class ReserveCompleteActivity$FactoryProvider extends tm implements sf {
    final ComponentActivity activity;

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ReserveCompleteActivity$FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getFactory();
    }
}
