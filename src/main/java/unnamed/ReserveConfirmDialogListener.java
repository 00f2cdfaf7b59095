/*
 * Handles a click in a reservation-confirm dialog by the action number fixed at construction,
 * acting on the given fragment. Depending on that number it finishes the activity, clears the
 * loading flag, runs the next pending callback, sets view-model flags or fetches confirmation
 * info.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;

/**
 * ReserveConfirmDialogListener
 * 予約確認画面 ダイアログ用のクリックリスナー
 */
public final class ReserveConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ReserveConfirmBaseFragment fragment;

    public ReserveConfirmDialogListener(ReserveConfirmBaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.action) {
            case 5:
                this.fragment.requireActivity().finish();
                break;
            case 1:
                // Actions 1 and 2 only release the loading guard that action 0 sets.
                this.fragment.loading = false;
                break;
            case 3:
                this.fragment.runNextPendingCallback();
                break;
            case 4:
                this.fragment.runNextPendingCallback();
                break;
            case 6:
                final ReserveConfirmBaseFragment reserveconfirmbaseFragment = this.fragment;
                // Sets exemptNocCheckFlg to true and isPlanPackDefault on the fragment's view
                // model.
                reserveconfirmbaseFragment.getViewModel().exemptNocCheckFlg.setValue(Boolean.TRUE);
                reserveconfirmbaseFragment.getViewModel().isPlanPackDefault = true;
                break;
            case 2:
                this.fragment.loading = false;
                break;
            // Any action number without its own case finishes the host activity, the same as
            // action 5.
            default:
                this.fragment.requireActivity().finish();
                break;
            case 0:
                final ReserveConfirmBaseFragment fragment = this.fragment;
                // クリック制御
                if(!fragment.loading) {
                    fragment.loading = true;
                    CommonBaseFragment.showProgress(fragment);
                    final BaseReserveViewModel reserveconfirmviewmodel2  = fragment.getViewModel();
                    final ApiCall<ReserveConfirmInfoOutDto> responsetask = reserveconfirmviewmodel2.fetchConfirmInfo();
                    // The callback gets both the view model and the task it is attached to.
                    responsetask.setCallback(new ReserveConfirmCallback2(reserveconfirmviewmodel2, responsetask));
                }
                break;
        }
    }
}
