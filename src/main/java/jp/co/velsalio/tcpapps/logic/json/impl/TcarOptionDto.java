package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * Tcarオプション情報DTOクラス<br>
 */
public class TcarOptionDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** オプションコード */
    private String optionCd;
    /** オプション料金 */
    private Integer optionFee;
    /** オプション名 */
    private String optionNm;

    /**
     * コンストラクタ
     */
    public TcarOptionDto() {
        // All fields begin as null. optionFee is an Integer, so an absent fee can be told apart
        // from a fee of zero.
        super();
    }

    /**
     * @return 取得する optionCd
     */
    public String getOptionCd() {
        return optionCd;
    }

    /**
     * @return 取得する optionFee
     */
    public Integer getOptionFee() {
        // Unboxing a null result into an int throws NullPointerException.
        return optionFee;
    }

    /**
     * @return 取得する optionNm
     */
    public String getOptionNm() {
        return optionNm;
    }

    /**
     * @param optionCd セットする optionCd
     */
    public void setOptionCd(String optionCd) {
        this.optionCd = optionCd;
    }

    /**
     * @param optionFee セットする optionFee
     */
    public void setOptionFee(Integer optionFee) {
        this.optionFee = optionFee;
    }

    /**
     * @param optionNm セットする optionNm
     */
    public void setOptionNm(String optionNm) {
        this.optionNm = optionNm;
    }
}
