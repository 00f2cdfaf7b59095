/*
 * Builds the app settings screen with data binding: the layout is set through DataBindingUtil, the
 * stored logged-in user is handed to the binding, and then the back button gets a ClickHandler
 * built with this activity and 0 and the title is set from a string resource.
 */
package jp.co.velsalio.tcarapps.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.AppSettingsBinding;
import unnamed.ClickHandler;

public final class AppSettingsActivity extends CommonBaseActivity {
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it in one step. The cast below assumes
        // activity_app_settings produces an AppSettingsBinding.
        final ViewDataBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_app_settings);
        AppSettingsBinding appSettingsBinding = (AppSettingsBinding) binding;
        // The user is read from the common preferences once, when the screen is created.
        appSettingsBinding.setUserInfo(getCommon().getLoggedInUser());
        ((Button) findViewById(R.id.back_button)).setOnClickListener(
                new ClickHandler(this, 0));
        ((TextView) findViewById(R.id.title_label)).setText(R.string.app_settings_default_text);
    }
}
