/*
 * Shows one pre-confirmation message, the one at messageIndex in the received message list, with
 * its title, text, an optional link and a read button named by the message. Pressing read sends a
 * read-mark request through ReadMarkService. On success the screen opens a new instance of itself
 * for the next message. Once the list is used up, it opens TcpReserveConfirmInfoActivity when
 * carId is set, otherwise TcarReserveConfirmInfoActivity. In every case it passes the booking
 * values on as extras. These values and the message state come from the intent on first creation
 * and from saved state after recreation. The callback drops results while paused, and onResume
 * then closes a leftover progress dialog and replays any stored error key.
 */
package jp.co.velsalio.tcpquickapps.reserve;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageReadMarkInDto;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;

import unnamed.DialogClickListener;
import unnamed.DialogHost.DialogListenerProvider;
import unnamed.DialogHelper;
import unnamed.DeviceUtils;
import unnamed.AccessTokenStore;
import unnamed.ReadMarkService;
import unnamed.ApiRequestCallback;
import unnamed.UrlOpener;

public class TcpPreConfirmMessageActivity extends Activity implements DialogListenerProvider {
    private AccessTokenStore tokenManager = null;
    private ReadMarkService readMarkService = null;
    /**
     * Non-null exactly while a progress dialog is shown; isProgressShowing relies on this, so the
     * reference must be cleared whenever the dialog is dismissed.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Blocks repeated taps on the read button while a request is pending. It is cleared on
     * success, on failure, in onResume after a result arrived while paused and in onStop.
     */
    private boolean readMarkInFlight = false;

    private Date startTime;
    private String useHour;
    private String useMinute;
    private String stationCd;
    private String carId;
    private String carClass;
    private PreConfirmMessageOutDto preConfirmMessage;
    /**
     * Zero-based position of the message shown in the message list; the next instance receives it
     * incremented as "preConfirmMessageIndex".
     */
    private int messageIndex;

