package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * カードレス利用登録出力DTO
 *
 */
public class CardlessUseRegistOutDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = 1L;

    /** 処理結果区分 1:成功 0:失敗 */
    private String resultKbn;

    /** 状態バージョン */
    private String accessToken;

    /** エラー情報Dto */
    private ErrorInfoDto errorInfoDto;

    /**
     * resultKbn.
     *
     * @return the resultKbn
     */
    public String getResultKbn() {
        // Text result, not a boolean, so a value other than "1" or "0" is kept as given.
        return resultKbn;
    }

    /**
     * resultKbn.
     *
     * @param resultKbn the resultKbn to set
     */
    public void setResultKbn(String resultKbn) {
        this.resultKbn = resultKbn;
    }

    /**
     * accessToken.
     *
     * @return the accessToken
     */
    public String getAccessToken() {
        // Null until a setter runs; it is stored as plain text.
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

    /**
     * errorInfoDto.
     *
     * @return the errorInfoDto
     */
    public ErrorInfoDto getErrorInfoDto() {
        // Null when no error was set.
        return errorInfoDto;
    }

    /**
     * errorInfoDto.
     *
     * @param errorInfoDto the errorInfoDto to set
     */
    public void setErrorInfoDto(ErrorInfoDto errorInfoDto) {
        this.errorInfoDto = errorInfoDto;
    }

}
