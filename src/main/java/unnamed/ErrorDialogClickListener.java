package unnamed;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;

/**
 * Buttons of the station sheet's timetable error dialogs. Kind 0 (connection error): load the
 * timetables again. Kind 1 (other errors): close the sheet.
 */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final StationInfoFragment fragment;
    public final int kind;

    public ErrorDialogClickListener(StationInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            fragment.getViewModel().reloadTimetable(true);
        } else {
            fragment.getViewModel().setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
