package jp.co.velsalio.tcarapps.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import jp.co.velsalio.tcarapps.R;

import unnamed.Messages;

/**
 * Started by the biometric login when the server answers E020 (the password is a temporary one).
 * As the password login does for the same answer, it opens the change-password page in the
 * browser and closes; when nothing can open the page, a dialog says so and closes it.
 */
public final class PaySettingRegListActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Messages.openUrl(this, getString(R.string.menu_change_password));
            finish();
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.change_password_open_error_title);
            builder.setMessage(R.string.change_password_open_error);
            builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }
}
