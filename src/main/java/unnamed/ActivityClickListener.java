/*
 * Dialog button listener that, on any click, asks the held activity to start MapBaseActivity
 * through startActivityClearTop. The type chosen at construction selects a switch branch, and both
 * branches make the same call.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;

public final class ActivityClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final CommonBaseActivity activity;

    public ActivityClickListener(final CommonBaseActivity inActivity, int index) {
        type = index;
        activity = inActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // The dialog and the clicked button index are ignored; only the stored type is consulted.
        switch (this.type) {
            default: {
                boolean foreground = CommonBaseActivity.finishOnCreate;
                this.activity.startActivityClearTop(MapBaseActivity.class);
                break;
            }
            case 0: {
                boolean foreground = CommonBaseActivity.finishOnCreate;
                this.activity.startActivityClearTop(MapBaseActivity.class);
                break;
            }
        }
    }
}
