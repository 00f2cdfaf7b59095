package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment;

/**
 * Answers of the reservation list's error and password dialogs. Kinds 0 and 2 (error dialogs)
 * load the list again; kinds 1 and 3 (password asked again) repeat the vacancy-wait deletion or
 * the cancel with the password given.
 */
public final class ErrorDialogClickHandler implements ConfirmPresenter, CommonBaseActivity.PasswordCallback {
    public final ReserveInfoListFragment fragment;
    public final int kind;

    public ErrorDialogClickHandler(ReserveInfoListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(int resultCode, String tag, String errorCode) {
        fragment.loadReserveInfoList();
    }

    @Override
    public void onResult(String password, boolean success) {
        if (fragment.getLoading()) {
            return;
        }
        fragment.setLoading(true);
        CommonBaseFragment.showProgress(fragment);
        if (kind == 1) {
            fragment.getViewModel().deleteWaitingVacant(password, success);
        } else {
            fragment.getViewModel().callReserveCancel(password, success);
        }
    }
}
