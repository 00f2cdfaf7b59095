/*
 * Drives the reservation confirmation screen. onCreate reads the start time, use hours and
 * minutes, station code and car id from the launching Intent, or from saved state.
 * requestReserveConfirmInfo then asks reserveRepository for the confirmation data, and the shared
 * reserveCallback routes each finished request, by its type string, into handleResult, which fills
 * the views or moves to the completion or error screen. The user picks a plan, an optional
 * e-ticket, point usage, the NOC check and additional drivers; plan and ticket changes call
 * requestFeeCalculation to refresh the amount. The reserve button validates the drivers and may
 * pass through a use-time warning and parking-fee dialogs, whose clicks return through
 * getDialogListener, before requestReserve sends the booking. The requesting flag and requestType
 * are shared by all three requests, and each request method does nothing while requesting is true.
 */
package jp.co.velsalio.tcpquickapps.reserve;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TpTicketDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpquickapps.common.VersionUpNoticeActivity;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;
import jp.co.velsalio.tcpquickapps.reserve.complete.ReserveCompleteActivity;

import unnamed.ApiRequestCallback;
import unnamed.DialogClickListener;
import unnamed.DialogHost;
import unnamed.DeviceUtils;
import unnamed.AccessTokenStore;
import unnamed.ReadMarkService;
import unnamed.UrlOpener;
import unnamed.TcPointUsageHelper;
import unnamed.PlanPackAdapter;
import unnamed.TcPointAdapter;
import unnamed.TicketAdapter;
import unnamed.DriverInfo;
import unnamed.DialogHelper;

/**
 * 予約確認画面.
 */
