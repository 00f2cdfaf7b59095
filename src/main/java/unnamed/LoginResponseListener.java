package unnamed;

import android.app.ProgressDialog;
import android.text.TextUtils;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Result of the password re-login that a web login check asked for (MultiCallback2). Success keeps
 * the new token and opens the page the check was for with the returned auth code; a wrong password
 * asks for it again; any other error is kept as the login error and shown.
 */
public final class LoginResponseListener implements LoginManager.LoginCallback {
    public final CommonBaseActivity owner;
    public final CommonBaseActivity caller;
    public final int kind;
    public final CommonBaseActivity.AuthInfo authInfo;

    public LoginResponseListener(CommonBaseActivity owner, CommonBaseActivity caller, int kind,
                                 CommonBaseActivity.AuthInfo authInfo) {
        this.owner = owner;
        this.caller = caller;
        this.kind = kind;
        this.authInfo = authInfo;
    }

    @Override
    public void onResult(LoginManager.LoginResult loginResult) {
        ProgressDialog dialog = owner.getProgressDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LoginManager loginManager = owner.getRequestQueue();
        if (loginResult.success) {
            loginManager.setAuthToken(caller, loginResult.accessToken);
            if (loginResult.authCd != null) {
                loginManager.setAuthCd(caller, loginResult.authCd);
            }
            try {
                Messages.saveAuthCd(caller, authInfo.url, loginResult.authCd);
            } catch (Exception e) {
                owner.showLoadFailedDialog();
            }
        } else if ("E001".equals(loginResult.errorCode) || "E005".equals(loginResult.errorCode)
                || "E018".equals(loginResult.errorCode) || "E019".equals(loginResult.errorCode)) {
            owner.checkAuthAndPrompt(authInfo.errorMessage, new MultiCallback2(kind, owner, authInfo), null,
                    owner.getCurrentFragment());
        } else {
            if (!TextUtils.isEmpty(loginResult.errorCode)) {
                loginManager.setLoginError(caller, loginResult.errorCode);
            }
            owner.handleCommonError(caller, loginResult.errorCode);
        }
    }
}
