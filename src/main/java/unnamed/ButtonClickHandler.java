package unnamed;

import android.content.DialogInterface;
import android.view.View;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

/**
 * Clicks of the auth-code screen: kind 0 (the screen's content) hides the keyboard; kind 1 (the
 * resend link) asks whether to send a new code and, when confirmed, clears the inputs and issues
 * one, unless a request is already running.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final InputAuthCodeFragment fragment;
    public final int kind;

    public ButtonClickHandler(InputAuthCodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.hideKeyboard(fragment.et2);
            return;
        }
        CommonBaseActivity.showConfirmDialog(fragment.getCommonActivity(), fragment.getString(R.string.cardless_resend_auth_code_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InputAuthCodeViewModel viewModel = fragment.getViewModel();
                        viewModel.authCodeDigit1.setValue("");
                        viewModel.authCodeDigit2.setValue("");
                        viewModel.authCodeDigit3.setValue("");
                        viewModel.authCodeDigit4.setValue("");
                        viewModel.authCodeDigit5.setValue("");
                        viewModel.authCodeDigit6.setValue("");
                        if (!fragment.isRequesting) {
                            fragment.isRequesting = true;
                            CommonBaseFragment.showProgress(fragment);
                            viewModel.issueAuthCode(null, false);
                        }
                    }
                }, null);
    }
}
