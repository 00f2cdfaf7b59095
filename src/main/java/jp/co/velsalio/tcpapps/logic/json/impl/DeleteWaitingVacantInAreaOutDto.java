package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * エリア内空車待ち解除APIのJSONOutDTOです。
 */
public class DeleteWaitingVacantInAreaOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** アクセストークン */
    private String accessToken;
    /** エラーコード */
    private String errorCd;
    /** エラーメッセージ */
    private String errorMessage;

    /**
     * アクセストークンを取得します。
     *
     * @return accessToken アクセストークン
     */
    public String getAccessToken() {
        // Callers save it only when it is non-empty, so null or "" keeps the stored token.
        return accessToken;
    }

    /**
     * エラーコードを取得します。
     *
     * @return errorCd エラーコード
     */
    public String getErrorCd() {
        // Callers treat null as success; a non-null code selects the error handling.
        return errorCd;
    }

    /**
     * エラーメッセージを取得します。
     *
     * @return errorMessage エラーメッセージ
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * アクセストークンを設定します。
     *
     * @param accessToken アクセストークン
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * エラーコードを設定します。
     *
     * @param errorCd エラーコード
     */
    public void setErrorCd(String errorCd) {
        this.errorCd = errorCd;
    }

    /**
     * エラーメッセージを設定します。
     *
     * @param errorMessage エラーメッセージ
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
