/*
 * Takes the outcome of one emergency-news load and applies it through fields that the activity
 * exposes: the static newsList, the adapter, the progress dialog, the paused flag and alertDialog.
 * NewsLoader posts onSuccess or onError on the main thread, and both dismiss the progress dialog.
 * Every dialog built here has a single OK button and cannot be cancelled, so pressing OK is the
 * only way out, and it finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.news.TcpEmergencyNewsActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.EmergencyNewsListDto;

/**
 * Hands a finished emergency-news load to its screen: the items go into the list, or a dialog
 * tells that there is no news or that the load failed. Those dialogs close the screen.
 */
public final class NewsLoadTask {
    public final TcpEmergencyNewsActivity activity;

    public NewsLoadTask(TcpEmergencyNewsActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(EmergencyNewsListDto news) {
        // The static list is replaced even when news is null, so a null load leaves newsList null
        // rather than keeping the previous result.
        TcpEmergencyNewsActivity.newsList = news;
        // Null and an empty list are handled alike: both show only the empty message, with no
        // title, because buildDialog skips a null title.
        if (news == null || news.getEmergencyNewsList().size() == 0) {
            activity.showDialog(buildDialog(null, activity.getString(R.string.emergency_news_empty)));
        } else {
            // Items are appended to whatever the adapter already holds; nothing here clears it
            // first.
            for (String item : news.getEmergencyNewsList()) {
                activity.adapter.add(item);
            }
        }
        activity.progressDialog.dismiss();
    }

    public void onError(String errorCode) {
        // Dismissed before the paused check, so the progress ends even when no dialog follows.
        activity.progressDialog.dismiss();
        // An error that arrives while the screen is paused only ends the progress.
        if (!activity.paused) {
            // NewsLoader maps an IORuntimeException to CLIENT_E001, so it gets the network message
            // with an alert icon. Any other code, sent by the server or CLIENT_E002, gets the
            // server message.
            if ("CLIENT_E001".equals(errorCode)) {
                AlertDialog dialog = buildDialog(activity.getString(R.string.emergency_news_network_error_title),
                        activity.getString(R.string.emergency_news_network_error));
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                activity.showDialog(dialog);
            } else {
                activity.showDialog(buildDialog(activity.getString(R.string.emergency_news_server_error_title),
                        activity.getString(R.string.emergency_news_server_error)));
            }
        }
    }

    private AlertDialog buildDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.alertDialog = null;
                activity.finish();
            }
        });
        // Not cancelable, so back and outside touches do not dismiss it. OK is the only exit, and
        // it always clears alertDialog and closes the screen.
        builder.setCancelable(false);
        return builder.create();
    }
}
