/*
 * Shows the vacancy tutorial screen. Pressing OK disables the tutorial if the checkbox is ticked,
 * logs the choice as ON or OFF, and closes the screen.
 */
package jp.co.velsalio.tcpquickapps.vacancy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.gms.analytics.HitBuilders;
import com.growthbeat.R;

import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;

public class TcpVacancyTutorialActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493000);

    }

    public void onOkButtonClicked(final View v) {

        // The checkbox is read only when OK is pressed. If it is unchecked, the tutorial setting
        // is left untouched.
        final CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
        final boolean dontShowAgain = checkBox.isChecked();
        if (dontShowAgain) {
            TcpAppsApplication.getInstance().disableVacancyTutorial();
        }
        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(
                new HitBuilders.EventBuilder().setCategory("TcpVacancyTutorialActivity").setAction("onClickOK")
                        .setLabel(dontShowAgain ? "ON" : "OFF").build());

        finish();
    }

    public void onClickCheckbox(View v) {
        
        final CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
        // Tapping flips the checked state, and onOkButtonClicked reads that state later.
        checkBox.setChecked(!checkBox.isChecked());
    }

}
