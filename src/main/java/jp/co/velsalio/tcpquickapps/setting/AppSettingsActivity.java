/*
 * Shows the settings screen: it inflates the layout through data binding, binds the settings
 * object from the common preferences, then wires a back button that closes the screen and sets the
 * title text.
 */
package jp.co.velsalio.tcpquickapps.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;

import unnamed.AppSettingsBinding;
import unnamed.Intrinsics;

public final class AppSettingsActivity extends CommonBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_settings);
        // Fails fast with the given message if setContentView returned null, before the cast below
        // relies on the binding.
        Intrinsics.checkExpressionValueIsNotNull(dataBinding, "DataBindingUtil.setConte\u2026ut.activity_app_settings)");
        AppSettingsBinding binding = (AppSettingsBinding) dataBinding;

        binding.bindSettings(getCommonPrefs().getSettings());

        initViews();
    }

    /**
     * Must run after setContentView, because findViewById looks up views in the layout inflated
     * there.
     */
    private final void initViews() {
        ((Button) findViewById(R.id.btnLeft)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Closing the activity returns to whatever screen opened settings; nothing is
                // saved here.
                finish();
            }
        });

        ((TextView) findViewById(R.id.titleText)).setText(R.string.title_settings);
    }
}
