/*
 * Holds the state of a reservation screen and turns server confirmation data and user input into
 * request objects. applyConfirmInfo takes a confirmation response and fills the station, period,
 * default plan, NOC-exemption and amount LiveData. Through selectPlanPack it also sets the plan,
 * ticket and parking-fee state. createReserveRequest and createFeeCalculationRequest later read
 * that state back, together with the ReservationPrefs in common and stationCode, into outgoing
 * DTOs. Most screen values live in SavedStateHandle-backed LiveData so they come back after
 * process recreation, while loading, dialog and button flags are plain LiveData. common must be
 * assigned before any method that calls getCommon, and stationCode before either request is built.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.common.util.CollectionUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.StationInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TpTicketDto;

/**
 * Subclasses supply the two network calls; everything else about preparing and reading reservation
 * state is shared here.
 */
public abstract class BaseReserveViewModel extends ViewModel {
    private static final String KEY_STATION_NAME = "KEY_STATION_NAME";
    private static final String KEY_NEWS_TEXT = "KEY_NEWS_TEXT";
    private static final String KEY_OMITTED_NEWS_VISIBLE_FLG = "KEY_OMITTED_NEWS_VISIBLE_FLG";
    private static final String KEY_NEWS_MAX_LINE = "KEY_NEWS_MAX_LINE";
    private static final String KEY_CAR_NAME = "KEY_CAR_NAME";
    private static final String KEY_CAR_NO = "KEY_CAR_NO";
    private static final String KEY_STD_EQUIPMENT_COMMENT_LIST = "KEY_STD_EQUIPMENT_COMMENT_LIST";
    private static final String KEY_START_DATE = "KEY_START_DATE";
    private static final String KEY_END_DUE_DATE = "KEY_END_DUE_DATE";
    private static final String KEY_PLAN_PACK_INFO = "KEY_PLAN_PACK_INFO";
    private static final String KEY_PLAN_CONTAIN_PARKING_FEE_FLG = "KEY_PLAN_CONTAIN_PARKING_FEE_FLG";
    private static final String KEY_PLAN_CONTAIN_PARKING_FEE_TEXT = "KEY_PLAN_CONTAIN_PARKING_FEE_TEXT";
    private static final String KEY_PLAN_CONTAIN_PARKING_FEE_URL = "KEY_PLAN_CONTAIN_PARKING_FEE_URL";
    private static final String KEY_TICKET_INFO = "KEY_TICKET_INFO";
    private static final String KEY_TICKET_INFO_VISIBLE_FLG = "KEY_TICKET_INFO_VISIBLE_FLG";
    private static final String KEY_EXEMPT_NOC_CHECK_FLG = "KEY_EXEMPT_NOC_CHECK_FLG";
    private static final String KEY_EXEMPT_NOC_VISIBLE_FLG = "KEY_EXEMPT_NOC_VISIBLE_FLG";
    private static final String KEY_EXEMPT_NOC_AUTO_FLG = "KEY_EXEMPT_NOC_AUTO_FLG";
    private static final String KEY_EXEMPT_NOC_MANUAL_FLG = "KEY_EXEMPT_NOC_MANUAL_FLG";
    private static final String KEY_ADD_DRIVERS_CHECK_FLG = "KEY_ADD_DRIVERS_CHECK_FLG";
    private static final String KEY_ADD_DRIVER1_VISIBLE_FLG = "KEY_ADD_DRIVER1_VISIBLE_FLG";
    private static final String KEY_ADD_DRIVER1_IC_CARD_NO1 = "KEY_ADD_DRIVER1_IC_CARD_NO1";
    private static final String KEY_ADD_DRIVER1_IC_CARD_NO2 = "KEY_ADD_DRIVER1_IC_CARD_NO2";
    private static final String KEY_ADD_DRIVER2_VISIBLE_FLG = "KEY_ADD_DRIVER2_VISIBLE_FLG";
    private static final String KEY_ADD_DRIVER2_IC_CARD_NO1 = "KEY_ADD_DRIVER2_IC_CARD_NO1";
    private static final String KEY_ADD_DRIVER2_IC_CARD_NO2 = "KEY_ADD_DRIVER2_IC_CARD_NO2";
    private static final String KEY_ADD_DRIVER3_VISIBLE_FLG = "KEY_ADD_DRIVER3_VISIBLE_FLG";
    private static final String KEY_ADD_DRIVER3_IC_CARD_NO1 = "KEY_ADD_DRIVER3_IC_CARD_NO1";
    private static final String KEY_ADD_DRIVER3_IC_CARD_NO2 = "KEY_ADD_DRIVER3_IC_CARD_NO2";
    private static final String KEY_ADD_DRIVER4_VISIBLE_FLG = "KEY_ADD_DRIVER4_VISIBLE_FLG";
    private static final String KEY_ADD_DRIVER4_IC_CARD_NO1 = "KEY_ADD_DRIVER4_IC_CARD_NO1";
    private static final String KEY_ADD_DRIVER4_IC_CARD_NO2 = "KEY_ADD_DRIVER4_IC_CARD_NO2";
    private static final String KEY_ADD_DRIVER5_VISIBLE_FLG = "KEY_ADD_DRIVER5_VISIBLE_FLG";
    private static final String KEY_ADD_DRIVER5_IC_CARD_NO1 = "KEY_ADD_DRIVER5_IC_CARD_NO1";
    private static final String KEY_ADD_DRIVER5_IC_CARD_NO2 = "KEY_ADD_DRIVER5_IC_CARD_NO2";
    private static final String KEY_PLAN_PACK_FLG = "KEY_PLAN_PACK_FLG";
    private static final String KEY_SCHEDULE_AMOUNT = "KEY_SCHEDULE_AMOUNT";

