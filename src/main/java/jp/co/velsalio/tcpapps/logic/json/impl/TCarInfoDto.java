package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 車両リストDTOクラス。<br>
 * 車両情報の連携用に一時保持するためのDTO。<br>
 */
public class TCarInfoDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** 車種色 */
    private String bodyColor;
    /** 車種区分名*/
    private String carClassNm;
    /** 車両ＩＤ */
    private Long carId;
    /** 車種名 */
    private String carNm;
    /** 車番 */
    private String carNo;

    /**
     * コンストラクタ
     */
    public TCarInfoDto() {
        // All fields are reference types, so a new object has every value null, carId included.
        super();
    }

    /**
     * @return this.bodyColor を戻します。
     */
    public String getBodyColor() {
        return bodyColor;
    }

    /**
     * @return this.carClassNm を戻します。
     */
    public String getCarClassNm() {
        return carClassNm;
    }

    /**
     * @return this.carId を戻します。
     */
    public Long getCarId() {
        // carId is a Long wrapper, so unboxing it into a primitive long throws
        // NullPointerException while it is still unset.
        return carId;
    }

    /**
     * @return this.carNm を戻します。
     */
    public String getCarNm() {
        return carNm;
    }

    /**
     * @return this.carNo を戻します。
     */
    public String getCarNo() {
        return carNo;
    }

    /**
     * @param bodyColor をセットします。
     */
    public void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    /**
     * @param carClassNm をセットします。
     */
    public void setCarClassNm(String carClassNm) {
        this.carClassNm = carClassNm;
    }

    /**
     * @param carId をセットします。
     */
    public void setCarId(Long carId) {
        // A null argument clears the ID, and no check is made on the value.
        this.carId = carId;
    }

    /**
     * @param carNm をセットします。
     */
    public void setCarNm(String carNm) {
        this.carNm = carNm;
    }

    /**
     * @param carNo をセットします。
     */
    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }
}
