package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * タイムテーブル情報取得APIのJSONIndefです。
 */
public class SelectTimetableInfoInDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** アクセストークン */
    private String accessToken;
    /** アプリバージョンNO */
    private String appVersionNo;
    /** 車IDリスト */
    private List<Long> carIdList;
    /** 車種名 */
    private String condCarBaseModelNm;
    /** 条件車クラスID */
    private Integer condCarClassId;
    /** 終了日時 */
    private Date endTime;
    /** スマートフォンID */
    private String smartPhoneId;
    /** 開始日時 */
    private Date startTime;
    /** 駐車場コード */
    private String stationCd;
    /** Tcarステーションフラグ */
    private Boolean tcarStationFlg;
    /** 時間帯区分 */
    private String timespanKbn;

    /**
     * accessToken のgetterメソッドです。
     * @return accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * appVersionNo のgetterメソッドです。
     * @return appVersionNo
     */
    public String getAppVersionNo() {
        return appVersionNo;
    }

    /**
     * carIdList のgetterメソッドです。
     * @return carIdList
     */
    public List<Long> getCarIdList() {
        // Returns the held list, not a copy; null until set. Elements are boxed Long, so a null
        // element fails when unboxed.
        return carIdList;
    }

    /**
     * condCarBaseModelNm のgetterメソッドです。
     * @return condCarBaseModelNm
     */
    public String getCondCarBaseModelNm() {
        return condCarBaseModelNm;
    }

    /**
     * condCarClassId のgetterメソッドです。
     * @return condCarClassId
     */
    public Integer getCondCarClassId() {
        // Integer, so it may be null; unboxing a null value throws NullPointerException.
        return condCarClassId;
    }

    /**
     * endTime のgetterメソッドです。
     * @return endTime
     */
    public Date getEndTime() {
        // The mutable Date is returned as held, so changes by the caller change this object.
        return endTime;
    }

    /**
     * smartPhoneId のgetterメソッドです。
     * @return smartPhoneId
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * startTime のgetterメソッドです。
     * @return startTime
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * stationCd のgetterメソッドです。
     * @return stationCd
     */
    public String getStationCd() {
        return stationCd;
    }

    /**
     * tcarStationFlg のgetterメソッドです。
     * @return tcarStationFlg
     */
    public Boolean getTcarStationFlg() {
        // The Boolean wrapper has three states: true, false, and null when never set. A bare `if
        // (getTcarStationFlg())` throws NullPointerException on null.
        return tcarStationFlg;
    }

    /**
     * timespanKbn のgetterメソッドです。
     * @return timespanKbn
     */
    public String getTimespanKbn() {
        return timespanKbn;
    }

    /**
     * accessTokenに値をセットします。
     * @param accessToken セットする accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * appVersionNoに値をセットします。
     * @param appVersionNo セットする appVersionNo
     */
    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }

    /**
     * carIdListに値をセットします。
     * @param carIdList セットする carIdList
     */
    public void setCarIdList(List<Long> carIdList) {
        this.carIdList = carIdList;
    }

    /**
     * condCarBaseModelNmに値をセットします。
     * @param condCarBaseModelNm セットする condCarBaseModelNm
     */
    public void setCondCarBaseModelNm(String condCarBaseModelNm) {
        this.condCarBaseModelNm = condCarBaseModelNm;
    }

    /**
     * condCarClassIdに値をセットします。
     * @param condCarClassId セットする condCarClassId
     */
    public void setCondCarClassId(Integer condCarClassId) {
        this.condCarClassId = condCarClassId;
    }

    /**
     * endTimeに値をセットします。
     * @param endTime セットする endTime
     */
    public void setEndTime(Date endTime) {
        // Stored by reference, and nothing here checks that it comes after startTime.
        this.endTime = endTime;
    }

    /**
     * smartPhoneIdに値をセットします。
     * @param smartPhoneId セットする smartPhoneId
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

    /**
     * startTimeに値をセットします。
     * @param startTime セットする startTime
     */
    public void setStartTime(Date startTime) {
        // Stored by reference; later changes to the passed Date show up here.
        this.startTime = startTime;
    }

    /**
     * stationCdに値をセットします。
     * @param stationCd セットする stationCd
     */
    public void setStationCd(String stationCd) {
        this.stationCd = stationCd;
    }

    /**
     * tcarStationFlgに値をセットします。
     * @param tcarStationFlg セットする tcarStationFlg
     */
    public void setTcarStationFlg(Boolean tcarStationFlg) {
        this.tcarStationFlg = tcarStationFlg;
    }

    /**
     * timespanKbnに値をセットします。
     * @param timespanKbn セットする timespanKbn
     */
    public void setTimespanKbn(String timespanKbn) {
        this.timespanKbn = timespanKbn;
    }

}
