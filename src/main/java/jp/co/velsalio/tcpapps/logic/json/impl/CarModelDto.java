package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * Carモデルのクラスです。
 * </p>
 */
public class CarModelDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;
	/** カテゴリID */
	private int carClassId;
	/** carモデル名 */
	private String carModelNm;
	/** 定員 */
	private int rideCapacity;

	/**
	 * カテゴリIDを取得するメソッドです。
	 * @return カテゴリID
	 */
	public int getCarClassId() {
		// Both int fields read as 0 when their keys are missing from decoded JSON, so 0 cannot be
		// told apart from absent.
		return carClassId;
	}

	/**
	 * carモデル名を取得するメソッドです。
	 * @return carモデル名
	 */
	public String getCarModelNm() {
		// Null when absent. No default name is filled in.
		return carModelNm;
	}

	/**
	 * 定員を取得するメソッドです。
	 * @return 定員
	 */
	public int getRideCapacity() {
		return rideCapacity;
	}

	/**
	 * カテゴリIDを設定するメソッドです。
	 * @param carClassId
	 *            カテゴリID
	 */
	public void setCarClassId(int carClassId) {
		this.carClassId = carClassId;
	}

	/**
	 * carモデル名を設定するメソッドです。
	 * @param carModelNm
	 *            carモデル名
	 */
	public void setCarModelNm(String carModelNm) {
		this.carModelNm = carModelNm;
	}

	/**
	 * 定員を設定するメソッドです。
	 * @param rideCapacity
	 *            定員
	 */
	public void setRideCapacity(int rideCapacity) {
		this.rideCapacity = rideCapacity;
	}

}
