package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 空車状況照会情報<br>
 */
public class VacantInfoDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** 車種区分名称 */
    private String carClassNm;
    /** 終了予定日時 */
    private Date endDueDate;
    /** 検索半径 */
    private int radius;
    /** リクエストＩＤ */
    private String requestId;
    /** 開始日時 */
    private Date startDate;
    /** ステーション緯度 */
    private String stationLat;
    /** ステーション経度 */
    private String stationLon;
    /** ステーション名称 */
    private String stationNm;
    /** 利用時間 */
    private int useTime;
    /** バージョンナンバー */
    private int versionNo;

    /**
     * コンストラクタ
     */
    public VacantInfoDto() {
        // radius, useTime and versionNo are primitive ints and read 0 until set. The other fields
        // start as null.
        super();
    }

    /**
     * @return 取得する carClassNm
     */
    public String getCarClassNm() {
        return carClassNm;
    }

    /**
     * @return 取得する endDueDate
     */
    public Date getEndDueDate() {
        return endDueDate;
    }

    /**
     * @return 取得する radius
     */
    public int getRadius() {
        return radius;
    }

    /**
     * @return 取得する requestId
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * @return 取得する startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @return 取得する stationLat
     */
    public String getStationLat() {
        // Latitude and longitude are kept as strings, so this class does no numeric parsing or
        // range check on them.
        return stationLat;
    }

    /**
     * @return 取得する stationLon
     */
    public String getStationLon() {
        return stationLon;
    }

    /**
     * @return 取得する stationNm
     */
    public String getStationNm() {
        return stationNm;
    }

    /**
     * @return 取得する useTime
     */
    public int getUseTime() {
        // useTime is stored on its own, and nothing here keeps it in step with startDate and
        // endDueDate.
        return useTime;
    }

    /**
     * @return 取得する versionNo
     */
    public int getVersionNo() {
        return versionNo;
    }

    /**
     * @param carClassNm セットする carClassNm
     */
    public void setCarClassNm(String carClassNm) {
        this.carClassNm = carClassNm;
    }

    /**
     * @param endDueDate セットする endDueDate
     */
    public void setEndDueDate(Date endDueDate) {
        this.endDueDate = endDueDate;
    }

    /**
     * @param radius セットする radius
     */
    public void setRadius(int radius) {
        // No range check is made, so a radius of zero or a negative radius is stored as given.
        this.radius = radius;
    }

    /**
     * @param requestId セットする requestId
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * @param startDate セットする startDate
     */
    public void setStartDate(Date startDate) {
        // The Date reference is stored, not copied, so later changes to the caller's Date also
        // show here.
        this.startDate = startDate;
    }

    /**
     * @param stationLat セットする stationLat
     */
    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    /**
     * @param stationLon セットする stationLon
     */
    public void setStationLon(String stationLon) {
        this.stationLon = stationLon;
    }

    /**
     * @param stationNm セットする stationNm
     */
    public void setStationNm(String stationNm) {
        this.stationNm = stationNm;
    }

    /**
     * @param useTime セットする useTime
     */
    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    /**
     * @param versionNo セットする versionNo
     */
    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }
}
