package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約延長APIのJSONOutDTOです。
 */
public class ReserveExtensionOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** 処理結果区分 */
    private String resultKbn;
    /** 完了メッセージ */
    private String completeMessage;
    /** エラーコード */
    private String errorCd;
    /** エラーメッセージ */
    private String errorMessage;

    /**
     * 処理結果区分を取得します。
     *
     * @return resultKbn 処理結果区分
     */
    public String getResultKbn() {
        return resultKbn;
    }

    /**
     * 完了メッセージを取得します。
     *
     * @return completeMessage 完了メッセージ
     */
    public String getCompleteMessage() {
        return completeMessage;
    }

    /**
     * エラーコードを取得します。
     *
     * @return errorCd エラーコード
     */
    public String getErrorCd() {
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
     * 処理結果区分を設定します。
     *
     * @param resultKbn 処理結果区分
     */
    public void setResultKbn(String resultKbn) {
        this.resultKbn = resultKbn;
    }

    /**
     * 完了メッセージを設定します。
     *
     * @param completeMessage 完了メッセージ
     */
    public void setCompleteMessage(String completeMessage) {
        this.completeMessage = completeMessage;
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
