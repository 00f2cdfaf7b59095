package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * e-チケット利用可能DTOクラス。<br>
 */
public class TpTicketDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** e-チケットID  */
    private Integer eTicketId;
    /** e-チケット区分  */
    private String eTicketKbn;
    /** e-チケット名  */
    private String eTicketNm;
    /** e-チケット値  */
    private Integer eTicketValue;
    /**ユーザーチケットリンクID  */
    private Long userTicketLinkId;
    /**有効期限  */
    private Date validDate;

    /**
     * コンストラクタ
     */
    public TpTicketDto() {
        // All fields are wrapper or reference types and start as null.
        super();
    }

    /**
     * @return 取得する eTicketId
     */
    public Integer getETicketId() {
        // Under JavaBeans naming, getETicketId yields the property name "ETicketId", not the field
        // name "eTicketId", because the first two letters after get are upper case. Accessor-based
        // and field-based mappers therefore see different names, and this holds for all four
        // eTicket accessors.
        return eTicketId;
    }

    /**
     * @return 取得する eTicketKbn
     */
    public String getETicketKbn() {
        return eTicketKbn;
    }

    /**
     * @return 取得する eTicketNm
     */
    public String getETicketNm() {
        return eTicketNm;
    }

    /**
     * @return 取得する eTicketValue
     */
    public Integer getETicketValue() {
        return eTicketValue;
    }

    /**
     * @return 取得する userTicketLinkId
     */
    public Long getUserTicketLinkId() {
        return userTicketLinkId;
    }

    /**
     * @return 取得する validDate
     */
    public Date getValidDate() {
        // Returns the stored Date itself, so changing it changes this object.
        return validDate;
    }

    /**
     * @param eTicketId セットする eTicketId
     */
    public void setETicketId(Integer eTicketId) {
        this.eTicketId = eTicketId;
    }

    /**
     * @param eTicketKbn セットする eTicketKbn
     */
    public void setETicketKbn(String eTicketKbn) {
        this.eTicketKbn = eTicketKbn;
    }

    /**
     * @param eTicketNm セットする eTicketNm
     */
    public void setETicketNm(String eTicketNm) {
        this.eTicketNm = eTicketNm;
    }

    /**
     * @param eTicketValue セットする eTicketValue
     */
    public void setETicketValue(Integer eTicketValue) {
        this.eTicketValue = eTicketValue;
    }

    /**
     * @param userTicketLinkId セットする userTicketLinkId
     */
    public void setUserTicketLinkId(Long userTicketLinkId) {
        this.userTicketLinkId = userTicketLinkId;
    }

    /**
     * @param validDate セットする validDate
     */
    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }
}
