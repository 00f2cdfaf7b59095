/*
 * Click handler that reads the hour and minute shown by the activity's drum time picker, stores
 * them as the activity's extend time, updates a label and then closes the picker.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.reserve.TcpReserveAddSettingActivity;

public final class ReserveTimeClickListener implements View.OnClickListener {
    
    public ReserveTimeClickListener(final TcpReserveAddSettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        DrumPickerDialog picker = this.activity.timePicker;
        // The row index is the scroll offset divided by the row height; for example, scrollY 240
        // with itemHeight 80 gives index 3, whose label is parsed as the hour.
        int hourIndex = picker.hourScrollView.getScrollY() / picker.itemHeight;
        int hour = Integer.parseInt(picker.hourLabels[hourIndex]);
        
        picker = this.activity.timePicker;
        int minuteIndex = picker.minuteScrollView.getScrollY() / picker.itemHeight;
        int minute = Integer.parseInt(picker.minuteLabels[minuteIndex]);
        
        TextView extendBookingText = (TextView) this.activity.findViewById(R.id.midnight_booking_limit_label_text);
        // 00:00 sets a fixed string resource and stores "00" for both fields, while any other time
        // stores the picker's label strings and formats them into another resource.
        if (hour == 0 && minute == 0) {
            extendBookingText.setText(2131755547);
            this.activity.extendHour = "00";
            this.activity.extendMinute = "00";
        } else {
            picker = this.activity.timePicker;
            hourIndex = picker.hourScrollView.getScrollY() / picker.itemHeight;
            this.activity.extendHour = picker.hourLabels[hourIndex];
            picker = this.activity.timePicker;
            minuteIndex = picker.minuteScrollView.getScrollY() / picker.itemHeight;
            this.activity.extendMinute = picker.minuteLabels[minuteIndex];
            // The hour is passed as the parsed integer, so a label "07" shows as 7, while the
            // minute keeps its label text.
            extendBookingText.setText(this.activity.getString(2131755553, String.valueOf(hour), this.activity.extendMinute));
        }
        
        // The picker is dismissed on both paths, after the values are stored.
        this.activity.timePicker.dismiss();
    }
    
    public final TcpReserveAddSettingActivity activity;
}
