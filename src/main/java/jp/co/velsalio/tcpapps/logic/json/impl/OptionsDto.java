/*
 * Holds one add-on service entry as a code, a name and two int amounts, each set and read as given
 * with no checks.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 付加サービスのDto
 */
public class OptionsDto implements JsonDto, Serializable{
    private static final long serialVersionUID = 1L;

    // 付加サービスコード
    private String optionEqpCd;
    // 付加サービス名
    private String optionEqpNm;
    // 料金
    private int usageFee;
    // 値
    private int value;

	public String getOptionEqpCd() {
		return optionEqpCd;
	}
	public String getOptionEqpNm() {
		return optionEqpNm;
	}
	/**
	 * usageFee and value are primitive ints, so an unset field reads 0 and cannot be told apart
	 * from an explicit zero.
	 */
	public int getUsageFee() {
		return usageFee;
	}
	public int getValue() {
		return value;
	}
	public void setOptionEqpCd(String optionEqpCd) {
		this.optionEqpCd = optionEqpCd;
	}
	public void setOptionEqpNm(String optionEqpNm) {
		this.optionEqpNm = optionEqpNm;
	}
	public void setUsageFee(int usageFee) {
		this.usageFee = usageFee;
	}
	public void setValue(int value) {
		this.value = value;
	}

}
