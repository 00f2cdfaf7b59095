package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約API（共通系API）の入力オブジェクトです。
 */
public class ReserveInDto implements JsonDto, Serializable {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 1L;

	/** アクセストークン */
	private String accessToken;
	/** アプリバージョン */
	private String appVersionNo;
	/** 開始日時 */
	private Date startTime;
	/** 終了日時 */
	private Date endTime;
	/** 生体認証済みフラグ */
	private boolean biometricAuthLoginFlg;
	/** 申込パス */
	private String pass;
	/** 拠点番号 */
	private String stationCd;
	/** 車のクラス */
	private String classCd;
	/** 車種ID */
	private Long carId;
	/** 車種コード */
	private String carModelCd;
	/** パックID */
	private Long planPackLinkId;
	/** クーポンID */
	private Long userTicketLinkId;
	/** スマートフォンID */
	private String smartPhoneId;
	/** ドライバー名リスト */
	private List<String> driversInfoItems;
	/** NOC免除フラグ */
	private boolean exemptNocFlg;
	/** TC車両　車関連情報リスト */
	private List<TcarEquipmentDto> tcarEquipmentList;
	/** 延長時間:hour */
	private int extendHour;
	/** 延長時間:minute */
	private int extendMinute;
	/** ポイント利用数 */
	private int usePoint;
	/** 利用ポイント初期値利用区分 */
	private String usePointInitialValueKbn;

	/**
	 * @return アクセストークン
	 */
	public String getAccessToken() {
		return this.accessToken;
	}

	/**
	 * @param accessToken
	 *            セットする アクセストークン
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * @return アプリバージョン
	 */
	public String getAppVersionNo() {
		return this.appVersionNo;
	}

	/**
	 * @param appVersionNo
	 *            セットする アプリバージョン
	 */
	public void setAppVersionNo(String appVersionNo) {
		this.appVersionNo = appVersionNo;
	}

	/**
	 * @return 開始日時
	 */
	public Date getStartTime() {
		// This returns the same mutable Date instance that was stored, not a copy.
		return this.startTime;
	}

	/**
	 * @param startTime
	 *            セットする 開始日時
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return 終了日時
	 */
	public Date getEndTime() {
		return this.endTime;
	}

	/**
	 * @param endTime
	 *            セットする 終了日時
	 */
	public void setEndTime(Date endTime) {
		// No check here makes endTime fall after startTime.
		this.endTime = endTime;
	}

	/**
	 * @return 生体認証済みフラグ
	 */
	public boolean isBiometricAuthLoginFlg() {
		// This is a primitive boolean, so an unset value reads as false.
		return this.biometricAuthLoginFlg;
	}

	/**
	 * @param biometricAuthLoginFlg
	 *            セットする 生体認証済みフラグ
	 */
	public void setBiometricAuthLoginFlg(boolean biometricAuthLoginFlg) {
		this.biometricAuthLoginFlg = biometricAuthLoginFlg;
	}

	/**
	 * @return 申込パス
	 */
	public String getPass() {
		return this.pass;
	}

	/**
	 * @param pass
	 *            セットする 申込パス
	 */
	public void setPass(String pass) {
		this.pass = pass;
	}

	/**
	 * @return 拠点番号
	 */
	public String getStationCd() {
		return this.stationCd;
	}

	/**
	 * @param stationCd
	 *            セットする 拠点番号
	 */
	public void setStationCd(String stationCd) {
		this.stationCd = stationCd;
	}

	/**
	 * @return 車のクラス
	 */
	public String getClassCd() {
		return this.classCd;
	}

	/**
	 * @param classCd
	 *            セットする 車のクラス
	 */
	public void setClassCd(String classCd) {
		this.classCd = classCd;
	}

	/**
	 * @return 車種ID
	 */
	public Long getCarId() {
		// This is a boxed Long that stays null when unset. ReserveInfoDto holds carId as a
		// primitive long, so copying a null from here into it throws NullPointerException on
		// unboxing.
		return this.carId;
	}

