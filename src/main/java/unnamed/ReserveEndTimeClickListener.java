/*
 * On a dialog click, adds offsetMinutes to the stored reservation start and saves the result under
 * KEY_RESERVE_END_DATE in pref_common as a yyyyMMddHHmm string. It then finishes the host
 * activity. If no start is stored, nothing is saved, but the activity still finishes.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Date;

import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;

/** 종료 시간 시간 선택 시 사용 */
public final class ReserveEndTimeClickListener implements DialogInterface.OnClickListener {

    public final SelectConditionFragment fragment;
    public final int offsetMinutes;

    public ReserveEndTimeClickListener(final SelectConditionFragment fragment, final int offsetMinutes) {
        super();
        this.fragment = fragment;
        this.offsetMinutes = offsetMinutes;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ReservationPrefs prefs = fragment.getCommon();
        final Date start = fragment.getCommon().getReserveStartDate();
        if (start != null) {
            final Calendar cal = Calendar.getInstance();
            cal.setTime(start);
            // Worked example: a start of 10:00 with an offset of 90 gives 11:30, which is stored
            // ending in "1130". A negative offset moves the end before the start.
            cal.add(Calendar.MINUTE, offsetMinutes);
            final Date end = cal.getTime();
            prefs.putPref("pref_common", "KEY_RESERVE_END_DATE",
                    ReservationPrefs.formatDate("yyyyMMddHHmm", end));
        }
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        fragment.requireActivity().finish();
    }
}
