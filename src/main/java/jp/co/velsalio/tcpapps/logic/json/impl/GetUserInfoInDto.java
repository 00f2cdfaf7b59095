package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 会員情報取得入力Dto.
 *
 */
public class GetUserInfoInDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * スマートフォンID.
     */
    private String smartPhoneId;

    /**
     * 状態バージョン.
     */
    private String accessToken;

    /**
     * smartPhoneId.
     *
     * @return the smartPhoneId
     */
    public String getSmartPhoneId() {
        // Null until set; the value is kept exactly as received.
        return smartPhoneId;
    }

    /**
     * smartPhoneId.
     *
     * @param smartPhoneId the smartPhoneId to set
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

    /**
     * accessToken.
     *
     * @return the accessToken
     */
    public String getAccessToken() {
        // Null until set; it is stored as plain text.
        return accessToken;
    }

    /**
     * accessToken.
     *
     * @param accessToken the accessToken to set
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

}
