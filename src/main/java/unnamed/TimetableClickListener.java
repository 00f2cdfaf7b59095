/*
 * Handles the timetable screen's buttons, with one instance per button chosen by selector. Each
 * branch reads and writes the shared ReserveTimeViewModel. Branch 0 moves the window a day back
 * and reloads. Branch 1 opens the start-date dialog and records it on the fragment. Any other
 * selector builds an availability request for the chosen start and end dates.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.common.view.dialog.StartDateSettingDialogFragment;
import jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CheckTimetableAvailabilityInDto;

/**
 * Buttons of the timetable screen. Selector 0 shows the day before (not before the current hour),
 * 1 opens the start-date dialog, and any other value checks that the chosen period can be reserved.
 */
public final class TimetableClickListener implements View.OnClickListener {
    public final TimetableInfoFragment fragment;
    public final int selector;

    public TimetableClickListener(TimetableInfoFragment fragment, int selector) {
        this.fragment = fragment;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        ReserveTimeViewModel viewModel = fragment.getViewModel();
        switch (selector) {
            case 0: {
                // Ignores the tap while isDirty is set. This branch sets it and never clears it,
                // so repeated taps do nothing until other code resets it.
                if (viewModel.isDirty) {
                    return;
                }
                viewModel.isDirty = true;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(viewModel.minDate);
                // Calendar.add rolls the month and year over as needed.
                calendar.add(Calendar.DATE, -1);
                viewModel.maxDate = calendar.getTime();
                // Clamps the result to the current hour. For example, with minDate at day 5 09:00
                // and the time now day 5 11:40, now becomes 11:00. Day 4 09:00 is earlier than
                // that, so maxDate becomes day 5 11:00.
                Date now = ReserveTimeViewModel.truncateToHour(new Date());
                if (viewModel.maxDate.compareTo(now) < 0) {
                    viewModel.maxDate = now;
                }
                fragment.reloadTimetable();
                return;
            }
            case 1: {
                // Opens nothing while a start or end dialog is already recorded on the fragment.
                // Storing the new dialog before it is shown makes a second tap stop here.
                if (fragment.startDateDialog != null || fragment.endDateDialog != null) {
                    return;
                }
                StartDateSettingDialogFragment dialog = new StartDateSettingDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog reads DAYS_MAX from its arguments.
                bundle.putInt("DAYS_MAX", viewModel.daysAhead);
                dialog.setArguments(bundle);
                fragment.startDateDialog = dialog;
                // Passes the current start date back through setStartDate before the dialog's
                // calendar is built from the same value.
                viewModel.setStartDate(viewModel.startDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(viewModel.startDate);
                FragmentManager manager = fragment.getParentFragmentManager();
                dialog.showStartDate(manager, calendar);
                return;
            }
            default: {
                // Both an end date and the timetable's calendarState are needed to fill the
                // request, so without either the tap does nothing.
                if (viewModel.endDate == null || viewModel.calendarState == null) {
                    return;
                }
                CommonBaseFragment.showProgress(fragment);
                ReservationPrefs prefs = viewModel.getCommon();
                TimetableInfoModel model = viewModel.calendarState;
                CheckTimetableAvailabilityInDto inDto = new CheckTimetableAvailabilityInDto();
                inDto.setSmartPhoneId(prefs.getSmartPhoneId());
                inDto.setAccessToken(prefs.getAuthToken());
                inDto.setStationCd(model.stationCd);
                inDto.setTcarStationFlg(model.isTcarStationFlg);
                inDto.setCarModelCd(model.carModelCd);
                inDto.setCarId(model.carId);
                inDto.setUseStartDate(viewModel.startDate);
                inDto.setUseEndDate(viewModel.endDate);
                // The callback gets both the view model and the request it belongs to.
                ApiRequest request = new ApiRequest(inDto, 0);
                request.setCallback(new TimetableAvailabilityCallback(viewModel, request));
            }
        }
    }
}