	/**
	 * @param carId
	 *            セットする 車種ID
	 */
	public void setCarId(Long carId) {
		this.carId = carId;
	}

	/**
	 * @return 車種コード
	 */
	public String getCarModelCd() {
		return this.carModelCd;
	}

	/**
	 * @param carModelCd
	 *            セットする 車種コード
	 */
	public void setCarModelCd(String carModelCd) {
		this.carModelCd = carModelCd;
	}

	/**
	 * @return パックID
	 */
	public Long getPlanPackLinkId() {
		// This is a boxed Long, while ReserveInfoDto keeps planPackLinkId as a primitive long, so
		// the same unboxing rule applies when copying.
		return this.planPackLinkId;
	}

	/**
	 * @param planPackLinkId
	 *            セットする パックID
	 */
	public void setPlanPackLinkId(Long planPackLinkId) {
		this.planPackLinkId = planPackLinkId;
	}

	/**
	 * @return クーポンID
	 */
	public Long getUserTicketLinkId() {
		// This is a boxed Long, the same type ReserveInfoDto uses for the coupon ID, so the value
		// passes across without unboxing.
		return this.userTicketLinkId;
	}

	/**
	 * @param userTicketLinkId
	 *            セットする クーポンID
	 */
	public void setUserTicketLinkId(Long userTicketLinkId) {
		this.userTicketLinkId = userTicketLinkId;
	}

	/**
	 * @return スマートフォンID
	 */
	public String getSmartPhoneId() {
		return this.smartPhoneId;
	}

	/**
	 * @param smartPhoneId
	 *            セットする スマートフォンID
	 */
	public void setSmartPhoneId(String smartPhoneId) {
		this.smartPhoneId = smartPhoneId;
	}

	/**
	 * @return ドライバー名リスト
	 */
	public List<String> getDriversInfoItems() {
		// The list is stored by reference and is null when never set.
		return this.driversInfoItems;
	}

	/**
	 * @param driversInfoItems
	 *            セットする ドライバー名リスト
	 */
	public void setDriversInfoItems(List<String> driversInfoItems) {
		this.driversInfoItems = driversInfoItems;
	}

	/**
	 * @return NOC免除フラグ
	 */
	public boolean isExemptNocFlg() {
		// This is a boolean here, while ReserveInfoDto holds exemptNocFlg as a String, so moving
		// the value between the two needs an explicit conversion.
		return this.exemptNocFlg;
	}

	/**
	 * @param exemptNocFlg
	 *            セットする NOC免除フラグ
	 */
	public void setExemptNocFlg(boolean exemptNocFlg) {
		this.exemptNocFlg = exemptNocFlg;
	}

	/**
	 * @param tcarEquipmentList
	 *            セットする TC車両　車関連情報リスト
	 */
	public void setTcarEquipmentList(List<TcarEquipmentDto> tcarEquipmentList) {
		this.tcarEquipmentList = tcarEquipmentList;
	}

	/**
	 * @return TC車両　車関連情報リスト
	 */
	public List<TcarEquipmentDto> getTcarEquipmentList() {
		return this.tcarEquipmentList;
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
		// Any int is accepted, with no range check on either the hour or the minute part.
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
	 * @return ポイント利用数
	 */
	public int getUsePoint() {
		// This is a primitive int, so unset reads as 0 points. No upper bound against any balance
		// is checked here.
		return this.usePoint;
	}

	/**
	 * @param usePoint
	 *            セットする ポイント利用数
	 */
	public void setUsePoint(int usePoint) {
		this.usePoint = usePoint;
	}

	/**
	 * @return 利用ポイント初期値利用区分
	 */
	public String getUsePointInitialValueKbn() {
		return this.usePointInitialValueKbn;
	}

	/**
	 * @param usePointInitialValueKbn
	 *            セットする 利用ポイント初期値利用区分
	 */
	public void setUsePointInitialValueKbn(String usePointInitialValueKbn) {
		// This is a text code, not a boolean, and this class does not constrain its values.
		this.usePointInitialValueKbn = usePointInitialValueKbn;
	}
}
