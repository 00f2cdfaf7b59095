package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 該当カテゴリーのレンタカー車両があるか確認するための入力DTOクラスです。<br>
 *
 */
public class TcarReserveConfirmInfoInDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** アクセストークン */
    private String accessToken;
    /** アプリバージョン番号 */
    private String appVersionNo;
    /** 車種コード */
    private String carModelCd;
    /** クラスコード */
    private String classCd;
    /** 返車日時 */
    private Date endTime;
    /** スマートフォンＩＤ */
    private String smartPhoneId;
    /** 貸出日時 */
    private Date startTime;
    /** ステーションコード */
    private String stationCd;
    /** 利用時間－時間 */
    private int useHour;
    /** 利用時間－分 */
    private int useMinute;

    /**
     * コンストラクタ
     */
    public TcarReserveConfirmInfoInDto() {
        // useHour and useMinute are primitive ints and start at 0. All other fields start as null.
        super();
    }

    /**
     * @return 取得する accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @return 取得する appVersionNo
     */
    public String getAppVersionNo() {
        return appVersionNo;
    }

    /**
     * @return 取得する carModelCd
     */
    public String getCarModelCd() {
        return carModelCd;
    }

    /**
     * @return 取得する classCd
     */
    public String getClassCd() {
        return classCd;
    }

    /**
     * @return 取得する endTime
     */
    public Date getEndTime() {
        // endTime, startTime and the useHour/useMinute pair are held separately, and nothing here
        // keeps them consistent with each other.
        return endTime;
    }

    /**
     * @return 取得する smartPhoneId
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * @return 取得する startTime
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * @return 取得する stationCd
     */
    public String getStationCd() {
        return stationCd;
    }

    /**
     * @return 取得する useHour
     */
    public int getUseHour() {
        return useHour;
    }

    /**
     * @return 取得する useMinute
     */
    public int getUseMinute() {
        // No range check is made, so a value such as 90 is stored as is and is not carried into
        // useHour.
        return useMinute;
    }

    /**
     * @param accessToken セットする accessToken
     */
    public void setAccessToken(String accessToken) {
        // accessToken is not transient, so it is part of the Java serialized form of this object.
        this.accessToken = accessToken;
    }

    /**
     * @param appVersionNo セットする appVersionNo
     */
    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }

    /**
     * @param carModelCd セットする carModelCd
     */
    public void setCarModelCd(String carModelCd) {
        this.carModelCd = carModelCd;
    }

    /**
     * @param classCd セットする classCd
     */
    public void setClassCd(String classCd) {
        this.classCd = classCd;
    }

    /**
     * @param endTime セットする endTime
     */
    public void setEndTime(Date endTime) {
        // The Date reference is kept, not copied, so later changes to the caller's Date object
        // also change this field.
        this.endTime = endTime;
    }

    /**
     * @param smartPhoneId セットする smartPhoneId
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

    /**
     * @param startTime セットする startTime
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * @param stationCd セットする stationCd
     */
    public void setStationCd(String stationCd) {
        this.stationCd = stationCd;
    }

    /**
     * @param useHour セットする useHour
     */
    public void setUseHour(int useHour) {
        this.useHour = useHour;
    }

    /**
     * @param useMinute セットする useMinute
     */
    public void setUseMinute(int useMinute) {
        this.useMinute = useMinute;
    }
}
