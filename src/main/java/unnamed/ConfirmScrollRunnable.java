package unnamed;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;

/**
 * Scrolls the reserve confirm screen to y once the pending layout has run (posted by
 * ReserveConfirmBaseFragment.scheduleScrollTo).
 */
public final class ConfirmScrollRunnable implements Runnable {
    public final ReserveConfirmBaseFragment fragment;
    public final int y;

    public ConfirmScrollRunnable(ReserveConfirmBaseFragment fragment, int y) {
        this.fragment = fragment;
        this.y = y;
    }

    @Override
    public void run() {
        fragment.getBinding().scrollView.smoothScrollTo(0, y);
    }
}
