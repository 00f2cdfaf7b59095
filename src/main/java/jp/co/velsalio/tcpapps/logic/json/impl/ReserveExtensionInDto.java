package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約延長API（共通系API）の入力オブジェクトです。
 */
public class ReserveExtensionInDto implements JsonDto, Serializable {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 1L;

	/** 予約ID */
	private Integer bookingId;
	/** 延長時間:hour */
	private int extendHour;
	/** 延長時間:minute */
	private int extendMinute;
	/** スマートフォンID */
	private String smartPhoneId;
	/** アプリバージョン */
	private String appVersionNo;
	/** アクセストークン */
	private String accessToken;

	/**
	 * @return 予約ID
	 */
	public Integer getBookingId() {
		// This is a boxed Integer, so a missing booking ID stays null rather than becoming 0.
		return this.bookingId;
	}

	/**
	 * @param bookingId
	 *            設定する 予約ID
	 */
	public void setBookingId(Integer bookingId) {
		this.bookingId = bookingId;
	}

	/**
	 * @return 延長時間:hour
	 */
	public int getExtendHour() {
		return this.extendHour;
	}

	/**
	 * @param extendHour
	 *            設定する 延長時間:hour
	 */
	public void setExtendHour(int extendHour) {
		// Any int is accepted for the hour and minute parts. Negative values and minutes above 59
		// are not rejected here.
		this.extendHour = extendHour;
	}

	/**
	 * @return 延長時間:minute
	 */
	public int getExtendMinute() {
		return this.extendMinute;
	}

	/**
	 * @param extendMinute
	 *            設定する 延長時間:minute
	 */
	public void setExtendMinute(int extendMinute) {
		this.extendMinute = extendMinute;
	}

	/**
	 * @return スマートフォンID
	 */
	public String getSmartPhoneId() {
		return this.smartPhoneId;
	}

	/**
	 * @param smartPhoneId
	 *            設定する スマートフォンID
	 */
	public void setSmartPhoneId(String smartPhoneId) {
		this.smartPhoneId = smartPhoneId;
	}

	/**
	 * @return アプリバージョン
	 */
	public String getAppVersionNo() {
		return this.appVersionNo;
	}

	/**
	 * @param appVersionNo
	 *            設定する アプリバージョン
	 */
	public void setAppVersionNo(String appVersionNo) {
		this.appVersionNo = appVersionNo;
	}

	/**
	 * @return アクセストークン
	 */
	public String getAccessToken() {
		return this.accessToken;
	}

	/**
	 * @param accessToken
	 *            設定する アクセストークン
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

}
