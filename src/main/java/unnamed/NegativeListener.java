package unnamed;

import android.content.DialogInterface;

/**
 * The listener of a dialog's negative (cancel) button.
 */
public interface NegativeListener extends DialogInterface.OnClickListener {
}
