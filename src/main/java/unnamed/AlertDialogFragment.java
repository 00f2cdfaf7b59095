/*
 * Shows an AlertDialog whose title, message, icon, buttons and item list come from the arguments
 * bundle, with string resources as the keys. onAttach has to run first, because it takes a
 * ConfirmPresenter from the target fragment or else from the host activity, through DialogHost.
 * Every button and list-item click then goes through one shared listener. That listener passes the
 * clicked index, this fragment's tag and the error code argument to the presenter. The dialog gets
 * a DialogShowListener before it is returned.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import jp.co.velsalio.tcarapps.R;

/**
 * アラートダイアログ。呼び出し元が DialogHost を実装していなければ ClassCastException を投げる
 */
public final class AlertDialogFragment extends DialogFragment {

    public static final int DEFAULT_CODE = 0;
    /**
     * Resolved in onAttach and read on every click.
     */
    public ConfirmPresenter listener;
    /**
     * When true, onAttach skips the presenter lookup and keeps whatever listener is already set.
     */
    public boolean detached;
    public final Dialog.OnClickListener buttonListener;
    public final DialogShowListener showListener;

    public AlertDialogFragment() {
        this.buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int n) {
                // n is the framework's which value: a negative button constant for buttons or the
                // row index for list items. The error code is null when the arguments lack that
                // key.
                AlertDialogFragment.this.listener.onResult(n, AlertDialogFragment.this.getTag(),
                                                            AlertDialogFragment.this.getArguments().getString(AlertDialogFragment.this.getString(R.string.dialog_key_error_code)));
            }
        };
        this.showListener = new DialogShowListener();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(detached) {
            return;
        }
        // A target fragment that implements DialogHost wins over the activity.
        if(this.getTargetFragment() != null && getTargetFragment() instanceof DialogHost) {
            listener = ((DialogHost) this.getTargetFragment()).getPresenter();
        } else {
            if(activity instanceof DialogHost) {
                listener = ((DialogHost) activity).getPresenter();
            } else {
                // Neither the target fragment nor the activity supplies a presenter, so attaching
                // fails here.
                throw new ClassCastException(this.getString(R.string.alert_dialog_host_required, DialogHost.class.getSimpleName()));
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {

        super.onCreateDialog(bundle);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        final String title = getArguments().getString(getString(R.string.dialog_key_title));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        final String message = this.getArguments().getString(this.getString(R.string.dialog_key_message));
        if(!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // Integer.MIN_VALUE is the default used when the icon key is absent, so any other stored
        // value becomes the icon.
        final int icon = this.getArguments().getInt(this.getString(R.string.dialog_key_icon), Integer.MIN_VALUE);
        if(icon != Integer.MIN_VALUE) {
            builder.setIcon(icon);
        }

        String s = this.getArguments().getString(this.getString(R.string.dialog_key_positive));
        if(TextUtils.isEmpty(s)) {
            s = this.getString(R.string.dialog_button_positive);
        }
        builder.setPositiveButton(s, this.buttonListener);

        final String s2 = this.getArguments().getString(this.getString(R.string.alert_arg_neutral));
        if(!TextUtils.isEmpty(s2)) {
            builder.setNeutralButton(s2, this.buttonListener);
        }

        final String s3 = this.getArguments().getString(this.getString(R.string.dialog_key_negative));
        // A negative button appears when a negative label or a neutral label is given. With only a
        // neutral label, e.g. "Later", the dialog shows the positive button, "Later" and the
        // cancel string.
        if(!TextUtils.isEmpty(s3) || !TextUtils.isEmpty(s2)) {
            if(TextUtils.isEmpty(s3)) {
                s = this.getString(R.string.dialog_button_cancel);
            } else {
                s = s3;
            }
            builder.setNegativeButton(s, this.buttonListener);
        }

        final String[] stringArray = this.getArguments().getStringArray(this.getString(R.string.alert_arg_items));
        // A non-empty item list overwrites the positive label set above with null, and the same
        // listener receives the tapped row index.
        if(stringArray != null && stringArray.length > 0) {
            builder.setItems(stringArray, this.buttonListener);
            builder.setPositiveButton(null, this.buttonListener);
        }
// ダイアログ構成
        final AlertDialog create = builder.create();
        create.setOnShowListener(this.showListener);
        return create;
    }

    public interface DialogHost {
        ConfirmPresenter getPresenter();
    }
}
