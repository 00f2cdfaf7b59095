/*
 * Callback tied to a MapBaseFragment, with one of two roles chosen by kind. Kind 0 reacts to a new
 * LatLng by refreshing the map: it skips one update when the view model asks, and uses a different
 * refresh mode for the first update after view creation. Any other kind handles back presses. It
 * first collapses or closes a shown bottom sheet, otherwise sets isOpen to false if it is TRUE,
 * and otherwise finishes the activity. onChanged simply forwards to invoke, so the branch taken
 * still depends on kind.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;

import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapBaseFragmentCallback implements Function1<Object, Unit>, Observer<Object> {
    public final int kind;
    public final MapBaseFragment fragment;

    public MapBaseFragmentCallback(MapBaseFragment mapBaseFragment, int kind) {
        this.kind = kind;
        this.fragment = mapBaseFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null position does nothing.
                if (((LatLng) obj) != null) {
                    MapBaseFragment mapBaseFragment = this.fragment;
                    // skipNextRefresh swallows exactly one update and then resets itself.
                    if (mapBaseFragment.getViewModel().skipNextRefresh) {
                        mapBaseFragment.getViewModel().skipNextRefresh = false;
                    } else if (mapBaseFragment.viewCreated) {
                        mapBaseFragment.refreshMap(false, true);
                        mapBaseFragment.viewCreated = false;
                    } else {
                        mapBaseFragment.refreshMap(true, false);
                    }
                }
                return Unit.INSTANCE;
            default:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                MapBaseFragment mapBaseFragment2 = this.fragment;
                if (mapBaseFragment2.getViewModel().isBottomSheetShown()) {
                    Integer value = mapBaseFragment2.getViewModel().bottomSheetState.getValue();
                    // State 4 closes the sheet, and state 3 is moved to 4. Starting from 3, one
                    // press moves it to 4 and a second closes it; a null or other state does
                    // nothing.
                    if (value != null && value.intValue() == 4) {
                        mapBaseFragment2.getViewModel().closeBottomSheet(true);
                    } else {
                        Integer value2 = mapBaseFragment2.getViewModel().bottomSheetState.getValue();
                        if (value2 != null && value2.intValue() == 3) {
                            mapBaseFragment2.getViewModel().setBottomSheetState(4);
                        }
                    }
                } else if (Intrinsics.areEqual(mapBaseFragment2.getViewModel().isOpen.getValue(), Boolean.TRUE)) {
                    mapBaseFragment2.getViewModel().isOpen.setValue(Boolean.FALSE);
                } else {
                    // Reached only when no sheet is shown and isOpen is not TRUE; a null isOpen
                    // also lands here.
                    mapBaseFragment2.requireActivity().finish();
                }
                return Unit.INSTANCE;
        }
    }

    /** As an observer of the camera target: the same as kind 0. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
