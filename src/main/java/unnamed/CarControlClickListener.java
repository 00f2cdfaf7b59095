package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment;
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemActivity;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

/**
 * Buttons of the car-control screens, chosen by kind: 3 returns the car (end-using screen), 7
 * closes the lost-item screen, 18 reloads the using-car screen. owner must have the type that its
 * kind expects, or the cast throws.
 */
public final class CarControlClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CarControlClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                EndUsingFragment fragment = (EndUsingFragment) this.owner;
                // Repeated taps are ignored while a return is in flight; the result, the error and
                // a failed location lookup all clear the flag again.
                if (!fragment.processing) {
                    fragment.processing = true;
                    CommonBaseFragment.showProgress(fragment);
                    fragment.getHelper().requestCurrentLocation();
                    fragment.getHelper().requestLocation(new EndUsingCallback(fragment, 2), new DispatchingFunction(fragment, 14));
                }
                return;
            case 7:
                ((LostItemActivity) this.owner).finish();
                return;
            default:
                ((UsingCarActivity) this.owner).fragment.fetchUsingCarInfo(false);
                return;
        }
    }
}
