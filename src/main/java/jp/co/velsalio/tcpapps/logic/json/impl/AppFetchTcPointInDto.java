package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * TCポイント取得のDTOのクラスです。
 * </p>
 */
public class AppFetchTcPointInDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;
	/** 共通企画営業アクセストークン */
	private String accessToken;
	/** スマートフォンID */
	private String smartPhoneId;

	/**
	 * アクセストークンを取得するメソッドです。
	 * @return アクセストークンの文字列
	 */
	public String getAccessToken() {
		// Travels through CsvConverter as one JSON string on a single line. The getter and setter
		// pairs define the JSON keys.
		return accessToken;
	}

	/**
	 * スマートフォンIDを取得するメソッドです。
	 * @return スマートフォンID
	 */
	public String getSmartPhoneId() {
		return smartPhoneId;
	}

	/**
	 * アクセストークンを設定するメソッドです。
	 * @param accessToken アクセストークン
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * スマートフォンIDを設定するメソッドです。
	 * @param smartPhoneId スマートフォンID
	 */
	public void setSmartPhoneId(String smartPhoneId) {
		this.smartPhoneId = smartPhoneId;
	}
}
