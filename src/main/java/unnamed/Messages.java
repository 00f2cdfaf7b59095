package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages in the browser. Failures (no browser, bad URL) are thrown to the caller, which shows
 * its own error dialog.
 */
public final class Messages {

    private Messages() {
    }

    /** Opens the URL in the browser. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the URL after a web-login check, handing the page the auth code the check returned (query
     * parameter "authCd"). A site path (help's My Page) is a page of the member site.
     */
    public static void saveAuthCd(Context context, String url, String authCd) {
        url = url.startsWith("/") ? context.getString(jp.co.velsalio.tcarapps.R.string.member_site_url) + url : url;
        openUrl(context, Uri.parse(url).buildUpon().appendQueryParameter("authCd", authCd).build().toString());
    }
}
