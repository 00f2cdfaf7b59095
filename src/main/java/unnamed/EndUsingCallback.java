/*
 * Routes three callbacks from an end-using screen to its view model by selector. Selectors 0 and 1
 * take a Boolean and only recompute whether submit is enabled. Any other selector takes a
 * location, stores it on the view model and starts the end-using call.
 */
package unnamed;

import android.location.Location;

import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EndUsingCallback implements Function1<Object, Unit> {
    public final int selector;
    public final EndUsingFragment fragment;

    public EndUsingCallback(EndUsingFragment endUsingFragment, int i) {
        this.selector = i;
        this.fragment = endUsingFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The cast value is never read, but a non-Boolean argument still throws
                // ClassCastException.
                Boolean value = (Boolean) obj;
                this.fragment.getViewModel().updateSubmitEnabled();
                return Unit.INSTANCE;
            case 1:
                Boolean checked = (Boolean) obj;
                this.fragment.getViewModel().updateSubmitEnabled();
                return Unit.INSTANCE;
            default:
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter(location, "it");
                EndUsingFragment endUsingFragment = this.fragment;
                EndUsingViewModel viewModel = endUsingFragment.getViewModel();
                // Set before callEndUsing, so the view model already holds this location when that
                // call runs.
                viewModel.location = location;
                endUsingFragment.getViewModel().callEndUsing(null, false);
                return Unit.INSTANCE;
        }
    }
}
