/*
 * Shows the timetable information screen and hands its input to a ReserveTimeViewModel. The
 * constructor only prepares a lazy holder; the view model is created at the first getValue in
 * onCreate, in this activity's own ViewModelStore, using its default factory and extras. onCreate
 * then stores the common preferences and the TimetableInfoModel from the launching intent, and
 * wires the next button and toolbar title.
 */
package jp.co.velsalio.tcarapps.timetableInfo;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.ScreenActionClickListener;
import unnamed.CommonBindingUtils;
import unnamed.IntentCompatUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ReserveTimeViewModel;
import unnamed.TimetableInfoModel;
import kotlin.jvm.functions.Function0;

public final class TimetableInfoActivity extends CommonBaseActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Each getValue returns one cached ReserveTimeViewModel held in this activity's
     * ViewModelStore, so it survives configuration changes.
     */
    public final ViewModelLazy viewModel$delegate;

    public TimetableInfoActivity() {
        // Supplies the activity's default factory; the Intrinsics check throws instead of handing
        // a null on to ViewModelLazy.
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = TimetableInfoActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        final Function0 factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = TimetableInfoActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final CreationExtras invoke() {
                CreationExtras defaultViewModelCreationExtras = TimetableInfoActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        // ViewModelLazy takes the store producer before the factory producer, unlike their
        // declaration order; none of the producers runs until the first getValue.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReserveTimeViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        TimetableInfoModel timetableInfoModel;
        super.onCreate(bundle);
        setContentView(R.layout.activity_timetable_info);
        ((ReserveTimeViewModel) this.viewModel$delegate.getValue()).commonPrefs = getCommon();
        // Android 13 and later read the model through IntentCompatUtils; older releases look it up
        // as a Serializable under keyTimetableInfoModel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            timetableInfoModel = (TimetableInfoModel) IntentCompatUtils.getTimetableInfoModel(getIntent());
        } else {
            timetableInfoModel = (TimetableInfoModel) CommonBindingUtils.getIntentSerializable(this, "keyTimetableInfoModel", TimetableInfoModel.class);
        }
        ((ReserveTimeViewModel) this.viewModel$delegate.getValue()).calendarState = timetableInfoModel;
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new ScreenActionClickListener(this, 17));
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.label_toolbar_title_timetable);
    }
}
