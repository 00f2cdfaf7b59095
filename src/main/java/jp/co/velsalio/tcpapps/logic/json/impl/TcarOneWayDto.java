package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * Tcarワンウェイ駐車DTO
 */
public class TcarOneWayDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** ワンウェイ駐車料金 */
    private Integer oneWayFee;
    /** ワンウェイ駐車ステーションコード */
    private String oneWayStationCd;
    /** ワンウェイ駐車ステーション名 */
    private String oneWayStationNm;

    /**
     * コンストラクタ
     */
    public TcarOneWayDto() {
        // A new object holds null in all three fields. oneWayFee is an Integer, so an unset fee
        // stays null rather than zero.
        super();
    }

    /**
     * @return 取得する oneWayFee
     */
    public Integer getOneWayFee() {
        return oneWayFee;
    }

    /**
     * @return 取得する oneWayStationCd
     */
    public String getOneWayStationCd() {
        return oneWayStationCd;
    }

    /**
     * @return 取得する oneWayStationNm
     */
    public String getOneWayStationNm() {
        return oneWayStationNm;
    }

    /**
     * @param oneWayFee セットする oneWayFee
     */
    public void setOneWayFee(Integer oneWayFee) {
        // The fee is stored unchecked, so a negative or null fee is kept as is.
        this.oneWayFee = oneWayFee;
    }

    /**
     * @param oneWayStationCd セットする oneWayStationCd
     */
    public void setOneWayStationCd(String oneWayStationCd) {
        this.oneWayStationCd = oneWayStationCd;
    }

    /**
     * @param oneWayStationNm セットする oneWayStationNm
     */
    public void setOneWayStationNm(String oneWayStationNm) {
        this.oneWayStationNm = oneWayStationNm;
    }
}
