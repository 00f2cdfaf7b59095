package unnamed;

import android.app.ProgressDialog;

import net.arnx.jsonic.JSON;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Receives a login check started by LoginController: closes its progress dialog, keeps what the
 * login returned (token, auth code and member, or the error code that LoginActivity replays on
 * resume) and hands the result to the controller's observers.
 */
public final class LoginCallback implements LoginManager.LoginCallback {
    public final LoginController controller;
    public final CommonBaseActivity activity;

    public LoginCallback(LoginController controller, CommonBaseActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onResult(LoginManager.LoginResult loginResult) {
        ProgressDialog dialog = controller.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            controller.progressDialog = null;
        }
        LoginManager loginManager = controller.loginManager;
        if (loginResult.success) {
            loginManager.setAuthToken(activity, loginResult.accessToken);
            if (loginResult.authCd != null) {
                loginManager.setAuthCd(activity, loginResult.authCd);
            }
            if (loginResult.userInfo != null) {
                activity.getCommon().putPref("pref_common", "pref_user_info", JSON.encode(loginResult.userInfo));
            }
        } else if (loginResult.errorCode != null) {
            loginManager.setLoginError(activity, loginResult.errorCode);
        }
        LoginController.markChanged(controller);
        controller.notifyObservers(loginResult);
    }
}
