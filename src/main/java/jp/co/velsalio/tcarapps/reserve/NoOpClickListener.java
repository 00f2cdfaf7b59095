/*
 * A dialog button listener whose onClick does nothing, so a button given it only closes the
 * dialog.
 */
package jp.co.velsalio.tcarapps.reserve;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
