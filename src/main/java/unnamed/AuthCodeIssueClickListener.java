package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

/**
 * The cardless-use setting screen's buttons that ask the server to send an auth code for
 * registering this phone (kind: a first registration, or one that replaces the member's other
 * phone). A tap while a request runs does nothing.
 */
public final class AuthCodeIssueClickListener implements View.OnClickListener {
    public final CardlessUseSettingFragment fragment;
    public final RegistKind kind;

    public AuthCodeIssueClickListener(CardlessUseSettingFragment fragment, RegistKind kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.processing) {
            return;
        }
        fragment.processing = true;
        CommonBaseFragment.showProgress(fragment);
        CardlessUseSettingViewModel viewModel = fragment.getViewModel();
        viewModel.registKind = kind;
        viewModel.callApiIssueAuthCode(null, false);
    }
}
