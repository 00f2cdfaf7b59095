package unnamed;

import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

/**
 * Answers to the cardless-use setting screen's dialogs. kind 0 is the error dialog of the
 * setting-info request: its button closes the screen. kinds 1 and 2 take the password (or the
 * biometric pass) asked for by the server and repeat the auth-code issue (1) or the registration
 * to this device (2) with it.
 */
public final class ErrorCallbackHandler implements ConfirmPresenter, CommonBaseActivity.PasswordCallback {
    public final CardlessUseSettingFragment fragment;
    public final int kind;

    public ErrorCallbackHandler(CardlessUseSettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(int resultCode, String tag, String errorCode) {
        fragment.requireActivity().finish();
    }

    @Override
    public void onResult(String password, boolean success) {
        fragment.processing = true;
        CommonBaseFragment.showProgress(fragment);
        if (kind == 1) {
            fragment.getViewModel().callApiIssueAuthCode(password, success);
        } else {
            fragment.getViewModel().callApiRegistCardlessUseDevice(password, success);
        }
    }
}
