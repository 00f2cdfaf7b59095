package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 *  駐車場位置情報取得API
 *  車種リスト画面のJSONInDTOです。
 */
public class SelectPlotStationInDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** SmartPhoneId */
    private String smartPhoneId;
    /**アクセストークン*/
    private String accessToken;
    /** 表示駐車場コードリスト */
    private String displayStationCdList;
    /** アプリバージョン */
    private String appVersionNo;
    /** 遠方＿左上 緯度 */
    private String farLeftLat;
    /** 遠方＿左上 経度 */
    private String farLeftLng;
    /** 遠方＿右下 緯度 */
    private String farRightLat;
    /** 遠方＿右下 経度 */
    private String farRightLng;
    /** 近方＿左上 緯度 */
    private String nearLeftLat;
    /** 近方＿左上 経度 */
    private String nearLeftLng;
    /** 近方＿右下 緯度 */
    private String nearRightLat;
    /** 近方＿右下 経度 */
    private String nearRightLng;
    /** 検索対象緯度 */
    private String targetLat;
    /** 検索対象経度 */
    private String targetLng;
    /** 時間 */
    private String hour;
    /** 分 */
    private String min;
    /** 乗車定員 */
    private String condRideCapacity;
    /** クラス名 */
    private String condClassNm;
    /** クラスID */
    private String condClassId;
    /** パックID＿リスト */
    private String condPackGoodsIdList;
    /** 絞込み可否（NOCフラグ含む） */
    private String condPreferentialFilterCd;
    /** 車種名 */
    private String condCarBaseModelNm;
    /** Tcar対象スマートフォンID登録フラグ */
    private String registerTcarAppsIdFlg;
    /** システム区分 */
    private String systemKbn;
    /** 利用開始日時 */
    private String useStartDate;
    /** 利用終了日時 */
    private String useEndDate;
    /** 直前の予約検索フラグ */
    private String nearestReserveSearchFlg;
    /** クラス情報取得フラグ */
    private boolean obtainCarClassInfoFlg;
    /** 最新のバージョン通知日時 */
    private String newestVersionNoticeDate;
    /** 満空検索フラグ */
    private boolean mankuuSearchFlg;

    /**
     * コンストラクタ
     */
    public SelectPlotStationInDto() {
        // Unlike the other flags here, which start false or null, this one starts true. Any reader
        // that builds the object through this constructor and never sets the field therefore keeps
        // it true.
        mankuuSearchFlg = true;
    }
    /**
     * @return smartPhoneId
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }
    /**
     * @param smartPhoneId セットする smartPhoneId
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }
    /**
     * @return accessToken
     */
    public String getAccessToken() {
        // Null until set; no default token is assigned.
        return accessToken;
    }
    /**
     * @param accessToken セットする accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
    /**
     * @return displayStationCdList
     */
    public String getDisplayStationCdList() {
        // Despite its name this is one string, not a list; no splitting of codes happens in this
        // class.
        return displayStationCdList;
    }
    /**
     * @param displayStationCdList セットする displayStationCdList
     */
    public void setDisplayStationCdList(String displayStationCdList) {
        this.displayStationCdList = displayStationCdList;
    }
    /**
     * @return appVersionNo
     */
    public String getAppVersionNo() {
        return appVersionNo;
    }
    /**
     * @param appVersionNo セットする appVersionNo
     */
    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }
    /**
     * @return farLeftLat
     */
    public String getFarLeftLat() {
        // Coordinates are held as strings with no parsing or range check; a value such as "35.68"
        // stays text until a caller converts it.
        return farLeftLat;
    }
    /**
     * @param farLeftLat セットする farLeftLat
     */
    public void setFarLeftLat(String farLeftLat) {
        // The far area takes a top-left and a bottom-right corner; these setters do not check that
        // the two corners are in that order.
        this.farLeftLat = farLeftLat;
    }
    /**
     * @return farLeftLng
     */
    public String getFarLeftLng() {
        return farLeftLng;
    }
    /**
     * @param farLeftLng セットする farLeftLng
     */
    public void setFarLeftLng(String farLeftLng) {
        this.farLeftLng = farLeftLng;
    }
    /**
     * @return farRightLat
     */
    public String getFarRightLat() {
        return farRightLat;
    }
    /**
     * @param farRightLat セットする farRightLat
     */
    public void setFarRightLat(String farRightLat) {
        this.farRightLat = farRightLat;
    }
    /**
     * @return farRightLng
     */
    public String getFarRightLng() {
        return farRightLng;
    }
    /**
     * @param farRightLng セットする farRightLng
     */
    public void setFarRightLng(String farRightLng) {
        this.farRightLng = farRightLng;
    }
    /**
     * @return nearLeftLat
     */
    public String getNearLeftLat() {
        // The near area is a second, separate pair of corners; nothing here requires it to lie
        // inside the far area.
        return nearLeftLat;
    }
    /**
     * @param nearLeftLat セットする nearLeftLat
     */
    public void setNearLeftLat(String nearLeftLat) {
        this.nearLeftLat = nearLeftLat;
    }
    /**
     * @return nearLeftLng
     */
    public String getNearLeftLng() {
        return nearLeftLng;
    }
    /**
     * @param nearLeftLng セットする nearLeftLng
     */
    public void setNearLeftLng(String nearLeftLng) {
        this.nearLeftLng = nearLeftLng;
    }
    /**
     * @return nearRightLat
     */
    public String getNearRightLat() {
        return nearRightLat;
    }
    /**
     * @param nearRightLat セットする nearRightLat
     */
    public void setNearRightLat(String nearRightLat) {
        this.nearRightLat = nearRightLat;
    }
    /**
     * @return nearRightLng
     */
    public String getNearRightLng() {
        return nearRightLng;
    }
    /**
     * @param nearRightLng セットする nearRightLng
     */
    public void setNearRightLng(String nearRightLng) {
        this.nearRightLng = nearRightLng;
    }
    /**
     * @return targetLat
     */
    public String getTargetLat() {
        // The search target point is independent of both areas, and no check ties them together.
        return targetLat;
    }
    /**
     * @param targetLat セットする targetLat
     */
    public void setTargetLat(String targetLat) {
        this.targetLat = targetLat;
    }
    /**
     * @return targetLng
     */
    public String getTargetLng() {
        return targetLng;
    }
    /**
     * @param targetLng セットする targetLng
     */
    public void setTargetLng(String targetLng) {
        this.targetLng = targetLng;
    }
    /**
     * @return hour
     */
    public String getHour() {
        // Hour and minute are separate strings; they are never combined into a time here, and
        // neither is checked to be in range.
        return hour;
    }
    /**
     * @param hour セットする hour
     */
    public void setHour(String hour) {
        this.hour = hour;
    }
    /**
     * @return min
     */
    public String getMin() {
        return min;
    }
    /**
     * @param min セットする min
     */
    public void setMin(String min) {
        this.min = min;
    }
    /**
     * @return condRideCapacity
     */
    public String getCondRideCapacity() {
        // Held as text even though it names a capacity; no numeric check is made.
        return condRideCapacity;
    }
    /**
     * @param condRideCapacity セットする condRideCapacity
     */
    public void setCondRideCapacity(String condRideCapacity) {
        this.condRideCapacity = condRideCapacity;
    }
    /**
     * @return condClassNm
     */
    public String getCondClassNm() {
        return condClassNm;
    }
    /**
     * @param condClassNm セットする condClassNm
     */
    public void setCondClassNm(String condClassNm) {
        this.condClassNm = condClassNm;
    }
    /**
     * @return condClassId
     */
    public String getCondClassId() {
        return condClassId;
    }
    /**
     * @param condClassId セットする condClassId
     */
    public void setCondClassId(String condClassId) {
        this.condClassId = condClassId;
    }
    /**
     * @return condPackGoodsIdList
     */
    public String getCondPackGoodsIdList() {
        // Also a single string despite the List suffix, stored as given.
        return condPackGoodsIdList;
    }
    /**
     * @param condPackGoodsIdList セットする condPackGoodsIdList
     */
    public void setCondPackGoodsIdList(String condPackGoodsIdList) {
        this.condPackGoodsIdList = condPackGoodsIdList;
    }
    /**
     * @return condPreferentialFilterCd
     */
    public String getCondPreferentialFilterCd() {
        return condPreferentialFilterCd;
    }
    /**
     * @param condPreferentialFilterCd セットする condPreferentialFilterCd
     */
    public void setCondPreferentialFilterCd(String condPreferentialFilterCd) {
        this.condPreferentialFilterCd = condPreferentialFilterCd;
    }
    /**
     * @return condCarBaseModelNm
     */
    public String getCondCarBaseModelNm() {
        return condCarBaseModelNm;
    }
    /**
     * @param condCarBaseModelNm セットする condCarBaseModelNm
     */
    public void setCondCarBaseModelNm(String condCarBaseModelNm) {
        this.condCarBaseModelNm = condCarBaseModelNm;
    }
    /**
     * @return registerTcarAppsIdFlg
     */
    public String getRegisterTcarAppsIdFlg() {
        // This and nearestReserveSearchFlg are string flags that read null when unset, whereas the
        // boolean flags below read false.
        return registerTcarAppsIdFlg;
    }
    /**
     * @param registerTcarAppsIdFlg セットする registerTcarAppsIdFlg
     */
    public void setRegisterTcarAppsIdFlg(String registerTcarAppsIdFlg) {
        this.registerTcarAppsIdFlg = registerTcarAppsIdFlg;
    }
    /**
     * @return systemKbn
     */
    public String getSystemKbn() {
        return systemKbn;
    }
    /**
     * @param systemKbn セットする systemKbn
     */
    public void setSystemKbn(String systemKbn) {
        this.systemKbn = systemKbn;
    }
    /**
     * @return useStartDate
     */
    public String getUseStartDate() {
        // Start and end are text, not Date, and nothing here checks that the end comes after the
        // start.
        return useStartDate;
    }
    /**
     * @param useStartDate セットする useStartDate
     */
    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }
    /**
     * @return useEndDate
     */
    public String getUseEndDate() {
        return useEndDate;
    }
    /**
     * @param useEndDate セットする useEndDate
     */
    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }
    /**
     * @return nearestReserveSearchFlg
     */
    public String getNearestReserveSearchFlg() {
        return nearestReserveSearchFlg;
    }
    /**
     * @param nearestReserveSearchFlg セットする nearestReserveSearchFlg
     */
    public void setNearestReserveSearchFlg(String nearestReserveSearchFlg) {
        this.nearestReserveSearchFlg = nearestReserveSearchFlg;
    }
    /**
     * @return obtainCarClassInfoFlg
     */
    public boolean isObtainCarClassInfoFlg() {
        // Primitive boolean, so it is false unless a caller sets it.
        return obtainCarClassInfoFlg;
    }
    /**
     * @param obtainCarClassInfoFlg セットする obtainCarClassInfoFlg
     */
    public void setObtainCarClassInfoFlg(boolean obtainCarClassInfoFlg) {
        this.obtainCarClassInfoFlg = obtainCarClassInfoFlg;
    }
    /**
     * @return newestVersionNoticeDate
     */
    public String getNewestVersionNoticeDate() {
        // Held as text and null until set.
        return newestVersionNoticeDate;
    }
    /**
     * @param newestVersionNoticeDate セットする newestVersionNoticeDate
     */
    public void setNewestVersionNoticeDate(String newestVersionNoticeDate) {
        this.newestVersionNoticeDate = newestVersionNoticeDate;
    }
    /**
     * mankuuSearchFlg のGetメソッド
     * @return mankuuSearchFlg
     */
    public boolean isMankuuSearchFlg() {
        return mankuuSearchFlg;
    }
    /**
     * mankuuSearchFlg のSetメソッド
     * @param mankuuSearchFlg セットする mankuuSearchFlg
     */
    public void setMankuuSearchFlg(boolean mankuuSearchFlg) {
        // Passing false is the only way to turn this flag off; removing the constructor line would
        // change its default to false.
        this.mankuuSearchFlg = mankuuSearchFlg;
    }

}
