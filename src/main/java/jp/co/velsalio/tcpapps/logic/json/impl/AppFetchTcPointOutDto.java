package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * <p>
 * TCポイント取得の出力DTOのクラスです。
 * </p>
 */
public class AppFetchTcPointOutDto implements JsonDto, Serializable {
	/** デフォルトのLong値 */
	private static final long serialVersionUID = 1L;

	/** 有効期限最短TCポイント */
	private int nextExpireTcPoint;
	/** 有効期限最短TCポイント有効期限年月 */
	private String nextExpireTcPointYear;
	/** TCポイント */
	private int tcPoint;
	/** バージョン番号 */
	private Integer versionNo;
	/** 有効期限最短TCポイント表示フラグ */
	private boolean isVisibleNextExpireTcPint;

	/**
	 * 有効期限最短TCポイントを取得するメソッドです。
	 * @return 有効期限最短TCポイント
	 */
	public int getNextExpireTcPoint() {
		// A primitive, so a key missing from decoded JSON leaves 0 rather than null. tcPoint
		// behaves the same.
		return nextExpireTcPoint;
	}

	/**
	 * 有効期限最短TCポイント有効期限年月を取得するメソッドです。
	 * @return 有効期限最短TCポイント有効期限年月
	 */
	public String getNextExpireTcPointYear() {
		return nextExpireTcPointYear;
	}

	/**
	 * TCポイントを取得するメソッドです。
	 * @return TCポイント
	 */
	public int getTcPoint() {
		return tcPoint;
	}

	/**
	 * バージョン番号を取得するメソッドです。
	 * @return バージョン番号
	 */
	public Integer getVersionNo() {
		// Boxed, unlike the other numbers, so an absent version stays null and must be checked
		// before unboxing.
		return versionNo;
	}

	/**
	 * 有効期限最短TCポイント表示フラグを取得するメソッドです。
	 * @return 有効期限最短TCポイント表示フラグ
	 */
	public boolean isVisibleNextExpireTcPint() {
		// Bean naming takes the property name visibleNextExpireTcPint from this accessor pair, not
		// from the field name with its is prefix. The value is false when absent.
		return isVisibleNextExpireTcPint;
	}

	/**
	 * 有効期限最短TCポイントを設定するメソッドです。
	 * @param nextExpireTcPoint 有効期限最短TCポイント
	 */
	public void setNextExpireTcPoint(int nextExpireTcPoint) {
		this.nextExpireTcPoint = nextExpireTcPoint;
	}

	/**
	 * 有効期限最短TCポイント有効期限年月を設定するメソッドです。
	 * @param nextExpireTcPointYear 有効期限最短TCポイント有効期限年月
	 */
	public void setNextExpireTcPointYear(String nextExpireTcPointYear) {
		this.nextExpireTcPointYear = nextExpireTcPointYear;
	}

	/**
	 * TCポイントを設定するメソッドです。
	 * @param tcPoint TCポイント
	 */
	public void setTcPoint(int tcPoint) {
		this.tcPoint = tcPoint;
	}

	/**
	 * バージョン番号を設定するメソッドです。
	 * @param versionNo バージョン番号
	 */
	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	/**
	 * 有効期限最短TCポイント表示フラグを設定するメソッドです。
	 * @param isVisibleNextExpireTcPint 有効期限最短TCポイント表示フラグ
	 */
	public void setVisibleNextExpireTcPint(boolean isVisibleNextExpireTcPint) {
		this.isVisibleNextExpireTcPint = isVisibleNextExpireTcPint;
	}
}
