package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment;

/**
 * Buttons of the timetable screen's error dialogs: kind 0 after a timetable that cannot be shown
 * and kind 1 when a retry after a connection error is declined close the screen; kind 2 retries
 * the timetable request.
 */
public final class FragmentAlertListener implements DialogInterface.OnClickListener {
    public final TimetableInfoFragment fragment;
    public final int kind;

    public FragmentAlertListener(TimetableInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            fragment.requestTimetable();
            return;
        }
        fragment.requireActivity().finish();
    }
}
