package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * ログイン入力DTO.
 *
 */
public class LoginInDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * カード（タッチ用）ID.
     */
    private String icCardId;

    /**
     * ユーザーID.
     */
    private String userId;

    /**
     * パスワード.
     */
    private String pass;

    /**
     * 端末識別番号.
     */
    private String smartPhoneId;

    /**
     * アプリバージョン番号.
     */
    private String appVersionNo;

    /**
     * 生体認証ログインフラグ.
     */
    private boolean biometricAuthLoginFlg;

    /**
     * icCardId.
     *
     * @return the icCardId
     */
    public String getIcCardId() {
        // Nullable text; nothing in this class requires either icCardId or userId to be present.
        return icCardId;
    }

    /**
     * icCardId.
     *
     * @param icCardId the icCardId to set
     */
    public void setIcCardId(String icCardId) {
        this.icCardId = icCardId;
    }

    /**
     * userId.
     *
     * @return the userId
     */
    public String getUserId() {
        // Nullable text, independent of icCardId.
        return userId;
    }

    /**
     * userId.
     *
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * pass.
     *
     * @return the pass
     */
    public String getPass() {
        // Kept as received, with no check in this class.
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
     * smartPhoneId.
     *
     * @return the smartPhoneId
     */
    public String getSmartPhoneId() {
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
     * 生体認証ログインフラグ取得.
     *
     * @return biometricAuthLoginFlg 生体認証ログインフラグ
     */
    public boolean isBiometricAuthLoginFlg() {
        // Primitive boolean: an absent flag reads as false.
        return biometricAuthLoginFlg;
    }

    /**
     * 生体認証ログインフラグ設定.
     *
     * @param biometricAuthLoginFlg 生体認証ログインフラグ
     */
    public void setBiometricAuthLoginFlg(boolean biometricAuthLoginFlg) {
        this.biometricAuthLoginFlg = biometricAuthLoginFlg;
    }
}
