package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約確認情報取得APIのJSONInDTOです。
 */
public class ReserveConfirmInfoInDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** スマートフォンID */
    private String smartPhoneId;
    /** アクセストークン */
    private String accessToken;
    /** ステーションコード */
    private String stationCd;
    /** 車両ID */
    private Long carId;
    /** 利用開始日時 */
    private Date startTime;
    /** 利用終了日時 */
    private Date endTime;
    /** 常時安心フラグ */
    private boolean tcpAlwaysSafetyFlg;
    /** アプリバージョンNo */
    private String appVersionNo;

    /**
     * スマートフォンIDを取得します。
     *
     * @return smartPhoneId スマートフォンID
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * アクセストークンを取得します。
     *
     * @return accessToken アクセストークン
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * ステーションコードを取得します。
     *
     * @return stationCd ステーションコード
     */
    public String getStationCd() {
        return stationCd;
    }

    /**
     * 車両IDを取得します。
     *
     * @return carId 車両ID
     */
    public Long getCarId() {
        return carId;
    }

    /**
     * 利用開始日時を取得します。
     *
     * @return startTime 利用開始日時
     */
    public Date getStartTime() {
        // Encoded by JSONIC as epoch milliseconds.
        return startTime;
    }

    /**
     * 利用終了日時を取得します。
     *
     * @return endTime 利用終了日時
     */
    public Date getEndTime() {
        return endTime;
    }

    /**
     * 常時安心フラグを取得します。
     *
     * @return tcpAlwaysSafetyFlg 常時安心フラグ
     */
    public boolean isTcpAlwaysSafetyFlg() {
        return tcpAlwaysSafetyFlg;
    }

    /**
     * アプリバージョンNoを取得します。
     *
     * @return appVersionNo アプリバージョンNo
     */
    public String getAppVersionNo() {
        return appVersionNo;
    }

    /**
     * スマートフォンIDを設定します。
     *
     * @param smartPhoneId スマートフォンID
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

    /**
     * アクセストークンを設定します。
     *
     * @param accessToken アクセストークン
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * ステーションコードを設定します。
     *
     * @param stationCd ステーションコード
     */
    public void setStationCd(String stationCd) {
        this.stationCd = stationCd;
    }

    /**
     * 車両IDを設定します。
     *
     * @param carId 車両ID
     */
    public void setCarId(Long carId) {
        this.carId = carId;
    }

    /**
     * 利用開始日時を設定します。
     *
     * @param startTime 利用開始日時
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * 利用終了日時を設定します。
     *
     * @param endTime 利用終了日時
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * 常時安心フラグを設定します。
     *
     * @param tcpAlwaysSafetyFlg 常時安心フラグ
     */
    public void setTcpAlwaysSafetyFlg(boolean tcpAlwaysSafetyFlg) {
        this.tcpAlwaysSafetyFlg = tcpAlwaysSafetyFlg;
    }

    /**
     * アプリバージョンNoを設定します。
     *
     * @param appVersionNo アプリバージョンNo
     */
    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }
}
