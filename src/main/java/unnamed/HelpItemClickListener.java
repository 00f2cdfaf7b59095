/*
 * Click handler for help screen entries, where the mode given at construction picks one action on
 * the owning help activity. Most modes open a fixed web page through openUrl, one opens the login
 * screen and one shows a contact chooser. Any other mode goes to the member page when the service
 * is usable, or to login otherwise.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.login.LoginActivity;

public final class HelpItemClickListener implements View.OnClickListener {
    public final TcpHelpActivity activity;
    /**
     * Branch selector for onClick; every value outside 0 to 6 falls to the default branch.
     */
    public final int mode;

    public HelpItemClickListener(TcpHelpActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TcpHelpActivity tcpHelpActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int requestCode = TcpHelpActivity.NO_REQUEST;
                tcpHelpActivity.getClass();
                // Opens the login screen with plain startActivity, which returns no result to this
                // screen.
                tcpHelpActivity.startActivity(new Intent(tcpHelpActivity.getApplication(), LoginActivity.class));
                // Called right after starting the activity, as Android needs for the override to
                // apply, so the enter_down_to_up and no_anim animations replace the default
                // transition.
                tcpHelpActivity.overridePendingTransition(R.anim.enter_down_to_up, R.anim.no_anim);
                return;
            }
            case 1: {
                int requestCode = TcpHelpActivity.NO_REQUEST;
                // Each opened URL carries utm_source and utm_medium set to app, plus a campaign
                // name that differs per link.
                tcpHelpActivity.openUrl("https://share.carclub.example/guide/?utm_source=app&utm_medium=app&utm_campaign=guide");
                return;
            }
            case 2: {
                int requestCode = TcpHelpActivity.NO_REQUEST;
                tcpHelpActivity.openUrl("https://share.carclub.example/sp_app-policy.html?utm_source=app&utm_medium=app&utm_campaign=app_privacy_policy");
                return;
            }
            case 3: {
                int requestCode = TcpHelpActivity.NO_REQUEST;
                tcpHelpActivity.openUrl("https://ivr.example/carclub_ivr/cont109.php?utm_source=app&utm_medium=app&utm_campaign=inquiry");
                return;
            }
            case 4: {
                int requestCode = TcpHelpActivity.NO_REQUEST;
                // Two-item chooser; picking an item is handled by ContactChoiceListener.
                String[] stringArray = new String[]{tcpHelpActivity.getString(R.string.help_item_contact_ts_app), tcpHelpActivity.getString(R.string.help_item_contact_ts)};
                AlertDialog.Builder builder = new AlertDialog.Builder(tcpHelpActivity);
                builder.setItems(stringArray, new ContactChoiceListener(tcpHelpActivity));
                builder.show();
                return;
            }
            case 5: {
                int requestCode = TcpHelpActivity.NO_REQUEST;
                tcpHelpActivity.openUrl("https://magazine.example/");
                return;
            }
            case 6: {
                int requestCode = TcpHelpActivity.NO_REQUEST;
                tcpHelpActivity.openUrl("https://share.carclub.example/sp/member_guide/join.html?i=sp39686&utm_source=app&utm_medium=app&utm_campaign=newcomer");
                return;
            }
            default: {
                int requestCode = TcpHelpActivity.NO_REQUEST;
                // A user who can use the service goes to the member page through a web login with
                // null as the first argument; anyone else is sent to login first.
                if (tcpHelpActivity.getCommon().canUseService()) {
                    tcpHelpActivity.startWebLogin(null, "/view/sp/member/mypage.jsp?utm_source=app&utm_medium=app&utm_campaign=mypage");
                    return;
                }
                Intent intent = new Intent(tcpHelpActivity.getApplication(), LoginActivity.class);
                // Unlike mode 0, this login screen is started through the activity's
                // activityLauncher rather than startActivity.
                tcpHelpActivity.activityLauncher.launch(intent);
                tcpHelpActivity.overridePendingTransition(R.anim.enter_down_to_up, R.anim.no_anim);
                return;
            }
        }
    }
}