    /**
     * Every getLiveData field below is backed by this handle, so values set through those LiveData
     * are kept under the key constants above.
     */
    public final SavedStateHandle savedStateHandle;
    public final MutableLiveData<String> stationName;
    public final MutableLiveData<String> newsText;
    public final MutableLiveData<Boolean> newsExpandedFlg;
    public final MutableLiveData<Integer> newsMaxLine;
    public final MutableLiveData<String> carName;
    public final MutableLiveData<String> carNo;
    public final MutableLiveData<List<String>> stdEquipmentCommentList;
    public final MutableLiveData<String> startDate;
    public final MutableLiveData<String> endDueDate;
    public final MutableLiveData<PlanPackDto> planPackInfo;
    public final MutableLiveData<Boolean> planContainParkingFeeFlg;
    public final MutableLiveData<Spanned> planContainParkingFeeText;
    public final MutableLiveData<String> planContainParkingFeeUrl;
    public final MutableLiveData<TpTicketDto> ticketInfo;
    public final MutableLiveData<Boolean> ticketInfoVisibleFlg;
    public final MutableLiveData<Boolean> exemptNocCheckFlg;
    public final MutableLiveData<Boolean> exemptNocVisibleFlg;
    public final MutableLiveData<Boolean> exemptNocAutoFlg;
    public final MutableLiveData<Boolean> exemptNocManualFlg;
    public final MutableLiveData<Boolean> addDriversCheckFlg;
    public final MutableLiveData<Boolean> addDriver1VisibleFlg;
    public final MutableLiveData<String> addDriver1IcCardNo1;
    public final MutableLiveData<String> addDriver1IcCardNo2;
    public final MutableLiveData<Boolean> addDriver2VisibleFlg;
    public final MutableLiveData<String> addDriver2IcCardNo1;
    public final MutableLiveData<String> addDriver2IcCardNo2;
    public final MutableLiveData<Boolean> addDriver3VisibleFlg;
    public final MutableLiveData<String> addDriver3IcCardNo1;
    public final MutableLiveData<String> addDriver3IcCardNo2;
    public final MutableLiveData<Boolean> addDriver4VisibleFlg;
    public final MutableLiveData<String> addDriver4IcCardNo1;
    public final MutableLiveData<String> addDriver4IcCardNo2;
    public final MutableLiveData<Boolean> addDriver5VisibleFlg;
    public final MutableLiveData<String> addDriver5IcCardNo1;
    public final MutableLiveData<String> addDriver5IcCardNo2;
    public final MutableLiveData<Boolean> planPackFlg;
    public final MutableLiveData<String> scheduleAmount;

