/*
 * Applies the outcome of a web login to the activities that started it, and runs as a Runnable
 * once the result exists. It closes the owner activity's progress dialog. It then either stores
 * the returned auth code or dispatches on the error code. Finally it clears
 * LoginManager.pendingLogin. The owner, the caller and two string values all come from the task's
 * CallbackArgs. The owner supplies the dialog, the LoginManager and the error handlers, while the
 * caller is what those handlers act on.
 */
package unnamed;

import android.app.Dialog;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

public final class ResultDispatchTask implements Runnable {

    public final LoginManager.WebLoginTask task;
    public final LoginManager.WebLoginResult result;

    public ResultDispatchTask(LoginManager.WebLoginTask webLoginTask, LoginManager.WebLoginResult webLoginResult) {
        task = webLoginTask;
        result = webLoginResult;
    }

    @Override
    public final void run() {
        LoginManager.WebLoginTask webLoginTask = task;
        CallbackArgs args = webLoginTask.callback;
        boolean z = CommonBaseActivity.finishOnCreate;
        LoginManager.WebLoginResult webLoginResult = result;
        CommonBaseActivity commonBaseActivity = (CommonBaseActivity) args.owner;
        Dialog dialog = commonBaseActivity.getProgressDialog();
        // Dismisses the dialog only if it exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // On failure the error code is compared against string literals, so a null errorCode
        // matches none of them and ends in the final else branch.
        boolean isSuccess = webLoginResult.success;
        CommonBaseActivity commonBaseActivity2 = (CommonBaseActivity) args.caller;
        LoginManager loginManager = commonBaseActivity.getRequestQueue();
        String authPkgCd = (String) args.firstValue;
        // On success the auth code goes to the LoginManager and is saved under firstValue. If
        // saving throws, the load-failed dialog is shown, but setAuthCd is not undone.
        if (isSuccess) {
            loginManager.setAuthCd(commonBaseActivity2, webLoginResult.authCd);
            try {
                Messages.saveAuthCd(commonBaseActivity2, authPkgCd, webLoginResult.authCd);
            } catch (Exception unused) {
                commonBaseActivity.showLoadFailedDialog();
            }
        } else if ("CLIENT_E001".equals(webLoginResult.errorCode)) {
            String errorCode = webLoginResult.errorCode;
            commonBaseActivity.handleCommonError(commonBaseActivity2, errorCode);
        } else if ("E008".equals(webLoginResult.errorCode)) {
            String errorCode2 = webLoginResult.errorCode;
            commonBaseActivity.handleCommonError(commonBaseActivity2, errorCode2);
        } else if ("E017".equals(webLoginResult.errorCode)) {
            commonBaseActivity.getCommon().resetLocalData();
            String errorCode3 = webLoginResult.errorCode;
            commonBaseActivity.handleCommonError(commonBaseActivity2, errorCode3);
            if (commonBaseActivity2 instanceof CommonBaseActivity.RefreshListener) {
                ((CommonBaseActivity.RefreshListener) commonBaseActivity2).refresh();
            }
        } else {
            // Any other code records the login error and packs secondValue, firstValue, the IC
            // card id and the message into AuthInfo. It then asks the owner to check auth and
            // prompt, with a dialog action and an activity action.
            loginManager.setLoginError(commonBaseActivity2, webLoginResult.errorCode);
            CommonBaseActivity.AuthInfo dVar = new CommonBaseActivity.AuthInfo();
            dVar.smartPhoneId = (String) args.secondValue;
            dVar.url = authPkgCd;
            dVar.icCardId = webLoginResult.icCardId;
            String errorMessage = webLoginResult.errorMessage;
            dVar.errorMessage = errorMessage;
            MultiCallback2 dialogAction = new MultiCallback2(0, commonBaseActivity, dVar);
            ActivityAction activityAction = new ActivityAction(commonBaseActivity, 1);
            commonBaseActivity.checkAuthAndPrompt(errorMessage, dialogAction, activityAction, commonBaseActivity.getCurrentFragment());
        }
        // Cleared on every branch, including when saving the auth code throws.
        LoginManager.pendingLogin = null;
    }
}
