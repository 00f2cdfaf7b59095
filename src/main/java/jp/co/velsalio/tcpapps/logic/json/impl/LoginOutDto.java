package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * ログイン出力DTO.
 *
 */
public class LoginOutDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 外部ID.
     */
    private String externalId;

    /**
     * ユーザー情報DTO.
     */
    private UserInfoDto userInfoDto;

    /**
     * 状態バージョン.
     */
    private String accessToken;

    /**
     * 認証コード.
     */
    private String authCd;

    /** 処理結果区分 1:成功 0:失敗 */
    private String resultKbn;

    /**
     * externalId.
     *
     * @return the externalId
     */
    public String getExternalId() {
        // Null until set.
        return externalId;
    }

    /**
     * externalId.
     *
     * @param externalId the externalId to set
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * userInfoDto.
     *
     * @return the userInfoDto
     */
    public UserInfoDto getUserInfoDto() {
        // Returned by reference and may be null.
        return userInfoDto;
    }

    /**
     * userInfoDto.
     *
     * @param userInfoDto the userInfoDto to set
     */
    public void setUserInfoDto(UserInfoDto userInfoDto) {
        this.userInfoDto = userInfoDto;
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

    /**
     * authCd.
     *
     * @return the authCd
     */
    public String getAuthCd() {
        // Named authCd here, while CardlessUseRegistInDto calls its code field authCode.
        return authCd;
    }

    /**
     * authCd.
     *
     * @param authCd the authCd to set
     */
    public void setAuthCd(String authCd) {
        this.authCd = authCd;
    }

    /**
     * resultKbn.
     *
     * @return the resultKbn
     */
    public String getResultKbn() {
        // Text result, not a boolean, so any string or null passes through unchanged.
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
}
