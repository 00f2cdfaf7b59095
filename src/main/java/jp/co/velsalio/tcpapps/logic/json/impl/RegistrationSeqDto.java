package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 車番_登録番号（DTO形式）のDTOです。
 */
public class RegistrationSeqDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** 登録番号1桁目 */
    private String number1;
    /** 登録番号2桁目 */
    private String number2;
    /** 登録番号3桁目 */
    private String number3;
    /** 登録番号4桁目 */
    private String number4;
    /** 区切り文字 */
    private String separator;

    /**
     * 登録番号1桁目を取得します。
     *
     * @return number1 登録番号1桁目
     */
    public String getNumber1() {
        return number1;
    }

    /**
     * 登録番号2桁目を取得します。
     *
     * @return number2 登録番号2桁目
     */
    public String getNumber2() {
        return number2;
    }

    /**
     * 登録番号3桁目を取得します。
     *
     * @return number3 登録番号3桁目
     */
    public String getNumber3() {
        return number3;
    }

    /**
     * 登録番号4桁目を取得します。
     *
     * @return number4 登録番号4桁目
     */
    public String getNumber4() {
        return number4;
    }

    /**
     * 区切り文字を取得します。
     *
     * @return separator 区切り文字
     */
    public String getSeparator() {
        return separator;
    }

    /**
     * 登録番号1桁目を設定します。
     *
     * @param number1 登録番号1桁目
     */
    public void setNumber1(String number1) {
        this.number1 = number1;
    }

    /**
     * 登録番号2桁目を設定します。
     *
     * @param number2 登録番号2桁目
     */
    public void setNumber2(String number2) {
        this.number2 = number2;
    }

    /**
     * 登録番号3桁目を設定します。
     *
     * @param number3 登録番号3桁目
     */
    public void setNumber3(String number3) {
        this.number3 = number3;
    }

    /**
     * 登録番号4桁目を設定します。
     *
     * @param number4 登録番号4桁目
     */
    public void setNumber4(String number4) {
        this.number4 = number4;
    }

    /**
     * 区切り文字を設定します。
     *
     * @param separator 区切り文字
     */
    public void setSeparator(String separator) {
        this.separator = separator;
    }
}
