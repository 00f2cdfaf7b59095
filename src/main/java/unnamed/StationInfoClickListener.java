/*
 * Dialog button listener that expands the station info bottom sheet through the fragment's view
 * model.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;

public final class StationInfoClickListener implements DialogInterface.OnClickListener {
    
    public StationInfoClickListener(final StationInfoFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int i) {
        // Every type value and every button index leads to the same call with
        // BottomSheetBehavior.STATE_EXPANDED.
        switch (type) {
            case 0: {
                this.fragment.getViewModel().setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            default: {
                this.fragment.getViewModel().setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
        }
    }
    
    public final int type;
    public final StationInfoFragment fragment;
}
