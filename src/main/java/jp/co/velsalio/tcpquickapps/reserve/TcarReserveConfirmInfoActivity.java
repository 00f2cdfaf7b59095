/*
 * Fills a reservation confirmation screen for a booking by car class, extending
 * TcpReserveConfirmInfoActivity. It reads carClass and asks for confirmation data by station,
 * class, start time and duration. When that data is applied, it adds the station comment, a class
 * title and an equipment section listing fitted equipment with date ranges. The fee and booking
 * requests are built from the confirmation data held in reserveRepository, plus the chosen plan at
 * planPosition and an optional ticket at ticketPosition. Each of the three request methods returns
 * at once while requesting is set. Otherwise it shows progress, sets the flag and hands
 * reserveCallback to the repository.
 */
package jp.co.velsalio.tcpquickapps.reserve;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarEquipmentDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarReserveConfirmInfoInDto;
import jp.co.velsalio.tcpquickapps.R;

import unnamed.DeviceUtils;

public class TcarReserveConfirmInfoActivity extends TcpReserveConfirmInfoActivity {
    /**
     * Car class code sent as the class code of the confirmation request; taken from the "carClass"
     * intent extra or the saved state.
     */
    protected String carClass = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // carClass is set before super.onCreate so that it is already filled in for anything the
        // parent's onCreate triggers.
        if (savedInstanceState == null) {
            carClass = getIntent().getStringExtra("carClass");
        } else {
            carClass = savedInstanceState.getString("carClass");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void requestReserveConfirmInfo() {
        // The shared requesting flag stops a second request from starting while one is still
        // pending.
        if (requesting) {
            return;
        }
        showProgress();
        requesting = true;

        TcarReserveConfirmInfoInDto request = new TcarReserveConfirmInfoInDto();
        request.setSmartPhoneId(DeviceUtils.getSmartPhoneId((ContextWrapper) this.getApplicationContext()));
        request.setAccessToken(accessTokenStore.getAccessToken(this.getApplicationContext()));
        request.setStationCd(stationCd);
        request.setClassCd(carClass);
        request.setStartTime(startTime);
        // useHour and useMinute are held as strings and parsed here; a null or non-numeric value
        // makes parseInt throw NumberFormatException before any request is sent.
        request.setUseHour(Integer.parseInt(useHour));
        request.setUseMinute(Integer.parseInt(useMinute));
        request.setAppVersionNo("2.11.0");

        reserveRepository.requestReserveConfirmInfo(request, reserveCallback);
    }

    @Override
    protected void applyReserveConfirmInfo(ReserveConfirmInfoOutDto reserveConfirmInfo) {
        super.applyReserveConfirmInfo(reserveConfirmInfo);

        // 申し込み車種案内文
        if (TextUtils.isEmpty(reserveConfirmInfo.getStationInfo().getStationComments())) {
            findViewById(R.id.station_comment_box).setVisibility(View.GONE);
        } else {
            findViewById(R.id.station_comment_box).setVisibility(View.VISIBLE);
            TextView comment = (TextView) findViewById(R.id.reserve_station_comments);
            String stationComment = reserveConfirmInfo.getStationInfo().getStationComments();
            comment.setText(stationComment);
            collapseCarMessage(comment);
            reserveRepository.getReserveConfirmInfo().setReserveCarMessage(stationComment);
        }

        //利用車種タイトル表示
        String classNm = reserveConfirmInfo.getStationInfo().getClassNm() + getString(R.string.tcar_vehicle_type);
        TextView titleView = (TextView) findViewById(R.id.plan_title);
        titleView.setText(classNm);

        //合算部分は非表示に
        findViewById(R.id.amount_title).setVisibility(View.GONE);

        ViewGroup parent = (ViewGroup) titleView.getParent();
        // The equipment layout is inserted directly after the title in the same parent: if the
        // title is child 2, the layout goes in at index 2 + 1 = 3.
        int offset = parent.indexOfChild(titleView) + 1;
        View equipmentLayout = getLayoutInflater().inflate(R.layout.tcar_include_equipmentinfo, null);
        parent.addView(equipmentLayout, offset);

        //装備ごとのデータ取得
        List<TcarEquipmentDto> equipmentList = reserveConfirmInfo.getStationInfo().getEquipmentList();
        // Rows are only added when the station reports at least one equipment item; a null or
        // empty list leaves the inserted section without rows.
        if(equipmentList != null && equipmentList.size() > 0) {
            addEquipmentRows(equipmentList, equipmentLayout.findViewById(R.id.equipment));
        }
    }

    /**
     * 装着期間のある装備ごとに、装着期間と装備情報を画面に表示する。
     */
    protected void addEquipmentRows(List<TcarEquipmentDto> equipmentList, View parent) {
        // Items missing either the from date or the to date are skipped. Each kept item becomes
        // one row whose text is the tcar_equipment_from_to format filled with start, end and
        // equipment name. The parent passed in must be a ViewGroup, because it is cast to one to
        // add the rows.
        for (TcarEquipmentDto equipment : equipmentList) {
            if(!TextUtils.isEmpty(equipment.getStdEquipmentFrom()) && !TextUtils.isEmpty(equipment.getStdEquipmentTo())) {
                View row = getLayoutInflater().inflate(R.layout.tcar_include_reserve_equipment_row, null);
                String str_from = formatDate(equipment.getStdEquipmentFrom());
                String str_to = formatDate(equipment.getStdEquipmentTo());
                String str_eq = String.format(getString(R.string.tcar_equipment_from_to), str_from, str_to, equipment.getEquipmentNm());
                ((TextView) row.findViewById(R.id.equipment_name)).setText(str_eq);
                ((ViewGroup) parent).addView(row);
            }
        }
    }

    /**
     * 装備の日付のフォーマットを行う(月・日)
     */
    protected String formatDate(String dt){
        // Reparses a yyyy/MM/dd string and writes it back as month/day without leading zeros, so a
        // value with month 03 and day 05 becomes "3/5". A null or unparseable input is caught and
        // the method returns an empty string.
        String result = "";
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
            Date date = sdf1.parse(dt);
            SimpleDateFormat sdf2 = new SimpleDateFormat("M/d");
            result = sdf2.format(date);
        } catch (Exception ignored) {
        }
        return result;
    }

