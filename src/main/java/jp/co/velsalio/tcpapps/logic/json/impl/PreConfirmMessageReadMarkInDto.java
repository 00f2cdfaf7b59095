/*
 * Carries the request for marking a pre-confirmation guide message as read: an access token, the
 * smartphone ID and the numeric ID of the message.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * プリ確事前案内メッセージを既読にするJSONのリクエストを保持するDTOです。
 */
public class PreConfirmMessageReadMarkInDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * Intake共通認証アクセストークン
     */
    private String accessToken;

    /**
     * メッセージID
     */
    private Integer messageId;

    /**
     * スマートフォンID
     */
    private String smartPhoneId;

    /**
     * Intake共通認証アクセストークンを返します。
     * @return Intake共通認証アクセストークン
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * メッセージIDを返します。
     * @return メッセージID
     */
    public Integer getMessageId() {
        // messageId is a boxed Integer, so it reads null when unset rather than 0. Callers that
        // unbox it must check for null first, or a NullPointerException is thrown.
        return messageId;
    }

    /**
     * スマートフォンIDを返します。
     * @return スマートフォンID
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * Intake共通認証アクセストークンをセットします。
     * @param accessToken Intake共通認証アクセストークン
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * メッセージIDをセットします。
     * @param messageId メッセージID
     */
    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    /**
     * スマートフォンIDをセットします。
     * @param smartPhoneId スマートフォンID
     */
    public void setSmartPhoneId(String smartPhoneId) {
        // Setters store values as given with no checks, so an empty or null smartphone ID passes
        // through unchanged.
        this.smartPhoneId = smartPhoneId;
    }

}
