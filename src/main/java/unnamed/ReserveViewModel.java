/*
 * Reservation view model for one car. It parses carId to a long and adds it to the
 * fee-calculation, reservation and confirm-info requests. It then uses the confirm-info response
 * to fill the news text, car name and car number fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.lifecycle.SavedStateHandle;

import java.util.Arrays;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;

public final class ReserveViewModel extends BaseReserveViewModel {

    /**
     * Must hold a decimal number before any request method runs, since Long.parseLong throws
     * NumberFormatException on null or non-numeric text.
     */
    public String carId;

    public ReserveViewModel(SavedStateHandle savedStateHandle) { super(savedStateHandle); }

    @Override
    public final FeeCalculationResultInDto createFeeCalculationRequest() {
        // The parent builds the shared fields, and only the car id is added here.
        FeeCalculationResultInDto dto = super.createFeeCalculationRequest();
        dto.setCarId(Long.parseLong(carId));
        return dto;
    }

    @Override
    public final ApiCall<ReserveOutDto> reserve(String cd, boolean flg) {
        ReserveInDto inDto = super.createReserveRequest(cd, flg);
        inDto.setCarId(Long.parseLong(carId));
        return new ReserveRequest(inDto, 0);
    }

    @Override
    public final ApiCall<ReserveConfirmInfoOutDto> fetchConfirmInfo() {
        ReserveConfirmInfoInDto dto = new ReserveConfirmInfoInDto();
        dto.setSmartPhoneId(getCommon().getSmartPhoneId());
        dto.setAccessToken(getCommon().getAuthToken());
        dto.setStationCd(stationCode);
        dto.setCarId(Long.parseLong(carId));
        dto.setStartTime(getCommon().getReserveStartDate());
        dto.setEndTime(getCommon().getReserveEndDate());
        dto.setTcpAlwaysSafetyFlg(true);
        dto.setAppVersionNo("2.13.21");
        return new LogicCallTask(dto, 8);
    }

    @Override
    public final void applyConfirmInfo(ReserveConfirmInfoOutDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        super.applyConfirmInfo(dto);

        String st = dto.getReserveCarMessage();
        // TextUtils.isEmpty also covers null, so a missing or empty message leaves the earlier
        // news text in place.
        if (!TextUtils.isEmpty(st)) {
            newsText.setValue(st);
        }

        // Joins the car class name and car name around a full-width slash (U+FF0F).
        String st2 = DispatchingAdapter.concat3(dto.getTCarInfo().getCarClassNm(), "\uff0f", dto.getTCarInfo().getCarNm());
        carName.setValue(st2);

        // A blank body color yields "", so the car number is shown alone. Otherwise the color is
        // formatted into the reserve_confirm_body_color string resource, with Arrays.copyOf
        // passing it as the single format argument.
        String st3 = TextUtils.isEmpty(dto.getTCarInfo().getBodyColor()) ? "" : String.format(getCommon().getStringRes(R.string.reserve_confirm_body_color), Arrays.copyOf(new Object[]{dto.getTCarInfo().getBodyColor()}, 1));
        String st4 = CommonHelper.concat2(dto.getTCarInfo().getCarNo(), st3);
        carNo.setValue(st4);
    }
}
