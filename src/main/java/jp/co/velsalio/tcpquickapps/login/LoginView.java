/*
 * Login screen view that inflates view_login, lets the user submit from the keyboard's done action
 * on the password_confirm field, opens two HTML link texts, and turns access-token results into
 * LoginViewState objects passed to the ViewListener's onResult2. Results either arrive through
 * update() as an Observer or are pulled by refresh() from LoginModel.checkLogin, and both paths go
 * through applyResult, which also shows or hides the warn error area. The loginInProgress flag is
 * shared between link taps and resetLoginState, which the owner must call before another link tap
 * can open a URL.
 */
package jp.co.velsalio.tcpquickapps.login;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Observable;
import java.util.Observer;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;

import unnamed.AccessTokenStore;
import unnamed.UrlOpener;

/**
 * ログイン画面のViewです
 */
public class LoginView extends LinearLayout implements Observer {

    public final EditText userIdEditText;
    public final EditText passwordEditText;
    /**
     * Bound to password_confirm; a done action on it with non-empty text triggers
     * onLoginButtonClicked.
     */
    public final EditText submitEditText;
    /**
     * The warn area that applyResult shows for known failure codes and hides on success.
     */
    public final View errorContainer;

    private ViewListener<LoginViewState> viewListener;
    private LoginModel model;

    private Context context;
    /**
     * Set when a link tap starts opening a URL; while true, further link taps open nothing until
     * resetLoginState clears it.
     */
    private boolean loginInProgress;

    /**
     * Snapshot sent to the listener: errorShown is true only when applyResult put a message in the
     * warn area, and errorCode is either copied from the result or set to CLIENT_E003 when opening
     * a link fails.
     */
    public class LoginViewState {
        boolean success;
        boolean errorShown;
        String errorCode;

    }

    public interface ViewListener<T> {
        void onResult2(T state);
        void onBackPressed();
        void onLoginButtonClicked(View LoginView);
    }


