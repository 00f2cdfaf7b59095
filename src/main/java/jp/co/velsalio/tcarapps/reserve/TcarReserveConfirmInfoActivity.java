/*
 * Builds rental-car reservation requests from the confirmation data held in reserveRepository, and
 * renders the confirmation screen with the car class or model and dated equipment rows. The car
 * class, model code and model name come from the launching intent on first creation, or from the
 * saved bundle after recreation, and onSaveInstanceState writes them back. Each request method
 * returns at once while requestInProgress is set. Otherwise it shows a progress dialog, sets the
 * flag, fills a DTO with device id, access token and station and time data, and passes it with
 * responseHandler to the repository. Reservation and confirm-info requests start a task only when
 * the static ReserveRepository.runningTask is null.
 */
package jp.co.velsalio.tcarapps.reserve;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarEquipmentDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarReserveConfirmInfoInDto;

import unnamed.ReserveCallback;
import unnamed.TaskRunner;
import unnamed.DeviceUtil;
import unnamed.ReserveRepository;

public class TcarReserveConfirmInfoActivity extends TcpReserveConfirmInfoActivity {

    /**
     * Sent as the class code in the confirm-info request; read from the intent or the saved state.
     */
    public String carClass;
    /**
     * Optional model code; the reserve request checks it only for null, while the confirm-info
     * request also skips an empty string.
     */
    public String carModelCd;
    public String carModelNm;

