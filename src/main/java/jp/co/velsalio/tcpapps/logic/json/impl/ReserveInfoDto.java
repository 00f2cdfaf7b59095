/*
 * Holds the data for one booking as a plain bean: dates, car and station details, points, flags,
 * messages and nested lists. It has no logic and no checks, so every getter returns exactly what
 * the matching setter last stored, and anything never set keeps its Java default: null for
 * objects, 0 for the int and long fields, false for the booleans. Collections, Dates and nested
 * DTOs are kept by reference, so a caller who changes a returned object also changes this one. It
 * implements JsonDto and Serializable, and the fixed serialVersionUID stays the same when fields
 * are added or removed.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約中一覧データクラスです。
 */
public class ReserveInfoDto implements JsonDto, Serializable {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 1L;

	/** 開始日 */
	private Date startDate;

	/** 返却予定日 */
	private Date endDueDate;

	/** 車クラスID */
	private Integer carClassId;

	/** 車クラス名 */
	private String carClassNm;

	/** 車ID */
	private long carId;

	/** 車名 */
	private String carNm;

	/** 車ナンバー */
	private String carNo;

	/** ナンバーDTO */
	private CarNoDto carNoDto;

	/** 車ボディカラー */
	private String bodyColor;

	/** 拠点番号 */
	private String stationCd;

	/** 拠点名 */
	private String stationNm;

	/** 出庫日 */
	private Date icStartDate;

	/** 返却日 */
	private Date icEndDate;

	/** 返却拠点名 */
	private String returnTenpoNm;

	/** 目的地名 */
	private String destinationNm;

	/** 現在の利用ポイント */
	private long usePointTotal;

	/** 期間別利用ポイント */
	private List<UsePointByPeriodDto> usePointList;

	/** チェックイン後の表示用利用時間 */
	private String useTime;

	/** eチケット名 */
	private String eTicketNm;

	/** 予約車一覧取得区分 */
	private String reserveInfoKbn;

	/** 片道申請可能額 */
	private int oneWayAmt;

	/** 返す拠点フラグ */
	private boolean returnPlaceFlg;

	/** 車指定なしフラグ */
	private boolean carUndecidedFlg;

	/** 超過フラグ */
	private boolean exceedFlg;

	/** 従量課金情報リスト */
	private List<OptionsDto> optionsDtoList;

	/** 駐車場用CheckInしているかの判断 */
	private String checkInNm;

	/** チェックインフラグ */
	private boolean reUnlockFlg;

	/** 利用案内へのリンク */
	private String useAnquateUrl;

	/** 拠点緯度 */
	private String stationLat;

	/** 拠点経度 */
	private String stationLon;

	/** 返却拠点緯度 */
	private String returnStationLat;

	/** 返却拠点経度 */
	private String returnStationLon;

	/** 延長区間表示 */
	private String formattedExtendTime;

	/** 予約延長した時間＊ */
	private int extendTime;

	/** 忘れ物区分 */
	private String lostItemKbn;

	/**
	 * カーシェア車自動予約用フラグ
	 * true:自動予約、false:予約
	 */
	private boolean tcarFlg;

	/** クーポンID */
	private Long userTicketLinkId;

	/** 使用メーターフラグ */
	private boolean meterageAmountFlg;

	/** 使用メーター料要 */
	private String meterageAmountMsg;

	/** 実車ボックス */
	private boolean actuatorBoxFlg;

	/** ナンバーサービス利用チェック */
	private String exemptNocFlg;

	/** ナンバーサービスの利用無料キャンペーン対象かどうかのチェック */
	private boolean exemptNocFreeFlg;

	/** Gセンサー拠点 */
	private boolean gsensorStationFlg;

	/** 駐車場代の「含む」「含まない」 */
	private String containParkingFeeMsg;

	/** 付属品リスト */
	private List<EquipmentDto> equipmentDtoList;

	/** お客様センターURL */
	private String csGuideUrl;

	/** カードレス不可拠点フラグ */
	private boolean cardlessUnavailableStationFlg;

