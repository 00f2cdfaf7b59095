package unnamed;

import androidx.lifecycle.ViewModel;

/** What the vacancy-wait completion screen shows: the receipt and the registered conditions. */
public final class VacancyCompleteViewModel extends ViewModel {
    public ReservationPrefs commonPrefs;
    public String receiptNumber = "";
    public String stationNm = "";
    public String receiptNumberText = "";
    public int rangeCd;
    public String selectionName = "";
    public String startDateText = "";
    public String endDateText = "";

    public final ReservationPrefs getCommonPrefs() {
        return commonPrefs;
    }
}
