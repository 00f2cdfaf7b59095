package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * リクエストDTOのクラスです。
 * </p>
 */
public class CardlessUseInDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;

	/** 共通企画営業アクセストークン */
	private String accessToken;

	/** 予約ID */
	private Integer bookingId;

	/** 緯度 */
	private Double latitudeWorld;

	/** 経度 */
	private Double longitudeWorld;

	/** 生体認証ログインを行っているか */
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
		// The accessor pairs define the JSON keys, and the fields are read only through them.
		return accessToken;
	}

	/**
	 * 予約IDを取得するメソッドです。
	 * @return 予約ID
	 */
	public Integer getBookingId() {
		// Boxed, so an absent booking ID stays null rather than 0.
		return bookingId;
	}

	/**
	 * 緯度を取得するメソッドです。
	 * @return 緯度
	 */
	public Double getLatitudeWorld() {
		// Latitude and longitude are Double objects, so a missing coordinate is null, not 0.0, and
		// can be told apart from a real zero.
		return latitudeWorld;
	}

	/**
	 * 経度を取得するメソッドです。
	 * @return 経度
	 */
	public Double getLongitudeWorld() {
		return longitudeWorld;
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
	 * 生体認証ログインを行っているかを取得するメソッドです。
	 * @return 生体認証ログインフラグ
	 */
	public boolean isBiometricAuthLoginFlg() {
		// Primitive flag, so it is false when the key is missing.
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
	 * 緯度を設定するメソッドです。
	 * @param latitudeWorld 緯度
	 */
	public void setLatitudeWorld(Double latitudeWorld) {
		this.latitudeWorld = latitudeWorld;
	}

	/**
	 * 経度を設定するメソッドです。
	 * @param longitudeWorld 経度
	 */
	public void setLongitudeWorld(Double longitudeWorld) {
		// Takes the value as given, with no range check against valid degrees.
		this.longitudeWorld = longitudeWorld;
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
