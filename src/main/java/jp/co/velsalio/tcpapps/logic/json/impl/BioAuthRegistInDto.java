package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * 生体認証の登録DTOのクラスです。
 * </p>
 */
public class BioAuthRegistInDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;

	/** 共通企画営業アクセストークン */
	private String accessToken;
	/** アプリバージョン番号 */
	private String appVersionNo;
	/** 登録区分 */
	private String registKbn;
	/** スマートフォンID */
	private String smartPhoneId;
	/** パスワード */
	private String pass;
	/** 生体認証ログインフラグ */
	private boolean biometricAuthLoginFlg;

	/**
	 * アクセストークンを取得するメソッドです。
	 * @return アクセストークン
	 */
	public String getAccessToken() {
		// Only the accessor pairs decide the JSON keys, so renaming a getter or setter changes the
		// wire format.
		return accessToken;
	}

	/**
	 * アプリバージョン番号を取得するメソッドです。
	 * @return アプリバージョン番号
	 */
	public String getAppVersionNo() {
		// The app version is kept as a String, so it is compared and sent as text, not as a
		// number.
		return appVersionNo;
	}

	/**
	 * パスワードを取得するメソッドです。
	 * @return パスワード
	 */
	public String getPass() {
		return pass;
	}

	/**
	 * 登録区分を取得するメソッドです。
	 * @return 登録区分
	 */
	public String getRegistKbn() {
		return registKbn;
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
	 * @return 生体認証ログインを行っているか
	 */
	public boolean isBiometricAuthLoginFlg() {
		// A primitive flag: when the key is absent from decoded JSON it reads as false, never
		// null.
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
	 * アプリバージョン番号を設定するメソッドです。
	 * @param appVersionNo アプリバージョン番号
	 */
	public void setAppVersionNo(String appVersionNo) {
		this.appVersionNo = appVersionNo;
	}

	/**
	 * 生体認証ログインフラグを設定するメソッドです。
	 * @param biometricAuthLoginFlg 生体認証ログインフラグ
	 */
	public void setBiometricAuthLoginFlg(boolean biometricAuthLoginFlg) {
		this.biometricAuthLoginFlg = biometricAuthLoginFlg;
	}

	/**
	 * パスワードを設定するメソッドです。
	 * @param pass パスワード
	 */
	public void setPass(String pass) {
		this.pass = pass;
	}

	/**
	 * 登録区分を設定するメソッドです。
	 * @param registKbn 登録区分
	 */
	public void setRegistKbn(String registKbn) {
		// registKbn is a code held as text. This class does not check its value.
		this.registKbn = registKbn;
	}

	/**
	 * スマートフォンIDを設定するメソッドです。
	 * @param smartPhoneId スマートフォンID
	 */
	public void setSmartPhoneId(String smartPhoneId) {
		this.smartPhoneId = smartPhoneId;
	}
}
