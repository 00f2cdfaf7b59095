package unnamed;

import android.location.Location;

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The location callback of the re-unlock on the using-car screen. owner must be the
 * UsingCarFragment or the cast throws.
 */
public final class Function1Adapter implements Function1<Location, Unit> {
    public final int index;
    public final Object owner;

    public Function1Adapter(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(Location location) {
        // The location is stored on the view model and then unlock is retried.
        Intrinsics.checkNotNullParameter((Object) location, "it");
        UsingCarFragment usingCarFragment = (UsingCarFragment) this.owner;
        usingCarFragment.getViewModel().location = location;
        usingCarFragment.getViewModel().callReUnlocking(null, false);
        return Unit.INSTANCE;
    }
}
