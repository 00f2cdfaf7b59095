/*
 * Drives the reservation confirmation screen. onCreate restores or initialises the selection state
 * and calls requestReserveConfirmInfo; the background task answers through responseHandler, which
 * passes the request type to renderResult, and that draws the screen through renderConfirmResult
 * and renderConfirmInfo. The plan, e-ticket and point choices are indexes (planPosition,
 * ticketPosition, pointPosition) into reserveRepository.confirmInfo, and two static fields are
 * shared with PlanItemClickListener. Reserving runs onClickReserveButton, then optional use-time
 * and parking-fee dialogs answered in confirmCallback, then requestReserve. requestInProgress and
 * ReserveRepository.currentTask guard against starting a second request, and
 * responseHandler.paused makes results wait for onResume while the screen is paused.
 */
package jp.co.velsalio.tcarapps.reserve;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.HitBuilders;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.VersionUpNoticeActivity;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.reserve.complete.ReserveCompleteActivity;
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

import unnamed.DriverInfo;
import unnamed.DeviceUtil;
import unnamed.ExceptionDialogFragment;
import unnamed.ExceptionDialogHelper;
import unnamed.ExternalUrlOpener;
import unnamed.ConfirmCallback;
import unnamed.PlanListAdapter;
import unnamed.ReserveRepository;
import jp.co.velsalio.tcarapps.reserve.ReserveResponseHandler;
import unnamed.RequirePassListener;
import unnamed.RetryDialogListener;
import unnamed.SelectListAdapter;
import unnamed.StringUtil;
import unnamed.TaskRunner;
import unnamed.TextUtil;
import unnamed.TokenStore;
import unnamed.ViewClickListener;
import unnamed.FocusChangeListener;
import unnamed.PointTextWatcher;
import unnamed.NocInfoClickListener;
import unnamed.NocPositiveListener;
import unnamed.NocNegativeListener;
import unnamed.BackButtonListener;
import unnamed.AddDriverClickListener;
import unnamed.ReserveButtonListener;
import unnamed.PlanButtonListener;
import unnamed.TicketButtonListener;
import unnamed.TcPointButtonListener;
import unnamed.DriverCheckListener;

public class TcpReserveConfirmInfoActivity extends CommonBaseActivity implements ExceptionDialogFragment.ExceptionDialogListener
{
    /**
     * Analytics category for every event sent from this screen; it is the runtime simple class
     * name, so a subclass reports under its own name.
     */
    public final String screenName = getClass().getSimpleName();

    /**
     * Index into confirmInfo's plan list; -1 until renderConfirmInfo picks the default plan or a
     * saved value is restored. The reserve, fee and ticket code index the list with it directly,
     * so they need it set first.
     */
    public int planPosition = -1;

    /**
     * Index into the selected plan's ticket list, -1 meaning no e-ticket; the ticket dialog stores
     * row minus one because its row 0 is the not-used entry.
     */
    public int ticketPosition = -1;

    /**
     * Point-usage choice: 0 uses none, 1 uses the whole balance, 2 uses a typed amount, and -1
     * means not yet chosen, in which case renderConfirmInfo takes it from the server's initial
     * kind.
     */
    public int pointPosition = -1;

    /**
     * Points to use, last set by the point dialog or by requestReserve; kept in the saved bundle.
     */
    public int pointUse = 0;

    /* 車両メッセージを全文表示しているか */
    public boolean carMessageExpanded = false;

    /**
     * Requested period, read from app settings in onCreate and sent only with the confirm-info
     * request; later requests take their times from confirmInfo.
     */
    public Date startTime = null;

    public Date endTime = null;

    /**
     * Station code and car id come from the launching intent on a fresh start, or from the saved
     * bundle after recreation; carId is parsed as a long when confirm info is requested.
     */
    public String stationCd = null;

    public String carId = null;

    /**
     * Type of the request whose result is still awaited, or null; saved in the bundle and read in
     * onResume to render a result that arrived while the handler was paused.
     */
    public String requestType = null;

    /**
     * Mirror the NOC and additional-driver checkboxes so their states survive recreation and can
     * be restored in renderConfirmResult.
     */
    public boolean nocChecked = false;
    public boolean driversChecked = false;

    /**
     * Static, so PlanItemClickListener writes them directly; renderConfirmInfo and the plan
     * listener always assign both together.
     */
    public static PlanPackDto selectedPlan;
    public static List<TpTicketDto> selectedTickets;

    /**
     * Formatted amount from the last successful fee recalculation; while null, renderConfirmInfo
     * shows the amount from confirm info instead.
     */
    public String scheduleAmount = null;

    public TokenStore tokenStore = null;
    public ReserveRepository reserveRepository = null;

    /**
     * One entry per driver form shown; saveDriverInput and the restore loop in renderConfirmResult
     * handle indexes 0 to 4.
     */
    public ArrayList<DriverInfo> driverList;
    public ProgressDialog progressDialog;
    /**
     * Held so item listeners can dismiss their dialog; only pointDialog is set back to null after
     * dismissal.
     */
    public AlertDialog planDialog = null;
    public AlertDialog ticketDialog = null;
    public AlertDialog pointDialog = null;

    /**
     * Set when a request starts and cleared by responseHandler or onStop; each request method
     * returns at once while it is true.
     */
    public boolean requestInProgress = false;
    /**
     * True only when state was read from a saved bundle; renderConfirmResult then restores the NOC
     * checkbox from nocChecked.
     */
    public boolean restoredFromState = false;

    /* NOC選択ダイアログで選択済みか */
    public boolean nocSelected = false;

    /**
     * Set just before leaving for the parking-fee page; onResume clears it and shows the follow-up
     * parking-fee dialog when the user returns.
     */
    public boolean pendingParkingFeeDialog = false;