	/** 機械式拠点フラグ */
	private boolean cautionMechanicalStationFlg;

	/** 予約パックタイトル */
	private String packGoodsNm;

	/** 同乗ドライバーリスト */
	private List<String> addDriverList;

	/** 予約ID */
	private int bookingId;

	/** プランパックID */
	private long planPackLinkId;

	/** 同時申請してきた駐車場代メッセージ */
	private String scheduleAmount;

	/** 予約日 */
	private Date reserveDate;

	/** 車画像URL */
	private String carImageUrl;

	/**
	 * Like most accessors here, this is a direct field read with no fallback, so an unset name
	 * comes back as null rather than an empty string.
	 */
	public String getCarClassNm() {
		return this.carClassNm;
	}

	public void setCarClassNm(String carClassNm) {
		this.carClassNm = carClassNm;
	}

	public String getCarNm() {
		return this.carNm;
	}

	public void setCarNm(String carNm) {
		this.carNm = carNm;
	}

	public String getStationNm() {
		return this.stationNm;
	}

	public void setStationNm(String stationNm) {
		this.stationNm = stationNm;
	}

	public String getReturnTenpoNm() {
		return this.returnTenpoNm;
	}

	public void setReturnTenpoNm(String returnTenpoNm) {
		this.returnTenpoNm = returnTenpoNm;
	}

	/**
	 * The field is a primitive long, so a booking whose total was never set reports 0, not null;
	 * callers cannot tell "no points" from "not filled".
	 */
	public long getUsePointTotal() {
		return this.usePointTotal;
	}

	public void setUsePointTotal(long usePointTotal) {
		this.usePointTotal = usePointTotal;
	}

	/**
	 * The stored list itself is returned, not a copy, so adding to or removing from it changes
	 * this DTO's contents.
	 */
	public List<UsePointByPeriodDto> getUsePointList() {
		return this.usePointList;
	}

	public void setUsePointList(List<UsePointByPeriodDto> usePointList) {
		this.usePointList = usePointList;
	}

