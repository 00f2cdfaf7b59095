/*
 * Shows the end-of-use screen for one reservation and prepares the shared EndUsingViewModel it
 * works on. The constructor only builds a lazy handle to the view model, and the handle reads the
 * activity's store, factory and creation extras. onCreate inflates the layout and fetches the view
 * model, which is created on that first access. It then gives the view model the common object and
 * the reservation decoded from the "reserveInfo" intent extra. Last, it wires the cancel button
 * and sets the title.
 */
package jp.co.velsalio.tcarapps.carControl.endUsing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

import net.arnx.jsonic.JSON;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.ClickHandler;
import unnamed.EndUsingViewModel;
import unnamed.GenericBinding;

public final class EndUsingActivity extends CommonBaseActivity {
    public static final int NONE = 0;
    public final ViewModelLazy viewModel$delegate;

    public EndUsingActivity() {
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = EndUsingActivity.this.getDefaultViewModelProviderFactory();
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
                ViewModelStore viewModelStore = EndUsingActivity.this.getViewModelStore();
                return viewModelStore;
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CreationExtras defaultViewModelCreationExtras = EndUsingActivity.this.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            }
        }
        // The producers run only on the first getValue, inside onCreate, when the activity's
        // ViewModelStore is available. Building the lazy in the constructor is therefore fine even
        // though the activity is not yet attached.
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EndUsingViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_end_using);
        Intrinsics.checkNotNullParameter((GenericBinding) contentView, "<set-?>");
        // The ViewModelStore outlives configuration changes, so a recreated activity gets the same
        // view model back. common is reassigned on every onCreate.
        EndUsingViewModel viewModel = (EndUsingViewModel) viewModel$delegate.getValue();
        viewModel.common = getCommon();
        String sb = getIntent().getStringExtra("reserveInfo");
        // A missing extra becomes an empty string, so the decoder never receives null.
        if (sb == null) {
            sb = "";
        }
        EndUsingViewModel viewModel2 = (EndUsingViewModel) viewModel$delegate.getValue();
        // Turns the JSON text into a ReserveInfoDto, replacing any reservation the view model
        // already held.
        Object decode = JSON.decode(sb, ReserveInfoDto.class);
        viewModel2.reserveInfo = (ReserveInfoDto) decode;
        ((Button) findViewById(R.id.reserve_cancel)).setOnClickListener(new ClickHandler(this, 7));
        ((TextView) findViewById(R.id.titleText)).setText(R.string.title_end_using);
    }
}
