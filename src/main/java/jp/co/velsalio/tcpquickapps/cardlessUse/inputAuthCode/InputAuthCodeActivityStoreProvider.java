/*
 * Wraps the activity's view model store in a no-argument Kotlin function, so ViewModelLazy fetches
 * the store on first access, after the activity is attached. Because the store belongs to the
 * activity, the view model stays tied to it.
 */
package jp.co.velsalio.tcpquickapps.cardlessUse.inputAuthCode;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's store to the lazily created view model.
public final class InputAuthCodeActivityStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public final ViewModelStore getViewModelStore() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Throws if the activity returns a null store, instead of handing null to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public InputAuthCodeActivityStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.getViewModelStore();
    }
}
