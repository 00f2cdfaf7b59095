/*
 * Sets up the start-of-use screen. It lazily gets a StartUsingViewModel kept in this activity's
 * ViewModelStore and gives it the preference store from getCommon(). It then decodes the
 * reservation passed as JSON in the launch intent and copies the car registration parts into the
 * view model's observable fields. Because the view model lives in the activity's store, a fragment
 * that asks the host activity's store for StartUsingViewModel gets this same instance.
 */
package jp.co.velsalio.tcarapps.carControl.startUsing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.CarNoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

import net.arnx.jsonic.JSON;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityStartUsingBinding;
import unnamed.ClickHandler;
import unnamed.ReservationPrefs;
import unnamed.StartUsingViewModel;

public final class StartUsingActivity extends CommonBaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolves the view model on the first getValue() call. The three providers below supply this
     * activity's store, default factory and creation extras, and later calls return the instance
     * already held in that store.
     */
    public final ViewModelLazy viewModel$delegate;

    public StartUsingActivity() {
        final class DefaultFactoryProvider extends Lambda implements Function0 {
            public DefaultFactoryProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = StartUsingActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }

        DefaultFactoryProvider factoryPromise = new DefaultFactoryProvider();
        final class ViewModelStoreProvider extends Lambda implements Function0 {
            public ViewModelStoreProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                ViewModelStore viewModelStore = StartUsingActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }

        final class CreationExtrasProvider extends Lambda implements Function0 {
            public CreationExtrasProvider() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                CreationExtras defaultViewModelCreationExtras = StartUsingActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        // ViewModelLazy takes its arguments in the order class, store provider, factory provider,
        // extras provider. The factory provider built first therefore goes in third place.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StartUsingViewModel.class), new ViewModelStoreProvider(), factoryPromise, new CreationExtrasProvider());
    }

    @Override // jp.co.velsalio.tcarapps.common.CommonBaseActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout through data binding and makes it the content view. The returned
        // binding is only checked for null and is not kept.
        Intrinsics.checkNotNullParameter((ActivityStartUsingBinding) DataBindingUtil.setContentView(this, R.layout.activity_start_using), "<set-?>");
        Lazy lazy = this.viewModel$delegate;
        StartUsingViewModel value = (StartUsingViewModel) lazy.getValue();
        ReservationPrefs prefStore = getCommon();
        // getClass() on the view model throws NullPointerException if it is null, before the
        // common field is written.
        value.getClass();
        value.common = prefStore;
        // A missing "reserveInfo" extra is replaced by an empty string, so decode always receives
        // a non-null argument.
        String stringExtra = getIntent().getStringExtra("reserveInfo");
        if (stringExtra == null) {
            stringExtra = "";
        }
        StartUsingViewModel startUsingViewModel = (StartUsingViewModel) lazy.getValue();
        ReserveInfoDto reservInfo = JSON.decode(stringExtra, ReserveInfoDto.class);
        startUsingViewModel.getClass();
        // Throws right away if decoding gave null, so reserveInfo and the fields below are never
        // filled from a null object.
        Intrinsics.checkNotNullParameter(reservInfo, "value");
        startUsingViewModel.reserveInfo = reservInfo;
        // Copy the car registration details into the view model's display fields
        CarNoDto carNo = reservInfo.getCarNoDto();
        // The area name and identification number are joined with one space. For example, an area
        // "X" and number "123" display as "X 123".
        startUsingViewModel.cardlessStatusText.setValue(carNo.getCarNumberAreaNm() + " " + carNo.getCarIdentificationNo());
        startUsingViewModel.messageText.setValue(carNo.getRegistrationHira());
        startUsingViewModel.titleText.setValue(carNo.getRegistrationSeqDto().getNumber1());
        startUsingViewModel.buttonText.setValue(carNo.getRegistrationSeqDto().getNumber2());
        startUsingViewModel.subText.setValue(carNo.getRegistrationSeqDto().getNumber3());
        startUsingViewModel.noticeText.setValue(carNo.getRegistrationSeqDto().getNumber4());
        startUsingViewModel.hintText.setValue(carNo.getRegistrationSeqDto().getSeparator());
        // The reservation's actuator box flag is copied straight into loadingLiveData, with no
        // other condition.
        startUsingViewModel.loadingLiveData.setValue(reservInfo.isActuatorBoxFlg());
        ((Button) findViewById(R.id.header_button)).setOnClickListener(new ClickHandler(this, 16));
        ((TextView) findViewById(R.id.tv_use_start_info)).setText(R.string.m00650);
    }
}