    public final MutableLiveData<Boolean> isConfirmLoading;
    public final MutableLiveData<Boolean> isReserveLoading;
    public final MutableLiveData<Boolean> biometricAuthFlg;
    public final MutableLiveData<Boolean> isDialogShown;

    public boolean isConfirmPending;

    public final MutableLiveData<Boolean> isSubmitEnabled;
    public final MutableLiveData<Boolean> isCancelEnabled;
    public final MutableLiveData<Boolean> isNextEnabled;
    /**
     * Must be assigned before createReserveRequest or createFeeCalculationRequest; both throw an
     * uninitialized-property exception while it is null.
     */
    public String stationCode;
    /**
     * Read here only by createFeeCalculationRequest. It is separate from planPackInfo, which
     * selectPlanPack sets and createReserveRequest reads.
     */
    public PlanPackDto selectedPlanPackInfo;
    public boolean isPlanPackSelected;
    public boolean isPlanPackDefault;
    /**
     * Keeps the last response passed to applyConfirmInfo.
     */
    public ReserveConfirmInfoOutDto confirmInfo;

    /**
     * Null until assigned from outside; getConfirmDialogList throws instead of returning null.
     */
    public ArrayList<Function0<Unit>> confirmDialogList;

    /**
     * Source of string resources, device id, auth token and reservation period; getCommon throws
     * while this is null.
     */
    public ReservationPrefs common;

    public final MutableLiveData<List<String>> confirmDialogMessages;

    /**
     * Replay 0 and buffer 0 with SUSPEND mean emit waits until every current collector has taken
     * the value, and a value emitted with no collector is lost. The screen must therefore be
     * collecting before results are sent, and the same holds for each channel below.
     */
    public final MutableSharedFlow<ResponseState> confirmChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * Read-only view for observers, so that only this class can emit through the mutable channel.
     */
    public final SharedFlow<ResponseState> confirmFlow = FlowKt.asSharedFlow(confirmChannel);

    public final MutableSharedFlow<ResponseState> reserveChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<ResponseState> reserveFlow = FlowKt.asSharedFlow(reserveChannel);

    public final MutableSharedFlow<ResponseState> planPackChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<ResponseState> planPackFlow = FlowKt.asSharedFlow(planPackChannel);

    public final MutableSharedFlow<ResponseState> ticketChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<ResponseState> ticketFlow = FlowKt.asSharedFlow(ticketChannel);

    public final MutableSharedFlow<ResponseState> exemptNocChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<ResponseState> exemptNocFlow = FlowKt.asSharedFlow(exemptNocChannel);

    public final MutableSharedFlow<ResponseState> driversChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<ResponseState> driversFlow = FlowKt.asSharedFlow(driversChannel);

    public BaseReserveViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle=savedStateHandle;

