/*
 * Supplies the fragment half of the TCS reservation confirmation screen. The base fragment works
 * through getViewModel, and this class answers it with the ReserveViewModel from the hosting
 * activity. It builds that view model from the activity's store, creation extras and factory, so
 * it gets the instance the activity filled in onCreate.
 */
package jp.co.velsalio.tcarapps.reserve.confirm.tcs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

import unnamed.BaseReserveViewModel;
import unnamed.ReserveViewModel;

public final class ReserveConfirmTcsFragment extends ReserveConfirmBaseFragment {
    /**
     * Nothing is resolved until getValue is first called, so the view model can only be fetched
     * once the fragment is attached to an activity.
     */
    public final Lazy viewModel;

    public ReserveConfirmTcsFragment() {
        // Producers sharing the view model of the hosting activity
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // requireActivity throws IllegalStateException when the fragment has no host,
                // which is another reason this runs only when the lazy is first read.
                return ReserveConfirmTcsFragment.this.requireActivity().getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ReserveConfirmTcsFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ReserveConfirmTcsFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        // createViewModelLazy takes its producers in the order store, extras, factory, which
        // differs from the activity's ViewModelLazy call.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReserveViewModel.class), new StoreProducer(), new ExtrasProducer(), new FactoryProducer());
    }

    @Override
    public final BaseReserveViewModel getViewModel() {
        return (ReserveViewModel) this.viewModel.getValue();
    }
}
