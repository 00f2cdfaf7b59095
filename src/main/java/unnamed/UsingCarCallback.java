/*
 * Handles the result of a password prompt for the using-car screen: type 0 requests re-unlocking
 * and any other type requests reservation cancel, each passing the entered input and the confirmed
 * flag on to the fragment's view model.
 */
package unnamed;

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

public final class UsingCarCallback implements CommonBaseActivity.PasswordCallback {

    public final int callbackType;
    public final UsingCarFragment fragment;

    public UsingCarCallback(UsingCarFragment usingCarFragment, int type) {
        this.callbackType = type;
        this.fragment = usingCarFragment;
    }

    @Override
    public final void onResult(String input, boolean confirmed) {
        switch (this.callbackType) {
            case 0:
                UsingCarFragment usingCarFragment = this.fragment;
                // The re-unlock path also sets isActionPending. Both paths mark the fragment busy
                // and show loading before calling the view model.
                usingCarFragment.setBusy(true);
                usingCarFragment.setActionPending(true);
                // Progress is shown before the view model call, so the loading indicator is
                // already up when that call starts.
                CommonBaseFragment.showProgress(usingCarFragment);
                usingCarFragment.getViewModel().callReUnlocking(input, confirmed);
                break;
            default:
                // The cancel path leaves isActionPending unchanged.
                UsingCarFragment usingCarFragment2 = this.fragment;
                usingCarFragment2.setBusy(true);
                CommonBaseFragment.showProgress(usingCarFragment2);
                // Any callbackType other than 0 lands here, so an unlisted type triggers a
                // reservation cancel.
                usingCarFragment2.getViewModel().callReserveCancel(input, confirmed);
                break;
        }
    }
}