        // Starts null, so observers see no dialog messages until a list is posted.
        this.confirmDialogMessages = new MutableLiveData<>(null);
        this.stationName = savedStateHandle.getLiveData(KEY_STATION_NAME);
        this.newsText = savedStateHandle.getLiveData(KEY_NEWS_TEXT);
        // A default applies only when the key is absent from the handle; a restored value takes
        // precedence.
        this.newsExpandedFlg = savedStateHandle.getLiveData(KEY_OMITTED_NEWS_VISIBLE_FLG,Boolean.FALSE);
        // MAX_VALUE means the news text has no line limit until toggleNews clips it.
        this.newsMaxLine = savedStateHandle.getLiveData(KEY_NEWS_MAX_LINE, Integer.MAX_VALUE);
        // Keys without a default start as a null value unless a value is restored from the handle.
        this.carName = savedStateHandle.getLiveData(KEY_CAR_NAME);
        this.carNo = savedStateHandle.getLiveData(KEY_CAR_NO);
        this.stdEquipmentCommentList = savedStateHandle.getLiveData(KEY_STD_EQUIPMENT_COMMENT_LIST);
        this.startDate = savedStateHandle.getLiveData(KEY_START_DATE);
        this.endDueDate = savedStateHandle.getLiveData(KEY_END_DUE_DATE);
        this.planPackInfo = savedStateHandle.getLiveData(KEY_PLAN_PACK_INFO);
        this.planContainParkingFeeFlg = savedStateHandle.getLiveData(KEY_PLAN_CONTAIN_PARKING_FEE_FLG,Boolean.FALSE);
        this.planContainParkingFeeText = savedStateHandle.getLiveData(KEY_PLAN_CONTAIN_PARKING_FEE_TEXT);
        this.planContainParkingFeeUrl = savedStateHandle.getLiveData(KEY_PLAN_CONTAIN_PARKING_FEE_URL);
        this.ticketInfo = savedStateHandle.getLiveData(KEY_TICKET_INFO);
        this.ticketInfoVisibleFlg = savedStateHandle.getLiveData(KEY_TICKET_INFO_VISIBLE_FLG,Boolean.FALSE);
        this.exemptNocCheckFlg = savedStateHandle.getLiveData(KEY_EXEMPT_NOC_CHECK_FLG,Boolean.FALSE);
        this.exemptNocVisibleFlg = savedStateHandle.getLiveData(KEY_EXEMPT_NOC_VISIBLE_FLG,Boolean.FALSE);
        this.exemptNocAutoFlg = savedStateHandle.getLiveData(KEY_EXEMPT_NOC_AUTO_FLG,Boolean.FALSE);
        this.exemptNocManualFlg = savedStateHandle.getLiveData(KEY_EXEMPT_NOC_MANUAL_FLG,Boolean.FALSE);
        this.addDriversCheckFlg = savedStateHandle.getLiveData(KEY_ADD_DRIVERS_CHECK_FLG,Boolean.FALSE);
        this.addDriver1VisibleFlg = savedStateHandle.getLiveData(KEY_ADD_DRIVER1_VISIBLE_FLG,Boolean.FALSE);
        this.addDriver1IcCardNo1 = savedStateHandle.getLiveData(KEY_ADD_DRIVER1_IC_CARD_NO1);
        this.addDriver1IcCardNo2 = savedStateHandle.getLiveData(KEY_ADD_DRIVER1_IC_CARD_NO2);
        this.addDriver2VisibleFlg = savedStateHandle.getLiveData(KEY_ADD_DRIVER2_VISIBLE_FLG,Boolean.FALSE);
        this.addDriver2IcCardNo1 = savedStateHandle.getLiveData(KEY_ADD_DRIVER2_IC_CARD_NO1);
        this.addDriver2IcCardNo2 = savedStateHandle.getLiveData(KEY_ADD_DRIVER2_IC_CARD_NO2);
        this.addDriver3VisibleFlg = savedStateHandle.getLiveData(KEY_ADD_DRIVER3_VISIBLE_FLG,Boolean.FALSE);
        this.addDriver3IcCardNo1 = savedStateHandle.getLiveData(KEY_ADD_DRIVER3_IC_CARD_NO1);
        this.addDriver3IcCardNo2 = savedStateHandle.getLiveData(KEY_ADD_DRIVER3_IC_CARD_NO2);
        this.addDriver4VisibleFlg = savedStateHandle.getLiveData(KEY_ADD_DRIVER4_VISIBLE_FLG,Boolean.FALSE);
        this.addDriver4IcCardNo1 = savedStateHandle.getLiveData(KEY_ADD_DRIVER4_IC_CARD_NO1);
        this.addDriver4IcCardNo2 = savedStateHandle.getLiveData(KEY_ADD_DRIVER4_IC_CARD_NO2);
        this.addDriver5VisibleFlg = savedStateHandle.getLiveData(KEY_ADD_DRIVER5_VISIBLE_FLG,Boolean.FALSE);
        this.addDriver5IcCardNo1 = savedStateHandle.getLiveData(KEY_ADD_DRIVER5_IC_CARD_NO1);
        this.addDriver5IcCardNo2 = savedStateHandle.getLiveData(KEY_ADD_DRIVER5_IC_CARD_NO2);
        this.planPackFlg = savedStateHandle.getLiveData(KEY_PLAN_PACK_FLG,Boolean.FALSE);
        this.scheduleAmount = savedStateHandle.getLiveData(KEY_SCHEDULE_AMOUNT);
        // These flags are not kept in the handle, so they reset to false after process recreation.
        this.isConfirmLoading = new MutableLiveData<>(false);
        this.isReserveLoading = new MutableLiveData<>(false);
        this.biometricAuthFlg = new MutableLiveData<>(false);
        this.isDialogShown = new MutableLiveData<>(false);
        this.isSubmitEnabled = new MutableLiveData<>(false);
        this.isCancelEnabled = new MutableLiveData<>(false);
        this.isNextEnabled = new MutableLiveData<>(false);
    }

    /**
     * Returns "" when either half is null or empty, since TextUtils.isEmpty covers both. Otherwise
     * it passes the two halves with a hyphen between them to DispatchingAdapter.concat3. Example:
     * ("1234", null) gives "", while ("1234", "5678") goes through concat3.
     */
    public static String joinIcCardNo(String value1, String value2) {
        return (TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2)) ? "" : DispatchingAdapter.concat3(value1, "-", value2);
    }

    /**
     * Subclasses supply the call that yields the confirmation data that applyConfirmInfo consumes.
     */
    public abstract ApiCall<ReserveConfirmInfoOutDto> fetchConfirmInfo();

    /**
     * Calls getCommon, so common must already be set, and planPackDto must be non-null.
     */
    public final void selectPlanPack(PlanPackDto planPackDto) {

        planPackInfo.setValue(planPackDto);
        // areEqual is null-safe, so only a kind of exactly "0" counts as no pack; a null kind sets
        // planPackFlg to true.
        boolean isPlanPack = !Intrinsics.areEqual(planPackDto.getPackKbn(), "0");
        planPackFlg.setValue(isPlanPack);

        // With no tickets the section is hidden and ticketInfo is cleared.
        if (CollectionUtils.isEmpty(planPackDto.getTpTicketList())) {
            ticketInfoVisibleFlg.setValue(false);
            ticketInfo.setValue(null);
        } else {
            // When tickets exist, the shown ticket starts as a placeholder whose only set field is
            // the "none" label. Its ticket id stays null, so createReserveRequest sends no user
            // ticket link id until another TpTicketDto replaces it.
            ticketInfoVisibleFlg.setValue(true);
            TpTicketDto ticketDto = new TpTicketDto();
            ticketDto.setETicketNm(getCommon().getStringRes(R.string.scs_label_reserve_ticket_none));
            ticketInfo.setValue(ticketDto);
        }

        if (planPackDto.isContainParkingFeeFlg()) {
            planContainParkingFeeFlg.setValue(true);
            // The resource is a format template that receives the pack's goods name, and the
            // result is parsed as legacy-mode HTML into a Spanned for the label.
            Spanned fromHtml = Html.fromHtml(String.format(getCommon().getStringRes(R.string.scs_label_reserve_includes_parking_fee_singular),planPackDto.getPackGoodsNm()), Html.FROM_HTML_MODE_LEGACY);
            planContainParkingFeeText.setValue(fromHtml);
            planContainParkingFeeUrl.setValue(planPackDto.getContainParkingFeeUrl());
        } else {
            // Only the flag is cleared; the text and URL keep whatever an earlier selection set,
            // so views should show them only while the flag is true.
            planContainParkingFeeFlg.setValue(false);
        }
    }

    /**
     * Order matters here. Station and dates are set first, then the default plan; if no plan is
     * flagged as default, the exception leaves NOC and amount state as it was, while the earlier
     * fields have already changed.
     */
    public void applyConfirmInfo(ReserveConfirmInfoOutDto dto) {

        confirmInfo = dto;

        // 駐車場名
        StationInfoDto stationInfo = dto.getStationInfo();
        stationName.setValue(stationInfo.getStationNm());

        // 予約期間
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getCommon().getStringRes(R.string.scs_format_date_time), Locale.JAPAN);
        startDate.setValue(simpleDateFormat.format(dto.getStartTime()));
        endDueDate.setValue(simpleDateFormat.format(dto.getEndTime()));

        // デフォルトプラン
        boolean found = false;
        // The first plan with defaultFlg set is selected, and any later default plans are ignored.
        for (PlanPackDto planPackDto : dto.getPlanPackInfoList()) {
            if (!planPackDto.isDefaultFlg()) {
                continue;
            }
            selectPlanPack(planPackDto);
            found = true;
            break;
        }
        // なければNoSuchElementException
        if (!found) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        // 登録NOC免除
        String usageExemptNocFlg = dto.getUsageExemptNocFlg();
        // "0" hides the option and clears its check. Any value other than "0", "1" or "2", null
        // included, changes none of the four flags.
        if (Intrinsics.areEqual(usageExemptNocFlg, "0")) {
            exemptNocCheckFlg.setValue(false);
            exemptNocVisibleFlg.setValue(false);
        } else if (Intrinsics.areEqual(usageExemptNocFlg, "1")) {
            // Shows the option in manual mode; the check flag is left alone, so it keeps its
            // current or restored value.
            exemptNocVisibleFlg.setValue(true);

            exemptNocAutoFlg.setValue(false);
            exemptNocManualFlg.setValue(true);
        } else if (Intrinsics.areEqual(usageExemptNocFlg, "2")) {
            // Auto mode shows the option already checked.
            exemptNocCheckFlg.setValue(true);
            exemptNocVisibleFlg.setValue(true);

            exemptNocAutoFlg.setValue(true);
            exemptNocManualFlg.setValue(false);

        }

        // 予約料金
        NumberFormat instance = NumberFormat.getNumberInstance();
        String scheduleAmount2 = dto.getScheduleAmount();
        // Integer.parseInt throws NumberFormatException for null, empty or non-integer text, and
        // it does so after the plan and NOC state were already applied. Example: "12345" becomes
        // "12,345" under a locale that groups with commas.
        String format = instance.format((long) Integer.parseInt(scheduleAmount2));
        scheduleAmount.setValue(format);
    }

    /**
     * A true newsExpandedFlg here means the text is currently clipped; each call switches between
     * clipped and unlimited.
     */
    public final void toggleNews(TextView newsTextView) {
        MutableLiveData<Boolean> mutableLiveData = this.newsExpandedFlg;
        Boolean value = mutableLiveData.getValue();
        // The saved default of FALSE keeps this unboxing from seeing null on first use.
        if (value) {
            newsMaxLine.setValue(Integer.MAX_VALUE);
            mutableLiveData.setValue(false);
        } else if (newsTextView.getLineCount() > Integer.parseInt(getCommon().getStringRes(R.string.max_line_of_news_on_reserve))) {
            newsMaxLine.setValue(Integer.parseInt(getCommon().getStringRes(R.string.max_line_of_news_on_reserve)));
            mutableLiveData.setValue(true);
        }
    }

    /**
     * Returns the field itself rather than a copy, so changes made by callers affect the stored
     * list.
     */
    public final List<Function0<Unit>> getConfirmDialogList() {
        ArrayList<Function0<Unit>> arrayList = this.confirmDialogList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("confirmDialogList");
        throw null;
    }

    /**
     * Every resource, token and period lookup in this class passes through here, so the exception
     * surfaces from whichever method first needs common.
     */
    public final ReservationPrefs getCommon() {
        ReservationPrefs reservationPrefs = this.common;
        if (reservationPrefs != null) {
            return reservationPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("common");
        throw null;
    }

    /**
     * str is passed to setPass only when non-empty, and z becomes the biometric-login flag.
     * planPackInfo must hold a value from selectPlanPack, because its getValue() is dereferenced
     * without a check.
     */
    public ReserveInDto createReserveRequest(String str, boolean z) {
        ReserveInDto reserveInDto = new ReserveInDto();
        reserveInDto.setSmartPhoneId(this.getCommon().getSmartPhoneId());
        reserveInDto.setAccessToken(this.getCommon().getAuthToken());
        if (!TextUtils.isEmpty(str)) {
            reserveInDto.setPass(str);
        }
        String str2 = this.stationCode;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stationCd");
            throw null;
        }
        reserveInDto.setStationCd(str2);
        reserveInDto.setStartTime(this.getCommon().getReserveStartDate());
        reserveInDto.setEndTime(this.getCommon().getReserveEndDate());
        // Hours and minutes are sent separately here, unlike the fee request, which folds them
        // into minutes.
        reserveInDto.setExtendHour(this.planPackInfo.getValue().getPackExtendHour());
        reserveInDto.setExtendMinute(this.planPackInfo.getValue().getPackExtendMinutes());
        reserveInDto.setPlanPackLinkId(this.planPackInfo.getValue().getPlanPackLinkId());
        // A ticket without an eTicketId, such as the placeholder from selectPlanPack, sends no
        // link id.
        if (this.ticketInfo.getValue() != null && this.ticketInfo.getValue().getETicketId() != null) {
            reserveInDto.setUserTicketLinkId(this.ticketInfo.getValue().getUserTicketLinkId());
        }
        Boolean value = this.addDriversCheckFlg.getValue();
        // Unboxing is safe at first because the saved default is FALSE.
        if (value) {
            // The list always gets five entries in slot order 1 to 5, with "" for any slot where
            // either card-number half is missing, so positions stay aligned with slots.
            reserveInDto.setDriversInfoItems(new ArrayList());
            reserveInDto.getDriversInfoItems().add(joinIcCardNo(this.addDriver1IcCardNo1.getValue(), this.addDriver1IcCardNo2.getValue()));
            reserveInDto.getDriversInfoItems().add(joinIcCardNo(this.addDriver2IcCardNo1.getValue(), this.addDriver2IcCardNo2.getValue()));
            reserveInDto.getDriversInfoItems().add(joinIcCardNo(this.addDriver3IcCardNo1.getValue(), this.addDriver3IcCardNo2.getValue()));
            reserveInDto.getDriversInfoItems().add(joinIcCardNo(this.addDriver4IcCardNo1.getValue(), this.addDriver4IcCardNo2.getValue()));
            reserveInDto.getDriversInfoItems().add(joinIcCardNo(this.addDriver5IcCardNo1.getValue(), this.addDriver5IcCardNo2.getValue()));
        }
        Boolean value2 = this.exemptNocCheckFlg.getValue();
        // Sent as the Boolean held in LiveData, which defaults to FALSE.
        reserveInDto.setExemptNocFlg(value2);
        reserveInDto.setAppVersionNo("2.13.21");
        reserveInDto.setBiometricAuthLoginFlg(z);
        return reserveInDto;
    }

    /**
     * Uses selectedPlanPackInfo rather than planPackInfo and reads the period from common; throws
     * if selectedPlanPackInfo or stationCode is unset.
     */
    public FeeCalculationResultInDto createFeeCalculationRequest() {
        FeeCalculationResultInDto feeCalculationResultInDto = new FeeCalculationResultInDto();

        // スマフォID
        feeCalculationResultInDto.setSmartPhoneId(getCommon().getSmartPhoneId());

        // 認証トークン
        feeCalculationResultInDto.setAccessToken(getCommon().getAuthToken());

        // 駐車場プランリンクID　
        PlanPackDto planPackDto = this.selectedPlanPackInfo;
        if (planPackDto != null) {
            feeCalculationResultInDto.setPlanPackLinkId(planPackDto.getPlanPackLinkId());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedPlanPackInfo");
            throw null;
        }

        // 予約開始日時
        feeCalculationResultInDto.setStartTime(getCommon().getReserveStartDate());

        // 予約終了日時
        feeCalculationResultInDto.setEndTime(getCommon().getReserveEndDate());

        // 延長時間（時）
        PlanPackDto planPackDto2 = this.selectedPlanPackInfo;
        if (planPackDto2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedPlanPackInfo");
            throw null;
        }
        // Hours are converted to minutes so they can be combined with the minute part below.
        int packExtendHour = planPackDto2.getPackExtendHour() * 60;

        // 延長時間（分）
        PlanPackDto planPackInfo2 = this.selectedPlanPackInfo;
        if (planPackInfo2 != null) {
            // Example: 2 hours and 30 minutes give 2*60+30 = 150 extend minutes, and no separate
            // hour field is set on this request.
            feeCalculationResultInDto.setExtendMinute(packExtendHour + planPackInfo2.getPackExtendMinutes());

            // 駐車場コード
            String str = this.stationCode;
            if (str != null) {
                feeCalculationResultInDto.setStationCd(str);
                return feeCalculationResultInDto;
            }
            Intrinsics.throwUninitializedPropertyAccessException("stationCd");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedPlanPackInfo");
        throw null;
    }

    /**
     * Subclasses supply the booking call; it takes the same kinds of values that
     * createReserveRequest turns into setPass and setBiometricAuthLoginFlg.
     */
    public abstract ApiCall<ReserveOutDto> reserve(String pass, boolean biometricAuthLoginFlg);

}
