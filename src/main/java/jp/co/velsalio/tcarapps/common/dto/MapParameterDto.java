/*
 * Mutable holder for five string values: a class id, a use time, a start date/time and a
 * latitude/longitude pair. No constructor sets them, so each getter returns null until its setter
 * is called, and no format or range is checked.
 */
package jp.co.velsalio.tcarapps.common.dto;

public final class MapParameterDto {
    private  String classId;
    private  String useTime;   // 利用時間
    private  String startDate; // 開始日時
    /**
     * Stored as the text given; nothing here parses it as a number.
     */
    private  String lat;       // 緯度
    private  String lon;       // 経度

    public final String getClassId() {
        return this.classId;
    }

    public final String getUseTime() {
        return this.useTime;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLon() {
        return this.lon;
    }

    public final void setClassId(String classId) {
        this.classId = classId;
    }

    public final void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setLon(String lon) {
        this.lon = lon;
    }
}
