/*
 * Carries the request for fetching pre-confirmation guide messages: an access token, a smartphone
 * ID and the target station code. All three are strings, set and read as given with no validation.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * プリ確事前案内メッセージを取得するJSONのリクエストを保持するDTOです。
 */
public class PreConfirmMessageInDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * Intake共通認証アクセストークン
     */
    private String accessToken;

    /**
     * スマートフォンID
     */
    private String smartPhoneId;

    /**
     * 取得対象の駐車場コード
     */
    private String stationCd;

    /**
     * Intake共通認証アクセストークンを返します。
     * @return Intake共通認証アクセストークン
     */
    public String getAccessToken() {
        // Returns null if the token was never set; this class does not check the token's presence
        // or format.
        return accessToken;
    }

    /**
     * スマートフォンIDを返します。
     * @return スマートフォンID
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * 取得対象の駐車場コードを返します。
     * @return 取得対象の駐車場コード
     */
    public String getStationCd() {
        return stationCd;
    }

    /**
     * Intake共通認証アクセストークンをセットします。
     * @param accessToken Intake共通認証アクセストークン
     */
    public void setAccessToken(String accessToken) {
        // Each setter replaces the previous value, including with null, so a reused instance keeps
        // whatever was last set.
        this.accessToken = accessToken;
    }

    /**
     * スマートフォンIDをセットします。
     * @param smartPhoneId スマートフォンID
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

    /**
     * 取得対象の駐車場コードをセットします。
     * @param stationCd 取得対象の駐車場コード
     */
    public void setStationCd(String stationCd) {
        this.stationCd = stationCd;
    }
}
