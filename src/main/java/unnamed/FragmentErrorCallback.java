package unnamed;

import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Called when no location could be had for a re-unlock on the lost-item screen: hides the
 * progress and frees the screen for the next tap.
 */
public final class FragmentErrorCallback implements Function0<Unit> {
    public final LostItemFragment fragment;
    public final int kind;

    public FragmentErrorCallback(LostItemFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        this.fragment.dismissProgress();
        this.fragment.unlocking = false;
        this.fragment.reauthenticating = false;
        return Unit.INSTANCE;
    }
}
