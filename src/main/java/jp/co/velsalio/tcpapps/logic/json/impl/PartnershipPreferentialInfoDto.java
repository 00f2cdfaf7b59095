/*
 * Carries one preferential-offer entry as three independent strings: body text, heading and URL.
 * Each is stored and returned as given by its setter and getter.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 提携優待情報DTOです。
 */
public class PartnershipPreferentialInfoDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * 優待情報：本文
     */
    private String descriptionText;

    /**
     * 優待情報：見出し
     */
    private String descriptionTitle;

    /**
     * 優待情報：URL
     */
    private String descriptionUrl;

    /**
     * 優待情報：本文を取得します。
     * @return 優待情報：本文
     */
    public String getDescriptionText() {
        // Returns null until setDescriptionText is called; no default text is substituted.
        return descriptionText;
    }

    /**
     * 優待情報：見出しを取得します。
     * @return 優待情報：見出し
     */
    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    /**
     * 優待情報：URLを取得します。
     * @return 優待情報：URL
     */
    public String getDescriptionUrl() {
        // The URL is kept as a plain string; nothing here parses or checks its format.
        return descriptionUrl;
    }

    /**
     * 優待情報：本文をセットします。
     * @param descriptionText 優待情報：本文
     */
    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    /**
     * 優待情報：見出しをセットします。
     * @param descriptionTitle 優待情報：見出し
     */
    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    /**
     * 優待情報：URLをセットします。
     * @param descriptionUrl 優待情報：URL
     */
    public void setDescriptionUrl(String descriptionUrl) {
        // Setters overwrite the field unconditionally, so passing null clears a value set earlier.
        this.descriptionUrl = descriptionUrl;
    }
}
