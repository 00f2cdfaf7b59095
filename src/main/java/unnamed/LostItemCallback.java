package unnamed;

import android.content.DialogInterface;
import android.location.Location;
import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks of the lost-item screen, chosen by kind within each interface: the password or
 * biometric result sends the re-unlock again (kind 0) or the unlock/lock again (kind 3); the
 * CLIENT_E004 dialog (kind 1) checks the box again on OK and closes a screen that has shown no
 * state yet otherwise; pull-to-refresh (kind 2) checks the box again; the scroll listener lets
 * pull-to-refresh work only at the top; the location callback sends the re-unlock.
 */
public final class LostItemCallback implements CommonBaseActivity.PasswordCallback, ConfirmPresenter,
        SwipeRefreshLayout.OnRefreshListener, ViewTreeObserver.OnScrollChangedListener, Function1<Location, Unit> {
    public final LostItemFragment fragment;
    public final int kind;

    public LostItemCallback(LostItemFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(String password, boolean success) {
        LostItemFragment fragment = this.fragment;
        fragment.setUnlocking(true);
        CommonBaseFragment.showProgress(fragment);
        if (this.kind == 0) {
            fragment.setReauthenticating(true);
            fragment.getViewModel().callReUnlocking(password, success);
        } else {
            fragment.getViewModel().callLostItemUnlocking(password, success);
        }
    }

    @Override
    public final void onResult(int which, String tag, String code) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.fragment.fetchStatus(false);
        } else if (this.fragment.getLoading()) {
            this.fragment.requireActivity().finish();
        }
    }

    @Override
    public final void onRefresh() {
        // The swipe spinner already shows, so no progress dialog; a failure then shows the plain
        // error instead of the retry prompt.
        this.fragment.setPendingRetry(true);
        this.fragment.fetchStatus(true);
    }

    @Override
    public final void onScrollChanged() {
        this.fragment.getBinding().swipeRefreshLayout.setEnabled(this.fragment.getBinding().scrollView.getScrollY() == 0);
    }

    @Override
    public final Unit invoke(Location location) {
        Intrinsics.checkNotNullParameter(location, "it");
        LostItemViewModel viewModel = this.fragment.getViewModel();
        viewModel.location = location;
        viewModel.callReUnlocking(null, false);
        return Unit.INSTANCE;
    }
}