	public String getUseTime() {
		return this.useTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	/**
	 * @return eTicketNm
	 */
	public String getETicketNm() {
		// Under JavaBeans introspection a getter named getETicketNm yields the property name
		// "ETicketNm", because the first two letters after "get" are capitals; a bean-based mapper
		// would use that key, not the field name eTicketNm.
		return this.eTicketNm;
	}

	/**
	 * @param nm
	 *            eTicketNm
	 */
	public void setETicketNm(String nm) {
		// The parameter is named nm, but it is written to eTicketNm, the same field the getter
		// above reads.
		this.eTicketNm = nm;
	}

	public String getLostItemKbn() {
		return this.lostItemKbn;
	}

	public void setLostItemKbn(String lostItemKbn) {
		this.lostItemKbn = lostItemKbn;
	}

	/**
	 * 返す拠点フラグを取得する。
	 * @return 返す拠点フラグ
	 */
	public boolean isReturnPlaceFlg() {
		// Primitive boolean, so it reads false until the setter is called.
		return returnPlaceFlg;
	}

	/**
	 * 返す拠点フラグを設定する。
	 * @param returnPlaceFlg
	 *            返す拠点フラグ
	 */
	public void setReturnPlaceFlg(boolean returnPlaceFlg) {
		this.returnPlaceFlg = returnPlaceFlg;
	}

	/**
	 * 車指定なしフラグを取得する。
	 * @return 車指定なしフラグ
	 */
	public boolean isCarUndecidedFlg() {
		return carUndecidedFlg;
	}

	/**
	 * 車指定なしフラグを設定する。
	 * @param carUndecidedFlg
	 *            車指定なしフラグ
	 */
	public void setCarUndecidedFlg(boolean carUndecidedFlg) {
		this.carUndecidedFlg = carUndecidedFlg;
	}

	/**
	 * @return the destinationNm
	 */
	public String getDestinationNm() {
		return this.destinationNm;
	}

	/**
	 * @param destinationNm
	 *            the destinationNm to set
	 */
	public void setDestinationNm(String destinationNm) {
		this.destinationNm = destinationNm;
	}

	/**
	 * @return startDate
	 */
	public Date getStartDate() {
		// The same Date instance given to setStartDate is returned, so changing it with setTime
		// later also moves this booking's start date.
		return this.startDate;
	}

	/**
	 * @param startDate
	 *            startDate
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return endDueDate
	 */
	public Date getEndDueDate() {
		// Shares the caller's Date object in the same way as startDate; no copy is made on get or
		// set.
		return this.endDueDate;
	}

	/**
	 * @param endDueDate
	 *            endDueDate
	 */
	public void setEndDueDate(Date endDueDate) {
		this.endDueDate = endDueDate;
	}

	/**
	 * carClassId is an Integer and may be null, while carId below is a primitive long that
	 * defaults to 0; code that reads both must treat a missing value differently for each.
	 */
	public Integer getCarClassId() {
		return this.carClassId;
	}

	public void setCarClassId(Integer carClassId) {
		this.carClassId = carClassId;
	}

	/**
	 * Returns 0 if setCarId was never called, because the field is a primitive long.
	 */
	public long getCarId() {
		return this.carId;
	}

	public void setCarId(long carId) {
		this.carId = carId;
	}

	/**
	 * @return carNo
	 */
	public String getCarNo() {
		return carNo;
	}

	/**
	 * @param carNo
	 *            carNo
	 */
	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	/**
	 * carNoDto and the carNo string are separate fields with separate setters; setting one does
	 * not fill or update the other.
	 */
	public CarNoDto getCarNoDto() {
		return this.carNoDto;
	}

	public void setCarNoDto(CarNoDto carNoDto) {
		this.carNoDto = carNoDto;
	}

	public String getBodyColor() {
		return this.bodyColor;
	}

	public void setBodyColor(String bodyColor) {
		this.bodyColor = bodyColor;
	}

	/**
	 * icStartDate and icEndDate are stored apart from startDate and endDueDate; this class does
	 * not relate or order any of these four dates.
	 */
	public Date getIcStartDate() {
		return this.icStartDate;
	}

	public void setIcStartDate(Date icStartDate) {
		this.icStartDate = icStartDate;
	}

	public Date getIcEndDate() {
		return this.icEndDate;
	}

	public void setIcEndDate(Date icEndDate) {
		this.icEndDate = icEndDate;
	}

	/**
	 * The field is a primitive int, so the returned Integer is autoboxed and is never null; an
	 * unset booking ID comes back as 0.
	 */
	public Integer getBookingId() {
		return this.bookingId;
	}

	/**
	 * The argument is auto-unboxed into the int field, so passing null throws NullPointerException
	 * here.
	 */
	public void setBookingId(Integer bookingId) {
		this.bookingId = bookingId;
	}

	public List<OptionsDto> getOptionsDtoList() {
		return this.optionsDtoList;
	}

	/**
	 * The parameter is named optionsDto but holds a whole List, which is stored by reference as
	 * optionsDtoList.
	 */
	public void setOptionsDtoList(List<OptionsDto> optionsDto) {
		this.optionsDtoList = optionsDto;
	}

	public String getScheduleAmount() {
		return scheduleAmount;
	}

	public void setScheduleAmount(String scheduleAmount) {
		this.scheduleAmount = scheduleAmount;
	}

	/**
	 * The station code is kept as a String, so any leading zeros in it are preserved.
	 */
	public String getStationCd() {
		return stationCd;
	}

	public void setStationCd(String stationCd) {
		this.stationCd = stationCd;
	}

	/**
	 * Latitude and longitude are held as Strings, not numbers; nothing here parses or range-checks
	 * them, and the same holds for the return-station coordinates.
	 */
	public String getStationLat() {
		return stationLat;
	}

	public void setStationLat(String stationLat) {
		this.stationLat = stationLat;
	}

	public String getStationLon() {
		return stationLon;
	}

	public void setStationLon(String stationLon) {
		this.stationLon = stationLon;
	}

	/**
	 * An int that defaults to 0, so an amount that was never set reads the same as a real zero
	 * amount.
	 */
	public int getOneWayAmt() {
		return oneWayAmt;
	}

	public void setOneWayAmt(int oneWayAmt) {
		this.oneWayAmt = oneWayAmt;
	}

	public boolean isExceedFlg() {
		return exceedFlg;
	}

	public void setExceedFlg(boolean exceedFlg) {
		this.exceedFlg = exceedFlg;
	}

	/**
	 * The setter comes before its getter here; the order of members has no effect in Java.
	 */
	public void setCheckInNm(String checkInNm) {
		this.checkInNm = checkInNm;
	}

	public String getCheckInNm() {
		return checkInNm;
	}

	public void setReUnlockFlg(boolean reUnlockFlg) {
		this.reUnlockFlg = reUnlockFlg;
	}

	/**
	 * Under JavaBeans rules this getter exposes the property "reUnlockFlg", matching the field
	 * name.
	 */
	public boolean isReUnlockFlg() {
		return reUnlockFlg;
	}

	public void setUseAnquateUrl(String useAnquateUrl) {
		this.useAnquateUrl = useAnquateUrl;
	}

	public String getUseAnquateUrl() {
		return useAnquateUrl;
	}

	public void setReturnStationLat(String returnStationLat) {
		this.returnStationLat = returnStationLat;
	}

	public String getReturnStationLat() {
		return returnStationLat;
	}

	public void setReturnStationLon(String returnStationLon) {
		this.returnStationLon = returnStationLon;
	}

	public String getReturnStationLon() {
		return returnStationLon;
	}

	public String getFormattedExtendTime() {
		return formattedExtendTime;
	}

	public void setFormattedExtendTime(String formattedExtendTime) {
		this.formattedExtendTime = formattedExtendTime;
	}

	/**
	 * extendTime is an int kept separately from formattedExtendTime; setting one does not
	 * recompute or update the other.
	 */
	public int getExtendTime() {
		return extendTime;
	}

	public void setExtendTime(int extendTime) {
		this.extendTime = extendTime;
	}

	/**
	 * カーシェア車自動予約フラグを取得する。
	 * @return カーシェア車自動予約フラグ
	 */
	public boolean isTcarFlg() {
		// Defaults to false until the setter is called.
		return tcarFlg;
	}

	/**
	 * カーシェア車自動予約フラグを設定する。
	 * @param tcarFlg
	 *            カーシェア車自動予約フラグ
	 */
	public void setTcarFlg(boolean tcarFlg) {
		this.tcarFlg = tcarFlg;
	}

	/**
	 * @return 実車ボックス
	 */
	public boolean isActuatorBoxFlg() {
		return actuatorBoxFlg;
	}

	/**
	 * @param actuatorBoxFlg
	 *            実車ボックス
	 */
	public void setActuatorBoxFlg(boolean actuatorBoxFlg) {
		this.actuatorBoxFlg = actuatorBoxFlg;
	}

	/**
	 * ナンバーサービス利用チェックを取得する。
	 * @return ナンバーサービス利用チェック
	 */
	public String getExemptNocFlg() {
		// Unlike the boolean flags in this class, this value is a String, so besides its values it
		// can also be null when never set.
		return exemptNocFlg;
	}

	/**
	 * ナンバーサービス利用チェックを設定する。
	 * @param exemptNocFlg
	 *            ナンバーサービス利用チェック
	 */
	public void setExemptNocFlg(String exemptNocFlg) {
		this.exemptNocFlg = exemptNocFlg;
	}

	/**
	 * Gセンサー拠点を取得する。
	 * @return gsensorStationFlg Gセンサー拠点
	 */
	public boolean isGsensorStationFlg() {
		// Defaults to false until the setter is called.
		return gsensorStationFlg;
	}

	/**
	 * Gセンサー拠点を設定する。
	 * @param gsensorStationFlg
	 *            Gセンサー拠点
	 */
	public void setGsensorStationFlg(boolean gsensorStationFlg) {
		this.gsensorStationFlg = gsensorStationFlg;
	}

	/**
	 * クーポンIDを取得する。
	 * @return クーポンID
	 */
	public Long getUserTicketLinkId() {
		// A Long, so null is a valid state distinct from any ID, unlike planPackLinkId, which is a
		// primitive long.
		return userTicketLinkId;
	}

	/**
	 * クーポンIDを設定する
	 * @param userTicketLinkId
	 *            クーポンID
	 */
	public void setUserTicketLinkId(Long userTicketLinkId) {
		this.userTicketLinkId = userTicketLinkId;
	}

	/**
	 * 駐車場代の「含む」「含まない」を取得する。
	 * @return containParkingFeeMsg 駐車場代の「含む」「含まない」
	 */
	public String getContainParkingFeeMsg() {
		return containParkingFeeMsg;
	}

	/**
	 * 駐車場代の「含む」「含まない」を設定する。
	 * @param containParkingFeeMsg
	 *            駐車場代の「含む」「含まない」
	 */
	public void setContainParkingFeeMsg(String containParkingFeeMsg) {
		this.containParkingFeeMsg = containParkingFeeMsg;
	}

	/**
	 * @return equipmentDtoList
	 */
	public List<EquipmentDto> getEquipmentDtoList() {
		// Returns the stored list by reference; it is null until setEquipmentDtoList is called.
		return equipmentDtoList;
	}

	/**
	 * @param equipmentDtoList
	 *            the equipmentDtoList to set
	 */
	public void setEquipmentDtoList(List<EquipmentDto> equipmentDtoList) {
		this.equipmentDtoList = equipmentDtoList;
	}

	/**
	 * @return exemptNocFreeFlg
	 */
	public boolean isExemptNocFreeFlg() {
		return exemptNocFreeFlg;
	}

	/**
	 * @param exemptNocFreeFlg
	 *            the exemptNocFreeFlg to set
	 */
	public void setExemptNocFreeFlg(boolean exemptNocFreeFlg) {
		this.exemptNocFreeFlg = exemptNocFreeFlg;
	}

	/**
	 * メーター料金実績フラグを取得する。
	 * @return 使用メーターフラグ
	 */
	public boolean isMeterageAmountFlg() {
		// meterageAmountFlg and meterageAmountMsg are set independently; this class does not keep
		// the message in step with the flag.
		return meterageAmountFlg;
	}

	/**
	 * メーター料金実績フラグを設定する。
	 * @param meterageAmountFlg
	 *            使用メーターフラグ
	 */
	public void setMeterageAmountFlg(boolean meterageAmountFlg) {
		this.meterageAmountFlg = meterageAmountFlg;
	}

	/**
	 * 使用メーター料要を取得する。
	 * @return meterageAmountMsg 使用メーター料要
	 */
	public String getMeterageAmountMsg() {
		return meterageAmountMsg;
	}

	/**
	 * 使用メーター料要を設定する。
	 * @param meterageAmountMsg
	 *            使用メーター料要
	 */
	public void setMeterageAmountMsg(String meterageAmountMsg) {
		this.meterageAmountMsg = meterageAmountMsg;
	}

	/**
	 * カードレス不可拠点フラグを取得する。
	 * @return カードレス不可拠点フラグ
	 */
	public boolean isCardlessUnavailableStationFlg() {
		return cardlessUnavailableStationFlg;
	}

	/**
	 * カードレス不可拠点フラグを設定する。
	 * @param cardlessUnavailableStationFlg
	 *            カードレス不可拠点フラグ
	 */
	public void setCardlessUnavailableStationFlg(boolean cardlessUnavailableStationFlg) {
		this.cardlessUnavailableStationFlg = cardlessUnavailableStationFlg;
	}

	/**
	 * 予約パックタイトルを取得する。
	 * @return 予約パックタイトル
	 */
	public String getPackGoodsNm() {
		return packGoodsNm;
	}

	/**
	 * 予約パックタイトルを設定する。
	 * @param packGoodsNm
	 *            予約パックタイトル
	 */
	public void setPackGoodsNm(String packGoodsNm) {
		this.packGoodsNm = packGoodsNm;
	}

	/**
	 * 機械式拠点フラグを取得する。
	 * @return 機械式拠点フラグ
	 */
	public boolean isCautionMechanicalStationFlg() {
		return cautionMechanicalStationFlg;
	}

	/**
	 * 機械式拠点フラグを設定する。
	 * @param cautionMechanicalStationFlg
	 *            機械式拠点フラグ
	 */
	public void setCautionMechanicalStationFlg(boolean cautionMechanicalStationFlg) {
		this.cautionMechanicalStationFlg = cautionMechanicalStationFlg;
	}

	/**
	 * お客様センターURLを取得する。
	 * @return お客様センターURL
	 */
	public String getCsGuideUrl() {
		return csGuideUrl;
	}

	/**
	 * お客様センターURLを設定する。
	 * @param csGuideUrl
	 *            お客様センターURL
	 */
	public void setCsGuideUrl(String csGuideUrl) {
		this.csGuideUrl = csGuideUrl;
	}

	/**
	 * 予約日を取得する。
	 * @return 予約日
	 */
	public Date getReserveDate() {
		return reserveDate;
	}

	/**
	 * 予約日を設定する。
	 * @param reserveDate
	 *            予約日
	 */
	public void setReserveDate(Date reserveDate) {
		this.reserveDate = reserveDate;
	}

	/**
	 * 予約一覧取得区分を取得する。
	 * @return 予約一覧取得区分
	 */
	public String getReserveInfoKbn() {
		return reserveInfoKbn;
	}

	/**
	 * 予約一覧取得区分を設定する。
	 * @param reserveInfoKbn
	 *            予約一覧取得区分
	 */
	public void setReserveInfoKbn(String reserveInfoKbn) {
		this.reserveInfoKbn = reserveInfoKbn;
	}

	/**
	 * plan_pack_link_idを取得する。
	 * @return plan_pack_link_id
	 */
	public long getPlanPackLinkId() {
		// Primitive long: it cannot report a missing pack, only 0 when unset.
		return planPackLinkId;
	}

	/**
	 * plan_pack_link_idを設定する。
	 * @param planPackLinkId
	 *            plan_pack_link_id
	 */
	public void setPlanPackLinkId(long planPackLinkId) {
		this.planPackLinkId = planPackLinkId;
	}

	/**
	 * addDriverListを取得する。
	 * @return addDriverList
	 */
	public List<String> getAddDriverList() {
		// The driver-name list is held by reference and may be null when never set; an empty list
		// and null stay distinct.
		return addDriverList;
	}

	/**
	 * addDriverListを設定する。
	 * @param addDriverList
	 *            addDriverList
	 */
	public void setAddDriverList(List<String> addDriverList) {
		this.addDriverList = addDriverList;
	}

	/**
	 * usingInfoKbnを取得する。
	 * @return usingInfoKbn
	 */
	public String getUsingInfoKbn() {
		// Reads a field that is declared below its accessors; Java allows fields to be declared
		// anywhere in the class body, so this compiles and behaves as usual.
		return usingInfoKbn;
	}

	/**
	 * usingInfoKbnを設定する。
	 * @param usingInfoKbn
	 *            usingInfoKbn
	 */
	public void setUsingInfoKbn(String usingInfoKbn) {
		this.usingInfoKbn = usingInfoKbn;
	}

	/**
	 * usingInfoKbn
	 */
	private String usingInfoKbn;

	/**
	 * @return the carImageUrl
	 */
	public String getCarImageUrl() {
		// Returned exactly as stored; no base URL is added and nothing checks the format.
		return this.carImageUrl;
	}

	/**
	 * @param carImageUrl
	 *            the carImageUrl to set
	 */
	public void setCarImageUrl(String carImageUrl) {
		this.carImageUrl = carImageUrl;
	}

}
