package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 判定時空き状況確認入力Dto.
 *
 */
public class CheckTimetableAvailabilityInDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * スマートフォンID.
     */
    private String smartPhoneId;

    /**
     * 状態バージョン.
     */
    private String accessToken;

    /**
     * 駐車場コード.
     */
    private String stationCd;

    /**
     * 車種コード.
     */
    private String carModelCd;

    /**
     * 車両ID.
     */
    private Long carId;

    /**
     * 開始.
     */
    private Date useStartDate;

    /**
     * 終了.
     */
    private Date useEndDate;

    /**
     * TCARの車両に対応する駐車場かどうかのフラグ.
     */
    private Boolean tcarStationFlg;

    /**
     * smartPhoneId.
     *
     * @return the smartPhoneId
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * smartPhoneId.
     *
     * @param smartPhoneId the smartPhoneId to set
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

    /**
     * accessToken.
     *
     * @return the accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * accessToken.
     *
     * @param accessToken the accessToken to set
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * stationCd.
     *
     * @return the stationCd
     */
    public String getStationCd() {
        // Held as text; no format check happens here.
        return stationCd;
    }

    /**
     * stationCd.
     *
     * @param stationCd the stationCd to set
     */
    public void setStationCd(String stationCd) {
        this.stationCd = stationCd;
    }

    /**
     * carModelCd.
     *
     * @return the carModelCd
     */
    public String getCarModelCd() {
        // Named carModelCd here, while FeeCalculationResultInDto names the same kind of code
        // classCd.
        return carModelCd;
    }

    /**
     * carModelCd.
     *
     * @param carModelCd the carModelCd to set
     */
    public void setCarModelCd(String carModelCd) {
        this.carModelCd = carModelCd;
    }

    /**
     * carId.
     *
     * @return the carId
     */
    public Long getCarId() {
        // Long wrapper: null means no car was given, which is distinct from 0.
        return carId;
    }

    /**
     * carId.
     *
     * @param carId the carId to set
     */
    public void setCarId(Long carId) {
        this.carId = carId;
    }

    /**
     * useStartDate.
     *
     * @return the useStartDate
     */
    public Date getUseStartDate() {
        // Returns the same Date instance that was set, so changing it later also changes this
        // DTO's start.
        return useStartDate;
    }

    /**
     * useStartDate.
     *
     * @param useStartDate the useStartDate to set
     */
    public void setUseStartDate(Date useStartDate) {
        // Keeps the caller's Date by reference without copying it; there is no check that the
        // start comes before the end.
        this.useStartDate = useStartDate;
    }

    /**
     * useEndDate.
     *
     * @return the useEndDate
     */
    public Date getUseEndDate() {
        // Same instance as was set; mutating it changes this DTO's end time.
        return useEndDate;
    }

    /**
     * useEndDate.
     *
     * @param useEndDate the useEndDate to set
     */
    public void setUseEndDate(Date useEndDate) {
        // Stored by reference like useStartDate, and may be null.
        this.useEndDate = useEndDate;
    }

    /**
     * TCARの車両に対応する駐車場かどうかのフラグ取得.
     *
     * @return tcarStationFlg TCARの車両に対応する駐車場かどうかのフラグ
     */
    public Boolean getTcarStationFlg() {
        // Boolean wrapper with three states: null, true and false. Unboxing a null into a boolean
        // throws NullPointerException.
        return tcarStationFlg;
    }

    /**
     *
     * TCARの車両に対応する駐車場かどうかのフラグを設定.
     *
     * @param tcarStationFlg TCARの車両に対応する駐車場かどうかのフラグ
     */
    public void setTcarStationFlg(Boolean tcarStationFlg) {
        // Pass null to leave the flag unspecified rather than forcing false.
        this.tcarStationFlg = tcarStationFlg;
    }

}
