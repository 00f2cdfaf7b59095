package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * エリア内空車待ち登録APIのJSONOutDTOです。
 */
public class RegistWaitingVacantInAreaOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** アクセストークン */
    private String accessToken;
    /** エラーコード */
    private String errorCd;
    /** エラーメッセージ */
    private String errorMessage;
    /** 受付番号 */
    private String requestNo;

    /**
     * アクセストークンを取得します。
     *
     * @return accessToken アクセストークン
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * エラーコードを取得します。
     *
     * @return errorCd エラーコード
     */
    public String getErrorCd() {
        // Callers treat null or "" as success and then read requestNo.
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
     * 受付番号を取得します。
     *
     * @return requestNo 受付番号
     */
    public String getRequestNo() {
        return requestNo;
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

    /**
     * 受付番号を設定します。
     *
     * @param requestNo 受付番号
     */
    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }
}
