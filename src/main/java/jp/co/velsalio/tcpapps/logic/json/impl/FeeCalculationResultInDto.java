package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 変更後料金算出結果入力Dto.
 *
 */
public class FeeCalculationResultInDto implements JsonDto, Serializable {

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
     * 利用開始日時.
     */
    private Date startTime;

    /**
     * 終了日時.
     */
    private Date endTime;

    /**
     * 駐車場コード.
     */
    private String stationCd;

    /**
     * 車種コード.
     */
    private String classCd;

    /**
     * 車両ID.
     */
    private Long carId;

    /**
     * 延長分.
     */
    private int extendMinute;

    /**
     * チケットコード(プラン).
     */
    private Long planPackLinkId;

    /**
     * チケットコード(回数券).
     */
    private Long userTicketLinkId;

    /**
     * smartPhoneId.
     *
     * @return the smartPhoneId
     */
    public String getSmartPhoneId() {
        // Null until set; the value is kept exactly as received.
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
     * startTime.
     *
     * @return the startTime
     */
    public Date getStartTime() {
        // Returns the same Date instance that was set, not a copy.
        return startTime;
    }

    /**
     * startTime.
     *
     * @param startTime the startTime to set
     */
    public void setStartTime(Date startTime) {
        // Stored by reference; there is no check that startTime comes before endTime.
        this.startTime = startTime;
    }

    /**
     * endTime.
     *
     * @return the endTime
     */
    public Date getEndTime() {
        // Same instance as was set, and may be null.
        return endTime;
    }

    /**
     * endTime.
     *
     * @param endTime the endTime to set
     */
    public void setEndTime(Date endTime) {
        // Stored by reference, so mutating the passed Date later also changes this value.
        this.endTime = endTime;
    }

    /**
     * stationCd.
     *
     * @return the stationCd
     */
    public String getStationCd() {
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
     * classCd.
     *
     * @return the classCd
     */
    public String getClassCd() {
        // Named classCd here, while CheckTimetableAvailabilityInDto names the same kind of code
        // carModelCd.
        return classCd;
    }

    /**
     * classCd.
     *
     * @param classCd the classCd to set
     */
    public void setClassCd(String classCd) {
        this.classCd = classCd;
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
     * extendMinute.
     *
     * @return the extendMinute
     */
    public int getExtendMinute() {
        // Primitive int: reads 0 when absent, the same as an explicit zero-minute extension.
        return extendMinute;
    }

    /**
     * extendMinute.
     *
     * @param extendMinute the extendMinute to set
     */
    public void setExtendMinute(int extendMinute) {
        // No range check here, so negative minutes are stored as given.
        this.extendMinute = extendMinute;
    }

    /**
     * planPackLinkId.
     *
     * @return the planPackLinkId
     */
    public Long getPlanPackLinkId() {
        // Nullable Long: null means no plan ticket was chosen.
        return planPackLinkId;
    }

    /**
     * planPackLinkId.
     *
     * @param planPackLinkId the planPackLinkId to set
     */
    public void setPlanPackLinkId(Long planPackLinkId) {
        // Nothing here prevents setting both planPackLinkId and userTicketLinkId at once.
        this.planPackLinkId = planPackLinkId;
    }

    /**
     * userTicketLinkId.
     *
     * @return the userTicketLinkId
     */
    public Long getUserTicketLinkId() {
        // Nullable Long: null means no coupon ticket was chosen.
        return userTicketLinkId;
    }

    /**
     * userTicketLinkId.
     *
     * @param userTicketLinkId the userTicketLinkId to set
     */
    public void setUserTicketLinkId(Long userTicketLinkId) {
        this.userTicketLinkId = userTicketLinkId;
    }

}