    @Override
    protected void requestFeeCalculation(){
        if (requesting) {
            return;
        }
        showProgress();
        requesting = true;

        FeeCalculationResultInDto request = new FeeCalculationResultInDto();
        request.setSmartPhoneId(DeviceUtils.getSmartPhoneId((ContextWrapper) this.getApplicationContext()));
        request.setAccessToken(accessTokenStore.getAccessToken(this.getApplicationContext()));
        // Unlike the confirmation request, which uses the carClass and stationCd fields, fee
        // calculation takes class, station, start and end from the confirmation data held in the
        // repository.
        request.setClassCd(reserveRepository.getReserveConfirmInfo().getStationInfo().getClassCd());
        request.setStationCd(reserveRepository.getReserveConfirmInfo().getStationInfo().getStationCd());
        request.setStartTime(reserveRepository.getReserveConfirmInfo().getStartTime());
        request.setEndTime(reserveRepository.getReserveConfirmInfo().getEndTime());

        // 延長枠利用時間
        int extendMinutes = reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPackExtendHour() * 60
                + reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPackExtendMinutes();
        request.setExtendMinute(extendMinutes);
        // プランパックID
        request.setPlanPackLinkId(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPlanPackLinkId());
        // ユーザチケットID
        if (ticketPosition != -1) {
            request.setUserTicketLinkId(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getTpTicketList().get(ticketPosition).getUserTicketLinkId());
        }

        reserveRepository.requestFeeCalculation(request, reserveCallback);
    }

    @Override
    protected void requestReserve(String password, boolean biometricAuthLoginFlg){
        if (requesting) {
            return;
        }
        showProgress();
        requesting = true;

        ReserveInDto request = new ReserveInDto();
        request.setSmartPhoneId(DeviceUtils.getSmartPhoneId((ContextWrapper) this.getApplicationContext()));
        request.setAccessToken(accessTokenStore.getAccessToken(this.getApplicationContext()));
        request.setStationCd(reserveRepository.getReserveConfirmInfo().getStationInfo().getStationCd());
        request.setClassCd(reserveRepository.getReserveConfirmInfo().getStationInfo().getClassCd());
        request.setStartTime(reserveRepository.getReserveConfirmInfo().getStartTime());
        request.setEndTime(reserveRepository.getReserveConfirmInfo().getEndTime());
        // Unlike the fee request, the booking request carries the extension hours and minutes as
        // two separate values rather than one total.
        request.setExtendHour(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPackExtendHour());
        request.setExtendMinute(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPackExtendMinutes());
        request.setPlanPackLinkId(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getPlanPackLinkId());
        // ユーザチケットID
        if (ticketPosition != -1) {
            request.setUserTicketLinkId(reserveRepository.getReserveConfirmInfo().getPlanPackInfoList().get(planPosition).getTpTicketList().get(ticketPosition).getUserTicketLinkId());
        }

        // The password is only set when it is non-empty; the biometric flag is always set.
        if(!TextUtils.isEmpty(password)){
            request.setPass(password);
        }
        request.setBiometricAuthLoginFlg(biometricAuthLoginFlg);
        // 運転者情報のチェック状態に応じて運転者情報を送信する
        if(((CheckBox) findViewById(R.id.driver_info_checkbox)).isChecked()){
            request.setDriversInfoItems( collectDriversInfo() );
        }else{
            request.setDriversInfoItems(null);
        }

        // NOC免除フラグ
        ReserveConfirmInfoOutDto confirmInfo = reserveRepository.getReserveConfirmInfo();
        String exemptNocFlg = confirmInfo.getUsageExemptNocFlg();
        // A usage exemption flag of "2" from the confirmation data forces the exemption on,
        // whatever the check_use_ekmt checkbox says. Any other value, including null, leaves the
        // choice to that checkbox.
        if (exemptNocFlg != null && exemptNocFlg.equals("2")) {
            request.setExemptNocFlg(true);
        } else {
            if (((CheckBox) findViewById(R.id.check_use_ekmt)).isChecked()) {
                request.setExemptNocFlg(true);
            } else {
                request.setExemptNocFlg(false);
            }
        }
        request.setAppVersionNo("2.11.0");

        // The equipment list received with the confirmation data is passed back unchanged in the
        // booking request.
        request.setTcarEquipmentList(confirmInfo.getStationInfo().getEquipmentList());

        reserveRepository.requestReserve(request, reserveCallback);
    }
}
