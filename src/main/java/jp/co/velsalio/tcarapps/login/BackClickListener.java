/*
 * Forwards a tap on the login screen's back button to the LoginView's current listener as
 * onBackPressed; while no listener is attached, the tap does nothing.
 */
package jp.co.velsalio.tcarapps.login;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final LoginView loginView;

    public BackClickListener(LoginView loginView2) {
        this.loginView = loginView2;
    }

    @Override
    public final void onClick(View v) {
        LoginView.LoginListener<LoginView.LoginResult> listener = this.loginView.viewListener;
        if (listener != null) {
            listener.onBackPressed();
        }
    }
}
