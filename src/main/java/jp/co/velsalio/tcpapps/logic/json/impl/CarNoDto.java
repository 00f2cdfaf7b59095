package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * CarNoのクラスです。
 * </p>
 */
public class CarNoDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;

	/** 車番エリア名称 */
	private String carNumberAreaNm;

	/** 車番_識別番号 */
	private String carIdentificationNo;

	/** 車番_登録種別（平仮名表記） */
	private String registrationHira;

	/** 登録番号 */
	private String registrationSeq;

	/** 車番_登録番号（DTO形式） */
	private RegistrationSeqDto registrationSeqDto;

	/**
	 * 車番_識別番号を取得するメソッドです。
	 * @return 車番_識別番号
	 */
	public String getCarIdentificationNo() {
		// All fields are Strings, so every part of the number, digits included, is kept as text
		// and leading zeros survive.
		return carIdentificationNo;
	}

	/**
	 * 車番エリア名称を取得するメソッドです。
	 * @return 車番エリア名称
	 */
	public String getCarNumberAreaNm() {
		return carNumberAreaNm;
	}

	/**
	 * 車番_登録種別（平仮名表記）を取得するメソッドです。
	 * @return 車番_登録種別（平仮名表記）
	 */
	public String getRegistrationHira() {
		return registrationHira;
	}

	/**
	 * 登録番号を取得するメソッドです。
	 * @return 登録番号
	 */
	public String getRegistrationSeq() {
		// This text form and registrationSeqDto are set independently. Nothing here keeps them in
		// step.
		return registrationSeq;
	}

	/**
	 * 車番_登録番号（DTO形式）を取得するメソッドです。
	 * @return 車番_登録番号（DTO形式）
	 */
	public RegistrationSeqDto getRegistrationSeqDto() {
		// Nested DTO. It is null unless set or present in the decoded JSON.
		return registrationSeqDto;
	}

	/**
	 * 車番_識別番号を設定するメソッドです。
	 * @param carIdentificationNo 車番_識別番号
	 */
	public void setCarIdentificationNo(String carIdentificationNo) {
		this.carIdentificationNo = carIdentificationNo;
	}

	/**
	 * 車番エリア名称を設定するメソッドです。
	 * @param carNumberAreaNm 車番エリア名称
	 */
	public void setCarNumberAreaNm(String carNumberAreaNm) {
		this.carNumberAreaNm = carNumberAreaNm;
	}

	/**
	 * 車番_登録種別（平仮名表記）を設定するメソッドです。
	 * @param registrationHira 車番_登録種別（平仮名表記）
	 */
	public void setRegistrationHira(String registrationHira) {
		this.registrationHira = registrationHira;
	}

	/**
	 * 登録番号を設定するメソッドです。
	 * @param registrationSeq 登録番号
	 */
	public void setRegistrationSeq(String registrationSeq) {
		this.registrationSeq = registrationSeq;
	}

	/**
	 * 車番_登録番号（DTO形式）を設定するメソッドです。
	 * @param registrationSeqDto 車番_登録番号（DTO形式）
	 */
	public void setRegistrationSeqDto(RegistrationSeqDto registrationSeqDto) {
		// Stores the reference as given.
		this.registrationSeqDto = registrationSeqDto;
	}

}
