/*
 * Builds the car-class versions of the confirm screen's three requests and fills the screen from
 * the confirm response. fetchConfirmInfo sends the station, class and reserve period taken from
 * the shared prefs. createFeeCalculationRequest and reserve start from the base request and add
 * the class, and reserve also adds the model code and sends back the station's equipment list.
 * applyConfirmInfo derives the news text, car name and equipment lines, and formatMonthDay
 * shortens the equipment dates.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.SavedStateHandle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarEquipmentDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarReserveConfirmInfoInDto;

/**
 * View model of the confirm screen for a car class (Tcar station): the car is not fixed, so the
 * requests carry the class code (and the model code when one was chosen) instead of a car id.
 */
public final class ReserveConfirmTcarViewModel extends BaseReserveViewModel {

    /**
     * Must be set before any request, since all three requests send it as the class code.
     */
    public String carClass;
    public String carModelCd;
    public String carModelNm;

    public ReserveConfirmTcarViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public final ApiCall<ReserveConfirmInfoOutDto> fetchConfirmInfo() {
        TcarReserveConfirmInfoInDto dto = new TcarReserveConfirmInfoInDto();
        dto.setSmartPhoneId(getCommon().getSmartPhoneId());
        dto.setAccessToken(getCommon().getAuthToken());
        dto.setStationCd(stationCode);
        dto.setClassCd(carClass);
        dto.setStartTime(getCommon().getReserveStartDate());
        dto.setEndTime(getCommon().getReserveEndDate());
        dto.setAppVersionNo("2.13.21");
        if (!TextUtils.isEmpty(carModelCd)) {
            dto.setCarModelCd(carModelCd);
        }
        return new LogicCallTask(dto, 9);
    }

    @Override
    public final FeeCalculationResultInDto createFeeCalculationRequest() {
        FeeCalculationResultInDto dto = super.createFeeCalculationRequest();
        dto.setClassCd(carClass);
        return dto;
    }

    @Override
    public final ApiCall<ReserveOutDto> reserve(String pass, boolean biometricAuthLoginFlg) {
        ReserveInDto inDto = super.createReserveRequest(pass, biometricAuthLoginFlg);
        inDto.setClassCd(carClass);
        // Only null is skipped here, so an empty model code is still set on the reserve request,
        // while the confirm request leaves it out.
        if (carModelCd != null) {
            inDto.setCarModelCd(carModelCd);
        }
        // The list is read from confirmInfo's station info, so confirmInfo must already hold the
        // confirm response when reserve runs.
        inDto.setTcarEquipmentList(confirmInfo.getStationInfo().getEquipmentList());
        return new ReserveRequest(inDto, 1);
    }

    /**
     * The station's comment becomes the news text, the class (with the chosen model or the "any
     * colour" note) the car name, and each standard equipment with both dates a comment line.
     */
    @Override
    public final void applyConfirmInfo(ReserveConfirmInfoOutDto dto) {
        // The base fills its part first, so any value set below replaces one the base put in the
        // same LiveData.
        super.applyConfirmInfo(dto);
        String comments = dto.getStationInfo().getStationComments();
        if (!TextUtils.isEmpty(comments)) {
            // An empty comment leaves the earlier news text in place.
            newsText.setValue(comments);
        }
        String classNm = dto.getStationInfo().getClassNm();
        // The class is shown with the model only when both the model name and code are present.
        // Otherwise the any-colour string is appended directly to the class name.
        if (!TextUtils.isEmpty(carModelNm) && !TextUtils.isEmpty(carModelCd)) {
            carName.setValue(classNm + "／" + carModelNm);
        } else {
            carName.setValue(classNm + getCommon().getStringRes(R.string.tcar_any_color));
        }
        List<String> comments2 = new ArrayList<>();
        List<TcarEquipmentDto> equipmentList = dto.getStationInfo().getEquipmentList();
        if (equipmentList != null) {
            for (TcarEquipmentDto equipment : equipmentList) {
                // Equipment missing either date gets no line.
                if (!TextUtils.isEmpty(equipment.getStdEquipmentFrom()) && !TextUtils.isEmpty(equipment.getStdEquipmentTo())) {
                    comments2.add(String.format(getCommon().getStringRes(R.string.tcar_equipment_text),
                            formatMonthDay(equipment.getStdEquipmentFrom()), formatMonthDay(equipment.getStdEquipmentTo()),
                            equipment.getEquipmentNm()));
                }
            }
        }
        // Set even when the list is empty, so lines from an earlier response are cleared.
        stdEquipmentCommentList.setValue(comments2);
    }

    /** "yyyy/MM/dd" to "M/d"; "" when the date can't be read. */
    public static String formatMonthDay(String date) {
        try {
            DateFormat in = new SimpleDateFormat("yyyy/MM/dd");
            DateFormat out = new SimpleDateFormat("M/d");
            // parse reads only the leading date and ignores any trailing text. Leading zeros are
            // dropped, so month 03 day 05 becomes 3/5.
            return out.format(in.parse(date));
        } catch (Exception e) {
            // A null or unreadable date gives an empty string instead of an exception, so the
            // equipment line is still added with a blank date.
            return "";
        }
    }
}
