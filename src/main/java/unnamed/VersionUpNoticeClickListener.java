package unnamed;

import android.content.Intent;
import android.view.View;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.VersionUpNoticeActivity;
import jp.co.velsalio.tcarapps.login.LoginActivity;

public final class VersionUpNoticeClickListener implements View.OnClickListener {
    public final VersionUpNoticeActivity activity;

    public VersionUpNoticeClickListener(VersionUpNoticeActivity activity) {
        this.activity = activity;
    }

    /**
     * A logged-in user goes straight to the activity's page (dialogTitle holds its address).
     * Anyone else is sent to LoginActivity under request code 1, which identifies this launch when
     * the result comes back.
     */
    @Override
    public final void onClick(View v) {
        if (activity.versionChecker.isLoggedIn(activity.getApplication())) {
            activity.startWebLogin(null, activity.dialogTitle);
        } else {
            Intent intent = new Intent(activity.getApplication(), LoginActivity.class);
            activity.startActivityForResult(intent, 1);
            // The two arguments are the enter and exit animation resources for this transition.
            activity.overridePendingTransition(R.anim.enter_down_to_up, R.anim.no_anim);
        }
    }
}
