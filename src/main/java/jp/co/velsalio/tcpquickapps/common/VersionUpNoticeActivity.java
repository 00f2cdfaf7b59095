/*
 * Shows a version-up notice screen whose message depends on the PreScreen value passed in the
 * "pre_screen" extra; the value is saved and restored so recreation keeps it. The update button
 * opens a page directly when the user is logged in. Otherwise it starts LoginActivity with request
 * code 1, and onActivityResult resumes the flow after a successful login by opening the URL with
 * the access token after a delay. Failures in either opening path show the CLIENT_E003 system
 * error dialog, and the back key is ignored.
 */
package jp.co.velsalio.tcpquickapps.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.login.LoginActivity;

import unnamed.AccessTokenStore;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHost;
import unnamed.UrlOpener;

public class VersionUpNoticeActivity extends CommonBaseActivity implements DialogHost.DialogListenerProvider {

    //region private members
    private final AccessTokenStore loginState = new AccessTokenStore();
    /**
     * Loaded once in onCreate and used by both opening paths, so logged-in and just-logged-in
     * users get the same title.
     */
    private String noticeTitle;
    /**
     * Decides which message showMessage displays; it is null when the starting intent lacks the
     * extra, which gives the default message.
     */
    private PreScreen preScreen;
    //endregion

    //region lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_up_notice);

        // A fresh start reads the caller's extra, while a recreation reads the copy written in
        // onSaveInstanceState, so the message choice survives a rotation.
        if (savedInstanceState == null) {
            preScreen = (VersionUpNoticeActivity.PreScreen) getIntent().getSerializableExtra("pre_screen");
        } else {
            preScreen = (VersionUpNoticeActivity.PreScreen) savedInstanceState.getSerializable("pre_screen");
        }
        noticeTitle = getString(R.string.notice_title_common);

        // noticeTitle and preScreen must already be set here, because showMessage and the click
        // listener read them.
        showTitle();
        setupUpdateButton();
        showMessage();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate restores from.
        outState.putSerializable("pre_screen", preScreen);
    }
    //endregion

    //region click events
    public void onClickUpdateButton(View v) {

        // Any exception from building or starting the intent, such as no activity to handle it, is
        // shown as the system error dialog instead of crashing.
        try {
            startActivity(AccountStore.createUpdateIntent(this.getApplicationContext()));
        } catch (Exception e) {
            showSystemError();
        }
    }
    //endregion

    //region private methods

    private void showTitle() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.title_version_up_notice);
    }

    private void showMessage() {
        String message = getString(R.string.message_version_up_notice);
        // Only RESERVE_CONFIRM switches the text; COMMON and a null preScreen keep the generic
        // message.
        if (preScreen == PreScreen.RESERVE_CONFIRM) {
            message = getString(R.string.message_version_up_notice_reserve_confirm);
        }
        TextView textView = (TextView) findViewById(R.id.message);
        textView.setText(message);
    }

    private void setupUpdateButton() {
        View button = findViewById(R.id.update);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Logged-in users go straight to the page; others are sent to login with request
                // code 1, the code onActivityResult checks to continue.
                if (loginState.isLoggedIn(getApplication())) {
                    openPage(noticeTitle);
                } else {
                    Intent intent = new Intent(getApplication(), LoginActivity.class);
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 1: returned from the login screen
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Login state is checked again rather than trusting RESULT_OK alone; the page is
                // opened only after the animation_duration delay.
                if (loginState.isLoggedIn(getApplication())) {
                    runDelayed(new Runnable() {
                        public void run() {
                            try {
                                UrlOpener.open(VersionUpNoticeActivity.this, noticeTitle, loginState.getAccessToken(getApplication()));
                            } catch (Exception e) {
                                showSystemError();
                            }
                        }
                    });
                }
            }
        }
    }

    private void runDelayed(Runnable runnable) {
        // A Handler made with no looper argument uses the current thread's looper;
        // onActivityResult runs on the main thread, so the runnable runs there too.
        Handler handler = new Handler();
        handler.postDelayed(runnable, getResources().getInteger(R.integer.animation_duration));
    }
    //endregion

    public enum PreScreen {
        /**
         * Passed as a Serializable extra by the caller to pick the message variant.
         */
        COMMON, RESERVE_CONFIRM,
    }

    /**
     * Empty on purpose in effect: the back key does nothing, so the user cannot leave this screen
     * by going back.
     */
    @Override
    public void onBackPressed() {

    }

    //region システムエラーダイアログの表示
    @Override
    public void showSystemError() {
        Context context = getApplicationContext();
        // If no bundle can be built for CLIENT_E003, no dialog is shown at all.
        Bundle bundle = DialogHelper.createDialogBundle(context, "CLIENT_E003");
        if (bundle != null) {
            DialogHelper.showDialog(
                    getFragmentManager(),
                    bundle,
                    "exception_dialog",
                    "CLIENT_E003");
        }
    }
//endregion

    //region システムエラーダイアログのクリック
    @Override
    public DialogClickListener getDialogClickListener() {
        // Every button on the error dialog leads to no further action from this screen.
        return new DialogClickListener() {
            @Override
            public void onDialogClicked(String messageCode, int buttonCode, String tmp) {
            }
        };
    }
//endregion
}
