/*
 * Login screen in which LoginView holds the form and LoginModel performs the login. The activity
 * links them only while resumed: the observer and listener are added in onResume and removed in
 * onPause. When biometrics are enabled, the biometric fragment is added on first creation and the
 * biometric view replaces the form; refreshLoginView runs again when that fragment closes. Success
 * sets RESULT_OK and closes with an exit animation. Failures show error dialogs, and clicking one
 * may open the expired-password page for E020.
 */
package jp.co.velsalio.tcpquickapps.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.HitBuilders;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;

import unnamed.AccessTokenStore;
import unnamed.DeviceUtils;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHost;
import unnamed.UrlOpener;

public class LoginActivity extends CommonBaseActivity implements LoginView.ViewListener<LoginView.LoginViewState>, DialogHost.DialogListenerProvider {
    private LoginModel model;
    // log in view
    private LoginView loginView;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Set before super.onCreate so the window is secure from the start: screenshots are
        // blocked and the recents thumbnail is blank.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);

        model = new LoginModel(new AccessTokenStore());
        loginView = new LoginView(this);
        setContentView(loginView);
        loginView.setModel(model);

        loginView.findViewById(R.id.btn_biometric).setOnClickListener(this::onBiometricButtonClicked);
        loginView.findViewById(R.id.btn_biometric_guidance).setOnClickListener(this::onGuidanceButtonClicked);

        // Skipped on recreation because the fragment manager restores fragments that were already
        // added, which would otherwise produce a duplicate.
        if (savedInstanceState == null && commonPrefs.isBiometricEnabled()) {
            showBiometricFragment();
        }
        refreshLoginView();
    }

    private void onBiometricButtonClicked(final View v) {
        showBiometricFragment();
    }

    private void onGuidanceButtonClicked(final View v) {
        showGuidanceFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attached in onResume and detached in onPause, so model results reach the view only while
        // it is in the foreground.
        loginView.setViewListener(this);
        model.addObserver(loginView);
        loginView.resetLoginState();

        // The view is refreshed only when the model reports it needs it.
        if (model.needsRefresh()) {
            loginView.refresh();
        }
    }

    @Override
    protected void onPause() {
        model.deleteObserver(loginView);
        loginView.setViewListener(null);
        super.onPause();
    }

    @Override
    public void onLoginButtonClicked(View view) {
        // ログインボタンが押下された際の処理
        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory("LoginActivity")
                .setAction("onClickLoginButton")
                .build());

        hideKeyboard();

        // All three fields are required; if any is empty the error container shows and no request
        // is sent.
        if (TextUtils.isEmpty(loginView.userIdEditText.getText()) ||
                TextUtils.isEmpty(loginView.passwordEditText.getText()) ||
                TextUtils.isEmpty(loginView.submitEditText.getText()) ) {
            loginView.errorContainer.setVisibility(View.VISIBLE);
        } else {
            loginView.errorContainer.setVisibility(View.GONE);

            // The device id is sent as the card id. The password sent is the user id, the infix
            // string resource and the entered password joined in that order.
            String cardId = DeviceUtils.getDeviceId(this);
            String passwd = loginView.userIdEditText.getText().toString() + getString(R.string.login_infix_low_dash) +
                    loginView.passwordEditText.getText().toString();
            String ivrPin = loginView.submitEditText.getText().toString();
            model.login(this, cardId, passwd, ivrPin);
        }
    }

    @Override
    public void onResult2(final LoginView.LoginViewState state) {
        if (state.success) {
            // OK時の処理
            setResult(RESULT_OK);
            onBackPressed();
        } else {
            // For E008 the device data is cleared before the dialog is shown.
            if ("E008".equals(state.errorCode)) {
                DeviceUtils.clearDeviceData(getApplication());
            }

            // errorShown stops a second dialog for an error the view has already shown.
            if (! state.errorShown) {
                showDialog("TAG_ERROR", state.errorCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // 退場アニメーション
        overridePendingTransition(R.anim.no_anim, R.anim.exit_down_to_up);
    }

    private void showDialog(final String tag, final String errorCode) {
        Bundle args = DialogHelper.createDialogArgs(getApplicationContext(), errorCode);
        // No dialog is shown when createDialogArgs returns null for the code.
        if (args != null) {
            DialogHelper.showDialog(getFragmentManager(), args, tag, errorCode);
        }
    }

    @Override
    public DialogClickListener getDialogListener() {
        return new DialogClickListener() {
            @Override
            public void onDialogClicked(String tag, int which, String passedValue) {
                // The login state is reset on every dialog click, whichever button was pressed.
                loginView.resetLoginState();

                // Only the positive button of a TAG_ERROR dialog for E020 logs the event and opens
                // the expired-password page.
                if ("TAG_ERROR".equals(tag) && which == DialogInterface.BUTTON_POSITIVE &&
                        !TextUtils.isEmpty(passedValue) && "E020".equals(passedValue)) {
                    TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                            .setCategory("LoginActivity")
                            .setAction("passwordTemporaryDialogBtn")
                            .setLabel("OK")
                            .build());
                    try {
                        UrlOpener.open(LoginActivity.this, getString(R.string.login_error_passwd_expired_detail_url));
                    } catch (final Exception e) {
                        // If the page can't be opened, the CLIENT_E003 dialog is shown through the
                        // same path.
                        showDialog("TAG_ERROR", "CLIENT_E003");
                    }
                }
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing.
        return false;
    }

    private void refreshLoginView() {
        if (commonPrefs.isBiometricEnabled()) {
            loginView.findViewById(R.id.login_biometric_view).setVisibility(View.VISIBLE);
            loginView.findViewById(R.id.log_in_view).setVisibility(View.GONE);
        } else {
            loginView.findViewById(R.id.login_biometric_view).setVisibility(View.GONE);
            loginView.findViewById(R.id.log_in_view).setVisibility(View.VISIBLE);
        }
    }
    private void showBiometricFragment() {
        // refreshLoginView is passed as the completion callback, so the form and biometric view
        // are toggled again when the fragment closes itself.
        Fragment fragment = BiometricLoginFragment.newInstance(this::refreshLoginView);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction
                .add(R.id.fragment_container, fragment)
                .commit();
    }

    /**
     * Unlike the biometric fragment, guidance is added to the back stack, so back and popBackStack
     * remove it.
     */
    private void showGuidanceFragment() {
        hideKeyboard();
        Fragment fragment = BiometricGuidanceFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus moves to the fragment container so the edit text that had focus loses it along
        // with the keyboard.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(loginView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            findViewById(R.id.fragment_container).requestFocus();
        }
    }
}
