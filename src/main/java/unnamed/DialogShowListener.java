/*
 * When a dialog is shown, casts it to AlertDialog and looks up its positive, negative and neutral
 * buttons by the framework's -1, -2 and -3 constants.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public final class DialogShowListener implements DialogInterface.OnShowListener
{
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        final AlertDialog alertDialog = (AlertDialog)dialogInterface;
        final Button button = alertDialog.getButton(-1);
        final Button button2 = alertDialog.getButton(-2);
        final Button button3 = alertDialog.getButton(-3);
    }
}
