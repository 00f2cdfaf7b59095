package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment;

/**
 * The "open" button of the registration-unavailable dialog: shows the cardless-use page in the
 * browser and closes the setting screen.
 */
public final class CardlessInfoLinkListener implements DialogInterface.OnClickListener {
    public final CardlessUseSettingFragment fragment;

    public CardlessInfoLinkListener(CardlessUseSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getCommonActivity().openUrl(fragment.getString(R.string.cardless_use_setting_open_url));
        fragment.requireActivity().finish();
    }
}
