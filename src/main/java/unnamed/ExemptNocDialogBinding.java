/*
 * Wraps the inflated exempt_noc_dialog view. The three text views are looked up by id once, in the
 * constructor, and the setters only write text or attach the action's click listener. The dialog
 * shows the view from getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.velsalio.tcarapps.R;

/**
 * View binding of layout exempt_noc_dialog, the body of the reserve confirm screen's NOC exemption
 * dialog: a title, a message and a link.
 */
public final class ExemptNocDialogBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionText;

    private ExemptNocDialogBinding(@NonNull View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, and the setters would then throw
        // NullPointerException.
        this.titleText = root.findViewById(R.id.exempt_noc_title);
        this.messageText = root.findViewById(R.id.exempt_noc_message);
        this.actionText = root.findViewById(R.id.exempt_noc_action);
    }

    @NonNull
    public static ExemptNocDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view stays detached until the dialog
        // takes it through getRoot.
        return new ExemptNocDialogBinding(inflater.inflate(R.layout.exempt_noc_dialog, null, false));
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        actionText.setOnClickListener(listener);
    }
}
