package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * Tcar装備DTO<br>
 */
public class TcarEquipmentDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** 表示開始日 */
    private String displayFrom;
    /** 表示終了日 */
    private String displayTo;
    /** 車両装備コード */
    private String equipmentCd;
    /** 車両装備料金 */
    private Integer equipmentFee;
    /** 車両装備名称 */
    private String equipmentNm;
    /** 標準装備開始日 */
    private String stdEquipmentFrom;
    /** 標準装備終了日 */
    private String stdEquipmentTo;

    /**
     * コンストラクタ
     */
    public TcarEquipmentDto() {
        // Dates here are held as plain strings, so this class checks neither their format nor the
        // order of the from and to values.
        super();
    }

    /**
     * @return 取得する displayFrom
     */
    public String getDisplayFrom() {
        return displayFrom;
    }

    /**
     * @return 取得する displayTo
     */
    public String getDisplayTo() {
        return displayTo;
    }

    /**
     * @return 取得する equipmentCd
     */
    public String getEquipmentCd() {
        return equipmentCd;
    }

    /**
     * @return 取得する equipmentFee
     */
    public Integer getEquipmentFee() {
        // Null means no fee was set and is distinct from zero. Unboxing a null fee into an int
        // throws NullPointerException.
        return equipmentFee;
    }

    /**
     * @return 取得する equipmentNm
     */
    public String getEquipmentNm() {
        return equipmentNm;
    }

    /**
     * @return 取得する stdEquipmentFrom
     */
    public String getStdEquipmentFrom() {
        return stdEquipmentFrom;
    }

    /**
     * @return 取得する stdEquipmentTo
     */
    public String getStdEquipmentTo() {
        return stdEquipmentTo;
    }

    /**
     * @param displayFrom セットする displayFrom
     */
    public void setDisplayFrom(String displayFrom) {
        // Any string is stored as given, and a displayFrom later than displayTo is not rejected
        // here.
        this.displayFrom = displayFrom;
    }

    /**
     * @param displayTo セットする displayTo
     */
    public void setDisplayTo(String displayTo) {
        this.displayTo = displayTo;
    }

    /**
     * @param equipmentCd セットする equipmentCd
     */
    public void setEquipmentCd(String equipmentCd) {
        this.equipmentCd = equipmentCd;
    }

    /**
     * @param equipmentFee セットする equipmentFee
     */
    public void setEquipmentFee(Integer equipmentFee) {
        this.equipmentFee = equipmentFee;
    }

    /**
     * @param equipmentNm セットする equipmentNm
     */
    public void setEquipmentNm(String equipmentNm) {
        this.equipmentNm = equipmentNm;
    }

    /**
     * @param stdEquipmentFrom セットする stdEquipmentFrom
     */
    public void setStdEquipmentFrom(String stdEquipmentFrom) {
        // stdEquipmentFrom and stdEquipmentTo are likewise stored without parsing.
        this.stdEquipmentFrom = stdEquipmentFrom;
    }

    /**
     * @param stdEquipmentTo セットする stdEquipmentTo
     */
    public void setStdEquipmentTo(String stdEquipmentTo) {
        this.stdEquipmentTo = stdEquipmentTo;
    }
}
