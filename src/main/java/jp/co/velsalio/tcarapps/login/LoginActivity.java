/*
 * Hosts the login screen: it builds a LoginView over a LoginController and acts as the view's
 * listener. A result either closes the screen with RESULT_OK, clears stored state or leads to an
 * error dialog. When biometric registrations exist, it shows the biometric panel and lays a
 * BiometricLoginFragment over the container. The view listener and model observer are attached in
 * onResume and removed in onPause, so results arrive only while the screen is in the foreground;
 * onResume then re-reads the stored login state to catch up on a result that came in between.
 * Dialog results clear the view's inProgress flag, which lets link taps work again.
 */
package jp.co.velsalio.tcarapps.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Map;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;

import unnamed.AlertDialogFragment;
import unnamed.ClickHandler;
import unnamed.ConfirmPresenter;
import unnamed.ErrorDialogs;
import unnamed.LoginController;
import unnamed.LoginManager;
import unnamed.Messages;
import unnamed.MultiCallback;
import unnamed.PasswordLoginClickListener;

public class LoginActivity extends CommonBaseActivity implements LoginView.LoginListener<LoginView.LoginResult>, AlertDialogFragment.DialogHost {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate and handed to the view; its progressDialog field is what onResume checks
     * to tell whether a login is still pending.
     */
    public LoginController loginModel;
    public LoginView loginView;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps any options menu from being shown.
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps this screen out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // The model must exist before setModel here and before onResume, which both use it.
        this.loginModel = new LoginController(new LoginManager());
        this.loginView = new LoginView(this, null);
        setContentView(this.loginView);
        this.loginView.setModel(this.loginModel);
        this.loginView.findViewById(R.id.buttonLoginPasswordLogin).setOnClickListener(new PasswordLoginClickListener(this));
        this.loginView.findViewById(R.id.buttonLoginBiometric).setOnClickListener(new ClickHandler(this, 9));
        // The results of both getBioRegistrations calls are merged, so registrations of either
        // kind are enough to offer biometric login.
        Map registrations = getCommon().getBioRegistrations(false);
        registrations.putAll(getCommon().getBioRegistrations(true));
        if (!registrations.isEmpty()) {
            // Only a fresh start adds the fragment; after recreation the framework restores it,
            // and adding another would stack a second copy over the container.
            if (savedInstanceState == null) {
                showBiometricLogin();
            } else {
                Fragment restored = getSupportFragmentManager().findFragmentById(R.id.activity_main_webview_container);
                // The framework rebuilds the restored fragment, so its dismisser is set again here
                // to point at this activity instance.
                if (restored instanceof BiometricLoginFragment) {
                    ((BiometricLoginFragment) restored).setDismisser(new MultiCallback(this, 9));
                }
            }
        }
        // Runs on every creation, whether or not registrations exist, so one of the two panels is
        // always chosen.
        updateLoginVisibility();
    }

    @Override
    public void onPasswordButtonClicked(View v) {
        EditText editText = (EditText) this.loginView.findViewById(R.id.loginPasswordField);
        ImageButton imageButton = (ImageButton) this.loginView.findViewById(R.id.loginPasswordShowHideButton);
        // Toggle between visible and hidden password input
        if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            // The text is visible now, so it is hidden again and the icon changes to eye-off.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye_off_32, null));
            return;
        }
        // Reached from any input type other than the exact visible-password one, so a field that
        // starts with some other type is revealed by the first tap.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        imageButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye_on_32, null));
    }

    /**
     * Exactly one panel is shown: the biometric panel when registrations exist, otherwise the card
     * panel.
     */
    public final void updateLoginVisibility() {
        // Uses the same merged check as onCreate, so the panel shown matches whether the biometric
        // fragment was added.
        Map registrations = getCommon().getBioRegistrations(false);
        registrations.putAll(getCommon().getBioRegistrations(true));
        if (!registrations.isEmpty()) {
            this.loginView.findViewById(R.id.loginBiometricsPanel).setVisibility(View.VISIBLE);
            this.loginView.findViewById(R.id.loginCardPanel).setVisibility(View.GONE);
            return;
        }
        this.loginView.findViewById(R.id.loginBiometricsPanel).setVisibility(View.GONE);
        this.loginView.findViewById(R.id.loginCardPanel).setVisibility(View.VISIBLE);
    }

    public final void showBiometricLogin() {
        MultiCallback callback = new MultiCallback(this, 9);
        BiometricLoginFragment fragment = new BiometricLoginFragment();
        fragment.setDismisser(callback);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tra = fragmentManager.beginTransaction();
        // The fragment fades in. It is added on top of the container, not swapped
        // in, so the login view stays underneath.
        tra.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The fragment goes into the same container id that onCreate searches when it looks for a
        // restored fragment.
        tra.add(R.id.activity_main_webview_container, fragment).commit();
    }

    @Override
    public final ConfirmPresenter getPresenter() {
        // A new presenter is built on each call, so nothing is kept between dialogs.
        return new ConfirmPresenter() {
            @Override
            public final void onResult(int which, String tag, String code) {
                // Any dialog result clears inProgress, which lets the login view's links open
                // again after an error dialog.
                LoginActivity.this.loginView.inProgress = false;
                // Only the positive button on a TAG_ERROR dialog with code E020 opens the
                // change-password page. If that fails, the CLIENT_E003 error dialog is shown
                // instead.
                if ("TAG_ERROR".equals(tag) && which == DialogInterface.BUTTON_POSITIVE && !TextUtils.isEmpty(code)) {
                    if ("E020".equals(code)) {
                        // The tap is logged before the page is opened, so it is counted even when
                        // opening fails.
                        TcpAppsApplication.instance.logAnalyticsEvent(new HitBuilders.EventBuilder().setCategory("LoginActivity").setAction("passwordTemporaryDialogBtn").setLabel("OK").build());
                        try {
                            Messages.openUrl(LoginActivity.this, LoginActivity.this.getString(R.string.menu_change_password));
                        } catch (Exception e) {
                            ErrorDialogs.showDialog(LoginActivity.this.getFragmentManager(), ErrorDialogs.buildErrorBundle(LoginActivity.this.getApplicationContext(), "CLIENT_E003"), "TAG_ERROR");
                        }
                    }
                }
            }
        };
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The listener is set before the stored state is applied below, so that result reaches
        // onLoginResult.
        this.loginView.setViewListener(this);
        this.loginModel.addObserver(this.loginView);
        LoginView loginView = this.loginView;
        // Cleared on every resume, so a link blocked by an earlier open works again after
        // returning.
        loginView.inProgress = false;
        // While a login is running, apply the stored login state to the view
        if (this.loginModel.progressDialog != null) {
            // The state is read straight from LoginManager, which catches a result that arrived
            // while paused, when the view was not observing.
            LoginController model = loginView.model;
            if (model != null) {
                Context context = loginView.getContext();
                LoginManager.LoginResult result = new LoginManager.LoginResult();
                result.success = model.loginManager.isLoggedIn(context);
                result.accessToken = model.loginManager.getAuthToken(context);
                result.authCd = model.loginManager.getAuthCd(context);
                String errorCode;
                // Synchronized on the same loginManager instance, so this read is ordered against
                // other code that locks it.
                synchronized (model.loginManager) {
                    errorCode = context.getSharedPreferences("LoginManager", Context.MODE_PRIVATE).getString("KEY_LOGIN_ERROR", null);
                }
                result.errorCode = errorCode;
                // With neither success nor an error code the login still counts as running: result
                // becomes null, applyLoginState ignores it and the progress dialog stays. Success
                // false with errorCode E001, for example, counts as finished, dismisses the dialog
                // and shows the inline error.
                if (!result.success && TextUtils.isEmpty(errorCode)) {
                    result = null;
                } else {
                    Dialog progressDialog = model.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        // Clearing the field means a later resume no longer treats a login as
                        // pending.
                        model.progressDialog = null;
                    }
                }
                loginView.applyLoginState(result);
            }
        }
    }

    @Override
    public final void onPause() {
        // Detaches what onResume attached, so no result reaches the paused activity; onResume
        // rebuilds the state it missed.
        this.loginModel.deleteObserver(this.loginView);
        this.loginView.setViewListener((LoginView.LoginListener<LoginView.LoginResult>) null);
        super.onPause();
    }

    @Override
    public final void onLoginResult(LoginView.LoginResult result) {
        if (result.success) {
            // RESULT_OK, with the flag that CommonBaseActivity.loginLauncher reads before it runs
            // the caller's callback. Closing through onBackPressed makes the close animation run.
            setResult(RESULT_OK, new android.content.Intent().putExtra("loginSuccess", true));
            onBackPressed();
            return;
        }
        // E008 clears all first_time preferences, including the i value read in
        // onLoginButtonClicked, so the next login sends null for it.
        if ("E008".equals(result.errorCode)) {
            SharedPreferences.Editor editor = getApplication().getSharedPreferences("first_time", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
        }
        // Codes the view already showed inline are marked handled and get no dialog: E001 is
        // handled, while an unlisted code such as E008 also gets a dialog.
        if (!result.handled) {
            ErrorDialogs.showDialog(getFragmentManager(), ErrorDialogs.buildErrorBundle(getApplicationContext(), result.errorCode), "TAG_ERROR");
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super, so the close animation replaces the default transition for this
        // finish.
        overridePendingTransition(R.anim.activity_close_anim_enter, R.anim.activity_close_anim_exit);
    }

    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService("input_method");
        if (inputManager.isActive()) {
            // Flag 2 is the platform's HIDE_NOT_ALWAYS.
            inputManager.hideSoftInputFromWindow(this.loginView.getWindowToken(), 2);
            // Focus moves to the container so that no text field keeps it.
            findViewById(R.id.activity_main_webview_container).requestFocus();
        }
    }

    @Override
    public void onLoginButtonClicked(View v) {
        TcpAppsApplication.instance.logAnalyticsEvent(new HitBuilders.EventBuilder().setCategory("LoginActivity").setAction("onClickLoginButton").build());
        hideKeyboard();
        // All three fields are required; if any is empty, the inline error panel shows and no
        // login request is made.
        if (TextUtils.isEmpty(this.loginView.userIdField.getText()) || TextUtils.isEmpty(this.loginView.companyCodeField.getText()) || TextUtils.isEmpty(this.loginView.passwordField.getText())) {
            this.loginView.errorView.setVisibility(View.VISIBLE);
            return;
        }
        this.loginView.errorView.setVisibility(View.GONE);
        // The login id joins the user id, the label_rodan string and the company code: user u1 and
        // company c9 give u1, then that string, then c9. The stored i value goes with it and can
        // be null.
        this.loginModel.login(this, getSharedPreferences("first_time", Context.MODE_PRIVATE).getString("i", null), this.loginView.userIdField.getText().toString() + getString(R.string.label_rodan) + this.loginView.companyCodeField.getText().toString(), null, this.loginView.passwordField.getText().toString(), false);
    }
}