    private final ApiRequestCallback requestCallback = new ApiRequestCallback() {
        @Override
        public void onSuccess(String response) {
            // Results that arrive while the screen is paused are dropped here; onResume later
            // handles them by checking the service's stored error key.
            if (requestCallback.isPaused()) {
                return;
            }
            dismissProgressDialog();
            // メッセージ一覧の次の要素のメッセージがあれば表示する
            messageIndex++;
            Intent intent;
            // messageIndex has already been incremented, so a list of 3 at index 0 moves to index
            // 1 and shows the next message. At index 2, 3 is not below 3, so the flow moves on to
            // a confirmation screen.
            if (preConfirmMessage.getPreConfirmMessageList().size() > messageIndex) {
                intent = new Intent(getApplication(), TcpPreConfirmMessageActivity.class);
                // The whole message object travels with the intent, so the next instance shows its
                // message without a new request.
                intent.putExtra("preConfirmMessage", preConfirmMessage);
                intent.putExtra("preConfirmMessageIndex", messageIndex);
            } else if (carId != null) {
                intent = new Intent(getApplication(), TcpReserveConfirmInfoActivity.class);
            } else {
                intent = new Intent(getApplication(), TcarReserveConfirmInfoActivity.class);
            }
            // These booking extras are added for all three targets, so each later screen gets the
            // same start time, duration, station, car and class.
            intent.putExtra("startTime", startTime);
            intent.putExtra("useHour", useHour);
            intent.putExtra("useMinute", useMinute);
            intent.putExtra("stationCd", stationCd);
            intent.putExtra("carId", carId);
            intent.putExtra("carClass", carClass);
            startActivity(intent);
            readMarkInFlight = false;
            finish();
        }

        @Override
        public void onFailure(String response, String exceptionKey) {
            if (requestCallback.isPaused()) {
                return;
            }
            dismissProgressDialog();
            // 共通IFで出力されるエラーコード
            int errorCode;
            // Exception keys map to local codes: E001→2, E008→3, E017→4, CLIENT_E001→0,
            // CLIENT_E002→1, and any other key→-1.
            switch (exceptionKey) {
                case "E001":
                    errorCode = 2;
                    break;
                case "E008":
                    errorCode = 3;
                    break;
                case "E017":
                    errorCode = 4;
                    break;
                case "CLIENT_E001":
                    errorCode = 0;
                    break;
                case "CLIENT_E002":
                    errorCode = 1;
                    break;
                default:
                    errorCode = -1;
                    break;
            }
            // Codes 0 to 2 only show the dialog. E008 also runs the device error handling, and
            // E017 also clears the stored access token. An unknown key is replaced by CLIENT_E002,
            // so its dialog shows that key's message and its positive button closes the screen.
            switch (errorCode) {
                case 0:
                case 1:
                case 2:
                    break;
                case 3:
                    DeviceUtils.handleDeviceError(TcpPreConfirmMessageActivity.this);
                    break;
                case 4:
                    tokenManager.clearAccessToken(getApplicationContext());
                    break;
                default:
                    exceptionKey = "CLIENT_E002";
                    break;
            }
            showExceptionDialog(exceptionKey);
            readMarkInFlight = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reserve_information);

        // Each activity instance gets its own token store and read-mark service, so pending state
        // is not shared between stacked message screens.
        tokenManager = new AccessTokenStore();
        readMarkService = new ReadMarkService();
        readMarkInFlight = false;

        if (savedInstanceState == null) {
            Intent bundle = getIntent();
            startTime = (Date) bundle.getSerializableExtra("startTime");
            useHour = bundle.getStringExtra("useHour");
            useMinute = bundle.getStringExtra("useMinute");
            stationCd = bundle.getStringExtra("stationCd");
            carId = bundle.getStringExtra("carId");
            carClass = bundle.getStringExtra("carClass");
            preConfirmMessage = (PreConfirmMessageOutDto) bundle.getSerializableExtra("preConfirmMessage");
            // With no index extra the first message, index 0, is shown.
            messageIndex = bundle.getIntExtra("preConfirmMessageIndex", 0);
        } else {
            startTime = (Date) savedInstanceState.getSerializable("startTime");
            useHour = savedInstanceState.getString("useHour");
            useMinute = savedInstanceState.getString("useMinute");
            stationCd = savedInstanceState.getString("stationCd");
            carId = savedInstanceState.getString("carId");
            carClass = savedInstanceState.getString("carClass");
            preConfirmMessage = (PreConfirmMessageOutDto) savedInstanceState.getSerializable("preConfirmMessage");
            messageIndex = savedInstanceState.getInt("preConfirmMessageIndex");
        }

        setupCancelButton();
        setupClickListeners();

        // メッセージ画面を構築する
        bindMessage();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestCallback.resume();
        // アプリのバックグラウンドから復帰時にダイアログを閉じる
        if (isProgressShowing() && !readMarkService.isRunning()) {
            dismissProgressDialog();
            readMarkInFlight = false;
            // 例外ダイアログが表示済みなら何もしない
            if (DialogHelper.isDialogShown(getFragmentManager(), "exception_dialog")) {
                return;
            }
            // APIの実行でエラーが発生したかを判断します。
            String errorMessage = readMarkService.takeErrorKey();
            if (!TextUtils.isEmpty(errorMessage)) {
                // A failure is replayed through the normal callback, which maps the key and shows
                // its dialog. If the request instead succeeded while paused, no navigation
                // follows: the dialog just closes and the read button can be pressed again.
                requestCallback.onFailure(null, errorMessage);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        requestCallback.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag on stop lets the read button work again after the screen returns from
        // the background.
        readMarkInFlight = false;
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the activity is destroyed, so the dialog window
        // does not outlive it.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys written here are the same ones onCreate reads back after recreation.
        outState.putSerializable("startTime", startTime);
        outState.putString("useHour", useHour);
        outState.putString("useMinute", useMinute);
        outState.putString("stationCd", stationCd);
        outState.putString("carId", carId);
        outState.putString("carClass", carClass);
        outState.putSerializable("preConfirmMessage", preConfirmMessage);
        outState.putInt("preConfirmMessageIndex", messageIndex);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public void onBackPressed() {
        // When message data is present, back records an analytics event with the message id.
        // It closes the screen without marking the message read.
        if (preConfirmMessage != null) {
            String message = String.valueOf(preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getMessageId());
            TcpAppsApplication.getSharedInstance().send(new HitBuilders.EventBuilder()
                    .setCategory("TcpPreConfirmMessageActivity")
                    .setAction("onCancelPressed")
                    .setLabel(message)
                    .build());
        }
        finish();
    }

    private void setupCancelButton() {
        // ヘッダのキャンセルボタン
        ((Button) findViewById(R.id.action_url)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView cancelText = (TextView) findViewById(R.id.header_action);
        cancelText.setText(R.string.simple_cancel);
    }

    private void bindMessage() {
        // URL、urlTitleが存在していない時は非表示にする
        if (preConfirmMessage != null) {
            ((TextView) findViewById(R.id.information_title))
                    .setText(preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getTitle());
            ((TextView) findViewById(R.id.information_comment))
                    .setText(preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getText());

            // The link row is shown only when both the URL title and the URL are non-null; empty
            // strings still show it.
            if (preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getUrlTitle() != null
                    && preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getUrl() != null) {
                findViewById(R.id.information_url_box)
                        .setVisibility(View.VISIBLE);
                String urlTitle = preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getUrlTitle();
                TextView linkView = ((TextView) findViewById(R.id.information_url));
                // The underline flag is OR-ed into the existing paint flags so that the other text
                // flags are kept.
                linkView.setPaintFlags(linkView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                linkView.setText(urlTitle);
            } else {
                findViewById(R.id.information_url_box).setVisibility(View.GONE);
            }

            ((TextView) findViewById(R.id.read_mark_action))
                    .setText(preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getBtnName());
        }
    }

    private void setupClickListeners() {
        // リンクのクリック時に指定URLにアクセス
        findViewById(R.id.information_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is recorded as the analytics label before opening. Any exception while
                // opening it shows the CLIENT_E003 dialog instead.
                String url = preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getUrl();
                TcpAppsApplication.getSharedInstance().send(new HitBuilders.EventBuilder()
                        .setCategory("TcpPreConfirmMessageActivity")
                        .setAction("onClickUrl")
                        .setLabel(url)
                        .build());
                // URLを開けない場合は例外ダイアログを表示する
                try {
                    UrlOpener.open(TcpPreConfirmMessageActivity.this, url);
                } catch (Exception e) {
                    showExceptionDialog("CLIENT_E003");
                }
            }
        });
        // 既読ボタン
        findViewById(R.id.read_mark_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReadMarkButton(v);
            }
        });
    }

    /**
     * 既読ボタンを押下時に実行されます。
     *
     * @param view ハンドラを登録したview
     */
    public void onClickReadMarkButton(View view) {

        // While a request is pending, further taps are ignored.
        if (readMarkInFlight) {
            return;
        }

        if (preConfirmMessage != null) {
            showProgressDialog();
            // takeErrorKey is called here with its result ignored; it is the same call onResume
            // uses to look up a failure key.
            readMarkService.takeErrorKey();
            // The flag is set before the request is sent, so a tap arriving during the call is
            // already blocked.
            readMarkInFlight = true;

            PreConfirmMessageReadMarkInDto param = new PreConfirmMessageReadMarkInDto();
            param.setSmartPhoneId(DeviceUtils.getSmartPhoneId(this));
            param.setAccessToken(tokenManager.getAccessToken(this));
            param.setMessageId(preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getMessageId());
            readMarkService.requestReadMark(param, requestCallback);

            // The message ID is recorded as the analytics label once the request has been started.
            String message = String.valueOf(preConfirmMessage.getPreConfirmMessageList().get(messageIndex).getMessageId());
            TcpAppsApplication.getSharedInstance().send(new HitBuilders.EventBuilder()
                    .setCategory("TcpPreConfirmMessageActivity")
                    .setAction("onClickReadMarkButton")
                    .setLabel(message)
                    .build());
        } else {
            // With no message data the flow goes straight to the confirmation screen that carId
            // chooses, with the same extras as after the last message.
            Intent intent = new Intent(getApplication(), carId != null ? TcpReserveConfirmInfoActivity.class : TcarReserveConfirmInfoActivity.class);
            intent.putExtra("startTime", startTime);
            intent.putExtra("useHour", useHour);
            intent.putExtra("useMinute", useMinute);
            intent.putExtra("stationCd", stationCd);
            intent.putExtra("carId", carId);
            intent.putExtra("carClass", carClass);
            startActivity(intent);
            readMarkInFlight = false;
            finish();
        }
    }

    /**
     * 例外処理ダイアログを表示します。
     * <p/>
     * <p>
     * 例外キーからメッセージを作成・関連パラメータを保持した
     * DialogFragmentを作成し表示します。
     * </p>
     *
     * @param exceptionMessage 例外キーのメッセージ
     */
    private void showExceptionDialog(final String exceptionMessage) {
        // No dialog is shown if no arguments can be built for the key. The "exception_dialog" tag
        // used here is also what onResume checks for.
        Bundle b = DialogHelper.createExceptionArguments(this.getApplicationContext(), exceptionMessage);
        if (b != null) {
            DialogHelper.showDialog(this.getFragmentManager(), b, "exception_dialog", exceptionMessage);
        }
    }

    @Override
    public DialogClickListener createDialogListener() {
        return new DialogClickListener() {
            @Override
            public void onDialogClicked(String tag, int which, String message) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Only the positive button acts, and only for CLIENT_E002, E001, E008 and
                        // E017 dialogs, which close the screen through onBackPressed and so also
                        // log the cancel event. Dialogs for CLIENT_E001 and CLIENT_E003 leave the
                        // screen open.
                        if (TextUtils.equals(message, "CLIENT_E002")
                                || TextUtils.equals(message, "E001")
                                || TextUtils.equals(message, "E008")
                                || TextUtils.equals(message, "E017")) {
                            onBackPressed();
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
            }
        };
    }

    public boolean isProgressShowing() {
        return progressDialog != null;
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.simple_now_loading));
        // The dialog cannot be cancelled by the user, so it stays up until the callback or
        // onResume dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes isProgressShowing return false and lets repeated
            // dismiss calls do nothing.
            progressDialog = null;
        }
    }
}
