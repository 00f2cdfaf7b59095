/*
 * Carries an access token and a smartphone ID in a serializable JSON transfer object whose two
 * values are set and read through plain accessors without validation.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * Webログイン状態確認DTOクラス。<br>
 */
public class WebLoginCheakInDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** 入力：アクセストークン */
    private String accessToken;
    /** 入力：スマートフォンＩＤ */
    private String smartPhoneId;

    /**
     * コンストラクタ
     */
    public WebLoginCheakInDto() {
        super();
    }

    /**
     * @return 取得する accessToken
     */
    public String getAccessToken() {
        // Returns the token exactly as set, or null if never set; no trimming or checking happens
        // here.
        return accessToken;
    }

    /**
     * @return 取得する smartPhoneId
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * @param accessToken セットする accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * @param smartPhoneId セットする smartPhoneId
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }
}
