package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 駐車場位置情報取得API
 * JSONのOutDef
 */
public class SelectPlotStationOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** 駐車場情報リスト */
    private List<PlotStationInfoDto> stationInfoList;
    /** 会員フラグ */
    private boolean memberFlg;
    /** クラス情報 */
    private List<CarClassDto> carClassList;
    /** データ取得日 */
    private Date getInfoDate;
    /** 直前の予約フラグ */
    private boolean nearestReserveFlg;
    /** 緊急ニュースフラグ */
    private boolean emergencyNewsFlg;
    /** バージョンアップ通知区分 */
    private String versionUpNoticeKbn;
    /** 全ステーション非表示の可不可 */
    private boolean stationHideFlg;
    /** 利用可能予約期間最大値 */
    private int reservableDaysMax;
    /** 予約可能期限時間 */
    private int bookingLimitTime;
    /** 駐車場選択からの計算遅延時間 */
    private int selectStationDelayTime;
    /** 利用可能予約期間最大値(TCar会員用) */
    private int reservableDaysMaxForTcar;
    /** 予約可能期限時間(TCar会員用) */
    private int bookingLimitTimeForTcar;
    /** 利用可能予約期間最大値(TCS会員用) */
    private int reservableDaysMaxForTcs;
    /** 予約可能期限時間(TCS会員用) */
    private int bookingLimitTimeForTcs;

    /**
     * @return stationInfoList stationInfoList
     */
    public List<PlotStationInfoDto> getStationInfoList() {
        // Returns the held list, not a copy; null until set.
        return stationInfoList;
    }

    /**
     * @param stationInfoList セットする stationInfoList
     */
    public void setStationInfoList(List<PlotStationInfoDto> stationInfoList) {
        this.stationInfoList = stationInfoList;
    }

    /**
     * @return carClassList carClassList
     */
    public List<CarClassDto> getCarClassList() {
        return carClassList;
    }

    /**
     * @param carClassList セットする carClassList
     */
    public void setCarClassList(List<CarClassDto> carClassList) {
        this.carClassList = carClassList;
    }

    /**
     * @return memberFlg memberFlg
     */
    public boolean isMemberFlg() {
        return memberFlg;
    }

    /**
     * @param memberFlg セットする memberFlg
     */
    public void setMemberFlg(boolean memberFlg) {
        this.memberFlg = memberFlg;
    }

    /**
     * @return getInfoDate
     */
    public Date getGetInfoDate() {
        // Under JavaBeans naming this getter yields the property getInfoDate, because only the
        // leading get is stripped. The Date is mutable and returned as held, so a caller that
        // changes it changes this object.
        return getInfoDate;
    }

    /**
     * @param getInfoDate セットする getInfoDate
     */
    public void setGetInfoDate(Date getInfoDate) {
        // Stored by reference, so later changes to the passed Date show up here.
        this.getInfoDate = getInfoDate;
    }

    /**
     * @return nearestReserveFlg
     */
    public boolean isNearestReserveFlg() {
        return nearestReserveFlg;
    }

    /**
     * @param nearestReserveFlg セットする nearestReserveFlg
     */
    public void setNearestReserveFlg(boolean nearestReserveFlg) {
        this.nearestReserveFlg = nearestReserveFlg;
    }

    /**
     * @return emergencyNewsFlg
     */
    public boolean isEmergencyNewsFlg() {
        return emergencyNewsFlg;
    }

    /**
     * @param emergencyNewsFlg セットする emergencyNewsFlg
     */
    public void setEmergencyNewsFlg(boolean emergencyNewsFlg) {
        this.emergencyNewsFlg = emergencyNewsFlg;
    }

    /**
     * @return versionUpNoticeKbn
     */
    public String getVersionUpNoticeKbn() {
        // Text value, null when never set.
        return versionUpNoticeKbn;
    }

    /**
     * @param versionUpNoticeKbn セットする versionUpNoticeKbn
     */
    public void setVersionUpNoticeKbn(String versionUpNoticeKbn) {
        this.versionUpNoticeKbn = versionUpNoticeKbn;
    }

    /**
     * @return stationHideFlg
     */
    public boolean isStationHideFlg() {
        // Reads false unless set.
        return stationHideFlg;
    }

    /**
     * @param stationHideFlg セットする stationHideFlg
     */
    public void setStationHideFlg(boolean stationHideFlg) {
        this.stationHideFlg = stationHideFlg;
    }

    /**
     * @return reservableDaysMax
     */
    public int getReservableDaysMax() {
        // Primitive ints read 0 when never set, so an unset limit looks the same as a limit of
        // zero.
        return reservableDaysMax;
    }

    /**
     * @param reservableDaysMax セットする reservableDaysMax
     */
    public void setReservableDaysMax(int reservableDaysMax) {
        this.reservableDaysMax = reservableDaysMax;
    }

    /**
     * @return bookingLimitTime
     */
    public int getBookingLimitTime() {
        return bookingLimitTime;
    }

    /**
     * @param bookingLimitTime セットする bookingLimitTime
     */
    public void setBookingLimitTime(int bookingLimitTime) {
        this.bookingLimitTime = bookingLimitTime;
    }

    /**
     * @return selectStationDelayTime selectStationDelayTime
     */
    public int getSelectStationDelayTime() {
        // Also a primitive, so 0 means either unset or a zero delay.
        return selectStationDelayTime;
    }

    /**
     * @param selectStationDelayTime セットする selectStationDelayTime
     */
    public void setSelectStationDelayTime(int selectStationDelayTime) {
        this.selectStationDelayTime = selectStationDelayTime;
    }

    /**
     * reservableDaysMaxForTcar のgetterメソッドです。
     * @return reservableDaysMaxForTcar
     */
    public int getReservableDaysMaxForTcar() {
        // The Tcar and TCS values are fields separate from reservableDaysMax. Setting one leaves
        // the others unchanged, at 0 if they were never set.
        return reservableDaysMaxForTcar;
    }

    /**
     * reservableDaysMaxForTcarに値をセットします。
     * @param reservableDaysMaxForTcar セットする reservableDaysMaxForTcar
     */
    public void setReservableDaysMaxForTcar(int reservableDaysMaxForTcar) {
        this.reservableDaysMaxForTcar = reservableDaysMaxForTcar;
    }

    /**
     * bookingLimitTimeForTcar のgetterメソッドです。
     * @return bookingLimitTimeForTcar
     */
    public int getBookingLimitTimeForTcar() {
        // Independent of bookingLimitTime and bookingLimitTimeForTcs; each must be set on its own.
        return bookingLimitTimeForTcar;
    }

    /**
     * bookingLimitTimeForTcarに値をセットします。
     * @param bookingLimitTimeForTcar セットする bookingLimitTimeForTcar
     */
    public void setBookingLimitTimeForTcar(int bookingLimitTimeForTcar) {
        this.bookingLimitTimeForTcar = bookingLimitTimeForTcar;
    }

    /**
     * reservableDaysMaxForTcs のgetterメソッドです。
     * @return reservableDaysMaxForTcs
     */
    public int getReservableDaysMaxForTcs() {
        return reservableDaysMaxForTcs;
    }

    /**
     * reservableDaysMaxForTcsに値をセットします。
     * @param reservableDaysMaxForTcs セットする reservableDaysMaxForTcs
     */
    public void setReservableDaysMaxForTcs(int reservableDaysMaxForTcs) {
        this.reservableDaysMaxForTcs = reservableDaysMaxForTcs;
    }

    /**
     * bookingLimitTimeForTcs のgetterメソッドです。
     * @return bookingLimitTimeForTcs
     */
    public int getBookingLimitTimeForTcs() {
        return bookingLimitTimeForTcs;
    }

    /**
     * bookingLimitTimeForTcsに値をセットします。
     * @param bookingLimitTimeForTcs セットする bookingLimitTimeForTcs
     */
    public void setBookingLimitTimeForTcs(int bookingLimitTimeForTcs) {
        this.bookingLimitTimeForTcs = bookingLimitTimeForTcs;
    }

}
