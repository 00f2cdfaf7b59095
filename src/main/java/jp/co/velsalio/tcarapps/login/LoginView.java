/*
 * A login form view that inflates the login layout into itself, holds the user id, company and
 * password fields, and forwards back, enter-key and result events to a LoginListener. As a
 * java.util.Observer of the LoginController, it turns each LoginManager.LoginResult into an inline
 * error message where the code is one it knows. It then passes a LoginResult with success, code
 * and a handled flag to the listener, which decides whether a dialog is needed. Its inProgress
 * flag blocks a second link open until the host clears it.
 */
package jp.co.velsalio.tcarapps.login;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Observable;
import java.util.Observer;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;

import unnamed.LoginController;
import unnamed.LoginManager;
import unnamed.Messages;

public class LoginView extends LinearLayout implements Observer {
    public final Context context;
    public final EditText companyCodeField;
    public final View errorView;
    /**
     * Set when a link open starts and left set afterwards; the activity clears it on resume and on
     * any dialog result.
     */
    public boolean inProgress;
    public LoginController model;
    public final EditText passwordField;
    /**
     * Null while the host activity is paused; each forward checks for null and then drops the
     * event.
     */
    public LoginListener<LoginResult> viewListener;
    public final EditText userIdField;

    public interface LoginListener<T> {
        void onBackPressed();

        void onLoginButtonClicked(View view);

        void onLoginResult(LoginResult result);

        void onPasswordButtonClicked(View view);
    }

    public LoginView(Context context2, AttributeSet attrs) {
        this(context2, attrs, 0);
    }

    public LoginView(Context context2, AttributeSet attrs, int defStyle) {
        super(context2, attrs, defStyle);
        // Inflating with this as the root attaches the layout's views to this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context2).inflate(R.layout.layout_login, this);
        this.userIdField = (EditText) findViewById(R.id.loginUserIdField);
        this.companyCodeField = (EditText) findViewById(R.id.loginCompanyField);
        this.passwordField = (EditText) findViewById(R.id.loginPasswordField);
        this.errorView = findViewById(R.id.loginErrorPanel);
        this.passwordField.setOnEditorActionListener(new EnterKeyListener());
        this.context = context2;
        setLinkText(R.id.loginMasterESALink, R.string.editLogin_linkMasterESA);
        setLinkText(R.id.loginErrorESALink, R.string.editLogin_linkErrorESA);
        setLinkText(R.id.loginForgotESALink, R.string.editLogin_linkForgotESA);
        this.inProgress = false;
        ((Button) findViewById(R.id.loginBackButton)).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.title)).setText(R.string.label_login_title);
    }

    public final void setLinkText(int viewId, int stringId) {
        TextView targetView = (TextView) findViewById(viewId);
        // The view's tag fills the string's format argument and also serves as the link target and
        // the analytics label below, so each of these views needs a tag.
        targetView.setText(Html.fromHtml(String.format(getContext().getString(stringId), new Object[]{targetView.getTag()})));
        targetView.setMovementMethod(new LinkMovementMethod() {
            @Override
            public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                // Every release logs the link's tag, even when opening it is then blocked.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    TcpAppsApplication.instance.logAnalyticsEvent(new HitBuilders.EventBuilder().setCategory("LoginActivity").setAction("onClickUrl").setLabel(targetView.getTag().toString()).build());
                }
                // Returning true on every event but ACTION_UP keeps the gesture, so only the release
                // reaches the code below; a move or cancel opens nothing.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                // While an earlier open is still flagged, the release does nothing.
                if (LoginView.this.inProgress) {
                    return false;
                }
                try {
                    // Set before opening, so a second release cannot open the link twice; it stays
                    // set after a successful open.
                    LoginView.this.inProgress = true;
                    Messages.openUrl(LoginView.this.context, widget.getTag().toString());
                    return false;
                } catch (Exception e) {
                    // An open that throws is reported as an unhandled CLIENT_E003 result, so the
                    // listener shows an error dialog; the flag stays set until that dialog's
                    // result clears it.
                    LoginResult resultView = new LoginResult();
                    resultView.success = false;
                    resultView.handled = false;
                    resultView.errorCode = "CLIENT_E003";
                    if (LoginView.this.viewListener == null) {
                        return true;
                    }
                    LoginView.this.viewListener.onLoginResult(resultView);
                    return true;
                }
            }
        });
    }

    public void setModel(@NonNull LoginController model2) {
        this.model = model2;
    }

    public void setViewListener(@Nullable LoginListener<LoginResult> viewListener2) {
        this.viewListener = viewListener2;
    }

    @Override
    public final void update(Observable observable, Object o) {
        // Called by the model's observer notification while this view is registered; the argument
        // must be a LoginManager.LoginResult, or the cast throws.
        applyLoginState((LoginManager.LoginResult) o);
    }

    public final void applyLoginState(@Nullable LoginManager.LoginResult loginResult) {
        // A null result means no outcome yet: it changes nothing and tells no listener.
        if (loginResult != null) {
            LoginResult resultView = new LoginResult();
            View loginErrorPanel = findViewById(R.id.loginErrorPanel);
            // Success hides the error panel. Codes E001, E005, E018 and E019 share one message and
            // E026 has its own, and each of these is marked handled. Any other code leaves the
            // panel as it was and unhandled.
            if (loginResult.success) {
                loginErrorPanel.setVisibility(View.GONE);
            } else if ("E001".equals(loginResult.errorCode) || "E005".equals(loginResult.errorCode) || "E018".equals(loginResult.errorCode) || "E019".equals(loginResult.errorCode)) {
                ((TextView) findViewById(R.id.loginErrorText)).setText(getContext().getString(R.string.error_msg_E001_login));
                loginErrorPanel.setVisibility(View.VISIBLE);
                resultView.handled = true;
            } else if ("E026".equals(loginResult.errorCode)) {
                ((TextView) findViewById(R.id.loginErrorText)).setText(getContext().getString(R.string.error_msg_E025_login));
                loginErrorPanel.setVisibility(View.VISIBLE);
                resultView.handled = true;
            }
            LoginListener<LoginResult> listener = this.viewListener;
            if (listener != null) {
                // Only success and the code are copied here; handled comes from the branch above,
                // so E026, for example, gives handled true.
                resultView.success = loginResult.success;
                resultView.errorCode = loginResult.errorCode;
                listener.onLoginResult(resultView);
            }
        }
    }

    public final class EnterKeyListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView editView, int actionId, KeyEvent event) {
            // Acts only on action id 6, the platform's IME_ACTION_DONE, and only when text is
            // present; otherwise false lets the default handling run. Only this field's text is
            // checked here; the listener checks the other fields.
            if (((EditText) editView).getText().toString().length() <= 0 || actionId != 6) {
                return false;
            }
            InputMethodManager imm = (InputMethodManager) LoginView.this.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(editView.getWindowToken(), 2);
            if (LoginView.this.viewListener != null) {
                // The view itself is passed as the clicked view, so this takes the same path as
                // the login button.
                LoginView.this.viewListener.onLoginButtonClicked(LoginView.this);
            }
            return true;
        }
    }

    /**
     * An inner class, so each instance is made through a LoginView; fields that are not set stay
     * false or null.
     */
    public final class LoginResult {
        public boolean success;
        public boolean handled;
        public String errorCode;
    }
}
