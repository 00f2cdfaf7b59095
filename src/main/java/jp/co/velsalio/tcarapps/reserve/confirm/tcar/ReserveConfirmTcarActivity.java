/*
 * Hosts the confirm screen for this reservation type. It supplies ReserveConfirmTcarFragment as
 * the content and owns a ReserveConfirmTcarViewModel scoped to this activity, which the fragment
 * reaches through the same activity store. onCreate runs the base setup first, then fills the
 * ViewModel from the intent: the common helper, a fixed plan-pack flag, the station code, the car
 * class, and the car model code and name. Finally it wires the header button and sets the header
 * title.
 */
package jp.co.velsalio.tcarapps.reserve.confirm.tcar;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

import unnamed.ReserveActionClickListener;
import unnamed.BaseReserveViewModel;
import unnamed.ReserveConfirmTcarViewModel;

public final class ReserveConfirmTcarActivity extends ReserveConfirmBaseActivity {

  /**
   * Lazy holder for the activity-scoped ViewModel; read it through getViewModel.
   */
  public final ViewModelLazy viewModel$delegate;

  /**
   * The producers run only on the first getValue, so they may reference this activity before it is
   * attached.
   */
  public ReserveConfirmTcarActivity() {
    final class FactoryProducer extends Lambda implements Function0 {
      public FactoryProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = ReserveConfirmTcarActivity.this.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
      }
    }
    FactoryProducer factoryProducer = new FactoryProducer();
    final class StoreProducer extends Lambda implements Function0 {
      public StoreProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        ViewModelStore t = ReserveConfirmTcarActivity.this.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(t, "viewModelStore");
        return t;
      }
    }
    final class ExtrasProducer extends Lambda implements Function0 {
      public ExtrasProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = ReserveConfirmTcarActivity.this.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
      }
    }
    // The argument order is class, store, factory, extras; the fragment's lazy uses a different
    // order.
    this.viewModel$delegate = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(ReserveConfirmTcarViewModel.class),
        new StoreProducer(),
        factoryProducer,
        new ExtrasProducer()
    );
  }

  @Override  // jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseActivity
  public final ReserveConfirmBaseFragment createFragment() {
    return new ReserveConfirmTcarFragment();
  }

  /**
   * Each call returns the same instance from this activity's ViewModelStore.
   */
  public final ReserveConfirmTcarViewModel getViewModel() {
    Object v = this.viewModel$delegate.getValue();
    return (ReserveConfirmTcarViewModel)v;
  }

  @Override  // jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseActivity
  public final void onCreate(Bundle savedInstanceState) {
    // The base call sets the content view and schedules the fragment, so the ViewModel fields
    // below are assigned after that.
    super.onCreate(savedInstanceState);
    BaseReserveViewModel viewModel = this.getViewModel();
    viewModel.common = this.getCommon();
    // Always true for this screen, whatever the intent carries.
    this.getViewModel().isPlanPackSelected = true;
    BaseReserveViewModel viewModel1 = this.getViewModel();
    // A missing stationCd extra is stored as an empty string rather than null.
    String v = this.getIntent().getStringExtra("stationCd");
    if(v == null) {
      v = "";
    }
    viewModel1.stationCode = v;
    ReserveConfirmTcarViewModel viewModel2 = this.getViewModel();
    // A missing carClass extra is also stored as an empty string.
    String v1 = this.getIntent().getStringExtra("carClass");
    if(v1 == null) {
      v1 = "";
    }
    viewModel2.carClass = v1;
    // Unlike stationCode and carClass, the model code and name are stored as received and may be
    // null.
    this.getViewModel().carModelCd = this.getIntent().getStringExtra("carModelCd");
    this.getViewModel().carModelNm = this.getIntent().getStringExtra("carModelNm");
    ((Button)this.findViewById(R.id.header_button)).setOnClickListener(new ReserveActionClickListener(this, 12));
    ((TextView)this.findViewById(R.id.header_title)).setText(R.string.reserve_confirm_tcar_header_title);
  }
}
