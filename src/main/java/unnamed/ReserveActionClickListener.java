package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment;
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageReadMarkInDto;

/**
 * Buttons of the reserving screens, chosen by kind: 9 the pre-confirm message's button (marks the
 * message read, then the screen goes on), 11 closes the complete screen (back to the map), 12, 14
 * and 15 the header's back button of the confirm, detail and list screens, 13 the NOC exemption
 * dialog's link, 16 the list's button to the using-car screen. owner must have the type that its
 * kind expects.
 */
public final class ReserveActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ReserveActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 9: {
                PreMessageFragment fragment = (PreMessageFragment) this.owner;
                // Repeated taps are dropped while the request runs; both outcomes clear the flag.
                if (fragment.isProcessing) {
                    return;
                }
                fragment.isProcessing = true;
                CommonBaseFragment.showProgress(fragment);
                PreConfirmViewModel viewModel = (PreConfirmViewModel) fragment.viewModel.getValue();
                PreConfirmMessageReadMarkInDto inDto = new PreConfirmMessageReadMarkInDto();
                inDto.setSmartPhoneId(viewModel.session.getSmartPhoneId());
                inDto.setAccessToken(viewModel.session.getAuthToken());
                ApiRequest request = new ApiRequest(inDto, 9);
                request.setCallback(new PreMessageCallback(viewModel));
                return;
            }
            case 13: {
                ReserveConfirmBaseFragment fragment = (ReserveConfirmBaseFragment) this.owner;
                fragment.getCommonActivity().openUrl(fragment.getString(R.string.reserve_exempt_noc_url));
                return;
            }
            case 16: {
                ReserveInfoListFragment fragment = (ReserveInfoListFragment) this.owner;
                fragment.startActivity(new Intent(fragment.requireActivity().getApplication(), UsingCarActivity.class));
                return;
            }
            case 11:
                ((CommonBaseFragment) this.owner).requireActivity().finish();
                return;
            default:
                // 12, 14, 15: the header's back button
                ((Activity) this.owner).finish();
                return;
        }
    }
}
