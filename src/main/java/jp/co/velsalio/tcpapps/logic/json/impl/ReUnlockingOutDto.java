package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 再解除のJSONのレスポンスを保持するDTOです。
 */
public class ReUnlockingOutDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * アクセストークン
     */
    private String accessToken;

    /**
     * エラー情報
     */
    private ErrorInfoDto errorInfoDto;

    /**
     * 結果区分
     */
    private String resultKbn;

    /**
     * アクセストークンを返します。
     * @return アクセストークン
     */
    public String getAccessToken() {
        // This token is a separate field from the request's token. It holds whatever the setter
        // last received, or null.
        return accessToken;
    }

    /**
     * エラー情報を返します。
     * @return エラー情報
     */
    public ErrorInfoDto getErrorInfoDto() {
        // Null until set, so check it and resultKbn before reading error details.
        return errorInfoDto;
    }

    /**
     * 結果区分を返します。
     * @return 結果区分
     */
    public String getResultKbn() {
        return resultKbn;
    }

    /**
     * アクセストークンをセットします。
     * @param accessToken アクセストークン
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * エラー情報をセットします。
     * @param errorInfoDto エラー情報
     */
    public void setErrorInfoDto(ErrorInfoDto errorInfoDto) {
        this.errorInfoDto = errorInfoDto;
    }

    /**
     * 結果区分をセットします。
     * @param resultKbn 結果区分
     */
    public void setResultKbn(String resultKbn) {
        this.resultKbn = resultKbn;
    }
}
