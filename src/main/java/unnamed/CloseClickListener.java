package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.help.TcpLicenseActivity;

/**
 * Finishes the license activity on click. It holds a reference to the activity for as long as the
 * listener lives.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final TcpLicenseActivity activity;

    public CloseClickListener(TcpLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
