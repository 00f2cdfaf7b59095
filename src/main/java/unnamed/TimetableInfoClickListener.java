/*
 * Handles three clicks on a timetable info screen, chosen by selector. Selector 0 extends the
 * range once, setting the maximum date to a day after the minimum but not before the current hour,
 * and reloads the timetable. Selector 1 opens an end date dialog bounded by the view model's day
 * count when neither date dialog field is set. Any other selector fades in a usage guide fragment.
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Calendar;
import java.util.Date;

import jp.co.velsalio.tcarapps.common.view.dialog.EndDateSettingDialogFragment;
import jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment;
import jp.co.velsalio.tcarapps.timetableUsageGuide.TimetableUsageGuideFragment;

public final class TimetableInfoClickListener implements View.OnClickListener {
    public final int selector;
    public final TimetableInfoFragment fragment;

    public TimetableInfoClickListener(TimetableInfoFragment timetableInfoFragment, int i) {
        this.selector = i;
        this.fragment = timetableInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                {
                    TimetableInfoFragment fragment = this.fragment;
                    // isDirty makes the extension run once; later clicks fall through without
                    // reloading.
                    if (!fragment.getViewModel().isDirty) {
                        fragment.getViewModel().isDirty = true;
                        ReserveTimeViewModel viewModel = fragment.getViewModel();
                        // Extend the range to one day after the minimum date
                        Calendar calendar = Calendar.getInstance();
                        Date minDate = viewModel.minDate;
                        Intrinsics.checkNotNull(minDate);
                        calendar.setTime(minDate);
                        // Field 5 is Calendar.DATE, so one day is added: a minimum date at 10:00
                        // gives a maximum of 10:00 the next day.
                        calendar.add(5, 1);
                        viewModel.maxDate = calendar.getTime();
                        Date now = ReserveTimeViewModel.truncateToHour(new Date());
                        Date maxDate = viewModel.maxDate;
                        Intrinsics.checkNotNull(maxDate);
                        // The maximum date never lies before the current time
                        if (maxDate.compareTo(now) < 0) {
                            viewModel.maxDate = now;
                        }
                        fragment.reloadTimetable();
                    }
                    return;
                }
            case 1:
                {
                    TimetableInfoFragment fragment = this.fragment;
                    // Both dialog fields must be empty, so a tap while a date dialog is still held
                    // does nothing.
                    if (fragment.startDateDialog == null && fragment.endDateDialog == null) {
                        int daysAhead = fragment.getViewModel().daysAhead;
                        // The dialog is stored on the fragment before it is shown, which is what
                        // blocks repeat taps.
                        EndDateSettingDialogFragment dialog = new EndDateSettingDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("DAYS_MAX", daysAhead);
                        dialog.setArguments(bundle);
                        fragment.endDateDialog = dialog;
                        ReserveTimeViewModel startModel = fragment.getViewModel();
                        // Each date is set back to its own value so the setters run before the
                        // dialog reads the dates.
                        startModel.setStartDate(startModel.startDate);
                        ReserveTimeViewModel endModel = fragment.getViewModel();
                        endModel.setEndDate(endModel.endDate);
                        Calendar calendar = Calendar.getInstance();
                        Date endDate = fragment.getViewModel().endDate;
                        // With no end date yet, the dialog opens at the view model's minimum end
                        // time instead.
                        calendar.setTime(endDate == null ? fragment.getViewModel().getMinEndCalendar().getTime() : endDate);
                        EndDateSettingDialogFragment endDateDialog = fragment.endDateDialog;
                        if (endDateDialog != null) {
                            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                            endDateDialog.showEndDate(parentFragmentManager, calendar);
                        }
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = this.fragment;
                    TimetableUsageGuideFragment guideFragment = new TimetableUsageGuideFragment();
                    // Uses the activity's fragment manager, so the guide container is looked up in
                    // the activity's view hierarchy rather than only inside this fragment.
                    FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                    Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // add rather than replace leaves the timetable in place underneath, and each
                    // click adds another guide instance.
                    transaction.add(R.id.timetable_guide_container, guideFragment).commit();
                    return;
                }
        }
    }
}
