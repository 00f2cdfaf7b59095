/*
 * Drives the minute drum's snap animation: while the dialog's minuteSnapping flag stays set, each
 * message moves the drum one step and queues another message 5 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MinuteSnapHandler extends Handler {
    public final DrumPickerDialog dialog;
    public MinuteSnapHandler(DrumPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (dialog.minuteSnapping == true) {
            dialog.snapToTarget(1);
            dialog.minuteHandler.sendMessageDelayed(obtainMessage(), 5);
        }
    }
}
