/*
 * Handles a splash-screen dialog button: action 0 calls fetchUserInfo on the activity, and any
 * other action finishes it. The button index passed to onClick is not read, so each button needs
 * its own instance with the right action.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.splash.TcpSplashActivity;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final TcpSplashActivity activity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final TcpSplashActivity activity = this.activity;
        switch (this.action) {
            default: {
                activity.finish();
                return;
            }
            case 0: {
                activity.fetchUserInfo();
                return;
            }
        }
    }

    public SplashDialogClickListener(final TcpSplashActivity activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }
}
