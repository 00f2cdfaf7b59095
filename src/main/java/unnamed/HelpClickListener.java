package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.help.TcpLicenseActivity;
import jp.co.velsalio.tcarapps.login.LoginActivity;
import jp.co.velsalio.tcarapps.news.TcpNewsActivity;
import jp.co.velsalio.tcarapps.setting.AppSettingsActivity;

/**
 * Click listener for the help screen's rows that HelpItemClickListener does not serve; mode picks
 * the row: 0 what's new, 1 terms of use, 2 contract terms, 3 close, 4 licences, 5 member club,
 * 6 business site, 7 log out, any other value the settings.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final TcpHelpActivity activity;
    public final int mode;

    public HelpClickListener(TcpHelpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final TcpHelpActivity tcpHelpActivity = this.activity;
        switch (this.mode) {
            case 0:
                tcpHelpActivity.startActivity(new Intent(tcpHelpActivity.getApplication(), TcpNewsActivity.class));
                return;
            case 1:
                tcpHelpActivity.openUrl("https://share.carclub.example/sp/sp_app/terms.html?utm_source=app&utm_medium=app&utm_campaign=app_kiyaku");
                return;
            case 2:
                tcpHelpActivity.openUrl("https://share.carclub.example/contract.html?utm_source=app&utm_medium=app&utm_campaign=contract");
                return;
            case 3:
                tcpHelpActivity.finish();
                return;
            case 4:
                tcpHelpActivity.startActivity(new Intent(tcpHelpActivity.getApplication(), TcpLicenseActivity.class));
                return;
            case 5:
                tcpHelpActivity.openUrl("https://www.members-club.example/about/");
                return;
            case 6:
                tcpHelpActivity.openUrl("https://business.example/");
                return;
            case 7: {
                // Cancel only closes the dialog; OK logs out and redraws the screen as logged out.
                AlertDialog.Builder builder = new AlertDialog.Builder(tcpHelpActivity);
                builder.setTitle(tcpHelpActivity.getString(R.string.logout));
                builder.setMessage(tcpHelpActivity.getString(R.string.logout_msg));
                builder.setPositiveButton(tcpHelpActivity.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new LoginManager().logout(tcpHelpActivity);
                        tcpHelpActivity.refresh();
                    }
                });
                builder.setNegativeButton(tcpHelpActivity.getString(R.string.dialog_button_common_cancel), null);
                builder.show();
                return;
            }
            default: {
                // Logged-in users go straight to the settings. Everyone else logs in first through
                // secondActivityLauncher, whose callback opens the settings after a login.
                if (tcpHelpActivity.getCommon().canUseService()) {
                    tcpHelpActivity.startActivity(new Intent(tcpHelpActivity.getApplication(), AppSettingsActivity.class));
                    return;
                }
                Intent intent = new Intent(tcpHelpActivity.getApplication(), LoginActivity.class);
                tcpHelpActivity.secondActivityLauncher.launch(intent);
                tcpHelpActivity.overridePendingTransition(R.anim.enter_down_to_up, R.anim.no_anim);
                return;
            }
        }
    }
}
