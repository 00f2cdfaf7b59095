/*
 * Carries the timetable info API response: a list of per-car data and an error info object. Each
 * is stored by its setter and returned unchanged by its getter, and both stay null until set.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * タイムテーブル情報取得APIのJSONOutdefです。
 */
public class SelectTimetableInfoOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** 車ごとの空車時間情報 */
    private List<CarInfoDto> carInfoList;
    /** エラー情報DTO */
    private ErrorInfoDto errorInfoDto;

    /**
     * carInfoList のgetterメソッドです。
     * @return carInfoList
     */
    public List<CarInfoDto> getCarInfoList() {
        return carInfoList;
    }

    /**
     * @return errorInfoDto
     */
    public ErrorInfoDto getErrorInfoDto() {
        // Returns null until setErrorInfoDto is called.
        return errorInfoDto;
    }

    /**
     * carInfoListに値をセットします。
     * @param carInfoList セットする carInfoList
     */
    public void setCarInfoList(List<CarInfoDto> carInfoList) {
        // Stores the caller's list reference; no copy is made here.
        this.carInfoList = carInfoList;
    }

    /**
     * @param errorInfoDto セットする errorInfoDto
     */
    public void setErrorInfoDto(ErrorInfoDto errorInfoDto) {
        this.errorInfoDto = errorInfoDto;
    }
}
