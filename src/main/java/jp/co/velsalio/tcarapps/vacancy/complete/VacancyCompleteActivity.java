/*
 * Shows the reservation-completion screen and prepares its display text in the activity-scoped
 * VacancyCompleteViewModel. onCreate copies the receipt number and station name extras into the
 * view model, defaulting each to an empty string, then derives the receipt text, range code, car
 * class name and formatted start and end times from its commonPrefs. That view model is the same
 * instance VacancyCompleteFragment obtains from this activity, and in this code commonPrefs is
 * assigned only in the fragment's onCreate.
 */
package jp.co.velsalio.tcarapps.vacancy.complete;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Date;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.DispatchingAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ReservationPrefs;
import kotlin.jvm.functions.Function0;
import unnamed.VacancyCompleteViewModel;

public final class VacancyCompleteActivity extends CommonBaseActivity {
    /**
     * Every getValue below returns one instance held in this activity's ViewModelStore.
     */
    public final ViewModelLazy viewModel$delegate;

    public VacancyCompleteActivity() {
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = VacancyCompleteActivity.this.getDefaultViewModelProviderFactory();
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
                ViewModelStore viewModelStore = VacancyCompleteActivity.this.getViewModelStore();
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
                CreationExtras defaultViewModelCreationExtras = VacancyCompleteActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        // Creation waits until the first getValue in onCreate, after super.onCreate and
        // setContentView have run.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VacancyCompleteViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
    }

    /**
     * Calls finish without super, so callbacks on the activity's back dispatcher and any fragment
     * back stack are bypassed and back closes this screen directly.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vacancy_complete);
        VacancyCompleteViewModel vacancyCompleteViewModel = (VacancyCompleteViewModel) this.viewModel$delegate.getValue();
        // A missing extra becomes an empty string so the text built below never sees null.
        String stringExtra = getIntent().getStringExtra("receiptNumber");
        if (stringExtra == null) {
            stringExtra = "";
        }
        vacancyCompleteViewModel.receiptNumber = stringExtra;
        VacancyCompleteViewModel vacancyCompleteViewModel2 = (VacancyCompleteViewModel) this.viewModel$delegate.getValue();
        String stringExtra2 = getIntent().getStringExtra("stationNm");
        vacancyCompleteViewModel2.stationNm = stringExtra2 != null ? stringExtra2 : "";
        // 画面表示用の項目を設定する
        VacancyCompleteViewModel vacancyCompleteViewModel3 = (VacancyCompleteViewModel) this.viewModel$delegate.getValue();
        // Needs commonPrefs already set on the shared view model, which in this code happens in
        // VacancyCompleteFragment.onCreate; the receipt label, the colon string and the receipt
        // number are passed to concat3 in that order.
        vacancyCompleteViewModel3.receiptNumberText = DispatchingAdapter.concat3(vacancyCompleteViewModel3.getCommonPrefs().getStringRes(R.string.vacancy_receipt_label), vacancyCompleteViewModel3.getCommonPrefs().getStringRes(R.string.label_colon), vacancyCompleteViewModel3.receiptNumber);
        vacancyCompleteViewModel3.rangeCd = vacancyCompleteViewModel3.getCommonPrefs().getVacancyRange().getRangeCd();
        // The car class name is looked up from the car class id also kept in commonPrefs.
        vacancyCompleteViewModel3.selectionName = vacancyCompleteViewModel3.getCommonPrefs().getCarClassName(vacancyCompleteViewModel3.getCommonPrefs().getCarClassId());
        Date startDate = vacancyCompleteViewModel3.getCommonPrefs().getReserveStartDate();
        // Without a reserve start date the start text is left as it was; the end date below
        // follows the same rule.
        if (startDate != null) {
            vacancyCompleteViewModel3.getCommonPrefs();
            vacancyCompleteViewModel3.startDateText = ReservationPrefs.Companion.formatDate("yyyy年MM月dd日(E) HH:mm", startDate);
        }
        Date endDate = vacancyCompleteViewModel3.getCommonPrefs().getReserveEndDate();
        if (endDate != null) {
            vacancyCompleteViewModel3.getCommonPrefs();
            vacancyCompleteViewModel3.endDateText = ReservationPrefs.Companion.formatDate("yyyy年MM月dd日(E) HH:mm", endDate);
        }
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.label_toolbar_title_complete);
    }
}
