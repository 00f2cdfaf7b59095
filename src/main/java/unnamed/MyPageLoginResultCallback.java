package unnamed;

import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;

/**
 * The answer of the login started from the help screen's "my page" row: once logged in, the member
 * page opens after a short delay. The result code is not read; a login that did not happen opens
 * nothing.
 */
public final class MyPageLoginResultCallback implements ActivityResultCallback<ActivityResult>, Runnable {
    public static final String MY_PAGE_URL = "/view/sp/member/mypage.jsp?utm_source=app&utm_medium=app&utm_campaign=mypage";

    public final TcpHelpActivity activity;

    public MyPageLoginResultCallback(TcpHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (activity.getCommon().canUseService()) {
            new Handler().postDelayed(this, activity.getResources().getInteger(R.integer.delay_after_login));
        }
    }

    @Override
    public void run() {
        activity.startWebLogin(null, MY_PAGE_URL);
    }
}
