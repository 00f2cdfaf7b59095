/*
 * Shows a screen that takes a "cardlessRegistKbn" string from its launching intent and keeps it in
 * a lazily created view model. openSettingComp later sends that value on to
 * CardlessUseSettingCompActivity under the same key. onCreate binds the layout, passes the shared
 * preferences to the view model, stores the extra, then wires the back button and title.
 * openSettingComp reads the value back from the view model, so it carries whatever the view model
 * holds at that moment.
 */
package jp.co.velsalio.tcpquickapps.cardlessUse.inputAuthCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.cardlessUse.settingComp.CardlessUseSettingCompActivity;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityInputAuthCodeBinding;

public final class InputAuthCodeActivity extends CommonBaseActivity {
    public ActivityInputAuthCodeBinding binding;
    /**
     * Built on the first getViewModel call and cached after that.
     */
    private final Lazy viewModel$delegate;

    public InputAuthCodeActivity() {
        Function0 factoryProducer$iv = new InputAuthCodeActivityFactoryProvider(this);

        // Only records the providers. The store and factory are fetched when onCreate first asks
        // for the view model, after the activity is attached.
        this.viewModel$delegate = (new ViewModelLazy(Reflection.getOrCreateKotlinClass(InputAuthCodeViewModel.class), (Function0) (new InputAuthCodeActivityStoreProvider(this)), factoryProducer$iv));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, so findViewById can find the back button and the title.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView((Activity) this, R.layout.activity_input_auth_code);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte…activity_input_auth_code)");
        this.binding = (ActivityInputAuthCodeBinding) contentBinding;
        this.getViewModel().setCommonPrefs(this.getCommonPrefs());
        InputAuthCodeViewModel viewModel = this.getViewModel();
        String cardlessRegistKbn = this.getIntent().getStringExtra("cardlessRegistKbn");
        // A missing extra is stored as an empty string, so the view model never receives null.
        if (cardlessRegistKbn == null) {
            cardlessRegistKbn = "";
        }

        viewModel.setCardlessRegistKbn(cardlessRegistKbn);
        this.initViews();
    }

    private final void initViews() {
        ((Button) this.findViewById(R.id.back_button)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closes this screen and returns to the activity below it on the back stack.
                InputAuthCodeActivity.this.finish();
            }
        }));
        ((TextView) this.findViewById(R.id.appbar_title)).setText(2131624227);
    }

    public final void openSettingComp() {
        // The intent is built with the application context, but this activity starts it, so the
        // new screen opens in this activity's task.
        Intent intent = new Intent((Context) this.getApplication(), CardlessUseSettingCompActivity.class);
        // Sends the value under the same key this activity read it from, so the next screen can
        // read it the same way.
        intent.putExtra("cardlessRegistKbn", this.getViewModel().getCardlessRegistKbn());
        this.startActivity(intent);
    }

    public final InputAuthCodeViewModel getViewModel() {
        // The first call creates the view model through both providers, and later calls reuse it.
        Lazy delegate = this.viewModel$delegate;
        return (InputAuthCodeViewModel) delegate.getValue();
    }
}
