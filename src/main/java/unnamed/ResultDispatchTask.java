package unnamed;

import android.app.Dialog;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Delivers a web login result. It first closes the progress dialog, then either stores the auth
 * code or handles the error code, and always clears the pending request.
 */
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
        CallbackArgs args = webLoginTask.args;
        boolean z = CommonBaseActivity.statusFlag;
        LoginManager.WebLoginResult webLoginResult = result;
        CommonBaseActivity commonBaseActivity = (CommonBaseActivity) args.owner;
        Dialog dialog = commonBaseActivity.progressDialog;
        // The dialog may be absent or already closed, so dismiss only when it is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        boolean isSuccess = webLoginResult.success;
        CommonBaseActivity commonBaseActivity2 = (CommonBaseActivity) args.caller;
        LoginManager loginManager = commonBaseActivity.loginManager;
        String authPkgCd = (String) args.firstValue;
        // setAuthCd runs before the save. If saveAuthCd throws, onAuthSaveFailed is called, but
        // the code set on the login manager stays.
        if (isSuccess) {
            loginManager.setAuthCd(commonBaseActivity2, webLoginResult.authCd);
            try {
                Messages.saveAuthCd(commonBaseActivity2, authPkgCd, webLoginResult.authCd);
            } catch (Exception unused) {
                commonBaseActivity.onAuthSaveFailed();
            }
        } else if ("CLIENT_E001".equals(webLoginResult.errorCode)) {
            String errorCode = webLoginResult.errorCode;
            commonBaseActivity.showErrorDialog(commonBaseActivity2, errorCode);
        } else if ("E008".equals(webLoginResult.errorCode)) {
            String errorCode2 = webLoginResult.errorCode;
            commonBaseActivity.showErrorDialog(commonBaseActivity2, errorCode2);
        } else if ("E017".equals(webLoginResult.errorCode)) {
            commonBaseActivity.getProgressDialogUtil().reset();
            String errorCode3 = webLoginResult.errorCode;
            commonBaseActivity.showErrorDialog(commonBaseActivity2, errorCode3);
            if (commonBaseActivity2 instanceof CommonBaseActivity.Refreshable) {
                ((CommonBaseActivity.Refreshable) commonBaseActivity2).refresh();
            }
        } else {
            loginManager.setLoginError(commonBaseActivity2, webLoginResult.errorCode);
            CommonBaseActivity.ErrorInfo dVar = new CommonBaseActivity.ErrorInfo();
            dVar.title = (String) args.secondValue;
            dVar.message = authPkgCd;
            dVar.icCardId = webLoginResult.icCardId;
            String errorMessage = webLoginResult.errorMessage;
            dVar.errorMessage = errorMessage;
            ErrorDialogAction dialogAction = new ErrorDialogAction(0, commonBaseActivity, dVar);
            ActivityAction activityAction = new ActivityAction(commonBaseActivity, 1);
            commonBaseActivity.showAlert(errorMessage, dialogAction, activityAction, commonBaseActivity.listener);
        }
        // Reached on every path that does not throw, letting the next login request proceed.
        LoginManager.pendingRequest = null;
    }
}
