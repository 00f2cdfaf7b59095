package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment;

/**
 * Buttons of the timetable screen's error dialogs that give up: kind 0 after a timetable that
 * cannot be shown, kind 1 when a retry after a connection error is declined. Both close the screen.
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
        fragment.requireActivity().finish();
    }
}