    /**
     * yyyy/MM/dd形式の日付文字列をM/d形式に変換する。
     *
     * @param stdEquipmentTo yyyy/MM/dd形式の日付文字列
     * @return M/d形式の日付。解析できない場合は空文字
     */
    public static String formatMonthDay(final String stdEquipmentTo) {
        // Any exception, including a null argument, yields an empty string. The formatters are
        // created inside each call, so no instance is shared between calls.
        try {
            DateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
            DateFormat format2 = new SimpleDateFormat("M/d");
            // Parses from the start of the string and reformats without leading zeros, so month 03
            // and day 05 become "3/5".
            return format2.format(format1.parse(stdEquipmentTo));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public final void requestFeeCalculation() {
        // While a request is pending, further calls do nothing, so repeated taps cannot send
        // duplicate requests.
        if (!requestInProgress) {
            showProgressDialog();
            requestInProgress = true;

            FeeCalculationResultInDto param = new FeeCalculationResultInDto();

            param.setSmartPhoneId(DeviceUtil.getSmartPhoneId((ContextWrapper) getApplicationContext()));
            param.setAccessToken(
                    tokenStore.getAccessToken(getApplicationContext()));

            param.setClassCd(
                    reserveRepository.confirmInfo.getStationInfo().getClassCd());
            param.setStationCd(
                    reserveRepository.confirmInfo.getStationInfo().getStationCd());
            param.setStartTime(
                    reserveRepository.confirmInfo.getStartTime());
            param.setEndTime(
                    reserveRepository.confirmInfo.getEndTime());
            // The server takes one total of minutes, so a plan extension of 1 hour 30 minutes is
            // sent as 60 * 1 + 30 = 90; planPosition must be a valid index into the plan list.
            param.setExtendMinute(
                    ((60 * reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPackExtendHour())
                            + reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPackExtendMinutes()));
            param.setPlanPackLinkId(
                    reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPlanPackLinkId());

            // A ticketPosition of -1 means no ticket was chosen, and the user ticket link id is
            // left unset.
            if (ticketPosition != -1) {
                param.setUserTicketLinkId(
                        reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getTpTicketList().get(ticketPosition).getUserTicketLinkId());
            }

            // The result is delivered to responseHandler.
            reserveRepository.fetchFeeCalculation(param, responseHandler);
        }
    }

    @Override
    public final void requestReserve(final String pass, final boolean biometricAuth) {
        if (!requestInProgress) {
            showProgressDialog();
            requestInProgress = true;

            ReserveInDto param = new ReserveInDto();

            param.setSmartPhoneId(DeviceUtil.getSmartPhoneId((ContextWrapper) getApplicationContext()));
            param.setAccessToken(
                    tokenStore.getAccessToken(getApplicationContext()));

            // 確認情報の値をセット
            param.setStationCd(
                    reserveRepository.confirmInfo.getStationInfo().getStationCd());
            param.setClassCd(
                    reserveRepository.confirmInfo.getStationInfo().getClassCd());
            param.setStartTime(
                    reserveRepository.confirmInfo.getStartTime());
            param.setEndTime(
                    reserveRepository.confirmInfo.getEndTime());
            // Unlike the fee calculation, the reservation sends the extension hour and minutes as
            // separate fields.
            param.setExtendHour(
                    reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPackExtendHour());
            param.setExtendMinute(
                    reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPackExtendMinutes());

            param.setPlanPackLinkId(
                    reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getPlanPackLinkId());

            if (ticketPosition != -1) {
                param.setUserTicketLinkId(
                        reserveRepository.confirmInfo.getPlanPackInfoList().get(planPosition).getTpTicketList().get(ticketPosition).getUserTicketLinkId());
            }

            // パスワード関連をセット
            if (!TextUtils.isEmpty(pass)) {
                param.setPass(pass);
            }
            param.setBiometricAuthLoginFlg(biometricAuth);

            // 運転者情報
            CheckBox checkBox = findViewById(R.id.checkbox_driver);
            // Driver items are sent only while the driver checkbox is checked; otherwise the field
            // is set to null explicitly.
            if (checkBox.isChecked()) {
                param.setDriversInfoItems(collectDriverInfoItems());
            } else {
                param.setDriversInfoItems(null);
            }

            ReserveConfirmInfoOutDto confirmInfo = reserveRepository.confirmInfo;

            // NOC免除フラグ
            String usageExemptNocFlg = confirmInfo.getUsageExemptNocFlg();
            // When the station's usage flag equals "2", exemption is forced true and the
            // rentableNoc checkbox is ignored. Otherwise the flag follows the checkbox, and the
            // null check keeps a missing flag on the checkbox path.
            if (usageExemptNocFlg != null && usageExemptNocFlg.equals("2")) {
                param.setExemptNocFlg(true);
            } else {
                CheckBox checkBoxNoc = findViewById(R.id.rentableNoc);
                if (checkBoxNoc.isChecked()) {
                    param.setExemptNocFlg(true);
                } else {
                    param.setExemptNocFlg(false);
                }
            }

            // アプリVer
            param.setAppVersionNo("2.13.18");

            // レンタカー装備情報
            param.setTcarEquipmentList(confirmInfo.getStationInfo().getEquipmentList());

            // 車種コード
            if (carModelCd != null) {
                param.setCarModelCd(carModelCd);
            }

            // 実行中のタスクがないときだけ予約タスクを開始する
            ReserveRepository repository = reserveRepository;
            ReserveCallback callback = responseHandler;
            // The check and the assignment of runningTask happen under the repository lock, so two
            // calls cannot both see null and start two tasks. When a task is already running, no
            // new task is started.
            synchronized (repository) {
                if (ReserveRepository.runningTask == null) {
                    ReserveRepository.ReserveTask task = repository.new ReserveTask(param, callback);
                    // The handle returned by the runner is kept as runningTask, so later calls see
                    // that a task is active.
                    ReserveRepository.runningTask = TaskRunner.getInstance().execute(task);
                }
            }
        }
    }

    @Override
    public final void requestReserveConfirmInfo() {
        if (!requestInProgress) {
            showProgressDialog();
            requestInProgress = true;

            TcarReserveConfirmInfoInDto param = new TcarReserveConfirmInfoInDto();

            param.setSmartPhoneId(DeviceUtil.getSmartPhoneId((ContextWrapper) getApplicationContext()));
            param.setAccessToken(
                    tokenStore.getAccessToken(getApplicationContext()));
            // stationCd, startTime and endTime are used as they are held by the activity, since
            // this request is what fills reserveRepository.confirmInfo.
            param.setStationCd(stationCd);
            param.setClassCd(carClass);
            param.setStartTime(startTime);
            param.setEndTime(endTime);
            param.setAppVersionNo("2.13.18");

            if (!TextUtils.isEmpty(TcarReserveConfirmInfoActivity.this.carModelCd)) {
                param.setCarModelCd(TcarReserveConfirmInfoActivity.this.carModelCd);
            }

            // 実行中のタスクがないときだけ確認情報取得タスクを開始する
            ReserveRepository repository = reserveRepository;
            ReserveCallback callback = responseHandler;
            synchronized (repository) {
                if (ReserveRepository.runningTask == null) {
                    ReserveRepository.ReserveConfirmInfoTask task = repository.new ReserveConfirmInfoTask(param, callback);
                    ReserveRepository.runningTask = TaskRunner.getInstance().execute(task);
                }
            }
        }
    }

    @Override
    public final void renderConfirmResult(ReserveConfirmInfoOutDto confirmInfo) {

        // Base rendering runs first; the code below then changes the message area, the class text
        // and the equipment rows.
        super.renderConfirmResult(confirmInfo);

        //車予約メッセージが空のときはメッセージエリア自体非表示
        if (TextUtils.isEmpty(confirmInfo.getStationInfo().getStationComments())) {
            findViewById(R.id.car_message_area).setVisibility(View.GONE);
        } else {
            findViewById(R.id.car_message_area).setVisibility(View.VISIBLE);
            TextView textView = this.findViewById(R.id.car_message);
            String msg = confirmInfo.getStationInfo().getStationComments();
            textView.setText(msg);
            limitCarMessageLines(textView);
            // The message is also stored on the repository's confirmInfo, which keeps it available
            // beyond this view.
            reserveRepository.confirmInfo.setReserveCarMessage(msg);
        }

        // 車種と色指定の表示
        String carTypeText;
        // The model name is shown only when both name and code are non-empty, giving class name +
        // "／" + model name. Otherwise the class name is followed by the tcar_any_color text.
        if (!TextUtils.isEmpty(carModelNm) && !TextUtils.isEmpty(carModelCd)) {
            carTypeText = confirmInfo.getStationInfo().getClassNm() + "／" + carModelNm;
        } else {
            carTypeText = confirmInfo.getStationInfo().getClassNm() + getString(R.string.tcar_any_color);
        }
        TextView textView2 = this.findViewById(R.id.rentalClass);
        textView2.setText(carTypeText);

        View rentableCarClassView = this.findViewById(R.id.rentable_car_class);
        // The base screen's rentable car class view is hidden; the equipment list below takes its
        // place in the layout.
        rentableCarClassView.setVisibility(View.GONE);

        // The position right after rentalClass in its parent, so the inflated equipment list
        // appears directly below the class text.
        int equipmentIndex = ((ViewGroup) textView2.getParent()).indexOfChild(textView2) + 1;
        View equipmentListView = getLayoutInflater().inflate(R.layout.tcar_item_view_list, null);
        ((ViewGroup) textView2.getParent()).addView(equipmentListView, equipmentIndex);

        List<TcarEquipmentDto> equipmentList = confirmInfo.getStationInfo().getEquipmentList();
        if (equipmentList != null && equipmentList.size() > 0) {
            View equipmentLayout = equipmentListView.findViewById(R.id.layout_list);

            for (TcarEquipmentDto dto : equipmentList) {
                // A row is added only when both the start and end dates are non-empty.
                if (!(TextUtils.isEmpty(dto.getStdEquipmentFrom()) ||
                        TextUtils.isEmpty(dto.getStdEquipmentTo()))) {
                    View equipmentItemView = getLayoutInflater().inflate(R.layout.item_view_equipment, null);

                    TextView equipmentText = equipmentItemView.findViewById(R.id.equipment);
                    // The tcar_equipment_text format receives the from date, the to date and then
                    // the equipment name. A date that cannot be parsed appears as an empty string.
                    String equipmentName = String.format(getString(R.string.tcar_equipment_text),
                            formatMonthDay(dto.getStdEquipmentFrom()), formatMonthDay(dto.getStdEquipmentTo()),
                            dto.getEquipmentNm());
                    equipmentText.setText(equipmentName);
                    ((ViewGroup) equipmentLayout).addView(equipmentItemView);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A null bundle means first creation, so the values come from the intent extras.
        if (savedInstanceState == null) {
            carClass = getIntent().getStringExtra("carClass");
            carModelCd = getIntent().getStringExtra("carModelCd");
            carModelNm = getIntent().getStringExtra("carModelNm");
        } else {
            carClass = savedInstanceState.getString("carClass");
            carModelCd = savedInstanceState.getString("carModelCd");
            carModelNm = savedInstanceState.getString("carModelNm");
        }

        // The fields are set before super.onCreate, so anything it calls already sees the car
        // class and model.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read in onCreate, so the values survive recreation of the activity.
        outState.putString("carClass", carClass);
        outState.putString("carModelCd", carModelCd);
        outState.putString("carModelNm", carModelNm);
    }
}
