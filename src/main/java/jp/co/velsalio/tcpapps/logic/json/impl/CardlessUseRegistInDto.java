package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * カードレス利用登録入力DTO
 *
 */
public class CardlessUseRegistInDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = 1L;

    /** スマートフォンID */
    private String smartPhoneId;

    /** 状態バージョン */
    private String accessToken;

    /** パスワード */
    private String pass;

    /** アプリバージョン番号 */
    private String appVersionNo;

    /** カードレス利用登録区分 */
    private String registKbn;

    /** 登録認証コード */
    private String authCode;

    /** 生体認証フラグ */
    private boolean biometricAuthFlg;

    /**
     * smartPhoneId.
     *
     * @return the smartPhoneId
     */
    public String getSmartPhoneId() {
        // Null until set; the value is kept exactly as received.
        return smartPhoneId;
    }

    /**
     * smartPhoneId.
     *
     * @param smartPhoneId the smartPhoneId to set
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

    /**
     * accessToken.
     *
     * @return the accessToken
     */
    public String getAccessToken() {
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
     * pass.
     *
     * @return the pass
     */
    public String getPass() {
        // Kept as received, with no check or transformation in this class.
        return pass;
    }

    /**
     * pass.
     *
     * @param pass the pass to set
     */
    public void setPass(String pass) {
        this.pass = pass;
    }

    /**
     * appVersionNo.
     *
     * @return the appVersionNo
     */
    public String getAppVersionNo() {
        // Held as text, so versions compare as strings unless parsed elsewhere.
        return appVersionNo;
    }

    /**
     * appVersionNo.
     *
     * @param appVersionNo the appVersionNo to set
     */
    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }

    /**
     * registKbn.
     *
     * @return the registKbn
     */
    public String getRegistKbn() {
        // Free text with no range check here, so any value or null is accepted.
        return registKbn;
    }

    /**
     * registKbn.
     *
     * @param registKbn the registKbn to set
     */
    public void setRegistKbn(String registKbn) {
        this.registKbn = registKbn;
    }

    /**
     * authCode.
     *
     * @return the authCode
     */
    public String getAuthCode() {
        // Named authCode here, while LoginOutDto names its code field authCd, so the two do not
        // map onto each other by name.
        return authCode;
    }

    /**
     * authCode.
     *
     * @param authCode the authCode to set
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * 生体認証フラグ取得.
     *
     * @return biometricAuthFlg 生体認証フラグ
     */
    public boolean isBiometricAuthFlg() {
        // Primitive boolean: a request that leaves it out reads as false.
        return biometricAuthFlg;
    }

    /**
     * 生体認証フラグ設定.
     *
     * @param biometricAuthFlg 生体認証フラグ
     */
    public void setBiometricAuthFlg(boolean biometricAuthFlg) {
        // Only true and false are possible; there is no null state for an absent value.
        this.biometricAuthFlg = biometricAuthFlg;
    }
}
