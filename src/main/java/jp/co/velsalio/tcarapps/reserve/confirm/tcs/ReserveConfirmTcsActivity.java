/*
 * Shows the TCS reservation confirmation screen. It supplies the base activity with a
 * ReserveConfirmTcsFragment and fills a ReserveViewModel that the fragment reads as well. The view
 * model lives in this activity's ViewModelStore and is created on the first getValue call.
 * onCreate copies the common object, a cleared plan-pack flag, and the station code and car id
 * from the intent into it, then wires the header button and sets the header title.
 */
package jp.co.velsalio.tcarapps.reserve.confirm.tcs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

import unnamed.ReserveActionClickListener;
import unnamed.ReserveViewModel;

public final class ReserveConfirmTcsActivity extends ReserveConfirmBaseActivity {
    /**
     * Held as a ViewModelLazy, so the same instance comes back on every getValue and survives
     * recreation. The fragment gets this same instance because it uses the activity's store and
     * factory.
     */
    public final ViewModelLazy viewModel;

    public ReserveConfirmTcsActivity() {
        // Producers backing the lazily created activity-scoped view model
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ReserveConfirmTcsActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ReserveConfirmTcsActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ReserveConfirmTcsActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        // ViewModelLazy takes its producers in the order store, factory, extras, which differs
        // from the order they are declared above. Swapping two of them would hand the wrong kind
        // of object to the view model provider.
        viewModel = new ViewModelLazy<ReserveViewModel>(Reflection.getOrCreateKotlinClass(ReserveViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
    }

    @Override
    public final ReserveConfirmBaseFragment createFragment() {
        return new ReserveConfirmTcsFragment();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((ReserveViewModel) this.viewModel.getValue()).common = getCommon();
        ReserveViewModel reserveViewModel = (ReserveViewModel) this.viewModel.getValue();
        // The view model outlives recreation, but this flag is reset to false on every onCreate,
        // so a stale selection is not carried over.
        reserveViewModel.isPlanPackSelected = false;
        ReserveViewModel stationViewModel = (ReserveViewModel) this.viewModel.getValue();
        String stringExtra = getIntent().getStringExtra("stationCd");
        // A missing "stationCd" extra is stored as an empty string, never null. The same holds for
        // "carId" below.
        if (stringExtra == null) {
            stringExtra = "";
        }
        stationViewModel.stationCode = stringExtra;
        ReserveViewModel carViewModel = (ReserveViewModel) this.viewModel.getValue();
        String carIdExtra = getIntent().getStringExtra("carId");
        if (carIdExtra == null) {
            carIdExtra = "";
        }
        carViewModel.carId = carIdExtra;
        ((Button) findViewById(R.id.header_button)).setOnClickListener(new ReserveActionClickListener(this, 12));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.text_header_tcs_flat);
    }
}
