package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;

/**
 * Click handler whose action depends on the mode given at construction; mode 0 is the only one
 * that leaves the screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener{
    
    public final int mode;
    public final CommonBaseActivity activity;

    public DialogClickListener(CommonBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // mode 0 goes back to the map screen, any other mode closes the open dialog
        switch (this.mode) {
            case 0:
                // Set before navigateTo, so anything that runs during the navigation already sees
                // the flag as true.
                CoroutineLaunch.selectionReset = true;
                this.activity.startActivityClearTop(MapBaseActivity.class);
                return;
            default:
                // The clicked dialog is closed.
                dialogInterface.dismiss();
                return;
        }
    }
}
