package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 貸出時サービスDto.
 *
 */
public class EquipmentDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 貸出時サービスコード.
     */
    private String optionEqpCd;

    /**
     * 貸出時サービス名称.
     */
    private String optionEqpNm;

    /**
     * 加算値.
     */
    private int value;

    /**
     * 利用料.
     */
    private int usageFee;

    /**
     * 基本設備フラグ.
     */
    private String standardEquipmentFlg;

    /**
     * optionEqpCd.
     *
     * @return the optionEqpCd
     */
    public String getOptionEqpCd() {
        // Held as text; no format check happens here.
        return optionEqpCd;
    }

    /**
     * optionEqpCd.
     *
     * @param optionEqpCd the optionEqpCd to set
     */
    public void setOptionEqpCd(String optionEqpCd) {
        this.optionEqpCd = optionEqpCd;
    }

    /**
     * optionEqpNm.
     *
     * @return the optionEqpNm
     */
    public String getOptionEqpNm() {
        return optionEqpNm;
    }

    /**
     * optionEqpNm.
     *
     * @param optionEqpNm the optionEqpNm to set
     */
    public void setOptionEqpNm(String optionEqpNm) {
        this.optionEqpNm = optionEqpNm;
    }

    /**
     * value.
     *
     * @return the value
     */
    public int getValue() {
        // Primitive int: reads 0 when unset, the same as an explicit value of 0.
        return value;
    }

    /**
     * value.
     *
     * @param value the value to set
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * usageFee.
     *
     * @return the usageFee
     */
    public int getUsageFee() {
        // Whole-number int with no currency or unit in this class; it defaults to 0.
        return usageFee;
    }

    /**
     * usageFee.
     *
     * @param usageFee the usageFee to set
     */
    public void setUsageFee(int usageFee) {
        this.usageFee = usageFee;
    }

    /**
     * standardEquipmentFlg.
     *
     * @return the standardEquipmentFlg
     */
    public String getStandardEquipmentFlg() {
        // A String rather than a boolean, so its values are text codes and it is null when unset.
        return standardEquipmentFlg;
    }

    /**
     * standardEquipmentFlg.
     *
     * @param standardEquipmentFlg the standardEquipmentFlg to set
     */
    public void setStandardEquipmentFlg(String standardEquipmentFlg) {
        this.standardEquipmentFlg = standardEquipmentFlg;
    }

}
