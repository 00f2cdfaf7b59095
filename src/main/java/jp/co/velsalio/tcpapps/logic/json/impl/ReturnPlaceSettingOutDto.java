package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 返却場所変更APIのJSONOutDTOです。
 */
public class ReturnPlaceSettingOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** 処理結果区分 */
    private String resultKbn;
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
     * エラーメッセージを設定します。
     *
     * @param errorMessage エラーメッセージ
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
