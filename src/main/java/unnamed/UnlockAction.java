package unnamed;

import android.location.Location;

import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The location callback of an unlock or lock of the lost-item box: stores the request kind and
 * the location on the view model, then sends the request.
 */
public final class UnlockAction implements Function1<Location, Unit> {
    public final int kind;
    public final LostItemFragment fragment;
    public final TcpAppsDef.UnlockingKbn unlockingKbn;

    public UnlockAction(int kind, LostItemFragment fragment, TcpAppsDef.UnlockingKbn unlockingKbn) {
        this.kind = kind;
        this.fragment = fragment;
        this.unlockingKbn = unlockingKbn;
    }

    @Override
    public final Unit invoke(Location location) {
        Intrinsics.checkNotNullParameter(location, "it");
        LostItemViewModel viewModel = this.fragment.getViewModel();
        viewModel.unlockingKbn = this.unlockingKbn;
        viewModel.location = location;
        viewModel.callLostItemUnlocking(null, false);
        return Unit.INSTANCE;
    }
}
