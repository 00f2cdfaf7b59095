/*
 * Holds the state of the reservation time screen. Start and end dates are kept inside a window
 * that begins at the next quarter hour and ends daysAhead days later, and every change is mirrored
 * into pref_common as a yyyyMMddHHmm string. LiveData fields expose text and flags, and six picker
 * StateFlows expose ResponseState values. Setting a start at or after the end clears the end.
 * refreshLabels clamps the start first, then formats the labels. commonPrefs must be assigned
 * before any method that touches preferences runs.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.TimetableInfoDto;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReserveTimeViewModel extends ViewModel {
    @NonNull public String title = "";
    public TimetableInfoModel calendarState;
    public boolean isLoading;
    public boolean isDirty;

    /**
     * Not initialized here. getCommon returns it as is, so the pref-writing methods fail until it
     * is assigned.
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    @NonNull public ReservationPrefs commonPrefs;
    /**
     * Number of days after the next quarter hour that bounds both dates. A value of 0 limits the
     * start to 23:30 and the end to 23:45 on that day.
     */
    public int daysAhead;
    public boolean isSaving;
    @NonNull
    public Date startDate = startOfDay(new Date());
    public Date endDate;
    public Date minDate;
    public Date maxDate;
    // 공통 상태
    @NonNull public final MutableLiveData<Boolean> carImageShown = new MutableLiveData<>(false);
    @NonNull public final MutableLiveData<Boolean> noCarImage = new MutableLiveData<>(false);
    @NonNull public final MutableLiveData<Boolean> carImageLoading = new MutableLiveData<>(false);
    /** 시간표 캐시 */
    @NonNull public final HashMap<Date, List<TimetableInfoDto>> timetableCache
            = new HashMap<>();

    @NonNull public final MutableLiveData<Boolean> errorVisible = new MutableLiveData<>(false);
    @NonNull public final MutableLiveData<Boolean> endEnabled = new MutableLiveData<>(false);
    @NonNull public final MutableLiveData<Boolean> hasWarning = new MutableLiveData<>(false);
    @NonNull public final MutableLiveData<Boolean> endSet = new MutableLiveData<>(false);

    // 텍스트
    @NonNull
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>("");
    @NonNull
    public final MutableLiveData<String> startLabel = new MutableLiveData<>("");
    @NonNull public final MutableLiveData<String> startDateText = new MutableLiveData<>("");
    @NonNull
    public final MutableLiveData<String> endDateText = new MutableLiveData<>("");
    @NonNull public final MutableLiveData<String> durationText = new MutableLiveData<>("");
    // Flow 변환 Adapter
    @NonNull
    public final MutableStateFlow<ResponseState> firstPicker = StateFlowKt.MutableStateFlow(new ResponseState());
    @NonNull
    public final StateFlow<ResponseState> firstPickerState = FlowKt.asStateFlow(firstPicker);
    @NonNull public final MutableStateFlow<ResponseState> secondPicker = StateFlowKt.MutableStateFlow(new ResponseState());
    @NonNull
    public final StateFlow<ResponseState> secondPickerState = FlowKt.asStateFlow(secondPicker);
    @NonNull public final MutableStateFlow<ResponseState> thirdPicker = StateFlowKt.MutableStateFlow(new ResponseState());
    @NonNull
    public final StateFlow<ResponseState> thirdPickerState = FlowKt.asStateFlow(thirdPicker);
    @NonNull public final MutableStateFlow<ResponseState> fourthPicker = StateFlowKt.MutableStateFlow(new ResponseState());
    @NonNull
    public final StateFlow<ResponseState> fourthPickerState = FlowKt.asStateFlow(fourthPicker);
    @NonNull public final MutableStateFlow<ResponseState> fifthPicker = StateFlowKt.MutableStateFlow(new ResponseState());
    @NonNull
    public final StateFlow<ResponseState> fifthPickerState = FlowKt.asStateFlow(fifthPicker);
    @NonNull public final MutableStateFlow<ResponseState> sixthPicker = StateFlowKt.MutableStateFlow(new ResponseState());
    @NonNull
    public final StateFlow<ResponseState> sixthPickerState = FlowKt.asStateFlow(sixthPicker);

    // 해당 날짜의 0시 0분
    public static Date startOfDay(Date date) {
        // Calendar.getInstance uses the default time zone, so midnight is local. For example,
        // 14:37:12.500 becomes 00:00:00.000 on the same day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        return cal.getTime();
    }

    /** The start of the hour a date is in (minutes, seconds and milliseconds cleared). */
    public static Date truncateToHour(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Uses the default time zone. For example, 14:37:12 becomes 14:00:00.
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        return cal.getTime();
    }

    /**
     * Raises the start to the next quarter hour if it is earlier, and writes it to prefs only in
     * that case. It then clears the end if the end is not strictly after the start.
     */
    public final void clampStartDate() {
        // This local variable shadows the minDate field, so the field is not changed here.
        Date minDate = ReservationPrefs.nextQuarterHourCalendar().getTime();
        if (startDate.compareTo(minDate) < 0) {
            startDate = minDate;
            getCommon().putPref("pref_common", "KEY_RESERVE_START_DATE", ReservationPrefs.Companion.formatDate("yyyyMMddHHmm", minDate));
        }
        final Date current = endDate;
        // An end equal to the start is also cleared, because the check is >= 0.
        if ((current != null) && (startDate.compareTo(current) >= 0)) setEndTime(null);
    }

    @NonNull
    public final ReservationPrefs getCommon() {
        return commonPrefs;
    }

    // 달력 최소값
    @NonNull
    public final Calendar getMinEndCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.add(Calendar.MINUTE, 15);
        return cal;
    }

    /**
     * Clamps an end value into [start + 15 min, daysAhead days after the next quarter hour at
     * 23:45] and then stores it through setEndTime. A null value passes straight through and
     * clears the end. For example, with a start of 10:00, 10:05 becomes 10:15. With daysAhead 2
     * and a next quarter hour of 09:15, anything later than 23:45 two days on is lowered to that
     * time.
     */
    public final void setEndDate(@Nullable final Date value) {
        // 종료 제한
        Date date = (value != null) && (getMinEndCalendar().getTime().compareTo(value) > 0) ? getMinEndCalendar().getTime() : value;
        // 종료 시간 상한 (daysAhead일 후 23:45)
        if (date != null) {
            // The cap is counted from the next quarter hour, not from the start. Only the hour and
            // minute are overwritten, so the calendar's other fields are kept.
            final Calendar maxCalendar = ReservationPrefs.nextQuarterHourCalendar();
            maxCalendar.add(Calendar.DATE, daysAhead);
            maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
            maxCalendar.set(Calendar.MINUTE, 45);
            final Date max = maxCalendar.getTime();
            if (date.compareTo(max) > 0) {
                final Calendar capCalendar = ReservationPrefs.nextQuarterHourCalendar();
                capCalendar.add(Calendar.DATE, daysAhead);
                capCalendar.set(Calendar.HOUR_OF_DAY, 23);
                capCalendar.set(Calendar.MINUTE, 45);
                date = capCalendar.getTime();
            }
        }
        setEndTime(date);
    }

    /**
     * Clamps a start into [next quarter hour, daysAhead days later at 23:30], then stores it,
     * persists it, and clears the end if the end is not after it. The 23:30 cap plus the 15-minute
     * minimum gap meets the end cap of 23:45.
     */
    public final void setStartDate(@NonNull Date date) {
        final Date now = ReservationPrefs.nextQuarterHourCalendar().getTime();
        if (now.compareTo(date) > 0) {
            // For example, 08:00 requested when the next quarter hour is 09:15 becomes 09:15.
            date = now;
        }
        // 시작 시간 상한 (daysAhead일 후 23:30)
        final Calendar maxCalendar = ReservationPrefs.nextQuarterHourCalendar();
        maxCalendar.add(Calendar.DATE, daysAhead);
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
        maxCalendar.set(Calendar.MINUTE, 30);
        final Date max = maxCalendar.getTime();
        if (date.compareTo(max) > 0) {
            final Calendar capCalendar = ReservationPrefs.nextQuarterHourCalendar();
            capCalendar.add(Calendar.DATE, daysAhead);
            capCalendar.set(Calendar.HOUR_OF_DAY, 23);
            capCalendar.set(Calendar.MINUTE, 30);
            date = capCalendar.getTime();
        }
        startDate = date;
        // The start is persisted on every call, even when it was not clamped, unlike
        // clampStartDate.
        getCommon().putPref("pref_common", "KEY_RESERVE_START_DATE", ReservationPrefs.Companion.formatDate("yyyyMMddHHmm", date));
        Date endDate = this.endDate;
        if ((endDate != null) && (startDate.compareTo(endDate) >= 0)) setEndTime(null);
    }

    public final void showError(final String errMsg) {
        // The message is set after the visibility flag, so observers may briefly see the flag with
        // the old message.
        errorVisible.setValue(true);
        this.errorMessage.setValue(errMsg);
    }

    /**
     * Stores the value without any clamping; clamping happens in setEndDate. A null value removes
     * the key, so prefs never keep an end that the model has cleared.
     */
    public final void setEndTime(@Nullable final Date value) {
        endDate = value;
        if (value != null) {
            getCommon().putPref("pref_common", "KEY_RESERVE_END_DATE", ReservationPrefs.Companion.formatDate("yyyyMMddHHmm", value));
        } else {
            getCommon().removePref("pref_common", "KEY_RESERVE_END_DATE");
        }
    }

    /**
     * Calls clampStartDate first, so the start text and the end state reflect the adjusted start.
     */
    public final void refreshLabels() {
        clampStartDate();
        // 시작
        startDateText.setValue(ReservationPrefs.Companion.formatDate("yyyy/MM/dd (E) HH:mm", startDate));
        // 종료
        final MutableLiveData<String> end = endDateText;
        final MutableLiveData<String> duration = durationText;
        final MutableLiveData<Boolean> set = endSet;
        if (endDate == null) {
            end.setValue(getCommon().getStringRes(R.string.reserve_time_not_set));
            // With no end, the duration template gets "-" and "--" in place of hours and minutes.
            duration.setValue(String.format(getCommon().getStringRes(R.string.reserve_time_duration), Arrays.copyOf(new Object[]{"-", "--"}, 2)));
            set.setValue(false);
        } else {
            end.setValue(ReservationPrefs.Companion.formatDate("yyyy/MM/dd (E) HH:mm", endDate));
            // 소요 시간
            int total = getCommon().getReserveMinutes();
            final int hours = total / 60;
            total = total % 60;
            final String tpl = getCommon().getStringRes(R.string.reserve_time_duration);
            duration.setValue(String.format(tpl, Arrays.copyOf(new Object[]{hours, String.format("%02d", Arrays.copyOf(new Object[]{total}, 1))}, 2)));
            set.setValue(true);
        }
    }
}