    /** 入力したTCポイントが保有ポイントを超えているか */
    public boolean pointExceeded = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tcp_reserve_confirm_info);

        // 予約確認情報を取得するまで非表示にする
        findViewById(R.id.svConfirmInfo).setVisibility(View.GONE);
        // Together with the line above, keeps the content hidden until renderResult receives
        // confirm info and makes it visible.
        findViewById(R.id.scrollBoader).setVisibility(View.GONE);

        // フォーカスを移す
        findViewById(R.id.ivStation).requestFocus();

        tokenStore = new TokenStore();
        reserveRepository = new ReserveRepository();
        // A new instance starts with no request flagged, even though ReserveRepository.currentTask
        // is static and may still hold a task started earlier.
        requestInProgress = false;

        // 予約に使う日時を取得する
        startTime = appSettings.getDefaultStartTime();
        endTime = appSettings.getDefaultEndTime();

        // A null bundle means a fresh launch: ids come from the intent and every selection starts
        // unset. Otherwise the keys written in onSaveInstanceState are read back with the same
        // defaults, -1 for positions and 0 for points.
        if (savedInstanceState == null)
        {
            stationCd = getIntent().getStringExtra("stationCd");
            carId = getIntent().getStringExtra("carId");

            nocChecked = false;
            driversChecked = false;
            driverList = new ArrayList<>();
            planPosition = -1;
            ticketPosition = -1;
            pointPosition = -1;
            pointUse = 0;
            scheduleAmount = null;
            requestType = null;
            restoredFromState = false;
            nocSelected = false;
        }
        else
        {
            // saveInstanceStateからデータを復元する
            stationCd = savedInstanceState.getString("stationCd");
            carId = savedInstanceState.getString("carId");
            nocChecked = savedInstanceState.getBoolean("KEY_NOC_CHECK");
            driversChecked = savedInstanceState.getBoolean("KEY_DRIVERS_CHECK");
            // The cast depends on onSaveInstanceState having stored an ArrayList of DriverInfo
            // under this key.
            driverList = (ArrayList<DriverInfo>) savedInstanceState.getSerializable("KEY_DRIVERS_LIST");
            planPosition = savedInstanceState.getInt("KEY_PLAN_POSITION", -1);
            ticketPosition = savedInstanceState.getInt("KEY_TICKET_POSITION", -1);
            pointPosition = savedInstanceState.getInt("KEY_POINT_POSITION", -1);
            pointUse = savedInstanceState.getInt("KEY_POINT_USE", 0);
            scheduleAmount = savedInstanceState.getString("KEY_SCHEDULE_AMOUNT");
            requestType = savedInstanceState.getString("KEY_REQUEST_TYPE");
            nocSelected = savedInstanceState.getBoolean("KEY_NOC_SELECTED_FLG");
            // Marks the state as restored so renderConfirmResult reapplies the NOC checkbox
            // instead of resetting it.
            restoredFromState = true;
        }

        Button buttonBackArrow = findViewById(R.id.buttonBackArrow);
        buttonBackArrow.setOnClickListener(new BackButtonListener(this));

        // タイトルをセット
        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setText(R.string.tcpapps_confirm_info_title);

        // Each tappable row gets its own listener object holding this activity, which calls back
        // into the methods below.
        findViewById(R.id.layoutAddDriver).setOnClickListener(new AddDriverClickListener(this));

        findViewById(R.id.buttonReserve).setOnClickListener(new ReserveButtonListener(this));

        findViewById(R.id.layoutPlan).setOnClickListener(new PlanButtonListener(this));

        findViewById(R.id.layoutETicket).setOnClickListener(new TicketButtonListener(this));

        findViewById(R.id.ivTcPointCondition).setOnClickListener(new TcPointButtonListener(this));

        findViewById(R.id.layoutSaveCheck).setOnClickListener(new DriverCheckListener(this));

        final TextView tvTermsWalfare = findViewById(R.id.tvTerms);
        tvTermsWalfare.setOnClickListener(new ViewClickListener(this));

        final EditText editText = findViewById(R.id.etPoint);
        editText.setOnFocusChangeListener(new FocusChangeListener(this));
        // The point field's focus and text changes are handled by listeners given this activity
        // and the field itself.
        editText.addTextChangedListener(new PointTextWatcher(this, editText));

        // Runs after recreation as well, so the screen is always reloaded from the server while
        // the selections come from the bundle.
        requestReserveConfirmInfo();

        final UserInfoDto userInfo = appSettings.getUserInfo();
        final TextView tvUserPlan = findViewById(R.id.tv_user_plan);
        // Shows the label followed by the user's plan name, or the label alone when no user info
        // is stored.
        tvUserPlan.setText(new StringBuilder().append(getString(R.string.tcap_error_key_0332))
                .append(userInfo != null ? userInfo.getPlanNm() : "")
                .toString());
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putString("stationCd", stationCd);
        outState.putString("carId", carId);
        outState.putBoolean("KEY_NOC_CHECK", nocChecked);
        outState.putBoolean("KEY_DRIVERS_CHECK", driversChecked);

        // Copies what is typed in each visible driver form into driverList first, so input not yet
        // saved survives recreation.
        for (int idx = 0; idx < driverList.size(); idx++)
        {
            saveDriverInput(idx);
        }
        outState.putSerializable("KEY_DRIVERS_LIST", driverList);

        outState.putInt("KEY_PLAN_POSITION", planPosition);
        outState.putInt("KEY_TICKET_POSITION", ticketPosition);
        outState.putInt("KEY_POINT_POSITION", pointPosition);
        outState.putInt("KEY_POINT_USE", pointUse);
        outState.putString("KEY_SCHEDULE_AMOUNT", scheduleAmount);
        outState.putString("KEY_REQUEST_TYPE", requestType);
        outState.putBoolean("KEY_NOC_SELECTED_FLG", nocSelected);
    }

    @Override
    public final void onStop()
    {
        super.onStop();

        // Clears the in-flight flag so a later request is not refused; whether a new task actually
        // starts is still decided by ReserveRepository.currentTask.
        requestInProgress = false;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // レスポンスの受け取りを再開する
        responseHandler.paused = false;

        // progressDialogが残っている場合
        if (progressDialog != null)
        {
            // リクエスト実行中でなければdialogを閉じる。
            if (ReserveRepository.currentTask == null)
            {
                // A leftover progress dialog with no task running means the response arrived while
                // the handler was paused; the dialog is closed and the missed outcome is shown
                // below.
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                FragmentManager fragmentManager = getFragmentManager();
                boolean dialogShowing;
                // Looks up the tag used by showExceptionDialog; when that dialog is already on
                // screen the stored error code is not shown again.
                synchronized (ExceptionDialogHelper.class)
                {
                    DialogFragment fragment = (ExceptionDialogFragment) fragmentManager.findFragmentByTag("exception_dialog");
                    dialogShowing = fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing();
                }
                // 例外ダイアログが表示されていない場合は、保存されたエラーを表示する
                if (!dialogShowing)
                {
                    String restoredErrorCode;
                    // The stored error code is read and removed while holding the repository lock,
                    // so one read both consumes and clears it.
                    synchronized (reserveRepository)
                    {
                        // 画面専用ファイルからエラーコード取得
                        SharedPreferences pref = TcpAppsApplication.instance.getSharedPreferences(ReserveRepository.class.getName(), 0);
                        restoredErrorCode = pref.getString("KEY_RESERVE_ERROR", null);
                        // 画面専用ファイルから削除
                        pref.edit().remove("KEY_RESERVE_ERROR").apply();
                    }
                    // A stored error takes priority; with none, the pending request type, if any,
                    // is rendered as if its response had just come in.
                    if (!TextUtils.isEmpty(restoredErrorCode))
                    {
                        showExceptionDialog(restoredErrorCode);
                    }
                    else if (requestType != null)
                    {
                        renderResult(requestType);
                    }
                }
                else
                {
                    // With an error dialog already showing, only the pending result is rendered.
                    if (requestType != null)
                    {
                        renderResult(requestType);
                    }
                }
            }
        }

        // 駐車場料金ページから戻ってきたら確認ダイアログを表示する
        if (pendingParkingFeeDialog)
        {
            // Cleared before the dialog so the follow-up is shown once per return from the fee
            // page.
            pendingParkingFeeDialog = false;
            showParkingFeeDialog(false);
        }

    }

    @Override
    public final void onPause()
    {
        // After this, onReceive and onComplete return at once, leaving requestType and the
        // progress dialog for onResume to deal with.
        super.onPause();

        // 画面が非表示になる場合、レスポンスの受け取りを止める
        responseHandler.paused = true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public final void onBackPressed()
    {
        this.finish();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        // Moves focus onto the station image on any touch outside a child view, taking it away
        // from the text fields.
        findViewById(R.id.ivStation).requestFocus();
        return super.onTouchEvent(event);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        // The listener is set again on each focus change; it toggles the car message between a
        // clipped view and the full text.
        TextView textView = findViewById(R.id.tvCarMessageMore);
        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                        .setCategory(screenName)
                        .setAction("onClickCarMessage")
                        .setLabel("")
                        .build());

                final TextView textView = findViewById(R.id.tvCarMessage);
                // The text is reloaded from confirmInfo on every tap, so collapsing restores the
                // original message and expanding strips matches from fresh text.
                textView.setText(reserveRepository.confirmInfo.getReserveCarMessage());

                // When expanded, the message goes back to the configured line limit; when
                // collapsed, the limit is lifted, matches of the regex resource are removed and
                // the more link is hidden.
                if (carMessageExpanded)
                {
                    limitCarMessageLines(textView);
                }
                else
                {
                    carMessageExpanded = true;
                    textView.setMaxLines(Integer.MAX_VALUE);

                    // 全文表示時は正規表現に一致する部分を除去する
                    final String htmlRemoved = Pattern.compile(getString(R.string.tcap_car_message_html_tag_regex)).matcher(textView.getText().toString()).replaceAll("");

                    // 予約メッセージ表示
                    textView.setText(htmlRemoved);
                    findViewById(R.id.tvCarMessageMore).setVisibility(View.GONE);
                }
            }
        });
    }

    public void onClickReserveButton(View view)
    {
        // Hides earlier errors; createErrorView shows the area again if validation adds a message.
        findViewById(R.id.llErrorArea).setVisibility(View.GONE);

        String tcPointKbn = "";
        Resources resources = getResources();
        int position = pointPosition;
        String[] values = resources.getStringArray(R.array.select_point_kbn_item);
        // Maps the point choice to its label for analytics; -1 or an index beyond the array sends
        // an empty label.
        if (position >= 0 && position < values.length)
        {
            tcPointKbn = values[position];
        }
        TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                .setCategory(screenName)
                .setAction("onClickReserveButton")
                .setLabel(tcPointKbn)
                .build());

        // キーボード表示中の場合、キーボードを非表示にする
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(findViewById(R.id.focusDummy).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // 入力内容を保存し、文字色を元に戻す
        for (int i = 0; i < driverList.size(); i++)
        {
            // Stores each driver's typed values into driverList and resets every driver title to
            // the normal colour; driver numbers passed to the colour method are 1-based.
            saveDriverInput(i);
            setDriverItemColor(i + 1, false);
        }

        boolean validateSuccess = true;
        ViewGroup errorLayer = findViewById(R.id.llErrorMessage);

        // Removes earlier messages so only the errors found in this run are listed.
        errorLayer.removeAllViews();

        // 追加ドライバーの入力チェック
        CheckBox checkBoxDriver = findViewById(R.id.checkBoxDrivers);
        // Driver fields are validated only while the additional-driver checkbox is ticked.
        if (checkBoxDriver.isChecked())
        {
            ArrayList<DriverInfo> driverListForCheck = driverList;

            for (int i = 0; i < driverListForCheck.size(); i++)
            {
                DriverInfo driver = driverListForCheck.get(i);

                // A driver with both fields empty is skipped; once either is filled, both must be
                // present and long enough. Example: birth year "199" with an empty licence gives
                // two messages, too-short year and missing licence.
                boolean requireDriverInfo = !TextUtils.isEmpty(driver.driverBirthYear) || !TextUtils.isEmpty(driver.driverLicenseNo);

                if (requireDriverInfo)
                {
                    // 生年月日の桁数チェック
                    if (!TextUtils.isEmpty(driver.driverBirthYear)
                            && driver.driverBirthYear.length() < 4)
                    {
                        // Each message takes the 1-based driver number as its argument.
                        errorLayer.addView(createErrorView(getString(R.string.tcpapps_confirm_info_error_2, i + 1)));
                        // ドライバー入力項目の項目名を赤文字にする
                        setDriverItemColor(i + 1, true);
                        validateSuccess = false;
                    }
                    // 免許証番号の桁数チェック
                    if (!TextUtils.isEmpty(driver.driverLicenseNo)
                            && driver.driverLicenseNo.length() < 6)
                    {
                        errorLayer.addView(createErrorView(getString(R.string.tcpapps_confirm_info_error_3, i + 1)));
                        // ドライバー入力項目の項目名を赤文字にする
                        setDriverItemColor(i + 1, true);
                        validateSuccess = false;
                    }
                    // 免許証番号の未入力チェック
                    if (TextUtils.isEmpty(driver.driverLicenseNo))
                    {
                        errorLayer.addView(createErrorView(getString(R.string.tcpapps_confirm_info_error_4, i + 1)));
                        // ドライバー入力項目の項目名を赤文字にする
                        setDriverItemColor(i + 1, true);
                        validateSuccess = false;
                    }
                    // 生年月日の未入力チェック
                    if (TextUtils.isEmpty(driver.driverBirthYear))
                    {
                        errorLayer.addView(createErrorView(getString(R.string.tcpapps_confirm_info_error_5, i + 1)));
                        // ドライバー入力項目の項目名を赤文字にする
                        setDriverItemColor(i + 1, true);
                        validateSuccess = false;
                    }
                }
            }
            // On any error the driver fields are made unfocusable, then showCarMessageAndScroll
            // scrolls to the top and makes them focusable again after the next layout.
            if (!validateSuccess)
            {
                setItemsFocusable(false);
                // 入力エラーがある場合、先頭へスクロールする
                showCarMessageAndScroll();
                return;
            }
        }

        // Use-time warning: for a pack plan, warn when the booked minutes are fewer than the pack
        // span times 60. Example: 10:00 to 14:00 is 240 minutes; a span of 6 gives 360, so the
        // warning is shown.
        boolean useTimeWarning = false;
        // Any exception in this check, such as planPosition still -1 or a missing time, leaves the
        // warning off.
        try
        {
            PlanPackDto selectedPlan = reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition);
            // パックプランの場合、利用時間がプランの時間より短いか判定する
            if (!selectedPlan.getPackKbn().equals("0"))
            {
                long startTm = reserveRepository.confirmInfo.getStartTime().getTime();

                // Integer division drops partial minutes, e.g. 90,059,000 ms gives 1500 minutes.
                long useTimeMinutes = (reserveRepository.confirmInfo.getEndTime().getTime() - startTm) / 60000L; // ミリ秒を分に変換

                useTimeWarning = useTimeMinutes < selectedPlan.getPackTimeSpan() * 60.0;
            }
        }
        catch (Exception ex)
        {
            // 判定できない場合は警告を出さない
        }

        // 利用時間がプラン利用時間よりも短い場合
        if (useTimeWarning)
        {
            final PlanPackDto plan = reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition);
            String message = null;
            String buttonText = null;
            // The message and confirm text depend first on the confirm-info flag, then on whether
            // the plan includes parking fees, and otherwise use the plain pack warning.
            if (reserveRepository.confirmInfo.isNoMaxChargeRoadwayStFlg())
            {
                message = getString(R.string.tcapp_dialog_text_2, plan.getPackStartEndTime(), reserveRepository.confirmInfo.getCarBookingLimitTime());
                buttonText = getString(R.string.tcapp_dialog_button_2);
            }
            else if (containsParkingFee())
            {
                message = getString(R.string.tcpapps_dialog_text_3, plan.getPackStartEndTime());
                buttonText = getString(R.string.tcapp_status_text_24);
            }
            else
            {
                message = getString(R.string.tcpapps_dialog_text_2, plan.getPackStartEndTime());
                buttonText = getString(R.string.tcapp_dialog_button_2);
            }

            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.exception_dialog_title_key), getString(R.string.tcapp_dialog_title_4));
            bundle.putString(getString(R.string.exception_dialog_message_key), message);
            bundle.putString(getString(R.string.exception_dialog_positive_button_label_key), buttonText);
            bundle.putString(getString(R.string.exception_dialog_negative_button_label_key), getString(R.string.tcapp_dialog_button_3));
            // This request type is the confirm id that confirmCallback matches to continue or
            // cancel.
            bundle.putString(getString(R.string.exception_dialog_request_type_key), "USETIME_WARNING");
            ExceptionDialogHelper.show(getFragmentManager(), bundle, "exception_dialog");
            // Stops here; the reservation continues only from confirmCallback after the user
            // confirms the warning.
            return;
        }

        // Without a warning, a parking-fee plan first asks for confirmation; any other plan is
        // reserved at once with no pass and no biometric flag.
        boolean containPrarkingFee = containsParkingFee();
        if (containPrarkingFee)
        {
            // 駐車場金額ダイアログ
            showParkingFeeDialog(true);
        }
        else
        {
            // 予約を実行
            requestReserve(null, false);
        }
    }

    public final void addDriver()
    {

        TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                .setCategory(screenName)
                .setAction("onClickAddButton")
                .setLabel("")
                .build());

        DriverInfo d = new DriverInfo();
        // The new entry is blank; its values are filled from the form later by saveDriverInput.
        driverList.add(d);
        // 最大人数に達したら、追加ボタン非表示に
        if (driverList.size() >= Integer.parseInt(getString(R.string.max_driver_count)))
        {
            // Hides the add button once the list reaches the max_driver_count resource.
            findViewById(R.id.layoutAddDriver).setVisibility(View.GONE);
        }
        // Shows the form matching the new list size; size 1, and any size above 5, falls to the
        // default and shows the first form.
        switch (driverList.size())
        {
            case 2:
                ((TextView) findViewById(R.id.tvDriverTitle2)).setText(getResources().getString(R.string.tcapp_reserve_text_17));
                findViewById(R.id.layoutDriver2).setVisibility(View.VISIBLE);
                break;
            case 3:
                ((TextView) findViewById(R.id.tvDriverTitle3)).setText(getResources().getString(R.string.tcapp_reserve_text_17));
                findViewById(R.id.layoutDriver3).setVisibility(View.VISIBLE);
                break;
            case 4:
                ((TextView) findViewById(R.id.tvDriverTitle4)).setText(getResources().getString(R.string.tcapp_reserve_text_17));
                findViewById(R.id.layoutDriver4).setVisibility(View.VISIBLE);
                break;
            case 5:
                ((TextView) findViewById(R.id.tvDriverTitle5)).setText(getResources().getString(R.string.tcapp_reserve_text_17));
                findViewById(R.id.layoutDriver5).setVisibility(View.VISIBLE);
                break;
            default:
                ((TextView) findViewById(R.id.tvDriverTitle1)).setText(getResources().getString(R.string.tcapp_reserve_text_17));
                findViewById(R.id.layoutDriver1).setVisibility(View.VISIBLE);
                break;
        }

        // ドライバーを追加したら入力フォームをスクロールして表示する。
        findViewById(R.id.focusDummy).requestFocus();
        final ScrollView scrollView = findViewById(R.id.svConfirmInfo);
        // Posting delays the scroll until the newly shown form is laid out, so the bottom includes
        // it.
        scrollView.post(new ScrollToBottomTask(scrollView));
    }

    public void onClickPlanButton(View view)
    {
        TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                .setCategory(screenName)
                .setAction("onClickPlanButton")
                .setLabel("")
                .build());

        // 予約プラン選択
        final Button planButton = findViewById(R.id.tvPlan);
        //　現在選択中のプラン名を取得
        final String planName = planButton.getText().toString();
        // The dialog rows use a copy while the listener gets the original list; both keep the same
        // order, so a row index is a plan index.
        List<PlanPackDto> packList = reserveRepository.confirmInfo.getPlanPackInfoList();
        // 表示用オブジェクト作成
        List<PlanPackDto> list = new ArrayList<>();
        for (int i = 0; i < packList.size(); i++)
        {
            list.add(packList.get(i));
        }

        // リストアダプタ作成
        PlanListAdapter planArrAdapter = new PlanListAdapter(this, 0, list);
        planArrAdapter.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        ListView listView = new ListView(this);
        listView.setAdapter(planArrAdapter);
        listView.setScrollingCacheEnabled(true);
        //　リストビューのクリックリスナーを登録
        listView.setOnItemClickListener(new PlanItemClickListener(this, planName, packList, planButton));

        //　ダイアログ作成
        planDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Dialog_Normal_Transparent)).create();
        // The list fills the dialog with zero padding; the dialog is kept in planDialog so
        // PlanItemClickListener can dismiss it.
        planDialog.setView(listView, 0, 0, 0, 0);
        planDialog.setCancelable(true);
        planDialog.show();
    }


    public void onClickTicketButton(View view)
    {
        TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                .setCategory(screenName)
                .setAction("onClickTicketButton")
                .setLabel("")
                .build());

        //　選択中のプランのe-チケット一覧
        final List<TpTicketDto> ticketList = reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getTpTicketList();
        // A plan without a ticket list opens no dialog; planPosition must already be valid here.
        if (ticketList == null)
        {
            return;
        }
        // 表示用オブジェクト作成
        final List<TpTicketDto> list = new ArrayList<>();
        //　先頭に「選択しない」項目を追加
        TpTicketDto dummyDto = new TpTicketDto();
        // Row 0 is a placeholder for not using a ticket, so row r maps to ticket r minus 1.
        dummyDto.setETicketNm(getString(R.string.tcapp_status_text_31));
        list.add(dummyDto);
        for (int i = 0; i < ticketList.size(); i++)
        {
            list.add(ticketList.get(i));
        }
        // 現在選択されているチケット
        final Button button = findViewById(R.id.tvETicket);
        // Button text at dialog creation, used to skip re-selecting the ticket already shown.
        final String ticket = button.getText().toString();

        // リストアダプタ作成
        SelectListAdapter ticketArrAdapter = new SelectListAdapter(this, list, 0);
        ticketArrAdapter.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // リストビュー作成
        ListView listView = new ListView(this);
        listView.setAdapter(ticketArrAdapter);
        listView.setScrollingCacheEnabled(true);
        // クリックリスナー登録
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> listView, View view, int index, long id)
                    {
                        // Example: with tickets A and B, row 2 selects B and sets ticketPosition
                        // to 1, while row 0 sets -1 and restores the not-used label.
                        if (index == 0)
                        {
                            // 「選択しない」を選んだ場合、ticketPositionを-1にセット
                            TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                                    .setCategory(screenName)
                                    .setAction("selectTicketName")
                                    .setLabel(getString(R.string.tcapp_status_text_31))
                                    .build());

                            ticketPosition = -1;
                            ((Button) findViewById(R.id.tvETicket)).setText(getString(R.string.tcapp_status_text_31));
                        }
                        else
                        {
                            String selectedTicket = ticketList.get(index - 1).getETicketNm();
                            // Choosing the ticket already displayed changes nothing, but the
                            // dialog still closes below.
                            if (!ticket.equals(selectedTicket))
                            {

                                // e-チケットリストのindex - 1をticketPositionにセット
                                TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                                        .setCategory(screenName)
                                        .setAction("selectTicketName")
                                        .setLabel(ticketList.get(index - 1).getETicketNm())
                                        .build());

                                ticketPosition = index - 1;
                                ((Button) findViewById(R.id.tvETicket)).setText(ticketList.get(index - 1).getETicketNm());
                            }
                        }
                        // Dismissed on every row tap, whatever was chosen.
                        ticketDialog.dismiss();
                    }
                });

        //　ダイアログ作成
        ticketDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Dialog_Normal_Transparent)).create();
        ticketDialog.setView(listView, 0, 0, 0, 0);
        ticketDialog.setCancelable(true);
        ticketDialog.show();
    }

    /**
     * TCポイントの選択
     *
     * @param view ボタン
     */
    public void onClickTcPointSelectButton(View view)
    {
        TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                .setCategory(screenName)
                .setAction("onClickTcPointSelectButton")
                .setLabel("")
                .build());

        // The tapped view is the button whose text shows the point choice.
        final Button button = (Button) view;
        final String[] pointArray = getResources().getStringArray(R.array.select_point_kbn_item);
        SelectListAdapter ticketArrAdapter = new SelectListAdapter(TcpReserveConfirmInfoActivity.this, pointArray);

        // リストビューを設定
        ListView listView = new ListView(this);
        // アダプタ設定
        listView.setAdapter(ticketArrAdapter);
        listView.setScrollingCacheEnabled(true);
        // クリックリスナー登録
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int index, long id)
            {
                // The row index becomes pointPosition directly, so the order of the array resource
                // defines what 0, 1 and 2 mean below.
                pointPosition = index;

                String selection = "";
                Resources resources = getResources();
                int position = pointPosition;
                String[] values = resources.getStringArray(R.array.select_point_kbn_item);
                // The fallback to the first label applies only to an index outside the array.
                if (position >= 0 && position < values.length)
                {
                    selection = values[position];
                }
                else
                {
                    selection = values[0];
                }

                button.setText(selection);

                TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                        .setCategory(screenName)
                        .setAction("onClickTcPointUseSelectFinished")
                        .setLabel(selection)
                        .build());

                // 0 uses no points and hides the input; 1 takes the whole balance from
                // confirmInfo; 2 shows the input and leaves pointUse at 0 until requestReserve
                // parses the typed amount.
                if (pointPosition == -1 || pointPosition == 0)
                {
                    pointUse = 0;
                    findViewById(R.id.tvBlank2).setVisibility(View.GONE);
                }
                else if (pointPosition == 1)
                {
                    // ＴＣポイントすべて
                    pointUse = reserveRepository.confirmInfo.getTcPoint();
                    findViewById(R.id.tvBlank2).setVisibility(View.GONE);
                }
                else if (pointPosition == 2)
                {
                    pointUse = 0;
                    // ポイント入力欄を表示
                    findViewById(R.id.tvBlank2).setVisibility(View.VISIBLE);
                }

                // The dialog reference is dropped once closed.
                if (pointDialog != null)
                {
                    pointDialog.dismiss();
                    pointDialog = null;
                }
            }
        });

        pointDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Dialog_Normal_Transparent)).create();
        pointDialog.setView(listView, 0, 0, 0, 0);
        pointDialog.setCancelable(true);
        pointDialog.show();
    }

    /**
     * チェックボックスのクリック処理
     *
     * @param view
     */
    public void onClickCheckbox(View view)
    {
        // The checkbox has already toggled when onClick runs, so this is the new state.
        boolean on = ((CheckBox) view).isChecked();

        int id = view.getId();
        final String screenName = this.screenName;

        // Branches on view id; only the NOC and driver boxes update fields, while the save box
        // only sends analytics.
        if (id == R.id.checkBoxTerms)
        {
            nocChecked = on;

            String toggleStatus = on ? getString(R.string.tcapp_status_text_23) : getString(R.string.tcapp_status_text_22);
            TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                    .setCategory(screenName)
                    .setAction("onClickNocCheckbox")
                    .setLabel(toggleStatus)
                    .build());
        }
        else if (id == R.id.checkBoxDrivers)
        {
            driversChecked = on;

            String toggleStatus = null;
            if (on)
            {
                toggleStatus = getString(R.string.tcapp_status_text_21);

                findViewById(R.id.llDriverDetail).setVisibility(View.VISIBLE);
                // Ticking the driver box with no drivers yet creates the first form.
                if (driverList.size() == 0)
                {
                    addDriver();
                }
            }
            else
            {
                toggleStatus = getString(R.string.tcapp_status_text_20);
                findViewById(R.id.llDriverDetail).setVisibility(View.GONE);
            }

            TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                    .setCategory(screenName)
                    .setAction("onClickDriversCheckbox")
                    .setLabel(toggleStatus)
                    .build());
        }
        else if (id == R.id.checkBoxSave)
        {
            String toggleStatus = on ? getString(R.string.tcapp_status_text_21) : getString(R.string.tcapp_status_text_20);

            // ＴＣポイント保存
            TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                    .setCategory(screenName)
                    .setAction("onClickTcPointUseSelectSaveButton")
                    .setLabel(toggleStatus)
                    .build());
        }
    }

    /**
     * 指定したチェックボックスのチェック状態を反転する
     *
     * @param id チェックボックスのID
     */
    public final void toggleCheckBox(int id)
    {
        // Flips the checkbox in code and keeps the matching field and layout in step; any id other
        // than the NOC and save boxes is handled as the driver box.
        CheckBox checkBox = findViewById(id);
        int checkBoxId = checkBox.getId();
        String action;
        String toggleStatus;
        if (checkBoxId == R.id.checkBoxTerms)
        {
            boolean checked = checkBox.isChecked();
            action = "onClickNocCheckbox";
            if (checked)
            {
                // The label sent describes the state after the flip.
                toggleStatus = getString(R.string.tcapp_status_text_20);
                checkBox.setChecked(false);
                nocChecked = false;
            }
            else
            {
                toggleStatus = getString(R.string.tcapp_status_text_21);
                checkBox.setChecked(true);
                nocChecked = true;
            }
        }
        else if (checkBoxId == R.id.checkBoxSave)
        {
            boolean checked = checkBox.isChecked();
            action = "onClickSaveCheckBox";
            if (checked)
            {
                toggleStatus = getString(R.string.tcapp_point_save_off);
                checkBox.setChecked(false);
            }
            else
            {
                toggleStatus = getString(R.string.tcapp_point_save_on);
                checkBox.setChecked(true);
            }
        }
        else
        {
            // Driver branch: mirrors onClickCheckbox, including creating the first driver form
            // when none exists.
            if (checkBox.isChecked())
            {
                toggleStatus = getString(R.string.tcapp_status_text_20);
                checkBox.setChecked(false);
                driversChecked = false;
                findViewById(R.id.llDriverDetail).setVisibility(View.GONE);
            }
            else
            {
                toggleStatus = getString(R.string.tcapp_status_text_21);
                checkBox.setChecked(true);
                driversChecked = true;
                findViewById(R.id.llDriverDetail).setVisibility(View.VISIBLE);
                if (driverList.size() == 0)
                {
                    addDriver();
                }
            }
            action = "onClickDriversCheckbox";
        }
        TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                .setCategory(screenName)
                .setAction(action)
                .setLabel(toggleStatus)
                .build());
    }

    /**
     * 予約確認情報を取得
     */
    public void requestReserveConfirmInfo()
    {
        // リクエスト実行中
        if (requestInProgress)
        {
            // リクエストが重複しないようにする
            return;
        }

        // 選択中の車両、駐車場で予約確認情報を取得
        showProgressDialog();
        // The flag and request type are set before the task starts, so onResume knows which result
        // to render if it arrives while paused.
        requestInProgress = true;
        requestType = "selectReserveConfirmInfo";

        ReserveConfirmInfoInDto indto = new ReserveConfirmInfoInDto();
        // Every request carries the device id and the stored access token, built the same way in
        // all three request methods.
        indto.setSmartPhoneId(DeviceUtil.getSmartPhoneId((ContextWrapper) getApplicationContext()));
        indto.setAccessToken(tokenStore.getAccessToken(getApplicationContext()));
        indto.setStationCd(stationCd);
        // carId must hold a numeric string; a null or non-numeric id throws NumberFormatException
        // here.
        indto.setCarId(Long.parseLong(carId));
        indto.setStartTime(startTime);
        indto.setEndTime(endTime);
        indto.setTcpAlwaysSafetyFlg(true);
        indto.setAppVersionNo("2.13.18");

        ReserveRepository repository = this.reserveRepository;
        ReserveResponseHandler handler = responseHandler;
        // Checking and recording ReserveRepository.currentTask happen under the repository lock;
        // if a task is already recorded, no new task starts.
        synchronized (repository)
        {
            // 実行中のリクエストが無い場合のみ実行する
            if (ReserveRepository.currentTask == null)
            {
                ReserveRepository.ConfirmInfoTask task = repository.new ConfirmInfoTask(indto, handler);
                ReserveRepository.currentTask = TaskRunner.getInstance().execute(task);
            }
        }
    }

    /**
     * Maps a 1-based driver number to its title view; numbers outside 1 to 5 do nothing.
     */
    public final void setDriverItemColor(int driverNo, boolean isError)
    {
        switch (driverNo)
        {
            case 1:
                setItemTextColor(R.id.tvDriverTitle1, isError);
                break;
            case 2:
                setItemTextColor(R.id.tvDriverTitle2, isError);
                break;
            case 3:
                setItemTextColor(R.id.tvDriverTitle3, isError);
                break;
            case 4:
                setItemTextColor(R.id.tvDriverTitle4, isError);
                break;
            case 5:
                setItemTextColor(R.id.tvDriverTitle5, isError);
                break;
        }
    }

    /**
     * CarMessageを制限する
     *
     * @param textView メッセージを表示しているTextView
     */
    public final void limitCarMessageLines(TextView textView)
    {
        // 折りたたんでいる状態にする

        carMessageExpanded = false;

        // The line limit is a string resource parsed as an int; a non-numeric value would throw
        // NumberFormatException.
        textView.setMaxLines(Integer.parseInt(getString(R.string.tcpapps_car_message_max_lines)));

        // すべて表示ボタンを表示する
        findViewById(R.id.tvCarMessageMore).setVisibility(View.VISIBLE);
    }

    public final void showCarMessageAndScroll()
    {
        // スクロールを上にあげる。
        findViewById(R.id.focusDummy).requestFocus();
        final ScrollView scrollView = findViewById(R.id.svConfirmInfo);
        // The scroll waits for the next global layout so the errors just added are measured; the
        // listener removes itself so it runs once, then makes the driver fields focusable again.
        ViewTreeObserver treeObserver = scrollView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout()
            {
                // グローバルリスナーを解除する。
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // フォーカス設定
                setItemsFocusable(true);
            }

        };
        treeObserver.addOnGlobalLayoutListener(listener);

        // 予約メッセージ表示
        if (!TextUtils.isEmpty(reserveRepository.confirmInfo.getReserveCarMessage()))
        {
            // The message is reloaded and collapsed, so an expanded message folds back.
            final TextView textView = findViewById(R.id.tvCarMessage);

            textView.setText(reserveRepository.confirmInfo.getReserveCarMessage());

            limitCarMessageLines(textView);
        }
    }

    public final void setItemsFocusable(boolean focusable)
    {
        // Enabling sets both focusable flags; disabling calls setFocusable(false), which on a View
        // also clears focusable-in-touch-mode.
        if (focusable)
        {
            findViewById(R.id.etDriverBirthYear5).setFocusable(true);
            findViewById(R.id.etDriverLicenseNo5).setFocusable(true);
            findViewById(R.id.etDriverBirthYear5).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverLicenseNo5).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverBirthYear4).setFocusable(true);
            findViewById(R.id.etDriverLicenseNo4).setFocusable(true);
            findViewById(R.id.etDriverBirthYear4).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverLicenseNo4).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverBirthYear3).setFocusable(true);
            findViewById(R.id.etDriverLicenseNo3).setFocusable(true);
            findViewById(R.id.etDriverBirthYear3).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverLicenseNo3).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverBirthYear2).setFocusable(true);
            findViewById(R.id.etDriverLicenseNo2).setFocusable(true);
            findViewById(R.id.etDriverBirthYear2).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverLicenseNo2).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverBirthYear1).setFocusable(true);
            findViewById(R.id.etDriverLicenseNo1).setFocusable(true);
            findViewById(R.id.etDriverBirthYear1).setFocusableInTouchMode(true);
            findViewById(R.id.etDriverLicenseNo1).setFocusableInTouchMode(true);
        }
        else
        {
            findViewById(R.id.etDriverBirthYear1).setFocusable(false);
            findViewById(R.id.etDriverLicenseNo1).setFocusable(false);
            findViewById(R.id.etDriverBirthYear2).setFocusable(false);
            findViewById(R.id.etDriverLicenseNo2).setFocusable(false);
            findViewById(R.id.etDriverBirthYear3).setFocusable(false);
            findViewById(R.id.etDriverLicenseNo3).setFocusable(false);
            findViewById(R.id.etDriverBirthYear4).setFocusable(false);
            findViewById(R.id.etDriverLicenseNo4).setFocusable(false);
            findViewById(R.id.etDriverBirthYear5).setFocusable(false);
            findViewById(R.id.etDriverLicenseNo5).setFocusable(false);
        }
    }

    /**
     * 予約確認、料金再計算、予約のAPIレスポンスを処理する
     */
    public final ReserveResponseHandler responseHandler = new ReserveResponseHandler(0)
    {
        // Error path: gets the request type and an error code, maps the code to an internal result
        // number, and each number picks a dialog or action. A code not listed maps to -1 and falls
        // to the default dialog.
        @Override
        public final void onReceive(String requestType, String errorResult)
        {
            // While paused nothing is touched, so requestType and the progress dialog stay for
            // onResume.
            if (paused)
            {
                return;
            }

            if (progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            requestInProgress = false;
            // Clears the pending type on the activity; the parameter of the same name still holds
            // this response's type.
            TcpReserveConfirmInfoActivity.this.requestType = null;

            int resultCode = -1;
            switch (errorResult)
            {
                case "CLIENT_E001":
                    resultCode = 0;
                    break;

                case "E001":
                    resultCode = 1;
                    break;

                case "E017":
                    resultCode = 3;
                    break;

                case "E021":
                    resultCode = 4;
                    break;

                case "E022":
                    resultCode = 5;
                    break;

                case "E008":
                    resultCode = 2;
                    break;

                case "CLIENT_E002":
                    resultCode = 8;
                    break;

                case "E029":
                    resultCode = 6;
                    break;

                case "E030":
                    resultCode = 7;
                    break;
            }

            // Case 8 has no statements and falls through to default, so CLIENT_E002 and unlisted
            // codes share one dialog.
            switch (resultCode)
            {
                case 0:
                    // The same client code gives a different dialog for the confirm-info request,
                    // which confirmCallback answers with retry or close.
                    if (TextUtils.equals(requestType, "selectReserveConfirmInfo"))
                    {
                        showExceptionDialog("CLIENT_E004");
                    }
                    else
                    {
                        showExceptionDialog("CLIENT_E001");
                    }
                    break;

                case 1:
                    showExceptionDialog("E001");
                    break;

                case 2:
                    // Device data is cleared before the dialog; confirmCallback closes the screen
                    // when it is answered.
                    DeviceUtil.clearData(TcpReserveConfirmInfoActivity.this);
                    showExceptionDialog("E008");
                    break;

                case 3:
                {
                    /* アクセストークンが不正な場合、アクセストークンをクリア */
                    tokenStore.clear(getApplicationContext());

                    showExceptionDialog("E017");
                    break;
                }

                case 4:
                    showExceptionDialog("E021");
                    break;

                case 5:
                    showExceptionDialog("E022");
                    break;

                case 6:
                    // バージョンアップお知らせ画面へ遷移させる
                    Intent upIntent = new Intent(getApplication(), VersionUpNoticeActivity.class);
                    // The version-up screen is told which screen it came from, and this screen
                    // finishes.
                    upIntent.putExtra("pre_screen", VersionUpNoticeActivity.PreScreen.RESERVE_CONFIRM);
                    startActivity(upIntent);
                    finish();
                    break;

                case 7:
                    // The session is cleared and a message dialog shown; this screen stays open.
                    getSessionManager().clearSession();
                    showMessageDialog(getString(R.string.errorNewToken), getString(R.string.exErrordef), getString(R.string.error_message_00_ok), null);
                    break;

                case 8:

                default:
                    showExceptionDialog("CLIENT_E002");
                    break;
            }

            // 料金再計算エラーの場合は選択した項目をもとに表示内容を再調整する
            if (requestType.equals("feeCalculationResult"))
            {
                // After a failed recalculation the screen is redrawn from the current selections
                // and confirm info.
                renderConfirmInfo();
            }
        }

        // Success path: same pause check and cleanup as onReceive, then renderResult draws what
        // the repository holds for this request type.
        @Override
        public final void onComplete(final String requestType)
        {
            if (paused)
            {
                return;
            }

            final TcpReserveConfirmInfoActivity activity = TcpReserveConfirmInfoActivity.this;

            //レスポンスが戻ってきた場合は、ProgressDialogを閉じる
            if (progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            requestInProgress = false;

            activity.requestType = null;

            activity.renderResult(requestType);
        }
    };

    public final void showProgressDialog()
    {
        // Replaces progressDialog with a new spinner that cannot be cancelled; the handlers
        // dismiss and null it when a response arrives.
        progressDialog = new ProgressDialog(this);
        // 進捗表示のスタイルを設定する
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(this.getString(R.string.progress_indicator_message));
        // ProgressDialogのキャンセルを無効化
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** リクエスト結果の画面描画 */
    public final void renderResult(String requestType)
    {
        // Each render first hides the error area and resets every label colour, so highlights from
        // an earlier error do not remain.
        findViewById(R.id.llErrorArea).setVisibility(View.GONE);
        // エラー表示をリセットする
        setPlanLabelColor(false);
        setTicketLabelColor(false);
        setItemTextColor(R.id.tvDriverTitle1, false);
        setItemTextColor(R.id.tvDriverTitle2, false);
        setItemTextColor(R.id.tvDriverTitle3, false);
        setItemTextColor(R.id.tvDriverTitle4, false);
        setItemTextColor(R.id.tvDriverTitle5, false);
        setPointLabelColor(false);

        // 予約確認の結果
        if ("selectReserveConfirmInfo".equals(requestType))
        {
            // With confirm info present the content is shown, then the result kind decides: draw
            // the screen, show a fixable error inline, leave for an error screen, or ask for a
            // pass with a retry dialog.
            if (null != reserveRepository.confirmInfo)
            {
                findViewById(R.id.llErrorArea).setVisibility(View.GONE);
                findViewById(R.id.svConfirmInfo).setVisibility(View.VISIBLE);
                findViewById(R.id.scrollBoader).setVisibility(View.VISIBLE);

                ReserveConfirmInfoOutDto result = reserveRepository.confirmInfo;
                // resultKbn is compared with each known kind's code; a kind matching none leaves
                // the screen as it is.
                if (result.getResultKbn().equals(TcpAppsDef.ResultKbn.Success.code()))
                {
                    // 予約確認画面描画
                    renderConfirmResult(result);
                }
                else if (result.getResultKbn().equals(TcpAppsDef.ResultKbn.ModifiableReserveDetailError.code()))
                {
                    // 修正可能なエラーの場合
                    showCarMessageAndScroll();
                    // The error point code tells showReserveError which label to colour.
                    showReserveError(result.getErrorInfoDto().getErrorPointKbn(), result.getErrorInfoDto().getErrorMessage());
                }
                else if (result.getResultKbn().equals(TcpAppsDef.ResultKbn.UnModifiableReserveDetailError.code()))
                {
                    // 修正不可能なエラーの場合、エラー画面を表示する。
                    openErrorActivity(result.getErrorInfoDto());
                }
                else if (result.getResultKbn().equals(TcpAppsDef.ResultKbn.RequirePassError.code()))
                {
                    // パスの入力を求める
                    showConfirmDialog(result.getErrorInfoDto().getErrorMessage(), new RetryDialogListener(this, 19), null, null);
                }
            }

            // 前回の予約結果が修正可能なエラーの場合はエラーを表示する
            ReserveOutDto reserveOutDto = reserveRepository.reserveResult;

            // reserveResult stays on the repository, so a fixable error from an earlier reserve
            // attempt is shown again after confirm info reloads.
            if (null != reserveOutDto && reserveOutDto.getResultKbn().equals(TcpAppsDef.ResultKbn.ModifiableReserveDetailError.code()))
            {
                showCarMessageAndScroll();
                showReserveError(reserveOutDto.getErrorInfoDto().getErrorPointKbn(), reserveOutDto.getErrorInfoDto().getErrorMessage());
            }
        }
        // 料金再計算
        else if ("feeCalculationResult".equals(requestType))
        {
            // A null fee result leaves the amount untouched.
            FeeCalculationResultOutDto calcResult = reserveRepository.feeResult;
            if (null != calcResult)
            {
                // The amount string is parsed as an int and grouped by the default locale, e.g.
                // "12000" becomes "12,000"; the text is kept so renderConfirmInfo reuses it.
                this.scheduleAmount = NumberFormat.getNumberInstance().format(Integer.parseInt(calcResult.getScheduleAmount()));
                final TextView amountText = findViewById(R.id.tvAmount);
                amountText.setText(NumberFormat.getNumberInstance().format(Integer.parseInt(calcResult.getScheduleAmount())));
            }
        }
        // 予約
        else if ("reserve".equals(requestType) && reserveRepository.reserveResult != null)
        {
            findViewById(R.id.llErrorArea).setVisibility(View.GONE);

            // A returned access token replaces the stored one before the result is handled.
            if (null != reserveRepository.reserveResult.getAccessToken())
            {
                tokenStore.saveAccessToken(getApplicationContext(), reserveRepository.reserveResult.getAccessToken());
            }

            ReserveOutDto reserveResult = reserveRepository.reserveResult;
            ErrorInfoDto errorInfoDto = reserveResult.getErrorInfoDto();
            // A non-empty error code is sent to analytics whatever the result kind.
            if (null != errorInfoDto)
            {
                String errCode = errorInfoDto.getErrorCd();
                if (errCode != null && !errCode.isEmpty())
                {
                    TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                            .setCategory(screenName)
                            .setAction("error")
                            .setLabel(errCode)
                            .build());
                }
            }
            // 予約完了画面へ移動
            if (reserveResult.getResultKbn().equals(TcpAppsDef.ResultKbn.Success.code()))
            {
                // 保存されている予約終了日時を削除する
                appSettings.remove("pref_common", "KEY_RESERVE_END_DATE");
                // マップ画面まで戻る。
                Intent mapIntent = new Intent(this, MapBaseActivity.class);
                // The map screen is brought forward with activities above it cleared, then the
                // completion screen starts on top with the booking details.
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mapIntent);

                Intent intent = new Intent(getApplication(), ReserveCompleteActivity.class);
                intent.putExtra("reserveNo", reserveResult.getBookingId());
                intent.putExtra("corpFlg", reserveResult.getCorpFlg());
                intent.putExtra("nearestReserveFlg", reserveResult.isNearestReserveFlg());
                startActivity(intent);
            }
            else if (reserveResult.getResultKbn().equals(TcpAppsDef.ResultKbn.ModifiableReserveDetailError.code()))
            {
                // 修正可能なエラーの場合
                showCarMessageAndScroll();
                showReserveError(reserveResult.getErrorInfoDto().getErrorPointKbn(), reserveResult.getErrorInfoDto().getErrorMessage());
            }
            else if (reserveResult.getResultKbn().equals(TcpAppsDef.ResultKbn.UnModifiableReserveDetailError.code()))
            {
                // 修正不可能なエラーの場合、エラー画面を表示する。
                openErrorActivity(reserveResult.getErrorInfoDto());
            }
            else if (reserveResult.getResultKbn().equals(TcpAppsDef.ResultKbn.RequirePassError.code()))
            {
                // Without error info no pass dialog is shown.
                if (null != reserveResult.getErrorInfoDto())
                {
                    // パスの入力を求めるダイアログを表示
                    showConfirmDialog(reserveResult.getErrorInfoDto().getErrorMessage(), new RequirePassListener(this, 17), null, null);
                }
            }
        }
    }

    /**
     * 料金再計算
     */
    public void requestFeeCalculation()
    {
        // リクエスト実行中の場合は処理しない
        if (requestInProgress)
        {
            return;
        }

        // 処理中ダイアログを表示する。
        showProgressDialog();
        requestInProgress = true;

        FeeCalculationResultInDto indto = new FeeCalculationResultInDto();
        indto.setSmartPhoneId(DeviceUtil.getSmartPhoneId((ContextWrapper) getApplicationContext()));
        indto.setAccessToken(tokenStore.getAccessToken(getApplicationContext()));
        indto.setCarId(reserveRepository.confirmInfo.getTCarInfo().getCarId());
        indto.setStationCd(reserveRepository.confirmInfo.getStationInfo().getStationCd());
        indto.setStartTime(reserveRepository.confirmInfo.getStartTime());
        indto.setEndTime(reserveRepository.confirmInfo.getEndTime());
        // Extension is sent as total minutes: hours times 60 plus minutes, e.g. 1 hour and 30
        // minutes gives 90.
        int hour = (reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPackExtendHour()) * 60;
        indto.setExtendMinute(reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPackExtendMinutes() + hour);
        indto.setPlanPackLinkId(reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPlanPackLinkId());
        // A ticket id is sent only when one is chosen; ticketPosition indexes the selected plan's
        // ticket list.
        if (ticketPosition != -1)
        {
            indto.setUserTicketLinkId(reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getTpTicketList().get(ticketPosition).getUserTicketLinkId());
        }
        // Started through the repository rather than the currentTask check used by the other
        // requests; responseHandler is passed for the response.
        reserveRepository.calculateFee(indto, responseHandler);

    }


    /**
     * 予約情報セット
     */
    public final void renderConfirmInfo()
    {
        final ReserveConfirmInfoOutDto confirm = reserveRepository.confirmInfo;

        // プラン選択ボタン
        final Button tvPlan = findViewById(R.id.tvPlan);

        /* 選択されたプランが無い */
        if (planPosition == -1)
        {
            // With no selection yet, the plan flagged as default is chosen; if several are flagged
            // the last wins, and with none planPosition stays -1.
            for (int i = 0; i < confirm.getPlanPackInfoList().size(); i++)
            {
                PlanPackDto planPack = confirm.getPlanPackInfoList().get(i);
                if (planPack.isDefaultFlg())
                {
                    // 初期選択されているプランをセット
                    planPosition = i;
                    selectedPlan = confirm.getPlanPackInfoList().get(i);
                    selectedTickets = confirm.getPlanPackInfoList().get(i).getTpTicketList();
                    tvPlan.setText(confirm.getPlanPackInfoList().get(i).getPackGoodsNm());
                }
            }
        } // end if
        else
        {
            // An existing selection, from a tap or the saved bundle, is reapplied to the statics
            // and the button.
            selectedPlan = confirm.getPlanPackInfoList().get(planPosition);
            selectedTickets = confirm.getPlanPackInfoList().get(planPosition).getTpTicketList();
            // 選択されたプランを復帰
            tvPlan.setText(confirm.getPlanPackInfoList().get(planPosition).getPackGoodsNm());
        }

        // 予約プランの利用可能時間をセット
        final TextView tvUsePlanMinutesText = findViewById(R.id.tvUsePlanMinutes);
        tvUsePlanMinutesText.setText(selectedPlan.getPackUsePlanMinutes());

        final TextView extendFeeText = findViewById(R.id.tvExtendFee);
        extendFeeText.setText(selectedPlan.getFormattedPackExtendTime());

        final Button tvETicket = findViewById(R.id.tvETicket);
        // With no ticket chosen, the ticket row shows only if the plan has tickets and the
        // confirm-info amount is above zero; e.g. amount "0" keeps it hidden even with tickets.
        if (ticketPosition == -1)
        {
            // e-チケットのレイアウトを非表示にする。
            findViewById(R.id.llETicket).setVisibility(View.GONE);

            int planPrice = Integer.valueOf(confirm.getScheduleAmount());

            // e-チケットがあり、料金が0円より大きい場合のみ表示する
            if (selectedTickets != null && selectedTickets.size() > 0 && planPrice > 0)
            {
                findViewById(R.id.llETicket).setVisibility(View.VISIBLE);

                // e-チケット利用しない
                tvETicket.setText(this.getString(R.string.tcapp_status_text_31));
            }
        }
        else
        {

            // e-チケットのレイアウトを表示する。
            findViewById(R.id.llETicket).setVisibility(View.VISIBLE);
            // 選択中のe-チケット名を表示する
            tvETicket.setText(selectedTickets.get(ticketPosition).getETicketNm());
        }

        // The point area shows only when confirm info allows it; all point handling below is
        // skipped otherwise.
        if (!confirm.isVisibleTcPoint())
        {
            // TCポイントエリアを非表示にする。
            findViewById(R.id.llTcPointArea).setVisibility(View.GONE);
        }
        else
        {
            // TCポイントエリア表示
            findViewById(R.id.llTcPointArea).setVisibility(View.VISIBLE);

            // ＴＣポイント使用区分の初期値
            final String initKbn = confirm.getUsePointInitialValueKbn();
            // ＴＣポイント選択ボタン
            final Button btnSelect = findViewById(R.id.btnSelectTcPoint);

            // 未選択の場合は初期値から選択状態をセット
            if (pointPosition == -1)
            {
                // The button label defaults to one text and switches for initial kind 1 or 2; a
                // non-numeric kind keeps the default.
                int messageId = R.string.tcapp_reserve_text_25;
                if (initKbn != null)
                {
                    try
                    {
                        int kbn = Integer.parseInt(initKbn);
                        if (kbn == 1)
                        {
                            // 全部
                            messageId = R.string.tcapp_reserve_text_27;
                        }
                        else if (kbn == 2)
                        {
                            // 一部
                            messageId = R.string.tcapp_reserve_text_29;
                        }
                    } //end try
                    catch (NumberFormatException e)
                    {
                        // NOOP
                    } // end catch
                }
                btnSelect.setText(messageId);

                // pointPosition is taken straight from the numeric initial kind, e.g. "2" gives 2;
                // null, empty or non-numeric leaves -1, and "9" gives 9, which requestReserve
                // treats as no points.
                int position = -1;

                // initKbnからpointPositionをセット
                if (initKbn != null && !initKbn.isEmpty())
                {
                    try
                    {
                        position = Integer.parseInt(initKbn);
                    }
                    catch (NumberFormatException e)
                    {
                        // NOP
                    }
                }
                pointPosition = position;
            }

            // ＴＣポイント残高
            String usePoint = getString(R.string.tcp_reserve_use_point, confirm.getTcPoint());
            final TextView tvTcPoint = findViewById(R.id.tvTcPoint);
            tvTcPoint.setText(usePoint);

            if (confirm.isVisibleNextExpireTcPoint())
            {
                final View llExpire = findViewById(R.id.llTcPointExpire);
                llExpire.setVisibility(View.VISIBLE);

                final TextView tvExpire = findViewById(R.id.tvTcPointExpire);
                tvExpire.setText(confirm.getNextExpireTcPointYear());

                // 次回有効期限を迎えるＴＣポイント
                final TextView tvNextExpire = findViewById(R.id.tvTcPointNextExpire);
                String nextExpire = getString(R.string.tcp_reserve_use_point, confirm.getNextExpireTcPoint());
                tvNextExpire.setText(nextExpire);

            }
            else
            {
                findViewById(R.id.llTcPointExpire).setVisibility(View.GONE);
            }

            // Unless the typed-amount choice is active, the input field follows the server's
            // initial kind and shows only for "2".
            if (pointPosition != 2)
            {
                int visibility = (initKbn != null && initKbn.equals("2")) ? View.VISIBLE : View.GONE;
                findViewById(R.id.tvBlank2).setVisibility(visibility);
            }

            // TCポイント使用区分保存チェックボックス
            final CheckBox checkSave = findViewById(R.id.checkBoxSave);
            // The save box is set from the initial kind only while unticked: "0", "1" and "2" tick
            // it, anything else or null leaves it unticked, and a box already ticked is never
            // cleared here.
            if (!checkSave.isChecked())
            {
                boolean isChecked = false;
                if (initKbn != null)
                {
                    switch (initKbn)
                    {
                        case "2":
                        case "1":
                        case "0":
                            isChecked = true;
                            break;
                        case "9":
                        default:
                            isChecked = false;
                            break;
                    }
                }
                checkSave.setChecked(isChecked);
            }
        }

        // 駐車料金をセット
        final TextView tvAmount = findViewById(R.id.tvAmount);
        // A recalculated amount takes priority over the confirm-info amount, which is formatted
        // with grouping.
        if (scheduleAmount == null)
        {
            tvAmount.setText(NumberFormat.getNumberInstance().format(Integer.parseInt(confirm.getScheduleAmount())));
        }
        else
        {
            // 再計算済みの料金を表示する
            tvAmount.setText(scheduleAmount);
        }

        // パックプランの場合はロゴを表示
        if (confirm.getPlanPackInfoList().get(planPosition).getPackKbn().equals("0"))
        {
            // Same packKbn rule as the plan listener: "0" hides the logo, any other value shows
            // it.
            findViewById(R.id.ivReserveLogo).setVisibility(View.GONE);
        }
        else
        {
            findViewById(R.id.ivReserveLogo).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.ivReserveLogo)).setImageResource(R.drawable.logo_reserve_park);
        }

        // 先頭へスクロール
        findViewById(R.id.focusDummy).requestFocus();
        final ScrollView scrollView = findViewById(R.id.svConfirmInfo);
        // Posted so the scroll to top and restoring focusability run after the content is laid
        // out.
        scrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                setItemsFocusable(true);
            }
        });
    }

    /**
     * 修正可能なエラーの表示
     *
     * @param point  エラーポイント
     * @param errMsg エラーメッセージ
     */
    public final void showReserveError(String point, String errMsg)
    {
        // Folds the car message, replaces every error message with this one, then colours the
        // label named by the error point code; an unknown code colours nothing.
        final String carMessage = reserveRepository.confirmInfo.getReserveCarMessage();

        if (!TextUtils.isEmpty(carMessage))
        {
            final TextView textView = findViewById(R.id.tvCarMessage);

            textView.setText(reserveRepository.confirmInfo.getReserveCarMessage());

            limitCarMessageLines(textView);
        }

        ViewGroup errorArea = findViewById(R.id.llErrorMessage);
        errorArea.removeAllViews();
        errorArea.addView(createErrorView(errMsg));
        if (point.equals(TcpAppsDef.ErrorPointKbn.Pack.code()))
        {
            setPlanLabelColor(true);
        } // end if
        else if (point.equals(TcpAppsDef.ErrorPointKbn.eTicket.code()))
        {
            setTicketLabelColor(true);
        } // end else if
        else if (point.equals(TcpAppsDef.ErrorPointKbn.PackETicket.code()))
        {
            setPlanLabelColor(true);
            setTicketLabelColor(true);
        } // end else if
        else if (point.equals(TcpAppsDef.ErrorPointKbn.AddDriver1.code()))
        {
            setItemTextColor(R.id.tvDriverTitle1, true);
        } // end else if
        else if (point.equals(TcpAppsDef.ErrorPointKbn.AddDriver2.code()))
        {
            setItemTextColor(R.id.tvDriverTitle2, true);
        } // end else if
        else if (point.equals(TcpAppsDef.ErrorPointKbn.AddDriver3.code()))
        {
            setItemTextColor(R.id.tvDriverTitle3, true);
        } // end else if
        else if (point.equals(TcpAppsDef.ErrorPointKbn.AddDriver4.code()))
        {
            setItemTextColor(R.id.tvDriverTitle4, true);
        } // end else if
        else if (point.equals(TcpAppsDef.ErrorPointKbn.AddDriver5.code()))
        {
            setItemTextColor(R.id.tvDriverTitle5, true);
        } // end else if
        // ＴＣポイントエラー
        else if (point.equals(TcpAppsDef.ErrorPointKbn.TcPoint.code()))
        {
            // Point errors also reload confirm info, but only while pointExceeded is false, i.e.
            // the typed amount did not exceed the balance known here; the flag is set afterwards
            // either way until requestReserve resets it.
            setPointLabelColor(true);

            // 初回のみ予約確認情報を再取得する
            if (!pointExceeded)
            {
                // The current progress dialog is closed before requestReserveConfirmInfo opens its
                // own.
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                requestReserveConfirmInfo();
            }
            pointExceeded = true;
        }

        final ScrollView svConfirmInfo = findViewById(R.id.svConfirmInfo);
        // Posted so the scroll runs after the new error view is laid out.
        svConfirmInfo.post(new ScrollToTopTask(svConfirmInfo));
    }

    public final void setPlanLabelColor(boolean isError)
    {
        TextView tvPlan = findViewById(R.id.tvPlanLabel);
        if (isError)
        {
            // エラーがある場合はタイトルの色を変更する。
            tvPlan.setTextColor(getResources().getColor(R.color.tcpapps_error_message_color));
        }
        else
        {
            tvPlan.setTextColor(getResources().getColor(R.color.tcpapps_text_secondly_color));
        }
    }

    public final void setTicketLabelColor(boolean isError)
    {
        TextView tvETicket = findViewById(R.id.tvETicketLabel);
        if (isError)
        {
            // エラーがある場合はタイトルの色を変更する。
            tvETicket.setTextColor(getResources().getColor(R.color.tcpapps_error_message_color));
        }
        else
        {
            tvETicket.setTextColor(getResources().getColor(R.color.tcpapps_text_secondly_color));
        }
    }

    public final void setPointLabelColor(boolean isError)
    {
        // エラーがある場合はタイトルの色を変更する。
        final int color = isError ? getResources().getColor(R.color.tcpapps_error_message_color) :
        getResources().getColor(R.color.tcpapps_text_secondly_color);

        final TextView tvPointLabel = findViewById(R.id.tvTcPointUseLabel);
        tvPointLabel.setTextColor(color);
    }

    public final void setItemTextColor(int id, boolean isError)
    {
        TextView tvDriverTitle1 = findViewById(id);
        if (isError)
        {
            // エラーがある場合はタイトルの色を変更する。
            tvDriverTitle1.setTextColor(getResources().getColor(R.color.tcpapps_error_message_color));
        }
        else
        {
            tvDriverTitle1.setTextColor(getResources().getColor(R.color.tcpapps_text_secondly_color));
        }
    }

    /**
     * 予約確認画面結果描画
     *
     * @param confirmResult
     */
    public void renderConfirmResult(ReserveConfirmInfoOutDto confirmResult)
    {
        // NOC flag: "1" asks once through a dialog and shows the NOC checkbox unticked, "2" shows
        // the NOC and airline rows, and anything else hides the NOC row.
        String nocFlg = confirmResult.getUsageExemptNocFlg();
        if (nocFlg != null && nocFlg.equals("1"))
        {
            // NOC未選択の場合は選択ダイアログを表示
            if (!nocSelected)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(TcpReserveConfirmInfoActivity.this);
                Resources resources = getResources();
                builder.setTitle(resources.getString(R.string.tcapp_reserve_text_7));
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.tcp_noc_dialog, (ViewGroup) findViewById(R.id.llNocDialog));

                ((TextView) dialogView.findViewById(R.id.tvNocInfo)).setOnClickListener(new NocInfoClickListener(this));
                builder.setView(dialogView);
                // Not cancellable, so one of the two buttons must be pressed to close it.
                builder.setCancelable(false);
                builder.setPositiveButton(resources.getString(R.string.tcapp_status_text_23), new NocPositiveListener(this));
                builder.setNegativeButton(resources.getString(R.string.tcapp_status_text_22), new NocNegativeListener(this));
                builder.create().show();

                findViewById(R.id.llAirline).setVisibility(View.GONE);
                findViewById(R.id.llNoc).setVisibility(View.VISIBLE);
                CheckBox cbNoc = findViewById(R.id.checkBoxTerms);
                cbNoc.setChecked(false);
            }
            else if (restoredFromState)
            {
                // チェックボックスの状態を復帰する
                CheckBox cbNoc = findViewById(R.id.checkBoxTerms);
                cbNoc.setChecked(nocChecked);
            }
        }

        else if (nocFlg != null && nocFlg.equals("2"))
        {
            // For flag "2" the airline info line is hidden while the rows show, and requestReserve
            // sends the exemption as true regardless of the checkbox.
            findViewById(R.id.tvAirlineInfo).setVisibility(View.GONE);
            findViewById(R.id.llNoc).setVisibility(View.VISIBLE);
            findViewById(R.id.llAirline).setVisibility(View.VISIBLE);
        }
        else
        {
            // NOC欄を表示しない
            TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                    .setCategory(screenName)
                    .setAction("tcpExemptNocNoDisplay")
                    .setLabel("")
                    .build());

            // Also reports to analytics that the NOC row was not shown.
            findViewById(R.id.llNoc).setVisibility(View.GONE);
        }

        // 車両メッセージ
        if (TextUtils.isEmpty(confirmResult.getReserveCarMessage()))
        {
            // The car message row is hidden when there is no message, otherwise shown collapsed.
            findViewById(R.id.llCarMessage).setVisibility(View.GONE);
        }
        else
        {
            findViewById(R.id.llCarMessage).setVisibility(View.VISIBLE);

            final TextView textView = findViewById(R.id.tvCarMessage);
            textView.setText(confirmResult.getReserveCarMessage());

            limitCarMessageLines(textView);
        }

        // Must run before the plan lookups below, since it picks the default plan and sets
        // planPosition.
        renderConfirmInfo();

        // 駐車場名
        TextView tvStationName = findViewById(R.id.tvStation);
        tvStationName.setText(confirmResult.getStationInfo().getStationNm());

        // 車種
        String carModel = TextUtil.joinToBuilder(confirmResult.getTCarInfo().getCarClassNm(), "／").append(confirmResult.getTCarInfo().getCarNm()).toString();

        // ボディカラー
        String bodyColor = "";

        // The colour suffix is added only when a body colour exists, formatted through a resource.
        if (!TextUtils.isEmpty(confirmResult.getTCarInfo().getBodyColor()))
            bodyColor = String.format(getString(R.string.carinfo_color_text), confirmResult.getTCarInfo().getBodyColor());

        TextView tvCarModel = findViewById(R.id.tvCarModel);
        tvCarModel.setText(carModel);

        // ナンバー + ボディカラー
        String ln = confirmResult.getTCarInfo().getCarNo();
        TextView tvCarLicense = findViewById(R.id.tvCarLicense);
        // Licence number and colour share one line; with no body colour only the number is shown.
        tvCarLicense.setText(ln + bodyColor);

        final TextView tvStartTime = findViewById(R.id.tvStartTime);
        // A Japanese-locale pattern so the weekday name is in Japanese.
        tvStartTime.setText(new SimpleDateFormat("yyyy年MM月dd日(E) HH:mm", Locale.JAPAN).format(confirmResult.getStartTime()));

        final TextView tvEndTime = findViewById(R.id.tvEndTime);
        tvEndTime.setText(new SimpleDateFormat("yyyy年MM月dd日(E) HH:mm", Locale.JAPAN).format(confirmResult.getEndTime()));

        final TextView tvUsePlanMinutesText = findViewById(R.id.tvUsePlanMinutes);
        tvUsePlanMinutesText.setText(confirmResult.getPlanPackInfoList().get(planPosition).getPackUsePlanMinutes());


        //　パック延長時間テキストを変更
        final TextView extendFeeText = findViewById(R.id.tvExtendFee);
        extendFeeText.setText(confirmResult.getPlanPackInfoList().get(planPosition).getFormattedPackExtendTime());


        // Hides the add button when the restored drivers already reach the maximum.
        if (driverList.size() >= Integer.parseInt(getString(R.string.max_driver_count)))
        {
            findViewById(R.id.layoutAddDriver).setVisibility(View.GONE);
        }

        final CheckBox cbDriver = findViewById(R.id.checkBoxDrivers);
        // ドライバーのinputエリア
        if (driversChecked)
        {
            // The restored list is copied back into the forms; entry i fills form i + 1 and
            // entries past index 4 are ignored.
            cbDriver.setChecked(true);
            findViewById(R.id.llDriverDetail).setVisibility(View.VISIBLE);

            for (int i = 0; i < driverList.size(); i++)
            {
                if (i == 0)
                {
                    findViewById(R.id.layoutDriver1).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvDriverTitle1)).setText(driverList.get(i).driverName);
                    ((TextView) findViewById(R.id.etDriverBirthYear1)).setText(driverList.get(i).driverBirthYear);
                    ((TextView) findViewById(R.id.etDriverLicenseNo1)).setText(driverList.get(i).driverLicenseNo);
                }
                if (i == 1)
                {
                    findViewById(R.id.layoutDriver2).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvDriverTitle2)).setText(driverList.get(i).driverName);
                    ((TextView) findViewById(R.id.etDriverBirthYear2)).setText(driverList.get(i).driverBirthYear);
                    ((TextView) findViewById(R.id.etDriverLicenseNo2)).setText(driverList.get(i).driverLicenseNo);
                }
                if (i == 2)
                {
                    findViewById(R.id.layoutDriver3).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvDriverTitle3)).setText(driverList.get(i).driverName);
                    ((TextView) findViewById(R.id.etDriverBirthYear3)).setText(driverList.get(i).driverBirthYear);
                    ((TextView) findViewById(R.id.etDriverLicenseNo3)).setText(driverList.get(i).driverLicenseNo);
                }
                if (i == 3)
                {
                    findViewById(R.id.layoutDriver4).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvDriverTitle4)).setText(driverList.get(i).driverName);
                    ((TextView) findViewById(R.id.etDriverBirthYear4)).setText(driverList.get(i).driverBirthYear);
                    ((TextView) findViewById(R.id.etDriverLicenseNo4)).setText(driverList.get(i).driverLicenseNo);
                }
                if (i == 4)
                {
                    findViewById(R.id.layoutDriver5).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvDriverTitle5)).setText(driverList.get(i).driverName);
                    ((TextView) findViewById(R.id.etDriverBirthYear5)).setText(driverList.get(i).driverBirthYear);
                    ((TextView) findViewById(R.id.etDriverLicenseNo5)).setText(driverList.get(i).driverLicenseNo);
                }
            } // end for
        }
        else
        {
            // 非チェック状態だったら、ドライバーのinputエリアを非表示に
            cbDriver.setChecked(false);
            findViewById(R.id.llDriverDetail).setVisibility(View.GONE);
        } //end if
    }

    /**
     * 駐車場料金の確認ダイアログ
     */
    public final void showParkingFeeDialog(boolean directConfirm)
    {
        // true shows the first confirmation, whose confirm opens the fee page; false shows the
        // follow-up after returning, whose confirm sends the reservation. Both pass a confirm id
        // for confirmCallback.
        if (directConfirm)
        {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.exception_dialog_title_key), getString(R.string.tcapp_status_text_33)); // タイトル
            bundle.putString(getString(R.string.exception_dialog_message_key), getString(R.string.tcapp_dialog_text_1)); //メッセージ
            bundle.putString(getString(R.string.exception_dialog_positive_button_label_key), getString(R.string.tcapp_status_text_6));
            bundle.putString(getString(R.string.exception_dialog_negative_button_label_key), getString(R.string.tcapp_dialog_button_3));
            bundle.putString(getString(R.string.exception_dialog_request_type_key), "CONTAIN_PARKING_FEE");
            ExceptionDialogHelper.show(getFragmentManager(), bundle, "exception_dialog");
        }
        else
        {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.exception_dialog_title_key), getString(R.string.tcapp_status_text_34)); // タイトル
            bundle.putString(getString(R.string.exception_dialog_message_key), getString(R.string.tcapp_dialog_text_4)); //メッセージ
            bundle.putString(getString(R.string.exception_dialog_positive_button_label_key), getString(R.string.tcapp_dialog_button_2));
            bundle.putString(getString(R.string.exception_dialog_negative_button_label_key), getString(R.string.tcapp_dialog_button_3));
            bundle.putString(getString(R.string.exception_dialog_request_type_key), "CONTAIN_PARKING_FEE_2");
            ExceptionDialogHelper.show(getFragmentManager(), bundle, "exception_dialog");
        }
    }


    /**
     * ダイアログのボタン押下時の処理
     */
    @Override
    public final ConfirmCallback confirmCallback()
    {
        // Each dialog shown through ExceptionDialogHelper is answered here and matched on
        // confirmId; an id not listed does nothing.
        return new ConfirmCallback()
        {
            @Override
            public final void onConfirm(int pressedButton, String requestType, final String confirmId)
            {
                // Closing the inactive-plan error redraws from confirm info, restoring the labels
                // for the plan still at planPosition.
                if ("CLIENT_E005".equals(confirmId))
                {
                    renderConfirmInfo();
                }
                else if ("CLIENT_E004".equals(confirmId))
                {
                    // Positive retries the confirm-info request, negative closes the screen, any
                    // other button does nothing.
                    if (pressedButton == DialogInterface.BUTTON_POSITIVE)
                    {
                        requestReserveConfirmInfo();
                    }
                    else if (pressedButton == DialogInterface.BUTTON_NEGATIVE)
                    {
                        TcpReserveConfirmInfoActivity.this.finish();
                    }
                }
                else if ("E008".equals(confirmId) || "E017".equals(confirmId) || "E021".equals(confirmId) || "E022".equals(confirmId))
                {
                    // These errors close the screen whatever button was pressed.
                    TcpReserveConfirmInfoActivity.this.finish();
                }
                else if ("E001".equals(confirmId))
                {
                    TcpReserveConfirmInfoActivity.this.finish();
                }
                else if ("CLIENT_E002".equals(confirmId))
                {
                    TcpReserveConfirmInfoActivity.this.finish();
                }
                else if ("USETIME_WARNING".equals(confirmId))
                {
                    String toggleStatus = pressedButton == DialogInterface.BUTTON_POSITIVE ? getString(R.string.tcapp_dialog_button_2) : getString(R.string.tcapp_dialog_button_3);

                    TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                            .setCategory(screenName)
                            .setAction("onClickUseTimeWarningDialogBtn")
                            .setLabel(toggleStatus)
                            .build());

                    // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE.
                    switch (pressedButton)
                    {
                        case -2:
                        {
                            // キャンセル
                            break;
                        }
                        case -1:
                        {
                            // 確定
                            boolean containPrarkingFee = containsParkingFee();
                            // Confirming the warning continues exactly as onClickReserveButton
                            // does when no warning is needed.
                            if (containPrarkingFee)
                            {
                                // 駐車場金額ダイアログ
                                showParkingFeeDialog(true);
                            }
                            else
                            {
                                // 予約を実行
                                requestReserve(null, false);
                            }
                            break;
                        }
                    }
                }
                else if ("CONTAIN_PARKING_FEE".equals(confirmId))
                {
                    switch (pressedButton)
                    {
                        case -2:
                        {
                            // キャンセル
                            break;
                        }
                        case -1:
                        {
                            // Set before leaving so onResume shows the follow-up dialog when the
                            // user comes back.
                            pendingParkingFeeDialog = true;

                            // 駐車場料金表示ページへ遷移
                            String url = reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getContainParkingFeeUrl();
                            openUrl(url);
                            break;
                        }
                    }
                }
                else if ("CONTAIN_PARKING_FEE_2".equals(confirmId))
                {
                    switch (pressedButton)
                    {
                        case -2:
                        {
                            // キャンセル
                            break;
                        }
                        case -1:
                        {
                            // 予約を実行
                            requestReserve(null, false);
                            break;
                        }
                    }
                }
            }
        };
    }


    /**
     * 修正不可能なエラー時の処理
     *
     * @param errorInfo
     */
    public final void openErrorActivity(ErrorInfoDto errorInfo)
    {
        // マップ画面まで戻ってからエラー画面を表示する
        Intent mapIntent = new Intent(this, MapBaseActivity.class);
        // Clears back to the map screen first, then opens the error screen above it with the
        // message and link details.
        mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mapIntent);
        Intent intent = new Intent(getApplication(), TcpReserveErrorActivity.class);
        intent.putExtra("errorMessage", errorInfo.getErrorMessage());
        intent.putExtra("linkUrlTitle", errorInfo.getLinkUrlTitle());
        intent.putExtra("linkUrl", errorInfo.getLinkUrl());
        startActivity(intent);
    }

    /**
     * 予約をリクエストする
     */
    public void requestReserve(String pass, boolean biometricAuthLoginFlg)
    {
        // リクエスト実行中の場合は処理しない
        if (requestInProgress)
        {
            return;
        }

        // 処理中ダイアログを表示する。
        showProgressDialog();
        requestInProgress = true;

        ReserveInDto indto = new ReserveInDto();
        indto.setSmartPhoneId(DeviceUtil.getSmartPhoneId((ContextWrapper) getApplicationContext()));
        indto.setAccessToken(tokenStore.getAccessToken(getApplicationContext()));
        // Station, car and times come from confirm info rather than the intent, so the reservation
        // matches what the screen shows.
        indto.setStationCd(reserveRepository.confirmInfo.getStationInfo().getStationCd());
        indto.setCarId(reserveRepository.confirmInfo.getTCarInfo().getCarId());
        indto.setStartTime(reserveRepository.confirmInfo.getStartTime());
        indto.setEndTime(reserveRepository.confirmInfo.getEndTime());
        // Unlike requestFeeCalculation, extension hours and minutes are sent separately.
        indto.setExtendHour(reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPackExtendHour());
        indto.setExtendMinute(reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPackExtendMinutes());
        indto.setPlanPackLinkId(reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPlanPackLinkId());

        if (ticketPosition != -1)
        {
            indto.setUserTicketLinkId(reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getTpTicketList().get(ticketPosition).getUserTicketLinkId());
        }

        /* ＴＣポイント使用数 */
        int tcPoint = 0;

        // Reset on each reserve and set only when a typed amount exceeds the known balance;
        // showReserveError reads it to decide on a confirm-info reload.
        pointExceeded = false;
        // Example: choice 2 with "abc" typed sends no points because parsing falls back to 0;
        // "500" with a balance of 300 sends 500 and sets pointExceeded. Any other position sends
        // none.
        switch (pointPosition)
        {
            case 0:
            {
                tcPoint = 0;
                break;
            }
            case 1:
            {
                tcPoint = reserveRepository.confirmInfo.getTcPoint();
                break;
            }
            case 2:
            {
                String editPoint = ((EditText)findViewById(R.id.etPoint)).getText().toString();
                try
                {
                    tcPoint = Integer.parseInt(editPoint);
                }
                catch (NumberFormatException e)
                {
                    tcPoint = 0;
                }

                pointExceeded = (tcPoint > reserveRepository.confirmInfo.getTcPoint());

                break;
            }
        }

        pointUse = tcPoint;
        // Zero points leaves usePoint unset on the request.
        if (tcPoint > 0)
        {
            indto.setUsePoint(tcPoint);
        }

        // Kind sent for remembering the point choice: "9" when the save box is unticked, otherwise
        // the choice 0, 1 or 2, with any other position saved as "0" through the default label on
        // case 0.
        String initialValue = "9";
        boolean checked = ((CheckBox) findViewById(R.id.checkBoxSave)).isChecked();
        if (checked)
        {
            switch (pointPosition)
            {
                default:
                case 0:
                {
                    initialValue = "0";
                    break;
                }

                case 1:
                {
                    // すべて
                    initialValue = "1";
                    break;
                }

                case 2:
                {
                    // 一部
                    initialValue = "2";
                    break;
                }
            }
        }
        indto.setUsePointInitialValueKbn(initialValue);
        if (!TextUtils.isEmpty(pass))
        {
            // パスが存在する場合のみ設定する。
            indto.setPass(pass);
        }
        indto.setBiometricAuthLoginFlg(biometricAuthLoginFlg);

        // 追加ドライバー
        CheckBox cbDrivers = findViewById(R.id.checkBoxDrivers);
        // Driver entries are collected from the forms only when the driver box is ticked;
        // otherwise null is sent.
        if (cbDrivers.isChecked())
        {
            indto.setDriversInfoItems(collectDriverInfoItems());
        } // end if
        else
        {
            indto.setDriversInfoItems(null);
        }

        // NOC
        String nocFlg = reserveRepository.confirmInfo.getUsageExemptNocFlg();
        // Flag "2" always sends the NOC exemption as true; otherwise it follows the NOC checkbox.
        if (nocFlg != null && nocFlg.equals("2"))
        {
            indto.setExemptNocFlg(true);
        }
        else
        {
            // チェックボックスの状態に従う
            if (((CheckBox) findViewById(R.id.checkBoxTerms)).isChecked())
            {
                indto.setExemptNocFlg(true);
            }
            else
            {
                indto.setExemptNocFlg(false);
            }
        }

        // アプリのバージョンを設定する。
        indto.setAppVersionNo("2.13.18");

        ReserveRepository repository = this.reserveRepository;
        ReserveResponseHandler handler = responseHandler;
        // Same single-task check as in requestReserveConfirmInfo.
        synchronized (repository)
        {
            // 実行中のリクエストが無い場合のみ実行する
            if (ReserveRepository.currentTask == null)
            {
                ReserveRepository.ReserveTask task = repository.new ReserveTask(indto, handler);
                ReserveRepository.currentTask = TaskRunner.getInstance().execute(task);
            }
        }
    }

    public final ArrayList collectDriverInfoItems()
    {
        // Reads all five forms regardless of how many are shown, joining each birth year and
        // licence through joinWithDash.
        ArrayList<String> driverInfoItems = new ArrayList<>();

        String name1 = joinWithDash(((TextView) findViewById(R.id.etDriverBirthYear1)).getText().toString(), ((TextView) findViewById(R.id.etDriverLicenseNo1)).getText().toString());
        String name2 = joinWithDash(((TextView) findViewById(R.id.etDriverBirthYear2)).getText().toString(), ((TextView) findViewById(R.id.etDriverLicenseNo2)).getText().toString());
        String name3 = joinWithDash(((TextView) findViewById(R.id.etDriverBirthYear3)).getText().toString(), ((TextView) findViewById(R.id.etDriverLicenseNo3)).getText().toString());
        String name4 = joinWithDash(((TextView) findViewById(R.id.etDriverBirthYear4)).getText().toString(), ((TextView) findViewById(R.id.etDriverLicenseNo4)).getText().toString());
        String name5 = joinWithDash(((TextView) findViewById(R.id.etDriverBirthYear5)).getText().toString(), ((TextView) findViewById(R.id.etDriverLicenseNo5)).getText().toString());

        if (name1 != null)
        {
            driverInfoItems.add(name1);
        } // end if
        if (name2 != null)
        {
            driverInfoItems.add(name2);
        } // end if
        if (name3 != null)
        {
            driverInfoItems.add(name3);
        } // end if
        if (name4 != null)
        {
            driverInfoItems.add(name4);
        } // end if
        if (name5 != null)
        {
            driverInfoItems.add(name5);
        } // end if
        return driverInfoItems;
    }

    public static String joinWithDash(String s1, String s2)
    {
        // Returns an empty string unless both parts are non-empty; otherwise both go to
        // StringUtil.join with a dash separator.
        String joinName = "";
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2))
        {
            joinName = StringUtil.join(s1, "-", s2);
        } // end if
        return joinName;
    }

    public final void saveDriverInput(int i)
    {
        // Copies the title and both fields of form i + 1 into driverList entry i; indexes above 4
        // do nothing, and i must be within driverList's size.
        if (i == 0)
        {
            DriverInfo d = driverList.get(i);
            // 入力されたデータを保存しておき、画面復帰時に表示する
            String name = ((TextView) findViewById(R.id.tvDriverTitle1)).getText().toString();
            String year = ((TextView) findViewById(R.id.etDriverBirthYear1)).getText().toString();
            String license = ((TextView) findViewById(R.id.etDriverLicenseNo1)).getText().toString();
            d.driverName = name;
            d.driverBirthYear = year;
            d.driverLicenseNo = license;
        }
        if (i == 1)
        {
            DriverInfo d = driverList.get(i);
            // 入力されたデータを保存しておき、画面復帰時に表示する
            String name = ((TextView) findViewById(R.id.tvDriverTitle2)).getText().toString();
            String year = ((TextView) findViewById(R.id.etDriverBirthYear2)).getText().toString();
            String license = ((TextView) findViewById(R.id.etDriverLicenseNo2)).getText().toString();
            d.driverName = name;
            d.driverBirthYear = year;
            d.driverLicenseNo = license;
        }
        if (i == 2)
        {
            DriverInfo d = driverList.get(i);
            // 入力されたデータを保存しておき、画面復帰時に表示する
            String name = ((TextView) findViewById(R.id.tvDriverTitle3)).getText().toString();
            String year = ((TextView) findViewById(R.id.etDriverBirthYear3)).getText().toString();
            String license = ((TextView) findViewById(R.id.etDriverLicenseNo3)).getText().toString();
            d.driverName = name;
            d.driverBirthYear = year;
            d.driverLicenseNo = license;
        }
        if (i == 3)
        {
            DriverInfo d = driverList.get(i);
            // 入力されたデータを保存しておき、画面復帰時に表示する
            String name = ((TextView) findViewById(R.id.tvDriverTitle4)).getText().toString();
            String year = ((TextView) findViewById(R.id.etDriverBirthYear4)).getText().toString();
            String license = ((TextView) findViewById(R.id.etDriverLicenseNo4)).getText().toString();
            d.driverName = name;
            d.driverBirthYear = year;
            d.driverLicenseNo = license;
        }
        if (i == 4)
        {
            DriverInfo d = driverList.get(i);
            // 入力されたデータを保存しておき、画面復帰時に表示する
            String name = ((TextView) findViewById(R.id.tvDriverTitle5)).getText().toString();
            String year = ((TextView) findViewById(R.id.etDriverBirthYear5)).getText().toString();
            String license = ((TextView) findViewById(R.id.etDriverLicenseNo5)).getText().toString();
            d.driverName = name;
            d.driverBirthYear = year;
            d.driverLicenseNo = license;
        }
    }

    public final void showExceptionDialog(String errorCode)
    {
        // The bundle is built from the error code and shown under the shared tag that onResume
        // checks.
        Bundle bundle = ExceptionDialogHelper.createBundle(getApplicationContext(), errorCode);
        ExceptionDialogHelper.show(getFragmentManager(), bundle, "exception_dialog");
    }

    public final void openUrl(@NonNull String url)
    {
        try
        {
            // An ActivityNotFoundException from the opener is turned into an error dialog.
            ExternalUrlOpener.open(this, url);
        }
        catch (ActivityNotFoundException e)
        {
            showExceptionDialog("CLIENT_E003");
        }
    }

    public final View createErrorView(String message)
    {
        // Also makes the error area visible, so adding the returned view reveals the area.
        findViewById(R.id.llErrorArea).setVisibility(View.VISIBLE);
        View errorView = View.inflate(this, R.layout.error_area, null);
        TextView textView = errorView.findViewById(R.id.tvErrorMessage);
        textView.setText(message);
        return errorView;
    }

    /**
     * 駐車場料金を含むプランかを返す
     *
     * @return 駐車場料金を含む場合はtrue
     */
    public final boolean containsParkingFee()
    {
        // Needs a valid planPosition; with -1 the list lookup throws.
        return reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).isContainParkingFeeFlg();
    }
}
