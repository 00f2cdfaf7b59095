package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.splash.TcpSplashActivity;

/**
 * Buttons of the splash's user-info error dialogs. Action 0 (E008, the stored id was rejected and has
 * been wiped): issue a new id, which then moves on to the map. Action 1 (E017/E021, the token was
 * rejected and the login data wiped): go on without user info, to the map once the timer has fired.
 */
public final class ActivityNavigationListener implements DialogInterface.OnClickListener {

    public final TcpSplashActivity activity;
    public final int action;

    public ActivityNavigationListener(TcpSplashActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TcpSplashActivity splash = this.activity;
        switch (this.action) {
            case 0:
                splash.smartPhoneIdTask = splash.new IssueSmartPhoneIdTask();
                splash.smartPhoneIdTask.execute("");
                return;
            default:
                splash.userInfoLoaded = true;
                splash.goToMapIfReady();
                return;
        }
    }
}
