/*
 * Wraps the inflated dialog_biometric view and the three views found in it by id, so callers set
 * the dialog's content through setters instead of looking the views up. Each setter stores its
 * value and writes it to its view straight away. Each getter returns the stored value, which stays
 * null until its setter has run.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.co.velsalio.tcarapps.R;

/**
 * The views of layout dialog_biometric (the content of the biometric dialogs): the message, the label of
 * the positive action and a link (the closeListener hears taps on it).
 */
public final class BiometricDialogBinding {

    private final View root;
    private final TextView messageView;
    private final TextView positiveTextView;
    private final TextView linkView;

    private String message;
    private String positiveText;
    private View.OnClickListener closeListener;

    private BiometricDialogBinding(View root) {
        this.root = root;
        this.messageView = root.findViewById(R.id.biometric_message);
        this.positiveTextView = root.findViewById(R.id.biometric_positive_text);
        this.linkView = root.findViewById(R.id.biometric_link);
    }

    public static BiometricDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place getRoot() into a
        // dialog or container itself.
        return new BiometricDialogBinding(inflater.inflate(R.layout.dialog_biometric, null, false));
    }

    public View getRoot() {
        return root;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        messageView.setText(message);
    }

    public String getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        positiveTextView.setText(positiveText);
    }

    public View.OnClickListener getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        // This one listener handles taps on the link view; setting a new one replaces the old.
        linkView.setOnClickListener(closeListener);
    }
}
