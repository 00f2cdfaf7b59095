/*
 * Shows the reservation-complete screen. The screen's ViewModel is created lazily through a
 * ViewModelLazy bound to this activity's own store, default factory and default creation extras,
 * so every getValue call returns the same instance. onCreate gives that instance the common
 * helper, copies the reservation number, corporate flag and nearest-reservation flag from the
 * launching intent, and derives the message and title LiveData from them. It also sets the static
 * CoroutineLaunch.selectionReset flag and the header text.
 */
package jp.co.velsalio.tcarapps.reserve.complete;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.CoroutineLaunch;
import unnamed.ReserveCompleteViewModel;

public final class ReserveCompleteActivity extends CommonBaseActivity {

  /**
   * Holds the lazy ViewModel; nothing is created until the first getValue call in onCreate.
   */
  public final ViewModelLazy viewModel$delegate;

  /**
   * The three producers only capture this activity, so they can be built here and run later, after
   * the activity is attached.
   */
  public ReserveCompleteActivity() {
    final class FactoryProducer extends Lambda implements Function0 {
      public FactoryProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = ReserveCompleteActivity.this.getDefaultViewModelProviderFactory();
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
        ViewModelStore t = ReserveCompleteActivity.this.getViewModelStore();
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
        CreationExtras defaultViewModelCreationExtras = ReserveCompleteActivity.this.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
      }
    }
    // ViewModelLazy takes its arguments in the order class, store, factory, extras, which is why
    // the factory producer built first is passed third.
    this.viewModel$delegate = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(ReserveCompleteViewModel.class),
        new StoreProducer(),
        factoryProducer,
        new ExtrasProducer()
    );
  }

  @Override  // jp.co.velsalio.tcarapps.common.CommonBaseActivity
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_reserve_complete);
    ReserveCompleteViewModel viewModel = (ReserveCompleteViewModel) this.viewModel$delegate.getValue();
    // The common helper must be set before the getStringRes calls below, which read it through the
    // ViewModel.
    viewModel.common = this.getCommon();
    // Missing extras fall back to defaults: reserveNo becomes 0, corpFlg becomes null and
    // nearestReserveFlg becomes false.
    Intent intent = this.getIntent();
    ((ReserveCompleteViewModel) this.viewModel$delegate.getValue()).reserveNo = intent.getIntExtra("reserveNo", 0);
    ((ReserveCompleteViewModel) this.viewModel$delegate.getValue()).corpFlg = intent.getStringExtra("corpFlg");
    ((ReserveCompleteViewModel) this.viewModel$delegate.getValue()).nearestReserveFlg = intent.getBooleanExtra("nearestReserveFlg", false);
    ReserveCompleteViewModel viewModel1 = (ReserveCompleteViewModel) this.viewModel$delegate.getValue();
    // Joins the label, the colon string and the number; for example, reserveNo 1234 yields the
    // label text, then the colon text, then "1234".
    viewModel1.messageLiveData.setValue(viewModel1.common.getStringRes(R.string.label_reserve_no) + viewModel1.common.getStringRes(R.string.label_colon) + viewModel1.reserveNo);
    // areEqual is null-safe, so a null corpFlg, or any value other than "1", selects the personal
    // title.
    if(Intrinsics.areEqual(viewModel1.corpFlg, "1")) {
      viewModel1.titleLiveData.setValue(viewModel1.common.getStringRes(R.string.reserve_title_corporate));
    }
    else {
      viewModel1.titleLiveData.setValue(viewModel1.common.getStringRes(R.string.reserve_title_personal));
    }
    viewModel1.nearestReserveLiveData.setValue(viewModel1.nearestReserveFlg);
    // This is a static field, so the flag stays set for any other code that reads it after this
    // screen opens.
    CoroutineLaunch.selectionReset = true;
    ((TextView)this.findViewById(R.id.header_title)).setText(R.string.reserve_complete_header_title);
  }
}
