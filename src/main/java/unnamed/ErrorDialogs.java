/*
 * Turns an error code into a Bundle of dialog strings and shows it in a non-cancelable
 * AlertDialogFragment. buildErrorBundle maps the code to a title, a message, button labels and an
 * optional icon, and stores the code itself in every case except E005, E018 and E019.
 * showErrorDialog builds that bundle for an Activity and attaches a listener. showDialog shows a
 * bundle the caller has already built, under a tag the caller chooses.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.news.NoOpLogSink;

public final class ErrorDialogs {
    /**
     * A null code throws NullPointerException at hashCode. E005, E018 and E019 return an empty
     * bundle, while codes not listed, and listed ones with no branch of their own, get the default
     * title and message.
     */
    public static Bundle buildErrorBundle(@NonNull Context context, String str) {
        Bundle bundle = new Bundle();
        // 65535 marks no match and leads to the default branch of the second switch.
        char c = 65535;
        // The hash picks a candidate case and equals confirms it, so a different string that
        // shares a hash still leaves 65535.
        switch (str.hashCode()) {
            case 2008354752:
                if (str.equals("CLIENT_E001")) {
                    c = 8;
                    break;
                }
                break;
            case 2008354753:
                if (str.equals("CLIENT_E002")) {
                    c = 13;
                    break;
                }
                break;
            case 2008354754:
                if (str.equals("CLIENT_E003")) {
                    c = 10;
                    break;
                }
                break;
            case 2008354755:
                if (str.equals("CLIENT_E004")) {
                    c = 9;
                    break;
                }
                break;
            case 2008354757:
                if (str.equals("CLIENT_E006")) {
                    c = 12;
                    break;
                }
                break;
            case 2008354758:
                if (str.equals("CLIENT_E007")) {
                    c = 11;
                    break;
                }
                break;
            case 2103244:
                if (str.equals("E001")) {
                    c = 14;
                    break;
                }
                break;
            case 2103248:
                if (str.equals("E005")) {
                    c = 0;
                    break;
                }
                break;
            case 2103251:
                if (str.equals("E008")) {
                    c = 3;
                    break;
                }
                break;
            case 2103281:
                if (str.equals("E017")) {
                    c = 4;
                    break;
                }
                break;
            case 2103282:
                if (str.equals("E018")) {
                    c = 1;
                    break;
                }
                break;
            case 2103283:
                if (str.equals("E019")) {
                    c = 2;
                    break;
                }
                break;
            case 2103305:
                if (str.equals("E020")) {
                    c = 5;
                    break;
                }
                break;
            case 2103306:
                if (str.equals("E021")) {
                    c = 16;
                    break;
                }
                break;
            case 2103307:
                if (str.equals("E022")) {
                    c = 17;
                    break;
                }
                break;
            case 2103308:
                if (str.equals("E023")) {
                    c = 15;
                    break;
                }
                break;
            case 2103309:
                if (str.equals("E024")) {
                    c = 18;
                    break;
                }
                break;
            case 2103310:
                if (str.equals("E025")) {
                    c = 19;
                    break;
                }
                break;
            case 2103311:
                if (str.equals("E026")) {
                    c = 6;
                    break;
                }
                break;
            case 2103336:
                if (str.equals("E030")) {
                    c = 7;
                    break;
                }
                break;
            default:
                break;
        }
        // Case numbers 13 to 19 (CLIENT_E002, E001 and E021 to E025) have no branch here and fall
        // to default along with unmatched codes.
        switch (c) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                // The calls run innermost first. The innermost call gets the title key string, and
                // each result goes to the enclosing call in that same position. The outermost
                // result becomes the key under which str is put.
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_e008, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_e008, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            case 4:
                // E017 sets a message and an OK button but no title.
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_e017, bundle, context.getString(R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            case 5:
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_e020, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_e020, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            case 6:
                // E026 likewise has a message without a title.
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_e026, bundle, context.getString(R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            case 7:
                // E030 labels its button with the positive-button string instead of OK.
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_positive, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_e030, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_e030, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            case 8:
                // CLIENT_E001 is the only code that adds an icon, storing the alert drawable's
                // resource id as an int; its OK button and code are stored in a second statement.
                bundle.putInt(CommonHelper.putStringResource(context, R.string.dialog_message_error_io, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_io, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_icon), android.R.drawable.ic_dialog_alert);
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, context.getString(R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            case 9:
                // CLIENT_E004 gets a retry and a cancel button over the I/O error title and
                // message.
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_cancel, bundle, CommonHelper.putStringResource(context, R.string.dialog_button_retry, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_io, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_io, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_negative), R.string.dialog_key_error_code), str);
                break;
            case 10:
                // CLIENT_E003, CLIENT_E007 and CLIENT_E006 share the client error title and differ
                // only in the message resource.
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_cannot_open_page, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_client, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            case 11:
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_cannot_open_map, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_client, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            case 12:
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_cannot_open_store, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_client, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
            default:
                // The default branch stores a generic title, message and OK button plus the code,
                // so an unrecognised code still yields a complete dialog.
                bundle.putString(CommonHelper.putStringResource(context, R.string.dialog_button_ok, bundle, CommonHelper.putStringResource(context, R.string.dialog_message_error_default, bundle, CommonHelper.putStringResource(context, R.string.dialog_title_error_default, bundle, context.getString(R.string.dialog_key_title), R.string.dialog_key_message), R.string.dialog_key_positive), R.string.dialog_key_error_code), str);
                break;
        }
        return bundle;
    }

    public static void showErrorDialog(Activity activity, String str, ConfirmPresenter confirmPresenter) {
        Bundle buildErrorBundle = buildErrorBundle(activity, str);
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setArguments(buildErrorBundle);
        // Without a presenter a no-op listener is set, so the fragment is always given a non-null
        // listener.
        if (confirmPresenter == null) {
            alertDialogFragment.listener = new NoOpLogSink();
        } else {
            alertDialogFragment.listener = confirmPresenter;
        }
        // detached is set to true before the fragment is added; what it changes lies in
        // AlertDialogFragment.
        alertDialogFragment.detached = true;
        // The dialog cannot be dismissed by back press or an outside touch, so the user must press
        // one of its buttons.
        alertDialogFragment.setCancelable(false);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, with the risk that the addition is lost if that state is restored. The tag
        // "exception_dialog" identifies the dialog in the fragment manager.
        activity.getFragmentManager().beginTransaction().add(alertDialogFragment, "exception_dialog").commitAllowingStateLoss();
    }

    /**
     * Shows a caller-built bundle under the tag str with no listener set; the same non-cancelable
     * and state-loss behaviour applies.
     */
    public static void showDialog(@NonNull FragmentManager fragmentManager, @NonNull Bundle bundle, String str) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setArguments(bundle);
        alertDialogFragment.setCancelable(false);
        fragmentManager.beginTransaction().add(alertDialogFragment, str).commitAllowingStateLoss();
    }
}