    public LoginView(Context context) {
        this(context, null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout must be inflated into this view before the findViewById calls, or every
        // lookup returns null.
        LayoutInflater.from(context).inflate(R.layout.view_login, this);
        userIdEditText = (EditText) findViewById(R.id.username);
        passwordEditText = (EditText) findViewById(R.id.password);
        submitEditText = (EditText) findViewById(R.id.password_confirm);
        errorContainer = (View)findViewById(R.id.warn);
        submitEditText.setOnEditorActionListener(new EditorActionListener());

        this.context = context;

        setLinkText(R.id.forgot_password_loginActive_link, R.string.logout_loginActive_reset_password);
        setLinkText(R.id.terms_of_use_loginActive_link, R.string.login_loginActive_terms_of_use);

        loginInProgress = false;

        setupButtons();
    }

    /**
     * ボタンの設定
     */
    private void setupButtons() {
        ((Button) findViewById(R.id.back_login)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewListener != null) {
                    viewListener.onBackPressed();
                }
            }
        });
        ((TextView) findViewById(R.id.submit_label)).setText(R.string.submit_label);
    }

    /**
     * リンクの設定
     *
     * @param id    ID
     * @param resId Resource ID
     */
    private void setLinkText(int id, int resId) {
        final TextView linkView = findViewById(id);
        // The string resource is a format pattern whose placeholder is filled with the view's tag,
        // and the result is rendered as HTML; the same tag is later used as the analytics label
        // and as the URL to open.
        linkView.setText(Html.fromHtml(String.format(getContext().getString(resId), linkView.getTag())));
        linkView.setMovementMethod(new LinkMovementMethod() {
            // Replaces link handling: super is never called, so a release anywhere on the text
            // opens the tag URL rather than a span's own link.
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                //   Analyticsのログインタッチアクション
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // The analytics event is sent on every release, before the in-progress check,
                    // so taps that are ignored below are still logged.
                    final TcpAppsApplication applicationContext = TcpAppsApplication.getSharedInstance();
                    final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                            .setCategory("LoginActivity")
                            .setAction("onClickUrl")
                            .setLabel(linkView.getTag().toString());
                    applicationContext.logAnalyticsEvent(builder.build());

                }

                // Returning true on down keeps the touch stream coming to this method so the
                // matching up event arrives; moves and cancels are consumed as well.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return true; //イベントを自身で処理に
                } else if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                } else {
                    boolean handled = false;
                    //   ログイン実行中は以降処理を実行しない
                    if (loginInProgress) return handled;
                    //   ログイン実行中
                    loginInProgress = true;
                    // The flag is left set after both success and failure, and only
                    // resetLoginState clears it. If UrlOpener throws, the listener gets a failed
                    // state with code CLIENT_E003 and errorShown false.
                    try {
                        UrlOpener.open(context, widget.getTag().toString());
                    } catch (Exception e) {
                        if (viewListener == null) return true;
                        LoginViewState state = new LoginViewState();
                        state.success = false;
                        state.errorShown = false;
                        state.errorCode = "CLIENT_E003";
                        viewListener.onResult2(state);
                        handled = true;
                    }
                    // Returns false after a normal open and true only when a failure was reported
                    // to the listener.
                    return handled;
                }
            }
        });
    }

    /**
     * Set the login view listener.
     */
    public void setViewListener(ViewListener<LoginViewState> viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Set the model.
     */
    public void setModel(LoginModel model) {
        this.model = model;
    }

    /**
     * Called by the model when an access token status changes.
     */
    @Override
    public void update(Observable observable, Object data) {
        // The data argument is cast to AccessTokenStore.Result; a null value is ignored by
        // applyResult.
        applyResult((AccessTokenStore.Result) data);
    }

    /**
     * Refresh the token status from the model.
     */
    public void refresh() {
        // Refresh directly here (instead of using update())
        if (model != null) {
            // Pulls the current status synchronously instead of waiting for an Observable
            // notification; nothing happens while no model is set.
            AccessTokenStore.Result result = model.checkLogin(getContext());
            applyResult(result);
        }
    }

    /**
     * Apply the observed {@link AccessTokenStore.Result}.
     */
    private void applyResult(final AccessTokenStore.Result result) {
        LoginViewState state = new LoginViewState();

        // A null result sends nothing to the listener and leaves the error area untouched.
        if (result == null) return;

        final View view = findViewById(R.id.warn);
        if (result.success) {
            view.setVisibility(View.GONE);
        } else {
            // Codes E001, E005, E018 and E019 share one message and E026 has another; any other
            // failure code leaves the warn area as it was and errorShown false, though the
            // listener still receives that code.
            if ("E001".equals(result.errorCode) || "E005".equals(result.errorCode) ||
                    "E018".equals(result.errorCode) || "E019".equals(result.errorCode)) {
                ((TextView) findViewById(R.id.error_login_message)).setText(getContext().getString(R.string.login_btna_error_case_01));
                view.setVisibility(View.VISIBLE);
                state.errorShown = true;
            } else if ("E026".equals(result.errorCode)) {
                ((TextView) findViewById(R.id.error_login_message)).setText(getContext().getString(R.string.login_btna_error_case_02));
                view.setVisibility(View.VISIBLE);
                state.errorShown = true;
            }

        }

        // Past this point the listener is told of every non-null result, success or not.
        if (viewListener == null) return;

        state.success = result.success;
        state.errorCode = result.errorCode;
        viewListener.onResult2(state);
    }

    /**
     * ログイン状態のリセット
     */
    public void resetLoginState(){
        // Must be called once a link-triggered flow ends, or later link taps keep being ignored.
        loginInProgress = false;
    }

    /**
     * Listen for the submit event.
     */
    private class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String pass = ((EditText) v).getText().toString();
            // Example: empty text with a done action returns false, so the editor's default
            // handling runs and no login is attempted; non-empty text with done hides the keyboard
            // first, then notifies the listener and returns true to consume the action.
            if (pass.length() > 0) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if (viewListener != null)
                        viewListener.onLoginButtonClicked(LoginView.this);
                    return true;
                }
            }
            return false;
        }
    }
}
