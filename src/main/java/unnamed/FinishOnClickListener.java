/*
 * Click listener that finishes the notification guidance activity it was built with.
 */
package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.notification.TcpNotificationGuidanceActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final TcpNotificationGuidanceActivity activity;
    
    public FinishOnClickListener(final TcpNotificationGuidanceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
