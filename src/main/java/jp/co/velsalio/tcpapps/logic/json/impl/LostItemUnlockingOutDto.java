package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 遺失物解除のJSONのレスポンスを保持するDTOです。
 */
public class LostItemUnlockingOutDto implements JsonDto, Serializable {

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
     * 遺失物ステータス
     */
    private String lostItemStatus;

    /**
     * 結果区分
     */
    private String resultKbn;

    /**
     * アクセストークンを返します。
     * @return アクセストークン
     */
    public String getAccessToken() {
        // The token is a plain String with no check; it holds whatever the setter last received,
        // or null if the setter was never called.
        return accessToken;
    }

    /**
     * エラー情報を返します。
     * @return エラー情報
     */
    public ErrorInfoDto getErrorInfoDto() {
        // Returns the stored ErrorInfoDto reference itself. It stays null until setErrorInfoDto is
        // called, so check for null before reading error details.
        return errorInfoDto;
    }

    /**
     * 遺失物ステータスを返します。
     * @return 遺失物ステータス
     */
    public String getLostItemStatus() {
        return lostItemStatus;
    }

    /**
     * 結果区分を返します。
     * @return 結果区分
     */
    public String getResultKbn() {
        // resultKbn and lostItemStatus are set independently, and nothing here checks one against
        // the other or limits their values.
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
     * 遺失物ステータスをセットします。
     * @param lostItemStatus 遺失物ステータス
     */
    public void setLostItemStatus(String lostItemStatus) {
        this.lostItemStatus = lostItemStatus;
    }

    /**
     * 結果区分をセットします。
     * @param resultKbn 結果区分
     */
    public void setResultKbn(String resultKbn) {
        this.resultKbn = resultKbn;
    }

}
