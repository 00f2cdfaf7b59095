/*
 * Drives the hour drum's snap animation: while the dialog's hourSnapping flag stays set, each
 * message moves the drum one step and queues another message 5 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class HourSnapHandler extends Handler {
    public final DrumPickerDialog dialog;
    public HourSnapHandler(DrumPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (dialog.hourSnapping == true) {
            dialog.snapToTarget(0);
            dialog.hourHandler.sendMessageDelayed(obtainMessage(), 5);
        }
    }
}