public class TcpReserveConfirmInfoActivity extends CommonBaseActivity
        implements DialogHost.DialogListenerProvider {

    /**
     * Used as the analytics category on every event this screen logs; getSimpleName reads the
     * runtime class, so a subclass logs under its own name.
     */
    protected final String logTag = getClass().getSimpleName();

    /**
     * Non-null exactly while the spinner is on screen: showProgress sets it, dismissProgress nulls
     * it, and isProgressShowing tests only this reference, not the dialog's own state.
     */
    protected ProgressDialog progressDialog2;

    /**
     * 画面に表示する料金プラン.
     */
    protected static PlanPackDto selectedPlanPack;

    /**
     * 画面に表示するeチケットリスト.
     */
    protected static List<TpTicketDto> ticketList;

    /**
     * 選択したプラン名の位置.
     */
    protected int planPosition = -1;

    /**
     * 選択したTcPoint位置.
     */
    protected int tcPointPosition = TcPointUsageHelper.TcPointUsageType.INIT.getValue();

    /**
     * 使うTcPoint.
     */
    protected int tcPointUse = 0;

    /**
     * 追加ドライバーのリスト.
     */
    protected ArrayList<DriverInfo> driversList;

    /**
     * NOC免除チェック.
     */
    protected boolean nocChecked = false;

    /**
     * 追加ドライバーフラグ.
     */
    protected boolean driversChecked = false;

    /**
     * 支払い料金.
     */
    protected String scheduleAmount = null;

    /**
     * 使用開始日時
     */
    protected Date startTime = null;

    /**
     * 使用する時間（時）
     */
    protected String useHour = null;

    /**
     * 使用する時間（分）
     */
    protected String useMinute = null;

    /**
     * ステーションコード
     */
    protected String stationCd = null;

    /**
     * 車コード.
     */
    protected String carId = null;

    /**
     * 要求種別.
     */
    protected String requestType = null;

    /**
     * Created in onCreate and read by all three request builders for the token; the E017 error
     * clears the stored token, and a reserve result that carries a token saves it back.
     */
    protected AccessTokenStore accessTokenStore = null;

    /**
     * Holds the request state that this screen reads back: whether a call is still running, its
     * last error code, and the results of the confirm-info, fee-calculation and reserve calls that
     * handleResult consumes.
     */
    protected ReadMarkService reserveRepository = null;

    /**
     * 要求中.
     */
    protected boolean requesting = false;

    /**
     * 復元されたか.
     */
    protected boolean restored = false;

    /**
     * NOC免除ダイアログで選択済みか.
     */
    protected boolean nocSelectedFlg = false;

    /**
     * 駐車料金ページから戻ってきたか.
     */
    protected boolean returnFromParkingFee = false;

    /**
     * 使用ポイントが所持TcPointを超えているか.
     */
    protected boolean tcPointExceeded = false;

    /**
     * 車両メッセージを展開しているか.
     */
    protected boolean carMessageExpanded = false;

    /**
     * 料金プランダイアログ.
     */
    protected AlertDialog planDialog = null;

    /**
     * API要求コールバック.
     */
    protected final ApiRequestCallback reserveCallback = new ApiRequestCallback() {

        // Receives the type string of the request that finished; it is one of the values the
        // request methods store in requestType.
        @Override
        public void onSuccess(String type) {
            // While paused (between onPause and onResume) the result is dropped here and the
            // spinner stays up; onResume sees the spinner still showing and the repository idle,
            // and replays the result from there.
            if (!reserveCallback.isPaused()) {
                // requesting and requestType are cleared before handleResult, because handleResult
                // can start another request (the re-fetch in showErrorResult, or a reserve after
                // the password dialog), and the request methods ignore calls while requesting is
                // true.
                dismissProgress();
                requesting = false;
                requestType = null;
                handleResult(type);
            }
        }

        // Takes the same pause guard and state reset as onSuccess, then chooses a dialog or action
        // from the error code.
        @Override
        public void onError(String type, String errorCode) {
            if (!reserveCallback.isPaused()) {
                dismissProgress();
                requesting = false;
                requestType = null;

                // Most codes show a dialog tagged with that code, and getDialogListener decides
                // what its buttons do: E001, E008, E017, E021, E022 and CLIENT_E002 close the
                // screen on click. Any code not listed here falls to the default branch and is
                // shown as CLIENT_E002, so it also closes the screen.
                switch (errorCode) {
                    case "E001":
                        showExceptionDialog("E001");
                        break;
                    case "E008":
                        // Device info is reset before the dialog, so the reset has already
                        // happened even if the user never presses a button.
                        DeviceUtils.resetDeviceInfo(TcpReserveConfirmInfoActivity.this);
                        showExceptionDialog("E008");
                        break;
                    case "E017":
                        // The stored access token is cleared before the dialog, so any later
                        // request on this device starts without a token.
                        accessTokenStore.clearAccessToken(TcpReserveConfirmInfoActivity.this.getApplicationContext());
                        showExceptionDialog("E017");
                        break;
                    case "E021":
                        showExceptionDialog("E021");
                        break;
                    case "E022":
                        showExceptionDialog("E022");
                        break;
                    case "E029":
                        // E029 leaves this screen for the version notice screen, passing which
                        // screen it came from, and finishes so back does not return here.
                        Intent intent= new Intent(getApplication(), VersionUpNoticeActivity.class);
                        intent.putExtra("pre_screen", VersionUpNoticeActivity.PreScreen.RESERVE_CONFIRM);
                        startActivity(intent);
                        finish();
                        break;
                    case "CLIENT_E001":
                        // A client-side failure of the first confirm-info request is shown as
                        // CLIENT_E004, whose OK button retries requestReserveConfirmInfo and whose
                        // cancel button closes the screen; the same failure on any other request
                        // is shown as CLIENT_E001.
                        if (TextUtils.equals(type, "selectReserveConfirmInfo")) {
                            showExceptionDialog("CLIENT_E004");
                        } else {
                            showExceptionDialog("CLIENT_E001");
                        }
                        break;
                    case "E030":
                        // E030 goes through showErrorWithCallback with no click listener, so its
                        // button press starts no further action from this class.
                        showErrorWithCallback(errorCode, (DialogClickListener) null);
                        break;
                    case "CLIENT_E002":
                        showExceptionDialog("CLIENT_E002");
                        break;
                    // Every unrecognised code, including a null-free but unexpected one, ends here
                    // as CLIENT_E002.
                    default:
                        showExceptionDialog("CLIENT_E002");
                        break;
                }

                // After a failed fee calculation the views are redrawn from the stored confirm
                // info, using this.scheduleAmount if an earlier calculation succeeded, otherwise
                // the amount from the confirm info.
                if (type.equals("feeCalculationResult")) {
                    fillReserveConfirmInfo();
                }
            }
        }
    };

    /**
     * Sets up the screen and sends the first confirm-info request; the result arrives later
     * through reserveCallback and fills the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492995);

        // Content and footer stay hidden until handleResult receives a confirm-info response and
        // makes them visible.
        findViewById(R.id.scrollView).setVisibility(View.GONE);
        findViewById(R.id.footer_reserve_button).setVisibility(View.GONE);
        // Moves focus onto this view, the same view onTouchEvent refocuses, so no input field
        // holds focus when the screen opens.
        findViewById(R.id.complete_register_text_center).requestFocus();

        this.accessTokenStore = new AccessTokenStore();
        this.reserveRepository = new ReadMarkService();
        this.requesting = false;

        // A null bundle means a fresh start: the Intent supplies the reservation parameters and
        // every selection is reset. Otherwise all values come from the keys onSaveInstanceState
        // writes, and restored is set true.
        if (savedInstanceState == null) {
            // carId, useHour and useMinute are later parsed as numbers in
            // requestReserveConfirmInfo, so a missing or non-numeric extra throws there rather
            // than here.
            this.startTime = (Date) getIntent().getSerializableExtra("startTime");
            this.useHour = getIntent().getStringExtra("useHour");
            this.useMinute = getIntent().getStringExtra("useMinute");
            this.stationCd = getIntent().getStringExtra("stationCd");
            this.carId = getIntent().getStringExtra("carId");
            this.nocChecked = false;
            this.driversChecked = false;
            this.driversList = new ArrayList<>();
            this.planPosition = -1;
            this.ticketPosition = -1;
            this.tcPointPosition = TcPointUsageHelper.TcPointUsageType.INIT.getValue();
            this.tcPointUse = 0;
            this.scheduleAmount = null;
            this.requestType = null;
            this.restored = false;
            this.nocSelectedFlg = false;
        } else {
            // Each key and default here must match what onSaveInstanceState writes; a missing int
            // key falls back to -1 for plan and ticket positions and to the INIT point usage.
            this.startTime = (Date) savedInstanceState.getSerializable("startTime");
            this.useHour = savedInstanceState.getString("useHour");
            this.useMinute = savedInstanceState.getString("useMinute");
            this.stationCd = savedInstanceState.getString("stationCd");
            this.carId = savedInstanceState.getString("carId");
            this.nocChecked = savedInstanceState.getBoolean("KEY_NOC_CHECK");
            this.driversChecked = savedInstanceState.getBoolean("KEY_DRIVERS_CHECK");
            this.driversList = (ArrayList<DriverInfo>) savedInstanceState.getSerializable("KEY_DRIVERS_LIST");
            this.planPosition = savedInstanceState.getInt("KEY_PLAN_POSITION",
                    -1);
            this.ticketPosition = savedInstanceState.getInt("KEY_TICKET_POSITION",
                    -1);
            this.tcPointPosition = savedInstanceState.getInt("KEY_POINT_POSITION",
                    TcPointUsageHelper.TcPointUsageType.INIT.getValue());
            this.tcPointUse = savedInstanceState.getInt("KEY_POINT_USE", 0);
            this.scheduleAmount = savedInstanceState.getString("KEY_SCHEDULE_AMOUNT");
            this.requestType = savedInstanceState.getString("KEY_REQUEST_TYPE");
            this.nocSelectedFlg = savedInstanceState.getBoolean("KEY_NOC_SELECTED_FLG");
            // Read by applyReserveConfirmInfo to put the saved nocChecked state back on the NOC
            // checkbox once the dialog has already been answered.
            this.restored = true;
        }

        // Listeners are installed before the request is sent, and the request runs on restore as
        // well, so the confirmation data is always fetched again and only the user's selections
        // come from the bundle.
        initHeader();
        setupListeners();
        requestReserveConfirmInfo();

        // A missing user gives an empty suffix, so the label shows just the string resource.
        UserInfoDto user = SearchConditionStore.getUserInfo();
        TextView planUntil = (TextView) findViewById(R.id.complete_plan_until_text_center);
        planUntil.setText(getString(2131624387) + (user != null ? user.getPlanNm() : ""));
    }

    /**
     * Resumes delivery of callback results and handles anything that finished while the screen was
     * not in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Must run before the check below so that any later callback result is handled directly
        // instead of being dropped.
        reserveCallback.resume();

        // 進捗表示中に要求が終わっていた場合
        if (isProgressShowing() && !reserveRepository.isRequesting()) {
            // The spinner still showing while the repository is no longer busy means a request
            // completed during the pause and its callback was dropped; the spinner is removed and
            // the result handled here.
            dismissProgress();
            // The type is copied before the field is cleared, because handleResult below needs it
            // to pick its branch.
            String requestType = this.requestType;
            this.requesting = false;
            this.requestType = null;
            // If a dialog tagged exception_dialog is already up, nothing more is shown, so a
            // second dialog is not stacked on top.
            if (!DialogHelper.isShowing(getFragmentManager(), "exception_dialog")) {
                // A stored error code takes priority and is shown as a dialog; only without one is
                // the result replayed through handleResult.
                String errorCode = reserveRepository.getErrorCode();
                if (!TextUtils.isEmpty(errorCode)) {
                    showExceptionDialog(errorCode);
                } else if (requestType != null) {
                    handleResult(requestType);
                }
            }
        }

        // Set when the user confirmed the first parking-fee dialog and the plan's URL was opened;
        // on return the second dialog appears, whose positive button sends the reservation.
        if (this.returnFromParkingFee) {
            this.returnFromParkingFee = false;
            showParkingFeeDialog(false);
        }
    }

    /**
     * From here until onResume, callback results are dropped, and onResume replays them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        reserveCallback.pause();
    }

    /**
     * Clears the in-flight flag so the request methods accept new calls when the screen comes
     * back; requestType is kept for the replay in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        this.requesting = false;
    }

    /**
     * Writes every field onCreate reads back, under the same keys, so a recreated screen keeps its
     * selections; the confirmation data itself is fetched again rather than saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("startTime", this.startTime);
        outState.putString("useHour", this.useHour);
        outState.putString("useMinute", this.useMinute);
        outState.putString("stationCd", this.stationCd);
        outState.putString("carId", this.carId);
        outState.putBoolean("KEY_NOC_CHECK", this.nocChecked);
        outState.putBoolean("KEY_DRIVERS_CHECK", this.driversChecked);

        // Copies the current text of each shown driver slot into driversList first, because the
        // list is otherwise only updated when the reserve button is pressed.
        for (int index = 0; index < driversList.size(); index++) {
            saveDriverInput(index);
        }

        outState.putSerializable("KEY_DRIVERS_LIST", this.driversList);
        outState.putInt("KEY_PLAN_POSITION", this.planPosition);
        outState.putInt("KEY_TICKET_POSITION", this.ticketPosition);
        outState.putInt("KEY_POINT_POSITION", this.tcPointPosition);
        outState.putInt("KEY_POINT_USE", this.tcPointUse);
        outState.putString("KEY_SCHEDULE_AMOUNT", this.scheduleAmount);
        outState.putString("KEY_REQUEST_TYPE", this.requestType);
        outState.putBoolean("KEY_NOC_SELECTED_FLG", this.nocSelectedFlg);
    }

    /**
     * Maps list index 0 to 4 onto the driver1 to driver5 view sets and copies name, birth and
     * license into that entry; other indices do nothing, and the entry at the index must already
     * exist.
     */
    protected void saveDriverInput(int index) {
        if (index == 0) {
            driversList.get(index).setInfo(((TextView) findViewById(R.id.driver1_driver_name))
                    .getText().toString(), ((TextView) findViewById(R.id.driver1_driver_birth))
                    .getText().toString(), ((TextView) findViewById(R.id.driver1_driver_drivers_license))
                    .getText().toString());
        }

        if (index == 1) {
            driversList.get(index).setInfo(((TextView) findViewById(R.id.driver2_driver_name))
                    .getText().toString(), ((TextView) findViewById(R.id.driver2_driver_birth))
                    .getText().toString(), ((TextView) findViewById(R.id.driver2_driver_drivers_license))
                    .getText().toString());
        }

        if (index == 2) {
            driversList.get(index).setInfo(((TextView) findViewById(R.id.driver3_driver_name))
                    .getText().toString(),
                    ((TextView) findViewById(R.id.driver3_driver_birth))
                            .getText().toString(), ((TextView) findViewById(R.id.driver3_driver_drivers_license))
                            .getText().toString());
        }

        if (index == 3) {
            driversList.get(index).setInfo(((TextView) findViewById(R.id.driver4_driver_name))
                    .getText().toString(),
                    ((TextView) findViewById(R.id.driver4_driver_birth))
                            .getText().toString(), ((TextView) findViewById(R.id.driver4_driver_drivers_license))
                            .getText().toString());
        }

        if (index == 4) {
            driversList.get(index).setInfo(((TextView) findViewById(R.id.driver5_driver_name))
                    .getText().toString(),
                    ((TextView) findViewById(R.id.driver5_driver_birth))
                            .getText().toString(), ((TextView) findViewById(R.id.driver5_driver_drivers_license))
                            .getText().toString());
        }
    }

    /**
     * Closes the screen directly instead of calling the default handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Installs the car-message toggle each time window focus changes, on both gain and loss;
     * setting the listener again replaces the previous one.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        final TextView carMessageMoreButton = (TextView) findViewById(R.id.car_info_message_list_more_textview);
        carMessageMoreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                        .setCategory(logTag)
                        .setAction("onClickCarMessage")
                        .setLabel("")
                        .build());

                TextView carMessageText = (TextView) findViewById(R.id.car_info_message_list_textview);
                // The text is reset to the raw message on each click, because expandCarMessage
                // replaces the shown text with a stripped copy.
                carMessageText.setText(reserveRepository.getReserveConfirmInfo().getReserveCarMessage());

                if (carMessageExpanded) {
                    collapseCarMessage(carMessageText);
                } else {
                    expandCarMessage(carMessageText);
                }
            }
        });
    }

    /**
     * ヘッダーを初期化する。
     */
    protected void initHeader() {
        // The header back button routes through onBackPressed, so both paths simply finish the
        // screen.
        Button backButton = (Button) findViewById(R.id.button_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView headerTitle = (TextView) findViewById(R.id.title_label);
        headerTitle.setText(2131624417);
    }

    /**
     * Touches that no child view consumes move focus back onto that view, which takes focus away
     * from the point input, and that input's focus listener then hides the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        findViewById(R.id.complete_register_text_center).requestFocus();
        return super.onTouchEvent(e);
    }

    /**
     * Wires the add-driver button, the NOC and driver help links, the three checkbox rows, the
     * parking-fee link and the point input field.
     */
    protected void setupListeners() {
        findViewById(R.id.add_driver_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addDriver();
            }
        });

        // Opens the same string-resource URL as openWebPage, but logs under its own action name.
        findViewById(R.id.nsc_apply_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nocUrl = getString(2131624552);
                TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                        .setCategory(logTag)
                        .setAction("onClickNocUrl")
                        .setLabel(nocUrl)
                        .build());

                openUrl(nocUrl);
            }
        });

        findViewById(R.id.additional_drivers_apply_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String driversUrl = getString(2131624494);
                TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                        .setCategory(logTag)
                        .setAction("onClickDriversUrl")
                        .setLabel(driversUrl)
                        .build());
                openUrl(driversUrl);
            }
        });

        // Taps on a whole row go through onCheckboxToggled, which flips the checkbox itself;
        // direct taps on a checkbox are handled by onClickCheckbox, which reads the state the
        // checkbox already has.
        findViewById(R.id.nsc_check_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckboxToggled(R.id.nsc_check);
            }
        });

        findViewById(R.id.additional_drivers_check_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckboxToggled(R.id.additional_drivers_check);
            }
        });

        findViewById(R.id.tcpoint_check_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckboxToggled(R.id.tcpoint_check);
            }
        });

        // The link URL and the analytics action are both string resources; a missing browser shows
        // CLIENT_E003 through openUrl.
        TextView parkingFeeLink =  (TextView) findViewById(2131296893);
        parkingFeeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String parkingFeeUrl = getString(2131624518);
                TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                        .setCategory(logTag)
                        .setAction(getString(2131623963))
                        .setLabel(parkingFeeUrl)
                        .build());
                openUrl(parkingFeeUrl);
            }
        });



        // Typed part-use amount; requestReserve reads this field again, so tcPointUse kept by the
        // watcher is only the latest parsed value.
        final EditText pointEdit = (EditText) findViewById(R.id.tcpoint_use_editext);
        pointEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus moves away when the user taps elsewhere, because onTouchEvent refocuses
                // another view, and that is when the keyboard is hidden.
                if (!hasFocus) {
                    hideKeyboard();
                }
            }
        });

        // Keeps tcPointUse at the last text that parsed as an int. Empty or unparseable text
        // leaves the previous value: typing 1, 2, then deleting both characters gives 1, 12, 1,
        // and then still 1.
        pointEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int point = parsePointText(s.toString(), tcPointUse);
                tcPointUse = point;

                String str = s.toString();
                // A single inserted 0 in an otherwise empty field is cleared, so the amount cannot
                // start with a lone zero. Setting the text re-enters this watcher with empty text,
                // which leaves tcPointUse unchanged.
                if (str.equals("0") && count == 1) {
                    pointEdit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int point = parsePointText(s.toString(), tcPointUse);
                tcPointUse = point;
            }

            // Returns currentVal for empty text or text that does not parse, for example a value
            // past the int range, such as eleven nines.
            protected int parsePointText(String text, int currentVal) {
                int point = currentVal;
                if (!text.isEmpty()) {
                    try {
                        point = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return point;
            }
        });
    }

    /**
     * Every external link on this screen goes through here; when no app can open the URL, the
     * CLIENT_E003 dialog is shown instead, and getDialogListener attaches no action to that code.
     */
    protected void openUrl(String url) {
        try {
            UrlOpener.openUrl(this, url);
        } catch (ActivityNotFoundException e) {
            showExceptionDialog("CLIENT_E003");
        }
    }

    /**
     * Reads the checkbox's current state, sets the opposite, mirrors it into nocChecked or
     * driversChecked, and logs the new state. The point-save box has no field of its own;
     * requestReserve reads its state directly.
     */
    protected void onCheckboxToggled(int checkboxId) {
        String check;
        String action;

        CheckBox checkBox = (CheckBox) findViewById(checkboxId);

        // The default label shares the additional-drivers branch, so any id other than the NOC and
        // point-save boxes is treated as the drivers box.
        switch (checkBox.getId()) {
            case R.id.nsc_check:
                action = "onClickNocCheckbox";

                if (checkBox.isChecked()) {
                    check = getString(2131624307);
                    checkBox.setChecked(false);
                    this.nocChecked = false;
                } else {
                    check = getString(2131624308);
                    checkBox.setChecked(true);
                    this.nocChecked = true;
                }
                break;
            case R.id.additional_drivers_check:
            default:
                action = "onClickDriversCheckbox";

                if (checkBox.isChecked()) {
                    check = getString(2131624307);
                    checkBox.setChecked(false);
                    this.driversChecked = false;

                    findViewById(R.id.additional_drivers_container).setVisibility(View.GONE);

                } else {
                    check = getString(2131624308);
                    checkBox.setChecked(true);
                    this.driversChecked = true;

                    findViewById(R.id.additional_drivers_container).setVisibility(View.VISIBLE);
                    // Turning drivers on with an empty list adds the first slot automatically;
                    // turning them off only hides the container, so entered values and the list
                    // stay.
                    if (driversList.size() == 0) {
                        addDriver();
                    }
                }
                break;
            case R.id.tcpoint_check:
                action = "onClickSaveCheckBox";

                if (checkBox.isChecked()) {
                    check = getString(2131624412);
                    checkBox.setChecked(false);
                } else {
                    check = getString(2131624410);
                    checkBox.setChecked(true);
                }
                break;
        }

        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory(logTag)
                .setAction(action)
                .setLabel(check)
                .build());
    }

    // プラン名称ボタンがクリックされた時のリスナ
    public void onClickPlanButton(View view) {
        // Shows every plan from the confirm info in a list dialog. A selectable plan with a
        // different name updates the plan views and statics, resets the ticket and requests a new
        // fee; an unselectable one shows CLIENT_E005.
        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory(logTag)
                .setAction("onClickPlanButton")
                .setLabel("")
                .build());

        final Button planButton = (Button) findViewById(R.id.plan_button);
        final String planName = planButton.getText().toString();
        // Requires a successful confirm-info response; until then the repository holds no plan
        // list to read.
        final List<PlanPackDto> planPackInfoList = reserveRepository.getReserveConfirmInfo().getPlanPackInfoList();

        // The adapter gets its own list, holding the same plan objects in the same order, so the
        // row position matches the index into planPackInfoList.
        ArrayList<PlanPackDto> mList = new ArrayList<>();
        for (int i = 0; i < planPackInfoList.size(); i++) {
            mList.add(planPackInfoList.get(i));
        }

        PlanPackAdapter adapter = new PlanPackAdapter(this, 0, mList);


        ListView listView = new ListView(this);  //ダイアログのView
        listView.setAdapter(adapter);
        listView.setScrollingCacheEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Choosing the plan whose name already shows on the button changes nothing and
                // only closes the dialog; plans are compared by name, not by position.
                if (!planName.equals(planPackInfoList.get(position).getPackGoodsNm())) {
                    // Unselectable plans leave the selection as it was and show CLIENT_E005, whose
                    // click handler redraws the views from the confirm info.
                    if (planPackInfoList.get(position).isActFlg()) {
                        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                                .setCategory(logTag)
                                .setAction("selectPlanName")
                                .setLabel(planPackInfoList.get(position).getPackGoodsNm())
                                .build());

                        // planPosition must be updated before requestFeeCalculation below, which
                        // reads the plan's extend time and link id at this index.
                        planPosition = position;
                        planButton.setText(planPackInfoList.get(planPosition).getPackGoodsNm());
                        ((TextView) findViewById(R.id.plan_use_time))
                                .setText(planPackInfoList.get(planPosition).getPackUsePlanMinutes());
                        ((TextView) findViewById(R.id.plan_extend))
                                .setText(planPackInfoList.get(planPosition).getFormattedPackExtendTime());

                        // The statics selectedPlanPack and ticketList are updated here and in
                        // fillReserveConfirmInfo.
                        selectedPlanPack = planPackInfoList.get(planPosition);
                        ticketList = selectedPlanPack.getTpTicketList();

                        // Ticket indexes belong to the previous plan's list, so the choice is
                        // reset to none. The container reappears only when the new plan has
                        // tickets; unlike fillReserveConfirmInfo, the amount is not checked here.
                        ticketPosition = -1;
                        findViewById(R.id.ticket_container).setVisibility(View.GONE);
                        if (ticketList != null && ticketList.size() > 0) {
                            findViewById(R.id.ticket_container).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.ticket_button))
                                    .setText(getString(2131624366));
                        }

                        // Sent with the new planPosition and ticketPosition -1; if a request is
                        // already in flight, requestFeeCalculation does nothing and the shown
                        // amount is not updated.
                        requestFeeCalculation();

                        if (planPackInfoList.get(position).getPackKbn().equals("0")) {
                            // パック区分が0の場合はオプションパックのアイコンを非表示にする
                            findViewById(R.id.btn_option_pack_confirm).setVisibility(View.GONE);
                        } else {
                            // それ以外はオプションパックのアイコンを表示する
                            findViewById(R.id.btn_option_pack_confirm).setVisibility(View.VISIBLE);
                            final ImageView optionPackPicture = (ImageView) findViewById(R.id.btn_option_pack_confirm);
                            optionPackPicture.setImageResource(2131230909);
                        }

                        TextView parkingFeeView =  (TextView) findViewById(R.id.parking_fee_view);

                        // Plans that include parking show an underlined link naming the plan; the
                        // click handler captures position, so it always opens the URL of the plan
                        // chosen here.
                        if(planPackInfoList.get(position).isContainParkingFeeFlg()) {
                            parkingFeeView.setText(String.format(getString(2131624367),
                                    planPackInfoList.get(position).getPackGoodsNm()));
                            parkingFeeView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            parkingFeeView.setVisibility(View.VISIBLE);

                            // Each plan choice installs a new listener, replacing the previous
                            // plan's one.
                            parkingFeeView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String parkingFeeUrl = planPackInfoList.get(position).getContainParkingFeeUrl();
                                    openUrl(parkingFeeUrl);
                                }
                            });

                        } else {
                            parkingFeeView.setVisibility(View.GONE);
                        }

                    } else {
                        // 選択不可能な料金プランの場合
                        showExceptionDialog("CLIENT_E005");
                    }
                }
                // ダイアログを閉じる
                planDialog.dismiss();
            }
        });

        // The list is the dialog's only view, with zero padding; the reference is kept so the item
        // listener above can close the dialog.
        planDialog = new AlertDialog.Builder(new ContextThemeWrapper(this
                , 2131689658)).create();
        planDialog.setView(listView, 0, 0, 0, 0);
        planDialog.setCancelable(true);
        planDialog.show();
    }

    /**
     * Index into the selected plan's ticket list, with -1 meaning no ticket. It is reset whenever
     * the plan changes, saved across recreation, and used by both fee calculation and reserve.
     */
    protected int ticketPosition = -1;

    // eチケット名ボタンがクリックされた時のリスナ
    public void onClickTicketButton(View view) {
        // Shows the selected plan's tickets with a "no ticket" row on top; a choice updates
        // ticketPosition and the button, then recalculates the fee.
        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory(logTag)
                .setAction("onClickTicketButton")
                .setLabel("")
                .build());

        final Button ticketButton = (Button) findViewById(R.id.ticket_button);
        final List<PlanPackDto> planPackInfoList = reserveRepository.getReserveConfirmInfo().getPlanPackInfoList();
        // Reads the plan at planPosition, so it relies on fillReserveConfirmInfo having set a
        // valid position, which happens before the ticket container is shown. This local list
        // hides the static field of the same name.
        final List<TpTicketDto> ticketList = planPackInfoList.get(planPosition).getTpTicketList();

        // A plan without a ticket list opens no dialog.
        if (ticketList == null) {
            return;
        }

        List<TpTicketDto> list = new ArrayList<>();

        // Row 0 is a made-up "no ticket" entry, so list row n maps to ticket n-1: tapping row 2
        // sets ticketPosition to 1 and shows ticketList.get(1)'s name.
        TpTicketDto zero = new TpTicketDto();
        zero.setETicketNm(getString(2131624366));
        list.add(zero);

        for (int i = 0; i < ticketList.size(); i++) {
            list.add(ticketList.get(i));
        }
        final String ticketName = ticketButton.getText().toString();
        TicketAdapter adapter = new TicketAdapter(this, 0, list);

        ListView listView = new ListView(this);  //ダイアログのView
        listView.setAdapter(adapter);
        listView.setScrollingCacheEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Row 0 always clears the ticket and recalculates, even when no ticket was
                // selected before.
                if (position == 0) {
                    // eチケットなし
                    // ログ出力
                    TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                            .setCategory(logTag)
                            .setAction("selectTicketName")
                            .setLabel(getString(2131624366))
                            .build());

                    // 選択リセット
                    ticketPosition = -1;
                    ticketButton.setText(getString(2131624366));
                    requestFeeCalculation();
                } else {
                    // Choosing the ticket already named on the button skips the recalculation; the
                    // dialog still closes.
                    if (!ticketName.equals(ticketList.get(position - 1).getETicketNm())) {
                        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                                .setCategory(logTag)
                                .setAction("selectTicketName")
                                .setLabel(ticketList.get(position - 1).getETicketNm())
                                .build());

                        // ticket選択
                        ticketPosition = position - 1;
                        ticketButton.setText(ticketList.get(ticketPosition).getETicketNm());
                        requestFeeCalculation();
                    }
                }

                // ダイアログを閉じる
                ticketDialog.dismiss();
            }
        });

        // Kept in a field so the item listener can close it.
        ticketDialog = new AlertDialog.Builder(new ContextThemeWrapper(this
                , 2131689658)).create();
        ticketDialog.setView(listView, 0, 0, 0, 0);
        ticketDialog.setCancelable(true);
        ticketDialog.show();
    }

    /**
     * Set by onClickTicketButton; the item listener closes it after any choice.
     */
    protected AlertDialog ticketDialog = null;

    // TcPointSelectボタンがクリックされた時のリスナ
    protected AlertDialog tcPointDialog = null;

    /**
     * The row position is stored directly as tcPointPosition and compared with TcPointUsageType
     * values, so the order of the string-array rows has to line up with those values.
     */
    public void onClickTcPointSelectButton(View view) {
        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory(logTag)
                .setAction("onClickTcPointSelectButton")
                .setLabel("")
                .build());

        final Button editButton = (Button) view;
        // The adapter is built from a string array resource; its row order is what the position
        // comparisons below depend on.
        final TcPointAdapter adapter = new TcPointAdapter(this, 0,
                getResources().getStringArray(2130903045));

        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setScrollingCacheEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Stored before the helper call, because getUsageText and the branches below both
                // read the field.
                tcPointPosition = position;

                TcPointUsageHelper helper = new TcPointUsageHelper(getResources());
                String usageText = helper.getUsageText(tcPointPosition, false);
                editButton.setText(usageText);

                TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                        .setCategory(logTag)
                        .setAction("onClickTcPointUseSelectFinished")
                        .setLabel(usageText)
                        .build());

                // NONE and INIT send no points and hide the input; ALL takes the whole balance
                // from the confirm info; PART starts at 0 and shows the input, whose text
                // requestReserve parses. Any other position leaves tcPointUse and the input as
                // they were.
                if (tcPointPosition == TcPointUsageHelper.TcPointUsageType.NONE.getValue() ||
                        tcPointPosition == TcPointUsageHelper.TcPointUsageType.INIT.getValue()) {
                    // ポイントを使用しない
                    tcPointUse = 0;
                    findViewById(R.id.tcpoint_use_layout).setVisibility(View.GONE);
                } else if (tcPointPosition == TcPointUsageHelper.TcPointUsageType.ALL.getValue()) {
                    // ポイントを全額使用
                    tcPointUse = reserveRepository.getReserveConfirmInfo().getTcPoint();
                    findViewById(R.id.tcpoint_use_layout).setVisibility(View.GONE);
                } else if (tcPointPosition == TcPointUsageHelper.TcPointUsageType.PART.getValue()) {
                    // ポイントを一部使用
                    tcPointUse = 0;
                    findViewById(R.id.tcpoint_use_layout).setVisibility(View.VISIBLE);
                }

                // Nulled after dismissal, so a dialog reference is not kept after it has closed.
                if (tcPointDialog != null) {
                    tcPointDialog.dismiss();
                    tcPointDialog = null;
                }
            }
        });

        tcPointDialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
                2131689658)).create();
        tcPointDialog.setView(listView, 0, 0, 0, 0);
        tcPointDialog.setCancelable(true);
        tcPointDialog.show();
    }

    // 予約ボタンがクリックされた時のリスナ
    public void onClickReserveButton(View view) {
        // Order of checks on submit: clear shown errors, save and validate drivers, then the
        // use-time warning, then the parking-fee dialog, and only then the reservation request.
        // Each later step runs from a dialog button, through getDialogListener.
        findViewById(R.id.error_message_layout).setVisibility(View.GONE);

        // The label is built for the reserve action (second argument true) and only used in the
        // analytics event.
        TcPointUsageHelper helper = new TcPointUsageHelper(getResources());
        String usageText = helper.getUsageText(tcPointPosition, true);

        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory(logTag)
                .setAction("onClickReserveButton")
                .setLabel(usageText)
                .build());

        hideKeyboard();

        // Driver text is copied into driversList and each label's highlight is cleared before
        // validation, so stale highlights from a previous attempt do not remain.
        for (int index = 0; index < driversList.size(); index++) {
            saveDriverInput(index);
            setDriverHighlight(false, index + 1);
        }
        // The error list container, the same one showErrorResult clears; its old rows are removed
        // before new messages are added.
        final ViewGroup errorLayout = (ViewGroup) findViewById(2131296502);
        errorLayout.removeAllViews();

        boolean hasError = false;

        // checkdriver
        final CheckBox driversCheckBox = (CheckBox) findViewById(R.id.additional_drivers_check);
        // Drivers are only validated when the drivers box is checked; otherwise the entered data
        // is ignored here and requestReserve sends no driver list.
        if (driversCheckBox.isChecked()) {
            boolean isDriversValid = validateDrivers(errorLayout, driversList);

            if (!isDriversValid) {
                hasError = true;
            }
        }

        // Driver fields are made non-focusable first; prepareErrorView turns them back on after
        // the next layout, once the view has scrolled to the top where the messages are.
        if (hasError) {
            setDriverFieldsEditable(false);
            prepareErrorView();

        } else if (isUseTimeShort()) {
            // Its dialog's OK button continues with the parking-fee check or the request, so a
            // short time only adds a confirmation step.
            showUseTimeWarning();
        } else if (hasParkingFee()) {
            showParkingFeeDialog(true);
        } else {
            requestReserve(null, false);
        }
    }

    /**
     * Hides the keyboard against the top view's window token; it does nothing when the input
     * method manager is not active.
     */
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.top).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Only the birth and license fields of all five slots change; name fields are left alone.
     * Enabling sets both focus flags.
     */
    protected void setDriverFieldsEditable(boolean enabled) {
        if (enabled) {
            findViewById(R.id.driver5_driver_birth).setFocusable(true);
            findViewById(R.id.driver5_driver_drivers_license).setFocusable(true);
            findViewById(R.id.driver5_driver_birth).setFocusableInTouchMode(true);
            findViewById(R.id.driver5_driver_drivers_license).setFocusableInTouchMode(true);

            findViewById(R.id.driver4_driver_birth).setFocusable(true);
            findViewById(R.id.driver4_driver_drivers_license).setFocusable(true);
            findViewById(R.id.driver4_driver_birth).setFocusableInTouchMode(true);
            findViewById(R.id.driver4_driver_drivers_license).setFocusableInTouchMode(true);

            findViewById(R.id.driver3_driver_birth).setFocusable(true);
            findViewById(R.id.driver3_driver_drivers_license).setFocusable(true);
            findViewById(R.id.driver3_driver_birth).setFocusableInTouchMode(true);
            findViewById(R.id.driver3_driver_drivers_license).setFocusableInTouchMode(true);

            findViewById(R.id.driver2_driver_birth).setFocusable(true);
            findViewById(R.id.driver2_driver_drivers_license).setFocusable(true);
            findViewById(R.id.driver2_driver_birth).setFocusableInTouchMode(true);
            findViewById(R.id.driver2_driver_drivers_license).setFocusableInTouchMode(true);

            findViewById(R.id.driver1_driver_birth).setFocusable(true);
            findViewById(R.id.driver1_driver_drivers_license).setFocusable(true);
            findViewById(R.id.driver1_driver_birth).setFocusableInTouchMode(true);
            findViewById(R.id.driver1_driver_drivers_license).setFocusableInTouchMode(true);
        } else {
            // Android's setFocusable(false) also clears focusability in touch mode, so one call
            // per field is enough here.
            findViewById(R.id.driver1_driver_birth).setFocusable(false);
            findViewById(R.id.driver1_driver_drivers_license).setFocusable(false);

            findViewById(R.id.driver2_driver_birth).setFocusable(false);
            findViewById(R.id.driver2_driver_drivers_license).setFocusable(false);

            findViewById(R.id.driver3_driver_birth).setFocusable(false);
            findViewById(R.id.driver3_driver_drivers_license).setFocusable(false);

            findViewById(R.id.driver4_driver_birth).setFocusable(false);
            findViewById(R.id.driver4_driver_drivers_license).setFocusable(false);

            findViewById(R.id.driver5_driver_birth).setFocusable(false);
            findViewById(R.id.driver5_driver_drivers_license).setFocusable(false);
        }
    }

    /**
     * Appends one message row per failed rule to errorLayout and highlights that driver's label. A
     * driver with both birth and license empty is skipped entirely, whatever the name holds.
     * Returns false if any rule failed.
     */
    protected boolean validateDrivers(ViewGroup errorLayout, ArrayList<DriverInfo> driversList) {
        boolean driverValid = true;
        for (int i = 0; i < driversList.size(); i++) {
            DriverInfo driver = driversList.get(i);
            // Example: birth "12" with no license fails two rules, a short birth and a missing
            // license, giving two rows for that driver; birth "1990" with license "123456" passes
            // all four.
            if (!TextUtils.isEmpty(driver.getBirth()) || !TextUtils.isEmpty(driver.getDriversLicense())) {

                // Birth shorter than 4 characters fails; the message resource is formatted with
                // the 1-based driver number.
                if (!TextUtils.isEmpty(driver.getBirth()) &&
                        driver.getBirth().length() < 4) {
                    errorLayout.addView(createErrorView(getString(2131624376, i + 1)));
                    setDriverHighlight(true, i + 1);
                    driverValid = false;
                }

                // A license shorter than 6 characters fails.
                if (!TextUtils.isEmpty(driver.getDriversLicense()) &&
                        driver.getDriversLicense().length() < 6) {
                    errorLayout.addView(createErrorView(getString(2131624377, i + 1)));
                    setDriverHighlight(true, i + 1);
                    driverValid = false;
                }

                // The two presence checks only fire when the other value was given, because the
                // outer condition requires at least one of them.
                if (TextUtils.isEmpty(driver.getDriversLicense())) {
                    errorLayout.addView(createErrorView(getString(2131624378, i + 1)));
                    setDriverHighlight(true, i + 1);
                    driverValid = false;
                }

                if (TextUtils.isEmpty(driver.getBirth())) {
                    errorLayout.addView(createErrorView(getString(2131624379, i + 1)));
                    setDriverHighlight(true, i + 1);
                    driverValid = false;
                }
            }
        }
        // Messages from all drivers have been added before returning, so the user sees every
        // problem at once.
        return driverValid;
    }

    /**
     * index is 1-based; 1 to 5 pick the driver1 to driver5 name labels, and other values do
     * nothing. true applies the error color of setDriverLabelColor, and false applies the normal
     * color.
     */
    protected void setDriverHighlight(boolean valid, int index) {
        if (index == 1) {
            setDriverLabelColor(valid, R.id.driver1_driver_name);
        } else if (index == 2) {
            setDriverLabelColor(valid, R.id.driver2_driver_name);
        } else if (index == 3) {
            setDriverLabelColor(valid, R.id.driver3_driver_name);
        } else if (index == 4) {
            setDriverLabelColor(valid, R.id.driver4_driver_name);
        } else if (index == 5) {
            setDriverLabelColor(valid, R.id.driver5_driver_name);
        }
    }

    /**
     * Moves focus to the top view and scrolls to the top after the next layout, then re-enables
     * the driver fields; a car message, if present, is redrawn collapsed.
     */
    protected void prepareErrorView() {
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);

        findViewById(R.id.top).requestFocus();
        // The listener removes itself on first call, so the scroll and re-enable happen once per
        // call to this method.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.fullScroll(View.FOCUS_UP);
                setDriverFieldsEditable(true);
            }
        });
        // Requires confirm info in the repository; the message is reset to the raw text before
        // collapsing, since an expanded message shows a stripped copy.
        if (!TextUtils.isEmpty(reserveRepository.getReserveConfirmInfo().getReserveCarMessage())) {
            final TextView carMessageText = (TextView) findViewById(R.id.car_info_message_list_textview);
            carMessageText.setText(reserveRepository.getReserveConfirmInfo().getReserveCarMessage());
            collapseCarMessage(carMessageText);
        }
    }

    // チェックボックスがクリックされた時のリスナ
    public void onClickCheckbox(View view) {
        // Handles direct taps on a checkbox, after the widget has already toggled itself; it
        // records the new state and logs it, and ids other than the three boxes return without
        // logging.
        String message = null;
        String action = null;
        // Reads the state after the tap, unlike onCheckboxToggled, which flips the box itself.
        boolean checked = ((CheckBox) view).isChecked();

        switch (view.getId()) {
            case R.id.nsc_check:
                this.nocChecked = checked;
                if (checked) {
                    message = getString(2131624059);
                } else {
                    message = getString(2131624058);
                }
                action = "onClickNocCheckbox";
                break;
            case R.id.additional_drivers_check:
                this.driversChecked = checked;
                if (checked) {
                    message = getString(2131624308);
                    // 選択いたら、追加ドライバ部分をあらわせる
                    findViewById(R.id.additional_drivers_container).setVisibility(View.VISIBLE);
                    if (driversList.size() == 0) {
                        // 最初ドライバの時は、自動に一人が増える
                        addDriver();
                    }
                } else {
                    message = getString(2131624307);
                    // 選択を外したら、追加ドライバ部分を隠す
                    findViewById(R.id.additional_drivers_container).setVisibility(View.GONE);
                }
                action = "onClickDriversCheckbox";
                break;
            case R.id.tcpoint_check:
                if (checked) {
                    message = getString(2131624308);
                } else {
                    message = getString(2131624307);
                }

                action = "onClickTcPointUseSelectSaveButton";
                break;
            // Unknown ids leave without logging, so action and message are never null at the
            // logging call.
            default:
                return;
        }
        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory(logTag)
                .setAction(action)
                .setLabel(message)
                .build());
    }

    /**
     * Reads all five slots whether or not they were added. joinDriverInfo never returns null, so
     * the result always holds five strings, with an empty string for each slot missing birth or
     * license.
     */
    protected List<String> collectDriversInfo() {
        final String driver1Info = joinDriverInfo(((TextView) findViewById(R.id.driver1_driver_birth)).getText().toString()
                , ((TextView) findViewById(R.id.driver1_driver_drivers_license)).getText().toString());
        final String driver2Info = joinDriverInfo(((TextView) findViewById(R.id.driver2_driver_birth)).getText().toString()
                , ((TextView) findViewById(R.id.driver2_driver_drivers_license)).getText().toString());
        final String driver3Info = joinDriverInfo(((TextView) findViewById(R.id.driver3_driver_birth)).getText().toString()
                , ((TextView) findViewById(R.id.driver3_driver_drivers_license)).getText().toString());
        final String driver4Info = joinDriverInfo(((TextView) findViewById(R.id.driver4_driver_birth)).getText().toString()
                , ((TextView) findViewById(R.id.driver4_driver_drivers_license)).getText().toString());
        final String driver5Info = joinDriverInfo(((TextView) findViewById(R.id.driver5_driver_birth)).getText().toString()
                , ((TextView) findViewById(R.id.driver5_driver_drivers_license)).getText().toString());

        // Example: only slot 1 filled with "1990" and "123456" gives ["1990-123456", "", "", "",
        // ""].
        List<String> driverInfoList = listOfNonNull(driver1Info, driver2Info, driver3Info, driver4Info, driver5Info);
        return driverInfoList;
    }

    /**
     * Joins birth and license with a hyphen, such as "1990" and "123456" into "1990-123456"; if
     * either is empty, it returns an empty string, not null.
     */
    protected String joinDriverInfo(String birth, String drivers_license) {
        String driverInfo = "";
        if (!TextUtils.isEmpty(birth) && !TextUtils.isEmpty(drivers_license)) {
            driverInfo = birth + "-" + drivers_license;
        }

        return driverInfo;
    }

    /**
     * Keeps the argument order and drops only null arguments; empty strings are kept.
     */
    protected List<String> listOfNonNull(String driver1Info, String driver2Info, String driver3Info, String driver4Info, String driver5Info) {
        List<String> driverInfoList = new ArrayList<>();
        if (driver1Info != null) {
            driverInfoList.add(driver1Info);
        }

        if (driver2Info != null) {
            driverInfoList.add(driver2Info);
        }

        if (driver3Info != null) {
            driverInfoList.add(driver3Info);
        }

        if (driver4Info != null) {
            driverInfoList.add(driver4Info);
        }

        if (driver5Info != null) {
            driverInfoList.add(driver5Info);
        }

        return driverInfoList;
    }

    /**
     * Appends an empty entry and shows the slot whose number equals the new list size, titled with
     * that number; once the size reaches the limit from an integer string resource, the add button
     * is hidden.
     */
    public void addDriver() {
        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory(logTag)
                .setAction("onClickAddButton")
                .setLabel("")
                .build());

        // The new entry stays empty until saveDriverInput copies the slot's text into it.
        DriverInfo adm = new DriverInfo();
        driversList.add(adm);

        // The limit is parsed from a string resource on each call; a non-numeric value would throw
        // here.
        if (driversList.size() >= Integer.parseInt(getString(2131624370))) {
            findViewById(R.id.add_driver_button).setVisibility(View.GONE);
        }

        // Sizes 2 to 5 open slots 2 to 5; size 1, and any size above 5, goes to the default branch
        // and reuses slot 1.
        switch (driversList.size()) {
            case 2:
                ((TextView) findViewById(R.id.driver2_driver_name))
                        .setText(getResources().getString(2131624371,
                                driversList.size()));
                findViewById(R.id.driver2_info_container).setVisibility(View.VISIBLE);
                break;
            case 3:
                ((TextView) findViewById(R.id.driver3_driver_name))
                        .setText(getResources().getString(2131624371,
                                driversList.size()));
                findViewById(R.id.driver3_info_container).setVisibility(View.VISIBLE);
                break;
            case 4:
                ((TextView) findViewById(R.id.driver4_driver_name))
                        .setText(getResources().getString(2131624371,
                                driversList.size()));
                findViewById(R.id.driver4_info_container).setVisibility(View.VISIBLE);
                break;
            case 5:
                ((TextView) findViewById(R.id.driver5_driver_name))
                        .setText(getResources().getString(2131624371,
                                driversList.size()));
                findViewById(R.id.driver5_info_container).setVisibility(View.VISIBLE);
                break;
            default:
                ((TextView) findViewById(R.id.driver1_driver_name))
                        .setText(getResources().getString(2131624371,
                                driversList.size()));
                findViewById(R.id.driver1_info_container).setVisibility(View.VISIBLE);
                break;
        }

        // The scroll is posted so it runs after the newly visible slot has been laid out, which
        // brings the new slot into view at the bottom.
        findViewById(R.id.top).requestFocus();
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * A dialog that cannot be cancelled, so the user must answer it. Both buttons set
     * nocSelectedFlg, which stops applyReserveConfirmInfo from showing it again, and set
     * nocChecked and the checkbox to the answer.
     */
    protected void showNocExemptDialog() {
        final AlertDialog.Builder nscDialog = new AlertDialog.Builder(this);
        final Resources res = getResources();
        nscDialog.setTitle(res.getString(2131624146));

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The dialog layout holds a link view that opens the same URL as the NOC apply link.
        View layout = inflater.inflate(2131492910, (ViewGroup) findViewById(R.id.apply_dialog_layout));

        TextView linkView = (TextView) layout.findViewById(R.id.label_url_link);
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage();
            }
        });

        nscDialog.setView(layout);
        // Back and outside taps do not close it, so one of the two buttons always records an
        // answer.
        nscDialog.setCancelable(false);

        nscDialog.setPositiveButton(res.getString(2131624059), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                        .setCategory(logTag)
                        .setAction("onClickYesBtn")
                        .setLabel("")
                        .build());

                // Yes marks the NOC check on; requestReserve then sends the exempt flag from the
                // checkbox.
                nocSelectedFlg = true;
                nocChecked = true;
                ((CheckBox) findViewById(R.id.nsc_check)).setChecked(true);
            }
        });
        nscDialog.setNegativeButton(res.getString(2131624058), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                        .setCategory(logTag)
                        .setAction("onClickNoBtn")
                        .setLabel("")
                        .build());

                // No still counts as answered, so the dialog is not shown again after a re-fetch.
                nocSelectedFlg = true;
                nocChecked = false;
                ((CheckBox) findViewById(R.id.nsc_check)).setChecked(false);
            }
        });
        AlertDialog ad = nscDialog.create();
        ad.show();
    }

    /**
     * Logs the web-button action and opens the same URL resource as the NOC apply link in
     * setupListeners.
     */
    protected void openWebPage() {
        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                .setCategory(logTag)
                .setAction("onClickWebBtn")
                .setLabel("")
                .build());

        openUrl(getString(2131624552));
    }

    /**
     * Builds the confirm-info request from the values onCreate read, and sends it only when no
     * request is in flight; the spinner stays until the callback or onResume removes it.
     */
    protected void requestReserveConfirmInfo() {
        // A call while another request runs is ignored rather than queued.
        if (!this.requesting) {

            showProgress();
            this.requesting = true;
            this.requestType = "selectReserveConfirmInfo";

            ReserveConfirmInfoInDto inDto = new ReserveConfirmInfoInDto();

            // The application context is cast to ContextWrapper, which every Application object
            // is.
            inDto.setSmartPhoneId(DeviceUtils.getSmartPhoneId((ContextWrapper) getApplicationContext()));
            inDto.setAccessToken(this.accessTokenStore.getAccessToken(getApplicationContext()));
            inDto.setStationCd(this.stationCd);
            // carId, useHour and useMinute must hold numeric text; null or other text throws
            // NumberFormatException before anything is sent.
            inDto.setCarId(Long.parseLong(this.carId));
            inDto.setStartTime(this.startTime);
            inDto.setUseHour(Integer.parseInt(this.useHour));
            inDto.setUseMinute(Integer.parseInt(this.useMinute));
            // Always sent as true.
            inDto.setTcpAlwaysSafetyFlg(true);
            // アプリバージョンNo
            inDto.setAppVersionNo("2.11.0");

            // requestType was set above, so onResume can replay this result if it finishes while
            // paused.
            this.reserveRepository.selectReserveConfirmInfo(inDto, this.reserveCallback);
        }
    }

    /**
     * Recalculates the fee for the current plan and ticket. Station, car and times come from the
     * stored confirm info, not from the onCreate fields, so a successful confirm-info response and
     * a valid planPosition are required.
     */
    protected void requestFeeCalculation() {
        if (!this.requesting) {
            showProgress();

            this.requesting = true;
            this.requestType = "feeCalculationResult";

            FeeCalculationResultInDto inDto = new FeeCalculationResultInDto();

            inDto.setSmartPhoneId(DeviceUtils.getSmartPhoneId((ContextWrapper) getApplicationContext()));
            inDto.setAccessToken(this.accessTokenStore.getAccessToken(getApplicationContext()));
            // Uses the car and station the server returned rather than the values from the Intent.
            inDto.setCarId(reserveRepository.getReserveConfirmInfo().getTCarInfo().getCarId());
            inDto.setStationCd(reserveRepository.getReserveConfirmInfo().getStationInfo().getStationCd());
            inDto.setStartTime(reserveRepository.getReserveConfirmInfo().getStartTime());
            inDto.setEndTime(reserveRepository.getReserveConfirmInfo().getEndTime());
            // Extend time is sent as total minutes: a plan with 1 extend hour and 30 extend
            // minutes gives 1 * 60 + 30 = 90.
            inDto.setExtendMinute(
                    reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPackExtendHour() * 60 +
                            reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPackExtendMinutes());
            inDto.setPlanPackLinkId(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPlanPackLinkId());

            // eチケットID
            if (this.ticketPosition != -1) {
                // The ticket link id is only set when a ticket is chosen; ticketPosition indexes
                // the selected plan's list.
                inDto.setUserTicketLinkId(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList()
                        .get(planPosition).getTpTicketList().get(ticketPosition).getUserTicketLinkId());
            }

            // Results come back as feeCalculationResult; on success handleResult stores and shows
            // the formatted amount.
            this.reserveRepository.feeCalculationResult(inDto, this.reserveCallback);
        }
    }

    /**
     * Sends the booking. password and biometric are null and false on a normal submit; they carry
     * the user's entry when called back from the password dialog.
     */
    protected void requestReserve(String password, boolean biometric) {
        if (!this.requesting) {
            showProgress();
            this.requesting = true;
            this.requestType = "reserve";

            ReserveInDto inDto = new ReserveInDto();

            inDto.setSmartPhoneId(DeviceUtils.getSmartPhoneId((ContextWrapper) getApplicationContext()));
            inDto.setAccessToken(this.accessTokenStore.getAccessToken(getApplicationContext()));
            // As with fee calculation, everything comes from the stored confirm info and the
            // current plan and ticket positions.
            inDto.setStationCd(reserveRepository.getReserveConfirmInfo().getStationInfo().getStationCd());
            inDto.setCarId(reserveRepository.getReserveConfirmInfo().getTCarInfo().getCarId());
            inDto.setStartTime(reserveRepository.getReserveConfirmInfo().getStartTime());
            inDto.setEndTime(reserveRepository.getReserveConfirmInfo().getEndTime());
            // Unlike the fee request, extend time goes out as separate hours and minutes.
            inDto.setExtendHour(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPackExtendHour());
            inDto.setExtendMinute(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPackExtendMinutes());
            inDto.setPlanPackLinkId(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPlanPackLinkId());
            // eチケットID
            if (this.ticketPosition != -1) {
                inDto.setUserTicketLinkId(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList()
                        .get(planPosition).getTpTicketList().get(ticketPosition).getUserTicketLinkId());
            }

            // Reset on each attempt; only the part-use branch sets it true, and showErrorResult
            // reads it to decide whether to re-fetch the confirm info.
            tcPointExceeded = false;
            int tcpointUse = 0;
            // Positions are matched by number: 1 takes the whole balance from the confirm info, 2
            // parses the input field, and every other position sends no points.
            switch (this.tcPointPosition) {
                case 1:
                    tcpointUse = reserveRepository.getReserveConfirmInfo().getTcPoint();
                    break;
                case 2:
                    EditText point = (EditText) findViewById(R.id.tcpoint_use_editext);
                    String pointStr = point.getText().toString();

                    // Empty or non-numeric text leaves tcpointUse at 0 with no message, so no
                    // points are sent.
                    try {
                        tcpointUse = Integer.parseInt(pointStr);
                    } catch (NumberFormatException e) {
                    }
                    // Example: balance 500 and typed 800 gives true; the request is still sent,
                    // and the flag only stops the re-fetch in showErrorResult.
                    tcPointExceeded = tcpointUse > reserveRepository.getReserveConfirmInfo().getTcPoint();
                    break;
            }

            // The field is overwritten with the amount actually sent.
            this.tcPointUse = tcpointUse;
            // Zero is not sent at all, so the request holds no point amount unless it is positive.
            if (tcpointUse > 0) {
                inDto.setUsePoint(tcpointUse);
            }

            CheckBox pointSaveCheckBox = (CheckBox) findViewById(R.id.tcpoint_check);
            // Combines the save checkbox and the usage position into one value, which
            // fillReserveConfirmInfo later reads back from the server to preset the selection.
            String usePointInitialValueKbn =
                    TcPointUsageHelper.toInitialValueKbn(pointSaveCheckBox.isChecked(), this.tcPointPosition);
            inDto.setUsePointInitialValueKbn(usePointInitialValueKbn);

            // Only a non-empty password is sent; the biometric flag is always sent.
            if (!TextUtils.isEmpty(password)) {
                inDto.setPass(password);
            }
            inDto.setBiometricAuthLoginFlg(biometric);

            // With the drivers box checked, five entries are always sent, with empty strings for
            // unused slots; with it unchecked, the list is null.
            if (((CheckBox) findViewById(R.id.additional_drivers_check)).isChecked()) {
                List<String> driverInfoList = this.collectDriversInfo();
                inDto.setDriversInfoItems(driverInfoList);

            } else {
                inDto.setDriversInfoItems(null);
            }

            // A server flag of "2" forces the exemption on regardless of the checkbox, which
            // applyReserveConfirmInfo hides in that case; otherwise the checkbox decides.
            String exemptNocFlg = reserveRepository.getReserveConfirmInfo().getUsageExemptNocFlg();

            //NOC免除フラグ
            if (exemptNocFlg != null && exemptNocFlg.equals("2")) {
                inDto.setExemptNocFlg(true);
            } else if (((CheckBox) findViewById(R.id.nsc_check)).isChecked()) {
                inDto.setExemptNocFlg(true);
            } else {
                inDto.setExemptNocFlg(false);
            }
            inDto.setAppVersionNo("2.11.0");
            reserveRepository.reserve(inDto, this.reserveCallback);
        }
    }

    /**
     * 利用時間
     */
    protected boolean isUseTimeShort() {
        // True when the reserved span is shorter than the plan's time span. Plans with pack kind
        // "0" are never short, and any exception, such as missing times or a bad index, returns
        // false so no warning appears.
        try {
            PlanPackDto planpack = reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition);

            // Pack kind "0" is also the case that hides the option-pack icon.
            if (planpack.getPackKbn().equals("0")) {
                return false;
            }

            // The times come from the confirm info response, not from the values onCreate read.
            long startTimeMillis = reserveRepository.getReserveConfirmInfo().getStartTime().getTime();
            long endTimeMillis = reserveRepository.getReserveConfirmInfo().getEndTime().getTime();
            // The pack time span is scaled by 60 to compare with minutes; a span of 1.5 gives
            // 90.0.
            double timeSpanMinutes = planpack.getPackTimeSpan().doubleValue() * 60.0;

            // Integer division drops leftover seconds: a span of 2 hours 30 minutes 40 seconds
            // gives 150. With a 3-hour pack that is 150 < 180, so the warning is shown.
            long useTimeMinutes = (endTimeMillis - startTimeMillis) / (1000 * 60);
            return useTimeMinutes < timeSpanMinutes;

        } catch (Exception e) {

            // Failures count as not short, so submission goes on to the parking-fee check.
            return false;
        }
    }

    /**
     * 料金プランに駐車料金含めるのかないのか。
     */
    protected boolean hasParkingFee() {
        // Reads the plan at planPosition, so a confirm-info response and a chosen plan are
        // required.
        return reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).isContainParkingFeeFlg();
    }

    /**
     * Redraws the plan, ticket, point and amount views from the stored confirm info and the
     * current selections. applyReserveConfirmInfo calls it on the first response, and it is called
     * again after a failed fee calculation or the CLIENT_E005 dialog.
     */
    protected void fillReserveConfirmInfo() {
        final ReserveConfirmInfoOutDto reserveConfirmInfoOutDto = reserveRepository.getReserveConfirmInfo();
        final Button selectPlan = (Button) findViewById(R.id.plan_button);

        // With no plan chosen, the plan flagged as default is used. If several are flagged, the
        // last one wins. If none is flagged, the first plan is used.
        if (planPosition == -1) {
            // Runs only before any plan is chosen, for example on a fresh start; a restored or
            // user-chosen planPosition skips the search.
            for (int i = 0; i < reserveConfirmInfoOutDto.getPlanPackInfoList().size(); i++) {
                if (reserveConfirmInfoOutDto.getPlanPackInfoList().get(i).isDefaultFlg()) {
                    planPosition = i;

                    selectedPlanPack = reserveConfirmInfoOutDto.getPlanPackInfoList().get(i);
                    ticketList = selectedPlanPack.getTpTicketList();
                    selectPlan.setText(reserveConfirmInfoOutDto.getPlanPackInfoList()
                            .get(i).getPackGoodsNm());

                }
            }
            // No flagged plan falls back to index 0, which requires the list to be non-empty.
            if (planPosition == -1) {
                planPosition = 0;
                selectedPlanPack = reserveConfirmInfoOutDto.getPlanPackInfoList().get(0);
                ticketList = selectedPlanPack.getTpTicketList();
                selectPlan.setText(selectedPlanPack.getPackGoodsNm());
            }
        } else {
            // planpositon から、プランを取れます
            selectedPlanPack = reserveConfirmInfoOutDto.getPlanPackInfoList().get(planPosition);
            // Keeps the statics in step with a restored or chosen planPosition.
            ticketList = selectedPlanPack.getTpTicketList();
            selectPlan.setText(reserveConfirmInfoOutDto.getPlanPackInfoList()
                    .get(planPosition).getPackGoodsNm());
        }
        ((TextView) findViewById(R.id.plan_use_time))
                .setText(selectedPlanPack.getPackUsePlanMinutes());
        ((TextView) findViewById(R.id.plan_extend))
                .setText(selectedPlanPack.getFormattedPackExtendTime());

        // With no ticket chosen, the ticket picker appears only when the plan has tickets and the
        // server's amount is above zero. The amount text must parse as an int, or Integer.valueOf
        // throws.
        if (ticketPosition == -1) {
            findViewById(R.id.ticket_container).setVisibility(View.GONE);
            // This is the confirm-info amount, not any recalculated one held in
            // this.scheduleAmount.
            int amount = Integer.valueOf(reserveConfirmInfoOutDto.getScheduleAmount());
            if (ticketList != null && ticketList.size() > 0 && amount > 0) {
                findViewById(R.id.ticket_container).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.ticket_button))
                        .setText(getString(2131624366));
            }
        } else {
            // A chosen ticket, for example one restored from saved state, shows its name;
            // ticketPosition must still be a valid index into the current plan's list.
            findViewById(R.id.ticket_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.ticket_button))
                    .setText(ticketList.get(ticketPosition).getETicketNm());
        }

        // TcPoint表示フラグ
        if (!reserveConfirmInfoOutDto.isVisibleTcPoint()) {
            // With points hidden, the point views are not updated, and tcPointPosition keeps its
            // value.
            findViewById(R.id.tcpoint_container).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tcpoint_container).setVisibility(View.VISIBLE);

            // The server's initial-value kind drives the default label, the default position,
            // whether the input is shown and whether the save box starts checked.
            String usePointInitialValueKbn = reserveConfirmInfoOutDto.getUsePointInitialValueKbn();
            // ポイント使用選択表示
            final Button tcPointSelect = (Button) findViewById(R.id.tcpoint_select_button);
            // Only while nothing has been picked, that is while the position is INIT, does the
            // server default set the button and position; after that the user's choice, including
            // a restored one, is kept.
            if (tcPointPosition == TcPointUsageHelper.TcPointUsageType.INIT.getValue()) {
                String selectReuslt = TcPointUsageHelper.TcPointUsageType.labelOf(usePointInitialValueKbn);
                tcPointSelect.setText(selectReuslt);

                // After this line the position is no longer INIT, so later redraws keep it.
                tcPointPosition = TcPointUsageHelper.toPosition(usePointInitialValueKbn);
            }

            // 所持TcPoint表示
            String tcPointText = getString(2131624402,
                    reserveConfirmInfoOutDto.getTcPoint());
            ((TextView) findViewById(R.id.tcpoint_text)).setText(tcPointText);

            // 次回失効ポイント
            if (reserveConfirmInfoOutDto.isVisibleNextExpireTcPoint()) {
                // The expiry year and amount are shown only when the server flags them visible.
                findViewById(R.id.tcpoint_expire_custom_container).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.tcpoint_expire_year))
                        .setText(reserveConfirmInfoOutDto.getNextExpireTcPointYear());

                String nextExpireTcPointText =
                        getString(2131624402,
                                reserveConfirmInfoOutDto.getNextExpireTcPoint());

                ((TextView) findViewById(R.id.tcpoint_expire_text))
                        .setText(nextExpireTcPointText);
            } else {
                findViewById(R.id.tcpoint_expire_custom_container).setVisibility(View.GONE);
            }

            // ポイント使用入力欄の表示

            if (tcPointPosition != TcPointUsageHelper.TcPointUsageType.PART.getValue()) {
                // When the position is not PART, the input's visibility follows the server
                // default; with PART selected the input is left as it is, so it stays visible.
                boolean usePointSave = TcPointUsageHelper.isPartUse(usePointInitialValueKbn);
                int visibility = usePointSave == true
                        ? View.VISIBLE : View.GONE;
                findViewById(R.id.tcpoint_use_layout).setVisibility(visibility);
            }

            // チェックボックス
            final CheckBox checkBox = (CheckBox) findViewById(R.id.tcpoint_check);
            // The server default can only switch the save box on; a box the user has already
            // checked is left as it is.
            if (checkBox.isChecked() == false) {
                boolean check = TcPointUsageHelper.isSaveChecked(usePointInitialValueKbn);
                checkBox.setChecked(check);
            }
        }

        // 支払い料金
        // 既に支払い料金に変更があった場合は反映する
        final TextView scheduleAmount = (TextView) findViewById(R.id.reserve_amount);
        // Null until a fee calculation succeeds; after that the formatted calculated amount
        // replaces the confirm-info amount. Formatting uses the default locale, so "12000" shows
        // as "12,000" in a locale that groups with commas.
        if (this.scheduleAmount == null) {
            scheduleAmount.setText(NumberFormat.getNumberInstance().format(Integer.parseInt(reserveConfirmInfoOutDto.getScheduleAmount())));
        } else {
            scheduleAmount.setText(this.scheduleAmount);
        }

        // Reads planPosition, which the branches above have set to a valid index by now.
        if (reserveConfirmInfoOutDto.getPlanPackInfoList().get(planPosition).getPackKbn().equals("0")) {
            // パック区分が0の場合はオプションパックのアイコンを非表示にする
            findViewById(R.id.btn_option_pack_confirm).setVisibility(View.GONE);
        } else {
            // それ以外はオプションパックのアイコンを表示する
            findViewById(R.id.btn_option_pack_confirm).setVisibility(View.VISIBLE);
            final ImageView optionPackPicture = (ImageView) findViewById(R.id.btn_option_pack_confirm);
            optionPackPicture.setImageResource(2131230909);
        }
        // Posted so it runs after the views updated above are laid out; it scrolls to the top and
        // re-enables the driver fields disabled after a validation error.
        findViewById(R.id.top).requestFocus();
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
                setDriverFieldsEditable(true);
            }
        });
    }

    /**
     * Applies a successful confirm-info response: NOC section, car message, plan and ticket views
     * via fillReserveConfirmInfo, station, car, dates and the additional-driver section with any
     * saved entries.
     */
    protected void applyReserveConfirmInfo(ReserveConfirmInfoOutDto outDto) {
        // NOC免除フラグ
        String exemptNocFlg = outDto.getUsageExemptNocFlg();

        // Server flag "1": the NOC dialog appears until it has been answered once; after that,
        // only a restored screen reapplies the saved checkbox state.
        if (exemptNocFlg != null && exemptNocFlg.equals("1")) {
            // The dialog shows with the checkbox unchecked; its buttons then set the checkbox and
            // nocChecked.
            if (nocSelectedFlg == false) {
                showNocExemptDialog();
                findViewById(R.id.noc_register_text).setVisibility(View.GONE);
                findViewById(R.id.noc_check_layout).setVisibility(View.VISIBLE);
                ((CheckBox) findViewById(R.id.nsc_check)).setChecked(false);

            } else {
                // On a re-fetch without recreation, the checkbox already holds the user's state,
                // so nothing is reapplied.
                if (restored) {
                    ((CheckBox) findViewById(R.id.nsc_check)).setChecked(this.nocChecked);
                }
            }
        } else if (exemptNocFlg != null && exemptNocFlg.equals("2")) {
            // Flag "2" hides the check and shows the register text instead; requestReserve sends
            // the exemption as set whenever this flag is "2".
            findViewById(R.id.noc_check_container).setVisibility(View.GONE);
            findViewById(R.id.noc_check_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.noc_register_text).setVisibility(View.VISIBLE);
        } else {
            // Any other flag value, including null, logs an event and hides the NOC row.
            TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                    .setCategory(logTag)
                    .setAction("tcpExemptNocNoDisplay")
                    .setLabel("")
                    .build());
            findViewById(R.id.noc_check_layout).setVisibility(View.GONE);
        }

        // An empty or null message hides the whole car-message block; otherwise it starts
        // collapsed.
        if (TextUtils.isEmpty(outDto.getReserveCarMessage())) {
            findViewById(R.id.car_info_message_container).setVisibility(View.GONE);
        } else {
            findViewById(R.id.car_info_message_container).setVisibility(View.VISIBLE);

            final TextView carMessageText = (TextView) findViewById(R.id.car_info_message_list_textview);
            carMessageText.setText(outDto.getReserveCarMessage());
            collapseCarMessage(carMessageText);
        }

        // Must run before the planPosition reads below, because on a fresh start this call is what
        // sets planPosition from -1 to a valid index.
        this.fillReserveConfirmInfo();

        ((TextView) findViewById(R.id.reserve_station_name)).setText(outDto.getStationInfo().getStationNm());

        // The same format resource wraps the car name here and the body color below.
        final String carClassName = outDto.getTCarInfo().getCarClassNm()
                + String.format(getString(2131624038),
                outDto.getTCarInfo().getCarNm());

        // The body-color part is only added when the server returns one; otherwise the car number
        // shows alone.
        String bodyColorStr = "";
        if (!TextUtils.isEmpty(outDto.getTCarInfo().getBodyColor())) {
            bodyColorStr = String.format(getString(2131624038),
                    outDto.getTCarInfo().getBodyColor());
        }

        ((TextView) findViewById(R.id.car_class_name)).setText(carClassName);
        ((TextView) findViewById(R.id.car_number)).setText(outDto.getTCarInfo().getCarNo() + bodyColorStr);

        // Formats in the Japanese locale: year, month and day with the weekday name in brackets,
        // then 24-hour time.
        final String dateFormat = "yyyy年MM月dd日(E) HH:mm";
        final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.JAPAN);
        ((TextView) findViewById(R.id.reserve_date_start_text)).setText(sdf.format(outDto.getStartTime()));
        ((TextView) findViewById(R.id.reserve_date_end_text)).setText(sdf.format(outDto.getEndTime()));

        ((TextView) findViewById(R.id.plan_use_time))
                .setText(outDto.getPlanPackInfoList().get(planPosition).getPackUsePlanMinutes());
        ((TextView) findViewById(R.id.plan_extend))
                .setText(outDto.getPlanPackInfoList().get(planPosition).getFormattedPackExtendTime());

        // A restored list already at the limit hides the add button, as addDriver would.
        hideAddDriverIfFull();

        final CheckBox additionalDriversCheck = (CheckBox) findViewById(R.id.additional_drivers_check);

        // When checked, each saved entry is written back into its slot and the slot shown; when
        // unchecked, the container is hidden but driversList keeps its entries.
        if (driversChecked) {
            additionalDriversCheck.setChecked(true);
            findViewById(R.id.additional_drivers_container).setVisibility(View.VISIBLE);
            for (int index = 0; index < driversList.size(); index++) {
                restoreDriverInput(index);
            }
        } else {
            // driversChecked is false in this branch, so the box is simply set unchecked.
            additionalDriversCheck.setChecked(driversChecked);
            findViewById(R.id.additional_drivers_container).setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same limit check as addDriver; the limit comes from an integer string resource.
     */
    protected void hideAddDriverIfFull() {
        if (driversList.size() >= Integer.parseInt(getString(2131624370))) {
            findViewById(R.id.add_driver_button).setVisibility(View.GONE);
        }
    }

    /**
     * Reverse of saveDriverInput for index 0 to 4: shows the slot and writes name, birth and
     * license back from the list; other indices do nothing.
     */
    protected void restoreDriverInput(int index) {
        if (index == 0) {
            findViewById(R.id.driver1_info_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.driver1_driver_name)).setText(driversList.get(index).getName());
            ((TextView) findViewById(R.id.driver1_driver_birth)).setText(driversList.get(index).getBirth());
            ((TextView) findViewById(R.id.driver1_driver_drivers_license)).setText(driversList.get(index).getDriversLicense());
        }

        if (index == 1) {
            findViewById(R.id.driver2_info_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.driver2_driver_name)).setText(driversList.get(index).getName());
            ((TextView) findViewById(R.id.driver2_driver_birth)).setText(driversList.get(index).getBirth());
            ((TextView) findViewById(R.id.driver2_driver_drivers_license)).setText(driversList.get(index).getDriversLicense());
        }

        if (index == 2) {
            findViewById(R.id.driver3_info_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.driver3_driver_name)).setText(driversList.get(index).getName());
            ((TextView) findViewById(R.id.driver3_driver_birth)).setText(driversList.get(index).getBirth());
            ((TextView) findViewById(R.id.driver3_driver_drivers_license)).setText(driversList.get(index).getDriversLicense());
        }

        if (index == 3) {
            findViewById(R.id.driver4_info_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.driver4_driver_name)).setText(driversList.get(index).getName());
            ((TextView) findViewById(R.id.driver4_driver_birth)).setText(driversList.get(index).getBirth());
            ((TextView) findViewById(R.id.driver4_driver_drivers_license)).setText(driversList.get(index).getDriversLicense());
        }

        if (index == 4) {
            findViewById(R.id.driver5_info_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.driver5_driver_name)).setText(driversList.get(index).getName());
            ((TextView) findViewById(R.id.driver5_driver_birth)).setText(driversList.get(index).getBirth());
            ((TextView) findViewById(R.id.driver5_driver_drivers_license)).setText(driversList.get(index).getDriversLicense());
        }
    }

    /**
     * Dispatches a finished request by its type string. Every branch first clears error
     * highlights, then acts on whichever result the repository holds for that request.
     */
    protected void handleResult(String requestType) {
        // Clears every highlight before a new result is shown; message rows in the error list are
        // replaced later by removeAllViews.
        resetDriverErrors();

        // A confirm-info result with no stored response does nothing; its failures arrive through
        // onError instead.
        if ("selectReserveConfirmInfo".equals(requestType)) {
            if (reserveRepository.getReserveConfirmInfo() != null) {
                findViewById(R.id.error_message_layout).setVisibility(View.GONE);
                findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
                findViewById(R.id.footer_reserve_button).setVisibility(View.VISIBLE);

                ReserveConfirmInfoOutDto outDto = reserveRepository.getReserveConfirmInfo();

                // Success fills the screen; an editable detail error shows inline; an uneditable
                // one opens the error screen and finishes; a password request opens the password
                // dialog, whose entry goes straight to requestReserve.
                if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.Success.code())) {
                    this.applyReserveConfirmInfo(outDto);

                } else if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.ModifiableReserveDetailError.code())) {
                    this.prepareErrorView();
                    showErrorResult(outDto.getErrorInfoDto().getErrorPointKbn(), outDto.getErrorInfoDto().getErrorMessage());

                } else if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.UnModifiableReserveDetailError.code())) {
                    this.openErrorScreen(outDto.getErrorInfoDto());

                } else if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.RequirePassError.code())) {
                    showPasswordDialog(outDto.getErrorInfoDto().getErrorMessage(),
                            (CommonBaseActivity.PassInputListener) (pw, bio) -> onPassEnteredForConfirm(pw, bio), null);
                }
            }

            // When a reserve result is also held and it is an editable detail error, its message
            // and highlight are shown again after the confirm info, since resetDriverErrors
            // cleared them at the top.
            if (reserveRepository.getReserveResult() != null) {
                ReserveOutDto outDto = reserveRepository.getReserveResult();

                if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.ModifiableReserveDetailError.code())) {
                    this.prepareErrorView();
                    showErrorResult(outDto.getErrorInfoDto().getErrorPointKbn(), outDto.getErrorInfoDto().getErrorMessage());
                }
            }
        } else if ("feeCalculationResult".equals(requestType)) {
            // A fee result with no stored response changes nothing.
            if (reserveRepository.getFeeCalculationResult() != null) {
                FeeCalculationResultOutDto outDto = reserveRepository.getFeeCalculationResult();
                // Stored so later redraws by fillReserveConfirmInfo and saved state keep the
                // recalculated amount; the amount text must parse as an int.
                this.scheduleAmount = NumberFormat.getNumberInstance().format(Integer.parseInt(outDto.getScheduleAmount()));
                TextView scheduleAmountView = (TextView) findViewById(R.id.reserve_amount);
                scheduleAmountView.setText(NumberFormat.getNumberInstance().format(Integer.parseInt(outDto.getScheduleAmount())));
            }

        } else if ("reserve".equals(requestType)) {
            // A returned access token is saved first, before any outcome branch, so it is kept
            // even when the booking itself fails.
            if (reserveRepository.getReserveResult() != null) {
                findViewById(R.id.error_message_layout).setVisibility(View.GONE);

                if (reserveRepository.getReserveResult().getAccessToken() != null) {
                    accessTokenStore.saveAccessToken(getApplicationContext(), reserveRepository.getReserveResult().getAccessToken());
                }

                final ReserveOutDto outDto = reserveRepository.getReserveResult();

                // An error code in the result is logged to analytics whatever the result kind is.
                if (outDto.getErrorInfoDto() != null) {
                    String errorCode = outDto.getErrorInfoDto().getErrorCd();

                    if (errorCode != null && !errorCode.isEmpty()) {
                        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                                .setCategory(logTag)
                                .setAction("error")
                                .setLabel(errorCode)
                                .build());
                    }
                }

                // On success the saved hour and minute settings under "TIME" are removed, and the
                // completion screen is opened with the booking id, the corporate flag and the
                // nearest-reserve flag.
                if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.Success.code())) {

                    // apply below writes these removals asynchronously.
                    SharedPreferences preferences = getSharedPreferences("TIME", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();

                    editor.remove("SETTING_HOUR");
                    editor.remove("SETTING_MINUTE");

                    editor.apply();

                    Intent intent = new Intent(getApplication(), ReserveCompleteActivity.class);
                    intent.putExtra("reserveNo", outDto.getBookingId());
                    intent.putExtra("corpFlg", outDto.getCorpFlg());
                    intent.putExtra("nearestReserveFlg", outDto.isNearestReserveFlg());

                    startActivity(intent);
                    // Finishing means back from the completion screen does not return to this
                    // confirmation.
                    finish();

                } else if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.ModifiableReserveDetailError.code())) {
                    // Editable detail errors stay on this screen with an inline message and a
                    // highlighted field.
                    this.prepareErrorView();
                    showErrorResult(outDto.getErrorInfoDto().getErrorPointKbn(), outDto.getErrorInfoDto().getErrorMessage());

                } else if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.UnModifiableReserveDetailError.code())) {
                    this.openErrorScreen(outDto.getErrorInfoDto());

                } else if (outDto.getResultKbn().equals(TcpAppsDef.ResultKbn.RequirePassError.code()) &&
                        outDto.getErrorInfoDto() != null) {
                    // The password prompt is only shown when error info is present; the entry is
                    // sent through requestReserve.
                    showPasswordDialog(outDto.getErrorInfoDto().getErrorMessage(),
                            (CommonBaseActivity.PassInputListener) (pw, bio) -> onPassEnteredForReserve(pw, bio), null);
                }
            }
        }
    }

    /**
     * Both password callbacks send the reservation with the entry, so a password asked for during
     * confirm info also leads to a reserve request rather than a re-fetch.
     */
    private void onPassEnteredForConfirm(String password, boolean biometric) {
        requestReserve(password, biometric);
    }

    /**
     * Same action as onPassEnteredForConfirm, used for the prompt that follows a reserve response.
     */
    private void onPassEnteredForReserve(String password, boolean biometric) {
        requestReserve(password, biometric);
    }

    /**
     * Passes the message, the link title and the link URL to the error screen.
     */
    protected void openErrorScreen(ErrorInfoDto errorInfoDto) {
        Intent intent = new Intent(getApplication(), TcpReserveErrorActivity.class);
        intent.putExtra("errorMessage", errorInfoDto.getErrorMessage());
        intent.putExtra("linkUrlTitle", errorInfoDto.getLinkUrlTitle());
        intent.putExtra("linkUrl", errorInfoDto.getLinkUrl());
        startActivity(intent);
        // This screen finishes, so back from the error screen does not return here.
        finish();
    }

    /**
     * Hides the message area and resets the plan, ticket, five driver labels and point text to the
     * normal color.
     */
    protected void resetDriverErrors() {
        findViewById(R.id.error_message_layout).setVisibility(View.GONE);
        setPlanErrorColor(false);
        setTicketErrorColor(false);
        setDriverLabelColor(false, R.id.driver1_driver_name);
        setDriverLabelColor(false, R.id.driver2_driver_name);
        setDriverLabelColor(false, R.id.driver3_driver_name);
        setDriverLabelColor(false, R.id.driver4_driver_name);
        setDriverLabelColor(false, R.id.driver5_driver_name);
        setTcPointErrorColor(false);
    }

    /**
     * true applies the error color resource and false the normal one; the same pair is used by the
     * ticket, driver and point color setters.
     */
    protected void setPlanErrorColor(boolean error) {
        TextView planLabel = (TextView) findViewById(R.id.reserve_plan_name_label);
        if (error) {
            planLabel.setTextColor(getResources().getColor(2131099697));
        } else {
            planLabel.setTextColor(getResources().getColor(2131099730));
        }
    }

    protected void setTicketErrorColor(boolean error) {
        TextView ticketLabel = (TextView) findViewById(R.id.reserve_ticket_label);
        if (error) {
            ticketLabel.setTextColor(getResources().getColor(2131099697));
        } else {
            ticketLabel.setTextColor(getResources().getColor(2131099730));
        }
    }

    /**
     * Used for the driver name labels both by validation and by server error codes.
     */
    protected void setDriverLabelColor(boolean error, int labelId) {
        TextView driverLabel = (TextView) findViewById(labelId);
        if (error) {
            driverLabel.setTextColor(getResources().getColor(2131099697));
        } else {
            driverLabel.setTextColor(getResources().getColor(2131099730));
        }
    }

    /**
     * The point effect text takes the same two colors as the other labels.
     */
    protected void setTcPointErrorColor(boolean error) {
        int resId;
        Resources resources;

        if (!error) {
            resources = getResources();
            resId = 2131099730;

        } else {
            resources = getResources();
            resId = 2131099697;
        }

        int color = resources.getColor(resId);
        ((TextView) findViewById(R.id.tcpoint_effect_text)).setTextColor(color);
    }

    /**
     * Also makes the error area visible as a side effect, so callers only need to add the returned
     * row.
     */
    protected View createErrorView(String errorMessage) {
        findViewById(R.id.error_message_layout).setVisibility(View.VISIBLE);
        // A fresh row is inflated per message without a parent; the caller attaches it to the
        // error list.
        View v = View.inflate(this, 2131492949, null);
        TextView message = (TextView) v.findViewById(R.id.error_message_label);
        message.setText(errorMessage);
        return v;
    }

    /**
     * Shows one server message in the cleared error list and highlights the field its code points
     * to. A point error also re-fetches the confirm info, at most once per attempt.
     */
    protected void showErrorResult(String code, final String errorMessage) {
        // show car messages collapsed together with the errors
        if (!TextUtils.isEmpty(reserveRepository.getReserveConfirmInfo().getReserveCarMessage())) {
            final TextView carMessageText = (TextView) findViewById(R.id.car_info_message_list_textview);
            carMessageText.setText(reserveRepository.getReserveConfirmInfo().getReserveCarMessage());
            this.collapseCarMessage(carMessageText);
        }
        // Clears earlier rows, so only this message is shown.
        final ViewGroup errorLayout = (ViewGroup) findViewById(2131296502);
        errorLayout.removeAllViews();
        errorLayout.addView(createErrorView(errorMessage));

        // highlight: プラン
        if (code.equals(TcpAppsDef.ErrorPointKbn.Pack.code())) {
            // Only one error-point code is matched; the combined pack and e-ticket code highlights
            // both labels.
            setPlanErrorColor(true);
        } else if (code.equals(TcpAppsDef.ErrorPointKbn.eTicket.code())) {
            setTicketErrorColor(true);
        } else if (code.equals(TcpAppsDef.ErrorPointKbn.PackETicket.code())) {
            setPlanErrorColor(true);
            setTicketErrorColor(true);

        } else if (code.equals(TcpAppsDef.ErrorPointKbn.AddDriver1.code())) {
            setDriverLabelColor(true, R.id.driver1_driver_name);

        } else if (code.equals(TcpAppsDef.ErrorPointKbn.AddDriver2.code())) {
            setDriverLabelColor(true, R.id.driver2_driver_name);

        } else if (code.equals(TcpAppsDef.ErrorPointKbn.AddDriver3.code())) {
            setDriverLabelColor(true, R.id.driver3_driver_name);

        } else if (code.equals(TcpAppsDef.ErrorPointKbn.AddDriver4.code())) {
            setDriverLabelColor(true, R.id.driver4_driver_name);
        } else if (code.equals(TcpAppsDef.ErrorPointKbn.AddDriver5.code())) {
            setDriverLabelColor(true, R.id.driver5_driver_name);
        } else if (code.equals(TcpAppsDef.ErrorPointKbn.TcPoint.code())) {
            // Highlights the point text before deciding whether to re-fetch.
            setTcPointErrorColor(true);

            // Re-fetches only when the user's own input was not already over the balance. Example:
            // with ALL selected and a stale balance, the flag is false, so the confirm info is
            // fetched again; if that response re-shows this error, the flag is now true and no
            // second fetch happens.
            if (!tcPointExceeded) {
                this.dismissProgress();
                this.requestReserveConfirmInfo();
            }
            // Set after the check so the re-fetch described above runs once; requestReserve resets
            // it on the next attempt.
            tcPointExceeded = true;
        }

        // Posted so the scroll runs after the error rows are laid out, which brings the message
        // into view.
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Marks the message collapsed, limits it to a line count parsed from a string resource, and
     * shows the more view.
     */
    protected void collapseCarMessage(TextView carMessageText) {
        carMessageExpanded = false;
        carMessageText.setMaxLines(Integer.parseInt(getString(2131624396)));
        findViewById(R.id.car_info_message_list_more_textview).setVisibility(View.VISIBLE);
    }

    /**
     * Marks the message expanded, lifts the line limit, replaces the text with a copy stripped by
     * stripHtmlTags, and hides the more view.
     */
    protected void expandCarMessage(TextView carMessageText) {
        carMessageExpanded = true;
        carMessageText.setMaxLines(Integer.MAX_VALUE);
        CharSequence fixedLineSeparator = this.stripHtmlTags(carMessageText.getText().toString());
        carMessageText.setText(fixedLineSeparator);
        findViewById(R.id.car_info_message_list_more_textview).setVisibility(View.GONE);
    }

    /**
     * Compiles the pattern from a string resource on each call and removes every match from the
     * text.
     */
    protected String stripHtmlTags(String carMessageText) {
        return Pattern.compile(getString(2131624393))
                .matcher(carMessageText).replaceAll("");
    }

    /**
     * Looks up dialog content for the code; when the helper returns no bundle, nothing is shown.
     * All dialogs share the exception_dialog tag that onResume checks.
     */
    protected void showExceptionDialog(String message) {
        Bundle exceptionInfo = DialogHelper.createBundle(this.getApplicationContext(), message);
        if (exceptionInfo != null) {
            DialogHelper.show(this.getFragmentManager(), exceptionInfo, "exception_dialog", message);
        }
    }

    /**
     * Shows the use-time warning. Its submit label depends on whether the plan includes parking,
     * and the code USETIME_WARNING routes its clicks in getDialogListener.
     */
    protected void showUseTimeWarning() {
        final String warningMessage = publishWarning();
        // With parking included, the submit button leads on to the parking-fee dialog rather than
        // straight to the request, so its label differs.
        final String submitLabel = getString(hasParkingFee() ? 2131624513 : 2131624431);

        Bundle dialogInfo = new Bundle();

        dialogInfo.putString(getString(2131624235),
                this.getString(2131624156));
        dialogInfo.putString(getString(2131624234),
                warningMessage);
        dialogInfo.putString(getString(2131624230),
                submitLabel);
        dialogInfo.putString(getString(2131624228),
                getString(2131624051));
        // The keys are themselves string resources; the last entry carries the code that
        // getDialogListener matches.
        dialogInfo.putString(getString(2131624231), "USETIME_WARNING");

        DialogHelper.show(this.getFragmentManager(), dialogInfo, "exception_dialog", "USETIME_WARNING");
    }

    /**
     * true shows the first parking-fee dialog, whose positive button opens the plan's URL; false
     * shows the second, shown from onResume after that URL returns, whose positive button sends
     * the reservation.
     */
    protected void showParkingFeeDialog(boolean shouldConfirm) {
        if (shouldConfirm) {
            Bundle dialogInfo = new Bundle();

            dialogInfo.putString(getString(2131624235),
                    this.getString(2131624149));
            dialogInfo.putString(getString(2131624234),
                    this.getString(2131624107));
            dialogInfo.putString(getString(2131624230),
                    this.getString(2131624357));
            dialogInfo.putString(getString(2131624228),
                    this.getString(2131624051));
            dialogInfo.putString(getString(2131624231), "CONTAIN_PARKING_FEE");

            DialogHelper.show(this.getFragmentManager(), dialogInfo, "exception_dialog", "CONTAIN_PARKING_FEE");
        } else {
            // The second dialog's code, CONTAIN_PARKING_FEE_2, sends the reservation on its
            // positive button.
            Bundle dialogInfo = new Bundle();

            dialogInfo.putString(getString(2131624235),
                    this.getString(2131624150));
            dialogInfo.putString(getString(2131624234),
                    this.getString(2131624108));
            dialogInfo.putString(getString(2131624230),
                    this.getString(2131624431));
            dialogInfo.putString(getString(2131624228),
                    this.getString(2131624051));
            dialogInfo.putString(getString(2131624231), "CONTAIN_PARKING_FEE_2");

            DialogHelper.show(this.getFragmentManager(), dialogInfo, "exception_dialog", "CONTAIN_PARKING_FEE_2");
        }
    }

    /**
     * Routes dialog clicks by the code each dialog was shown with. Codes not listed here, such as
     * E029, E030, CLIENT_E001 and CLIENT_E003, get no action.
     */
    @Override
    public DialogClickListener getDialogListener() {
        return new DialogClickListener() {
            @Override
            public void onDialogClicked(String tag, int which, String errorCode) {
                // 選択不可能な料金プランの場合
                if ("CLIENT_E005".equals(errorCode)) {
                    // Redraws the views from the confirm info after the unselectable-plan message.
                    fillReserveConfirmInfo();
                    // 予約確認情報取得API呼び出しは失敗の場合
                } else if ("CLIENT_E004".equals(errorCode)) {
                    // -1 and -2 are the values of DialogInterface.BUTTON_POSITIVE and
                    // BUTTON_NEGATIVE: retry the confirm-info request, or close the screen.
                    if (which == -1) {
                        //OKボタン押下処理
                        requestReserveConfirmInfo();

                    } else if (which == -2) {
                        //キャンセルボタン押下処理
                        finishActivity();
                    }
                    // E008/E017/E021/E022/E001/CLIENT_E002は画面を閉じる
                } else if (("E008".equals(errorCode) ||
                        "E017".equals(errorCode) ||
                        "E021".equals(errorCode) ||
                        "E022".equals(errorCode) ||
                        "E001".equals(errorCode) ||
                        "CLIENT_E002".equals(errorCode))) {
                    // These codes close the screen on any button.
                    finishActivity();
                } else if ("USETIME_WARNING".equals(errorCode)) {
                    // Logs the submit label for the positive button and the other label for any
                    // other button.
                    TcpAppsApplication.getSharedInstance().logAnalyticsEvent(new HitBuilders.EventBuilder()
                            .setCategory(logTag)
                            .setAction("onClickUseTimeWarningDialogBtn")
                            .setLabel(which == DialogInterface.BUTTON_POSITIVE
                                    ? getString(2131624431)
                                    : getString(2131624051))
                            .build());

                    // Positive continues with the same order as the reserve button: the
                    // parking-fee dialog if the plan includes parking, otherwise the request
                    // itself.
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            if (hasParkingFee()) {
                                showParkingFeeDialog(true);
                            } else {
                                requestReserve(null, false);
                            }
                            break;
                        default:
                            break;
                    }
                } else if ("CONTAIN_PARKING_FEE".equals(errorCode)) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            // The flag is set before the URL opens, so onResume shows the second
                            // parking-fee dialog when the user comes back.
                            returnFromParkingFee = true;
                            PlanPackDto plan = reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition);
                            openUrl(plan.getContainParkingFeeUrl());
                            break;
                        default:
                            break;
                    }
                } else if ("CONTAIN_PARKING_FEE_2".equals(errorCode)) {
                    // Positive sends the reservation with no password.
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            requestReserve(null, false);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    /**
     * Formats the selected plan's start-end time into one of two message resources, depending on
     * whether the plan includes parking.
     */
    protected String publishWarning() {
        final String reserveEndTime = reserveRepository.getReserveConfirmInfo().getPlanPackInfoList()
                .get(planPosition).getPackStartEndTime();
        final int resId = hasParkingFee() ? 2131624125 :
                2131624124;
        return String.format(getString(resId), reserveEndTime);
    }

    /**
     * Wraps finish so the dialog listener closes the screen through one method.
     */
    protected void finishActivity() {
        this.finish();
    }

    /**
     * Tests only the field, so a dialog the system closed while the reference stayed set still
     * counts as showing.
     */
    protected boolean isProgressShowing() {
        return progressDialog2 != null;
    }


    /**
     * Replaces the field without dismissing a previous dialog; the request methods call it only
     * while requesting is false, so normally none is showing.
     */
    protected void showProgress() {
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog2.setMessage(getString(2131624116));
        // The spinner cannot be cancelled by the user; it goes only when a result is handled or
        // onResume finds the request finished.
        progressDialog2.setCancelable(false);
        progressDialog2.show();
    }

    protected void dismissProgress() {
        if (this.progressDialog2 != null) {
            this.progressDialog2.dismiss();
            // Nulled so isProgressShowing reports false afterwards.
            this.progressDialog2 = null;
        }
    }

    /**
     * Returning false means no options menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

}

// end of TcpReserveConfirmInfoActivity
