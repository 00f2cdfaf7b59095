package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約確認with都度（共通系API）の出力オブジェクトです。
 */
public class ReserveConfirmInfoOutDto implements JsonDto, Serializable {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 1L;

	/** 結果区分 */
	private String resultKbn;
	/** エラー情報 */
	private ErrorInfoDto errorInfoDto;
	/** プランパック情報リスト */
	private List<PlanPackDto> planPackInfoList;
	/** 車メッセージ */
	private String reserveCarMessage;
	/** 拠点情報 */
	private StationInfoDto stationInfo;
	/** 駐車場代同時申請時料金メッセージ */
	private String scheduleAmount;
	/** TC車情報 */
	private TCarInfoDto tCarInfo;
	/** 残ＴＣポイント数 */
	private int tcPoint;
	/** ＴＣポイント表示フラグ */
	private boolean isVisibleTcPoint;
	/** 次回失効ＴＣポイント表示フラグ */
	private boolean isVisibleNextExpireTcPoint;
	/** 次回失効ＴＣポイント数 */
	private int nextExpireTcPoint;
	/** 次回失効ＴＣポイント失効年月日 */
	private String nextExpireTcPointYear;
	/** NOC免除利用対象拠点フラグ */
	private String usageExemptNocFlg;
	/** 車マスタメッセージリスト */
	private List<SpecialNotesMessageDto> specialNotesMessageList;
	/** 利用ポイント初期値利用不可区分 */
	private String usePointInitialValueKbn;
	/** 最大料金なしフラグ */
	private boolean noMaxChargeRoadwayStFlg;
	/** 開始日時 */
	private Date startTime;
	/** 終了日時 */
	private Date endTime;
	/** 予約車両確保時間 */
	private String carBookingLimitTime;

	/**
	 * @return 結果区分
	 */
	public String getResultKbn() {
		return this.resultKbn;
	}

	/**
	 * @param resultKbn
	 *            セットする 結果区分
	 */
	public void setResultKbn(String resultKbn) {
		this.resultKbn = resultKbn;
	}

	/**
	 * @return エラー情報
	 */
	public ErrorInfoDto getErrorInfoDto() {
		return this.errorInfoDto;
	}

	/**
	 * @param errorInfoDto
	 *            セットする エラー情報
	 */
	public void setErrorInfoDto(ErrorInfoDto errorInfoDto) {
		this.errorInfoDto = errorInfoDto;
	}

	/**
	 * @return プランパック情報リスト
	 */
	public List<PlanPackDto> getPlanPackInfoList() {
		// The list is stored and returned by reference, so changes a caller makes to it show
		// through this object. It is null when never set.
		return this.planPackInfoList;
	}

	/**
	 * @param planPackInfoList
	 *            セットする プランパック情報リスト
	 */
	public void setPlanPackInfoList(List<PlanPackDto> planPackInfoList) {
		this.planPackInfoList = planPackInfoList;
	}

	/**
	 * @return 車メッセージ
	 */
	public String getReserveCarMessage() {
		return this.reserveCarMessage;
	}

	/**
	 * @param reserveCarMessage
	 *            セットする 車メッセージ
	 */
	public void setReserveCarMessage(String reserveCarMessage) {
		this.reserveCarMessage = reserveCarMessage;
	}

	/**
	 * @return 拠点情報
	 */
	public StationInfoDto getStationInfo() {
		return this.stationInfo;
	}

	/**
	 * @param stationInfo
	 *            セットする 拠点情報
	 */
	public void setStationInfo(StationInfoDto stationInfo) {
		this.stationInfo = stationInfo;
	}

	/**
	 * @return 駐車場代同時申請時料金メッセージ
	 */
	public String getScheduleAmount() {
		return this.scheduleAmount;
	}

	/**
	 * @param scheduleAmount
	 *            セットする 駐車場代同時申請時料金メッセージ
	 */
	public void setScheduleAmount(String scheduleAmount) {
		this.scheduleAmount = scheduleAmount;
	}

	/**
	 * @return TC車情報
	 */
	public TCarInfoDto getTCarInfo() {
		// Under JavaBeans naming these accessors define a property called "TCarInfo", not
		// "tCarInfo", because a name whose first two letters are capitals keeps its case.
		return this.tCarInfo;
	}

	/**
	 * @param tCarInfo
	 *            セットする TC車情報
	 */
	public void setTCarInfo(TCarInfoDto tCarInfo) {
		this.tCarInfo = tCarInfo;
	}

	/**
	 * @return 残ＴＣポイント数
	 */
	public int getTcPoint() {
		// This is a primitive int, so an unset count reads as 0 and looks the same as a real zero
		// balance.
		return this.tcPoint;
	}

	/**
	 * @param tcPoint
	 *            セットする 残ＴＣポイント数
	 */
	public void setTcPoint(int tcPoint) {
		this.tcPoint = tcPoint;
	}

