package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * リクエストDTOのクラスです。
 * </p>
 */
public class CancelInDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;

	/** 共通企画営業アクセストークン */
	private String accessToken;

	/** 予約ID */
	private Integer bookingId;

	/** 生体認証ログインフラグ */
	private boolean biometricAuthLoginFlg;

	/** スマートフォンID */
	private String smartPhoneId;

	/** パスワード */
	private String pass;

	/**
	 * アクセストークンの文字列を取得するメソッドです。
	 * @return アクセストークンの文字列
	 */
	public String getAccessToken() {
		// The accessor names here, not the field order, define the JSON keys.
		return accessToken;
	}

	/**
	 * 予約IDを取得するメソッドです。
	 * @return 予約ID
	 */
	public Integer getBookingId() {
		// Boxed, so an absent booking ID stays null, and unboxing it to int would throw.
		return bookingId;
	}

	/**
	 * パスワードを取得するメソッドです。
	 * @return パスワード
	 */
	public String getPass() {
		return pass;
	}

	/**
	 * スマートフォンIDを取得するメソッドです。
	 * @return スマートフォンID
	 */
	public String getSmartPhoneId() {
		return smartPhoneId;
	}

	/**
	 * 生体認証ログインを行っているか取得するメソッドです。
	 * @return 生体認証ログインフラグ
	 */
	public boolean isBiometricAuthLoginFlg() {
		// Primitive, so it is false when the key is missing, not null.
		return biometricAuthLoginFlg;
	}

	/**
	 * アクセストークンを設定するメソッドです。
	 * @param accessToken アクセストークン
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * 生体認証ログインを行っているかを設定するメソッドです。
	 * @param biometricAuthLoginFlg 生体認証ログインフラグ
	 */
	public void setBiometricAuthLoginFlg(boolean biometricAuthLoginFlg) {
		this.biometricAuthLoginFlg = biometricAuthLoginFlg;
	}

	/**
	 * 予約IDを設定するメソッドです。
	 * @param bookingId 予約ID
	 */
	public void setBookingId(Integer bookingId) {
		this.bookingId = bookingId;
	}

	/**
	 * パスワードを設定するメソッドです。
	 * @param pass パスワード
	 */
	public void setPass(String pass) {
		this.pass = pass;
	}

	/**
	 * スマートフォンIDを設定するメソッドです。
	 * @param smartPhoneId スマートフォンID
	 */
	public void setSmartPhoneId(String smartPhoneId) {
		this.smartPhoneId = smartPhoneId;
	}
}
