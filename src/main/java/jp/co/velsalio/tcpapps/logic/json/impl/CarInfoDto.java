package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * CarInfoのDtoのクラスです。
 * </p>
 */
public class CarInfoDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;
	/** クラスID */
	private int carClassId;
	/** carID */
	private Long carId;

	/** carモデルCD */
	private String carModelCd;
	/** carNo */
	private String carNo;

	/** carモデル名 */
	private String carModelNm;
	/** car画像URL */
	private String carImageUrl;
	/** 表示用定員 */
	private String crDispRideCapacity;
	/** 画面表示用モデル名 */
	private String dispCarModelNm;
	/** 定員 */
	private int rideCapacity;
	/** 予約可能フラグ */
	private boolean reservableFlg;
	/** 車名 */
	private String carNm;
	/** Tcar詳細クラス(判別名称) コード */
	private String tcarClassCd;
	/** Tcar詳細クラス(判別名称) 名称 */
	private String tcarClassNm;
	/** クルマ燃料レベル区分 */
	private String fuelLevelKbn;
	/** ボディーカラー名 */
	private String bodyColor;
	/** クラス名 */
	private String carClassNm;
	/** タイムテーブルリスト */
	private List<TimetableInfoDto> timetableList;

	/**
	 * ボディーカラー名を取得するメソッドです。
	 * @return ボディーカラー名
	 */
	public String getBodyColor() {
		return bodyColor;
	}

	/**
	 * クラスIDを取得するメソッドです。
	 * @return クラスID
	 */
	public int getCarClassId() {
		// carClassId and rideCapacity are primitives and read as 0 when missing, while carId is a
		// Long and stays null.
		return carClassId;
	}

	/**
	 * クラス名を取得するメソッドです。
	 * @return クラス名
	 */
	public String getCarClassNm() {
		return carClassNm;
	}

	/**
	 * carIDを取得するメソッドです。
	 * @return carID
	 */
	public Long getCarId() {
		// Boxed Long, so check for null before unboxing.
		return carId;
	}

	/**
	 * car画像URLを取得するメソッドです。
	 * @return car画像URL
	 */
	public String getCarImageUrl() {
		// Kept as plain text. It is not parsed or checked as a URL here.
		return carImageUrl;
	}

	/**
	 * carモデルコードを取得するメソッドです。
	 * @return carモデルコード
	 */
	public String getCarModelCd() {
		return carModelCd;
	}

	/**
	 * carモデル名を取得するメソッドです。
	 * @return carモデル名
	 */
	public String getCarModelNm() {
		return carModelNm;
	}

	/**
	 * car名を取得するメソッドです。
	 * @return car名
	 */
	public String getCarNm() {
		return carNm;
	}

	/**
	 * carNoを取得するメソッドです。
	 * @return carNo
	 */
	public String getCarNo() {
		return carNo;
	}

	/**
	 * 表示用定員を取得するメソッドです。
	 * @return 表示用定員
	 */
	public String getCrDispRideCapacity() {
		// Text counterpart of rideCapacity. Nothing here keeps the two consistent.
		return crDispRideCapacity;
	}

	/**
	 * 画面表示用モデル名を取得するメソッドです。
	 * @return 画面表示用モデル名
	 */
	public String getDispCarModelNm() {
		// Likewise a separate display value next to carModelNm. Setting one never updates the
		// other.
		return dispCarModelNm;
	}

	/**
	 * クルマ燃料レベル区分を取得するメソッドです。
	 * @return クルマ燃料レベル区分
	 */
	public String getFuelLevelKbn() {
		// A code held as text. Its allowed values are not checked in this class.
		return fuelLevelKbn;
	}

	/**
	 * 定員を取得するメソッドです。
	 * @return 定員
	 */
	public int getRideCapacity() {
		return rideCapacity;
	}

	/**
	 * Tcar詳細クラス(判別名称) コードを取得するメソッドです。
	 * @return Tcar詳細クラス(判別名称) コード
	 */
	public String getTcarClassCd() {
		return tcarClassCd;
	}

	/**
	 * Tcar詳細クラス(判別名称) 名称を取得するメソッドです。
	 * @return Tcar詳細クラス(判別名称) 名称
	 */
	public String getTcarClassNm() {
		return tcarClassNm;
	}

	/**
	 * タイムテーブルリストを取得するメソッドです。
	 * @return タイムテーブルリスト
	 */
	public List<TimetableInfoDto> getTimetableList() {
		// Returns the stored list itself, so changes made by the caller alter this DTO.
		return timetableList;
	}

	/**
	 * 予約可能フラグを取得するメソッドです。
	 * @return 予約可能フラグ
	 */
	public boolean isReservableFlg() {
		// Absent from JSON means false.
		return reservableFlg;
	}

	/**
	 * ボディカラーを設定するメソッドです。
	 * @param bodyColor ボディカラー
	 */
	public void setBodyColor(String bodyColor) {
		this.bodyColor = bodyColor;
	}

	/**
	 * クラスIDを設定するメソッドです。
	 * @param carClassId クラスID
	 */
	public void setCarClassId(int carClassId) {
		this.carClassId = carClassId;
	}

	/**
	 * クラス名を設定するメソッドです。
	 * @param carClassNm クラス名
	 */
	public void setCarClassNm(String carClassNm) {
		this.carClassNm = carClassNm;
	}

	/**
	 * carIDを設定するメソッドです。
	 * @param carId carID
	 */
	public void setCarId(Long carId) {
		this.carId = carId;
	}

	/**
	 * car画像URLを設定するメソッドです。
	 * @param carImageUrl car画像URL
	 */
	public void setCarImageUrl(String carImageUrl) {
		this.carImageUrl = carImageUrl;
	}

	/**
	 * carモデルコードを設定するメソッドです。
	 * @param carModelCd carモデルコード
	 */
	public void setCarModelCd(String carModelCd) {
		this.carModelCd = carModelCd;
	}

	/**
	 * carモデル名を設定するメソッドです。
	 * @param carModelNm carモデル名
	 */
	public void setCarModelNm(String carModelNm) {
		this.carModelNm = carModelNm;
	}

	/**
	 * car名を設定するメソッドです。
	 * @param carNm car名
	 */
	public void setCarNm(String carNm) {
		this.carNm = carNm;
	}

	/**
	 * carNoを設定するメソッドです。
	 * @param carNo carNo
	 */
	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	/**
	 * 表示用定員を設定するメソッドです。
	 * @param crDispRideCapacity 表示用定員
	 */
	public void setCrDispRideCapacity(String crDispRideCapacity) {
		this.crDispRideCapacity = crDispRideCapacity;
	}

	/**
	 * 画面表示用モデル名を設定するメソッドです。
	 * @param dispCarModelNm 画面表示用モデル名
	 */
	public void setDispCarModelNm(String dispCarModelNm) {
		this.dispCarModelNm = dispCarModelNm;
	}

	/**
	 * クルマ燃料レベル区分を設定するメソッドです。
	 * @param fuelLevelKbn クルマ燃料レベル区分
	 */
	public void setFuelLevelKbn(String fuelLevelKbn) {
		this.fuelLevelKbn = fuelLevelKbn;
	}

	/**
	 * 予約可能フラグを設定するメソッドです。
	 * @param reservableFlg 予約可能フラグ
	 */
	public void setReservableFlg(boolean reservableFlg) {
		this.reservableFlg = reservableFlg;
	}

	/**
	 * 定員を設定するメソッドです。
	 * @param rideCapacity 定員
	 */
	public void setRideCapacity(int rideCapacity) {
		this.rideCapacity = rideCapacity;
	}

	/**
	 * Tcar詳細クラス(判別名称) コードを設定するメソッドです。
	 * @param tcarClassCd Tcar詳細クラス(判別名称) コード
	 */
	public void setTcarClassCd(String tcarClassCd) {
		this.tcarClassCd = tcarClassCd;
	}

	/**
	 * Tcar詳細クラス(判別名称) 名称を設定するメソッドです。
	 * @param tcarClassNm Tcar詳細クラス(判別名称) 名称
	 */
	public void setTcarClassNm(String tcarClassNm) {
		this.tcarClassNm = tcarClassNm;
	}

	/**
	 * タイムテーブルリストを設定するメソッドです。
	 * @param timetableList タイムテーブルリスト
	 */
	public void setTimetableList(List<TimetableInfoDto> timetableList) {
		// Keeps the caller's list reference. No copy is made.
		this.timetableList = timetableList;
	}
}
