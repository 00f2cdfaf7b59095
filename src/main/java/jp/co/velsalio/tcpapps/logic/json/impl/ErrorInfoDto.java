package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * エラー情報DTO.
 *
 */
public class ErrorInfoDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /** エラーメッセージ */
    private String errorMessage;

    /** エラーコード */
    private String errorCd;

    /** エラー発生箇所 */
    private String errorPointKbn;

    /** リンク先URL */
    private String linkUrl;

    /** リンク先URL表記部 */
    private String linkUrlTitle;

    /**
     * errorMessage.
     *
     * @return the errorMessage
     */
    public String getErrorMessage() {
        // Every field in this class is a nullable String. The class stays Serializable because
        // Serializable DTOs hold it in non-transient fields.
        return errorMessage;
    }

    /**
     * errorMessage.
     *
     * @param errorMessage the errorMessage to set
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * errorCd.
     *
     * @return the errorCd
     */
    public String getErrorCd() {
        // Set independently of errorMessage, so either one may be null while the other is present.
        return errorCd;
    }

    /**
     * errorCd.
     *
     * @param errorCd the errorCd to set
     */
    public void setErrorCd(String errorCd) {
        this.errorCd = errorCd;
    }

    /**
     * errorPointKbn.
     *
     * @return the errorPointKbn
     */
    public String getErrorPointKbn() {
        // Free text with no range check here.
        return errorPointKbn;
    }

    /**
     * errorPointKbn.
     *
     * @param errorPointKbn the errorPointKbn to set
     */
    public void setErrorPointKbn(String errorPointKbn) {
        this.errorPointKbn = errorPointKbn;
    }

    /**
     * linkUrl.
     *
     * @return the linkUrl
     */
    public String getLinkUrl() {
        // Set separately from linkUrlTitle, so a title may exist without a URL and a URL without a
        // title.
        return linkUrl;
    }

    /**
     * linkUrl.
     *
     * @param linkUrl the linkUrl to set
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * linkUrlTitle.
     *
     * @return the linkUrlTitle
     */
    public String getLinkUrlTitle() {
        // Null when no link text was set.
        return linkUrlTitle;
    }

    /**
     * linkUrlTitle.
     *
     * @param linkUrlTitle the linkUrlTitle to set
     */
    public void setLinkUrlTitle(String linkUrlTitle) {
        this.linkUrlTitle = linkUrlTitle;
    }

}
