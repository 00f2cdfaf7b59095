/*
 * Click handler on the reservation-error screen. It records an analytics event labelled with the
 * screen's link URL, then tries to open that URL.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

import jp.co.velsalio.tcarapps.context.TcpAppsApplication;
import jp.co.velsalio.tcarapps.reserve.TcpReserveErrorActivity;

public final class ReserveErrorClickListener implements View.OnClickListener {
    public final TcpReserveErrorActivity activity;

    public ReserveErrorClickListener(TcpReserveErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TcpAppsApplication instance = TcpAppsApplication.instance;
        // The event is sent before the open attempt, so it is recorded even when opening fails.
        instance.logAnalyticsEvent(new HitBuilders.EventBuilder().setCategory("TcpReserveErrorActivity").setAction("onClickUrl").setLabel(this.activity.linkUrl).build());
        try {
            Messages.openUrl(this.activity, this.activity.linkUrl);
        } catch (Exception e) {
            Bundle bundle = ErrorDialogs.buildErrorBundle(this.activity.getApplicationContext(), "CLIENT_E003");
            ErrorDialogs.showDialog(this.activity.getFragmentManager(), bundle, "exception_dialog");
        }
    }
}
