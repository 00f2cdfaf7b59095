package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.login.LoginActivity;

/**
 * The login screen's password-login button: runs the login with the entered id and password.
 */
public final class PasswordLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public PasswordLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLoginButtonClicked(view);
    }
}
