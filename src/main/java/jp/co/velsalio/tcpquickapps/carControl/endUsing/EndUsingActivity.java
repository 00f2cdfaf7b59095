/*
 * Shows a screen for one reservation. The constructor only records how to build the view model:
 * from this activity's store and its default factory. onCreate inflates the layout through data
 * binding and gives the view model the shared preferences. It then decodes the JSON in the
 * "reserveInfo" extra into a ReserveInfoDto, stores that in the view model and wires the app bar.
 * The view model is first built inside onCreate, after super.onCreate, on the first getViewModel
 * call.
 */
package jp.co.velsalio.tcpquickapps.carControl.endUsing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.arnx.jsonic.JSON;

import unnamed.ActivityEndUsingBinding;

public final class EndUsingActivity extends CommonBaseActivity {
    /**
     * ViewModelLazy caches the instance it builds, so every getViewModel call returns the same
     * view model.
     */
    private final Lazy viewModel$delegate;
    /**
     * Null until onCreate assigns it.
     */
    public ActivityEndUsingBinding binding;

    public EndUsingActivity() {
        Function0 factoryProducer$iv = new EndUsingActivityFactoryProvider(this);

        // Nothing here touches the activity's store or factory yet. The two providers run only on
        // first access, so the store is never requested before the activity is attached to its
        // application.
        this.viewModel$delegate = (new ViewModelLazy(Reflection.getOrCreateKotlinClass(EndUsingViewModel.class), (Function0) (new EndUsingActivityStoreProvider(this)), factoryProducer$iv));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because findViewById finds the back button and title only
        // once this layout is the content view.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView((Activity) this, R.layout.activity_end_using);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte\u2026ayout.activity_end_using)");
        this.binding = (ActivityEndUsingBinding) contentBinding;
        this.getViewModel().setCommonPrefs(this.getCommonPrefs());
        String stringExtra = this.getIntent().getStringExtra("reserveInfo");
        // A missing extra becomes an empty string, so JSON.decode is never handed null.
        if (stringExtra == null) {
            stringExtra = "";
        }

        String reserveInfoStr = stringExtra;
        Intrinsics.checkNotNullExpressionValue(reserveInfoStr, "intent.getStringExtra(keyReserveInfo) ?: \"\"");
        EndUsingViewModel viewModel = this.getViewModel();
        Object reserveInfo = JSON.decode(reserveInfoStr, ReserveInfoDto.class);
        // Throws if decoding yields null, instead of passing null on to the view model.
        Intrinsics.checkNotNullExpressionValue(reserveInfo, "JSON.decode(reserveInfoS\u2026serveInfoDto::class.java)");
        viewModel.setReserveInfo((ReserveInfoDto) reserveInfo);
        this.initViews();
    }

    private final void initViews() {
        ((Button) this.findViewById(R.id.back_button)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closes this screen and returns to the activity below it on the back stack.
                EndUsingActivity.this.finish();
            }
        }));
        ((TextView) this.findViewById(R.id.appbar_title)).setText(2131624174);
    }

    public final EndUsingViewModel getViewModel() {
        // The first call creates the view model through both providers, and later calls get the
        // cached one.
        Lazy delegate = this.viewModel$delegate;
        return (EndUsingViewModel) delegate.getValue();
    }
}
