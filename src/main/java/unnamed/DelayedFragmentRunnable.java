package unnamed;

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;

/**
 * Posted after a re-unlock succeeded: loads the using-car screen's reservations again.
 */
public final class DelayedFragmentRunnable implements Runnable {
    public final UsingCarFragment fragment;
    public final int kind;

    public DelayedFragmentRunnable(UsingCarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.fragment.fetchUsingCarInfo(false);
    }
}
