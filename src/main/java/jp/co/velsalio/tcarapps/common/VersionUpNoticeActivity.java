/*
 * Shows a screen that asks the user to update the app and opens its store page from the update
 * button. onCreate picks the message from preScreen, which comes from the launching intent on a
 * fresh start and from the saved state after recreation. onSaveInstanceState writes preScreen back
 * under the same key. The back key is swallowed, so the screen stays until the user leaves it
 * another way. For request code 1 with RESULT_OK and a logged-in state, saving the auth token is
 * deferred by a configured delay. Failures in either the store launch or the token save open the
 * same error dialog.
 */
package jp.co.velsalio.tcarapps.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.velsalio.tcarapps.R;

import unnamed.DialogCallbacks;
import unnamed.ErrorDialogs;
import unnamed.EventReporter;
import unnamed.LoginManager;
import unnamed.Messages;
import unnamed.VersionUpNoticeClickListener;

/**
 * アプリのバージョンアップを案内する画面.
 */
public class VersionUpNoticeActivity
        extends CommonBaseActivity
        implements DialogCallbacks.DialogListener {

    /**
     * Holds the version_up_notice_url string set in onCreate; onActivityResult passes it to
     * Messages.saveAuthCd along with the token.
     */
    public String dialogTitle;

    public final LoginManager versionChecker = new LoginManager();




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_up_notice);

        // A null bundle means a fresh start, so the value is read from the intent extra; otherwise
        // the value stored by onSaveInstanceState is used, so recreation shows the same message.
        if (savedInstanceState == null) {
            // 初回起動対応.
            // 遷移前の画面を取得
            preScreen = (PreScreen) getIntent().getSerializableExtra("pre_screen");
        } else {
            preScreen = (PreScreen) savedInstanceState.getSerializable("pre_screen");
        }

        dialogTitle = getString(R.string.version_up_notice_url);

        //ボタンの文言を設定
        ((TextView) findViewById(R.id.label_text)).setText(R.string.version_up_button);

		//ボタン押下時のリスナーを設定
        findViewById(R.id.update_button).setOnClickListener(new VersionUpNoticeClickListener(this));

        final String message;
        // Only RESERVE_CONFIRM gets its own text; COMMON and a null preScreen, as when the intent
        // lacks the extra, both fall through to the common message.
        if (preScreen == PreScreen.RESERVE_CONFIRM) {
            message = getString(R.string.version_up_message_reserve_confirm);
        } else {
            message = getString(R.string.version_up_message_common);
        }
        ((TextView) findViewById(R.id.message)).setText(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
	
	//遷移前の画面を保存
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads on recreation.
        outState.putSerializable("pre_screen", preScreen);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    //バックキーを押されたとき、あえて何もしない。
    @Override
    public final void onBackPressed() {
        // do nothing.
    }

    //バージョン更新ボタンを押したときに起こす処理。
    public void onClickUpdateButton(@SuppressWarnings("unused") final View unused) {
        // Any exception, such as no installed app able to handle the view intent, ends in the
        // error dialog instead of a crash.
        try {
            //ストアのページを開く。
            final Context context = getApplicationContext();
            // The link is the store_url_prefix string with a fixed package id appended, opened
            // with ACTION_VIEW.
            final Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(context.getString(R.string.store_url_prefix) + "jp.co.velsalio.tcpquickapps"));
            startActivity(intent);

        } catch (Exception e) {
            //問題あればエラーダイアログ.
            showLoadFailedDialog();
        }
    }

    //エラーダイアログを表示.
    @Override
    public final void showLoadFailedDialog() {
        final Context applicationContext = getApplicationContext();
        // The dialog content is built from the fixed code CLIENT_E003 and shown under the tag
        // exception_dialog.
        final Bundle args = ErrorDialogs.buildErrorBundle(applicationContext, "CLIENT_E003");
        ErrorDialogs.showDialog(getFragmentManager(), args, "exception_dialog");
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK and a logged-in state leads to saving the token;
        // every other result is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // バージョンチェック.
                if (versionChecker.isLoggedIn(getApplication())) {
                    final Runnable processor = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Messages.saveAuthCd(VersionUpNoticeActivity.this, dialogTitle, versionChecker.getAuthToken(getApplication()));
                            } catch (Exception e) {
                                showLoadFailedDialog();
                            }
                        }
                    };
                    final Handler hnd = new Handler();
                    // The save runs after delay_after_login milliseconds on the handler's thread;
                    // an exception there, including one from getAuthToken, opens the error dialog.
                    hnd.postDelayed(processor, getResources().getInteger(R.integer.delay_after_login));
                }
            }
        }
    }

    @Override
    public final EventReporter createCallback() {
        // Events from the base class go to a reporter that drops them.
        return new NoOpReporter();
    }

    public enum PreScreen
    {
        COMMON,
        RESERVE_CONFIRM
    }

    public PreScreen preScreen;
}