	/**
	 * @return ＴＣポイント表示フラグ
	 */
	public boolean isVisibleTcPoint() {
		// The field carries an "is" prefix, but the accessor pair
		// isVisibleTcPoint/setVisibleTcPoint makes the bean property "visibleTcPoint". Renaming
		// either method changes that name.
		return this.isVisibleTcPoint;
	}

	/**
	 * @param isVisibleTcPoint
	 *            セットする ＴＣポイント表示フラグ
	 */
	public void setVisibleTcPoint(boolean isVisibleTcPoint) {
		this.isVisibleTcPoint = isVisibleTcPoint;
	}

	/**
	 * @return 次回失効ＴＣポイント表示フラグ
	 */
	public boolean isVisibleNextExpireTcPoint() {
		// The same naming applies here: the bean property from this accessor pair is
		// "visibleNextExpireTcPoint".
		return this.isVisibleNextExpireTcPoint;
	}

	/**
	 * @param isVisibleNextExpireTcPoint
	 *            セットする 次回失効ＴＣポイント表示フラグ
	 */
	public void setVisibleNextExpireTcPoint(boolean isVisibleNextExpireTcPoint) {
		this.isVisibleNextExpireTcPoint = isVisibleNextExpireTcPoint;
	}

	/**
	 * @return 次回失効ＴＣポイント数
	 */
	public int getNextExpireTcPoint() {
		// This is a primitive int, so it reads as 0 when never set.
		return this.nextExpireTcPoint;
	}

	/**
	 * @param nextExpireTcPoint
	 *            セットする 次回失効ＴＣポイント数
	 */
	public void setNextExpireTcPoint(int nextExpireTcPoint) {
		this.nextExpireTcPoint = nextExpireTcPoint;
	}

	/**
	 * @return 次回失効ＴＣポイント失効年月日
	 */
	public String getNextExpireTcPointYear() {
		// This is a plain String, so no date format is parsed or checked here.
		return this.nextExpireTcPointYear;
	}

	/**
	 * @param nextExpireTcPointYear
	 *            セットする 次回失効ＴＣポイント失効年月日
	 */
	public void setNextExpireTcPointYear(String nextExpireTcPointYear) {
		this.nextExpireTcPointYear = nextExpireTcPointYear;
	}

	/**
	 * @return NOC免除利用対象拠点フラグ
	 */
	public String getUsageExemptNocFlg() {
		// Unlike the boolean flags in this class, this flag is a String, so readers compare its
		// value as text.
		return this.usageExemptNocFlg;
	}

	/**
	 * @param usageExemptNocFlg
	 *            セットする NOC免除利用対象拠点フラグ
	 */
	public void setUsageExemptNocFlg(String usageExemptNocFlg) {
		this.usageExemptNocFlg = usageExemptNocFlg;
	}

	/**
	 * @return 車マスタメッセージリスト
	 */
	public List<SpecialNotesMessageDto> getSpecialNotesMessageList() {
		// The list is stored by reference and is null when not set.
		return this.specialNotesMessageList;
	}

	/**
	 * @param specialNotesMessageList
	 *            セットする 車マスタメッセージリスト
	 */
	public void setSpecialNotesMessageList(
			List<SpecialNotesMessageDto> specialNotesMessageList) {
		this.specialNotesMessageList = specialNotesMessageList;
	}

	/**
	 * @return 利用ポイント初期値利用不可区分
	 */
	public String getUsePointInitialValueKbn() {
		return this.usePointInitialValueKbn;
	}

	/**
	 * @param usePointInitialValueKbn
	 *            セットする 利用ポイント初期値利用不可区分
	 */
	public void setUsePointInitialValueKbn(String usePointInitialValueKbn) {
		this.usePointInitialValueKbn = usePointInitialValueKbn;
	}

	/**
	 * @return 最大料金なしフラグ
	 */
	public boolean isNoMaxChargeRoadwayStFlg() {
		// The bean property name from this is/set pair is "noMaxChargeRoadwayStFlg".
		return this.noMaxChargeRoadwayStFlg;
	}

	/**
	 * @param noMaxChargeRoadwayStFlg
	 *            セットする 最大料金なしフラグ
	 */
	public void setNoMaxChargeRoadwayStFlg(boolean noMaxChargeRoadwayStFlg) {
		this.noMaxChargeRoadwayStFlg = noMaxChargeRoadwayStFlg;
	}

	/**
	 * @return 開始日時
	 */
	public Date getStartTime() {
		// This returns the same mutable Date instance that was stored, so changing it through the
		// caller changes this object too.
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
	 * @return 車確保期限
	 */
	public String getCarBookingLimitTime() {
		// This is kept as a String, not a Date, so this class does no time arithmetic on it.
		return this.carBookingLimitTime;
	}

	/**
	 * @param carBookingLimitTime
	 *            セットする 車確保期限
	 */
	public void setCarBookingLimitTime(String carBookingLimitTime) {
		this.carBookingLimitTime = carBookingLimitTime;
	}

}
