package unnamed;

import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;

/**
 * Posted after a re-unlock succeeded, chosen by kind: 7 ends the lost-item screen's re-unlock and
 * checks the box's state again; 9 loads the using-car screen's reservations again. fragment must
 * have the type that its kind expects, or the cast throws.
 */
public final class DelayedFragmentRunnable implements Runnable {
    public final Object fragment;
    public final int kind;

    public DelayedFragmentRunnable(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                LostItemFragment lostItemFragment = (LostItemFragment) this.fragment;
                lostItemFragment.setReauthenticating(false);
                lostItemFragment.fetchStatus(false);
                return;
            default:
                ((UsingCarFragment) this.fragment).fetchUsingCarInfo(false);
                return;
        }
    }
}
