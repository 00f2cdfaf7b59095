package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.maps.model.LatLng;

import jp.co.velsalio.tcarapps.map.MapBaseFragment;

public final class MapBaseFragmentCallback implements Transformer {
    public final int kind;
    public final MapBaseFragment fragment;

    public MapBaseFragmentCallback(MapBaseFragment mapBaseFragment, int kind) {
        this.kind = kind;
        this.fragment = mapBaseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 handles location updates. Any other kind handles back presses.
        switch (this.kind) {
            case 0:
                if (((LatLng) obj) != null) {
                    MapBaseFragment mapBaseFragment = this.fragment;
                    // skipNextRefresh absorbs exactly one update. The first update after view
                    // creation refreshes differently from later ones.
                    if (mapBaseFragment.getViewModel().skipNextRefresh) {
                        mapBaseFragment.getViewModel().skipNextRefresh = false;
                    } else if (mapBaseFragment.viewCreated) {
                        MapBaseFragment.refreshMap$default(mapBaseFragment, false, true, 1);
                        mapBaseFragment.viewCreated = false;
                    } else {
                        MapBaseFragment.refreshMap$default(mapBaseFragment, true, false, 2);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                NullChecks.checkParameter(onBackPressedCallback, "$this$addCallback");
                MapBaseFragment mapBaseFragment2 = this.fragment;
                // Order: with the bottom sheet shown, state 4 closes it and state 3 moves it to 4.
                // Otherwise a visible overlay is hidden, and only then is the activity finished. A
                // shown sheet in any other state makes the back press do nothing.
                if (mapBaseFragment2.getViewModel().isBottomSheetShown()) {
                    Integer value = mapBaseFragment2.getViewModel().bottomSheetState.getValue();
                    if (value != null && value.intValue() == 4) {
                        mapBaseFragment2.getViewModel().closeBottomSheet(true);
                    } else {
                        Integer value2 = mapBaseFragment2.getViewModel().bottomSheetState.getValue();
                        if (value2 != null && value2.intValue() == 3) {
                            mapBaseFragment2.getViewModel().setBottomSheetState(4);
                        }
                    }
                } else if (NullChecks.areEqual(mapBaseFragment2.getViewModel().overlayVisible.getValue(), Boolean.TRUE)) {
                    mapBaseFragment2.getViewModel().overlayVisible.setValue(Boolean.FALSE);
                } else {
                    mapBaseFragment2.requireActivity().finish();
                }
                return UnitValue.INSTANCE;
        }
    }
}
