package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 会員情報取得出力Dto.
 *
 */
public class GetUserInfoOutDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 外部ID.
     */
    private String externalId;

    /**
     * UserInfoDto.
     */
    private UserInfoDto userInfoDto;

    /**
     * externalId.
     *
     * @return the externalId
     */
    public String getExternalId() {
        // Null until set; it is not derived from userInfoDto.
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
        // Null when no user info was set; it is returned by reference.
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

}
