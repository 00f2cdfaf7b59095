package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * 生体認証の登録出力DTOのクラスです。
 * </p>
 */
public class BioAuthRegistOutDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;
	/** アクセストークン */
	private String accessToken;
	/** エラーDTO */
	private ErrorInfoDto errorInfoDto;
	/** ICカードID */
	private String icCardId;
	/** 登録結果区分 */
	private String resultKbn;

	/**
	 * アクセストークンを取得するメソッドです。
	 * @return アクセストークン
	 */
	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * エラー情報DTOを取得するメソッドです。
	 * @return エラー情報DTO
	 */
	public ErrorInfoDto getErrorInfoDto() {
		// Nested DTO. It is null when decoded JSON has no such key.
		return errorInfoDto;
	}

	/**
	 * ICカードIDを取得するメソッドです。
	 * @return ICカードID
	 */
	public String getIcCardId() {
		return icCardId;
	}

	/**
	 * 登録結果区分を取得するメソッドです。
	 * @return 登録結果区分
	 */
	public String getResultKbn() {
		// Result code held as text. No value is checked here.
		return resultKbn;
	}

	/**
	 * アクセストークンを設定するメソッドです。
	 * @param accessToken アクセストークン
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * エラー情報DTOを設定するメソッドです。
	 * @param errorInfoDto エラー情報DTOのクラスオブジェクト
	 */
	public void setErrorInfoDto(ErrorInfoDto errorInfoDto) {
		// Stores the given reference, so later changes to that object show through this DTO.
		this.errorInfoDto = errorInfoDto;
	}

	/**
	 * ICカードIDを設定するメソッドです。
	 * @param icCardId ICカードID
	 */
	public void setIcCardId(String icCardId) {
		this.icCardId = icCardId;
	}

	/**
	 * 登録結果区分を設定するメソッドです。
	 * @param resultKbn 登録結果区分
	 */
	public void setResultKbn(String resultKbn) {
		this.resultKbn = resultKbn;
	}
}
