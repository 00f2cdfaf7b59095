package unnamed;

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

/**
 * One class serves two input dialogs, chosen by callbackType.
 */
public final class UsingCarCallback implements CommonBaseActivity.InputListener {

    public final int callbackType;
    public final UsingCarFragment fragment;

    public UsingCarCallback(UsingCarFragment usingCarFragment, int type) {
        this.callbackType = type;
        this.fragment = usingCarFragment;
    }

    @Override
    public final void onInput(String input, boolean confirmed) {
        switch (this.callbackType) {
            case 0:
                UsingCarFragment usingCarFragment = this.fragment;
                // The first-input path also sets isFirstInputHandled. Both paths mark the input
                // handled and show loading before calling the view model.
                usingCarFragment.isInputHandled = true;
                usingCarFragment.isFirstInputHandled = true;
                CommonBaseFragment.showLoading(usingCarFragment);
                usingCarFragment.getViewModel().submitInput(input, confirmed);
                break;
            default:
                // The resubmit path leaves isFirstInputHandled unchanged.
                UsingCarFragment usingCarFragment2 = this.fragment;
                usingCarFragment2.isInputHandled = true;
                CommonBaseFragment.showLoading(usingCarFragment2);
                usingCarFragment2.getViewModel().resubmitInput(input, confirmed);
                break;
        }
    }
}
