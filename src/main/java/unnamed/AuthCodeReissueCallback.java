package unnamed;

import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

/**
 * The password (or biometric pass) the server asked for when an auth code was to be sent again:
 * the request is repeated with it.
 */
public final class AuthCodeReissueCallback implements CommonBaseActivity.PasswordCallback {
    public final InputAuthCodeFragment fragment;

    public AuthCodeReissueCallback(InputAuthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String password, boolean success) {
        fragment.isRequesting = true;
        CommonBaseFragment.showProgress(fragment);
        fragment.getViewModel().issueAuthCode(password, success);
    }
}
