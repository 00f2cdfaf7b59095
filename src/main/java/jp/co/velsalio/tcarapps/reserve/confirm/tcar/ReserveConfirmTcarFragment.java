/*
 * Supplies the confirm content for this reservation type by exposing a ReserveConfirmTcarViewModel
 * to the shared base fragment. The ViewModel is looked up in the host activity's store, using the
 * activity's default factory and extras. The fragment and ReserveConfirmTcarActivity therefore see
 * the same instance, including the fields the activity fills from its intent. Because each
 * producer calls requireActivity, the first getViewModel call must happen while the fragment is
 * attached.
 */
package jp.co.velsalio.tcarapps.reserve.confirm.tcar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

import unnamed.BaseReserveViewModel;
import unnamed.ReserveConfirmTcarViewModel;

public final class ReserveConfirmTcarFragment extends ReserveConfirmBaseFragment {

  /**
   * Lazy holder; it resolves to the activity's instance on first access.
   */
  public final Lazy viewModel$delegate;

  /**
   * The producers are created now but run only on first access, when the host activity exists.
   */
  public ReserveConfirmTcarFragment() {
    final class StoreProducer extends Lambda implements Function0 {
      public StoreProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // Using the activity's store instead of the fragment's own store is what makes the
        // ViewModel shared with the host.
        ViewModelStore t1 = ReserveConfirmTcarFragment.this.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(t1, "requireActivity().viewModelStore");
        return t1;
      }
    }
    final class ExtrasProducer extends Lambda implements Function0 {
      public ExtrasProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = ReserveConfirmTcarFragment.this.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
      }
    }
    final class FactoryProducer extends Lambda implements Function0 {
      public FactoryProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = ReserveConfirmTcarFragment.this.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
      }
    }
    // createViewModelLazy takes store, extras and factory in that order.
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReserveConfirmTcarViewModel.class), new StoreProducer(), new ExtrasProducer(), new FactoryProducer());
  }

  @Override  // jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment
  public final BaseReserveViewModel getViewModel() {
    Object v = this.viewModel$delegate.getValue();
    return (ReserveConfirmTcarViewModel)v;
  }
}
