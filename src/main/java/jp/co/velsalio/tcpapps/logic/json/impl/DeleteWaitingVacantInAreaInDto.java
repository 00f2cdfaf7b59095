package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 在圏内空き駐車場待ち取消入力DTO.
 *
 */
public class DeleteWaitingVacantInAreaInDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 端末識別番号.
     */
    private String smartPhoneId;

    /**
     * 状態バージョン.
     */
    private String accessToken;

    /**
     * 誘導通知リクエストID.
     */
    private String vacancyTermsSettingId;

    /**
     * 誘導通知リクエストバージョン番号.
     */
    private int vacancyTermsSettingVersionNo;

    /** パスワード */
    private String pass;

    /** 生体認証ログインフラグ */
    private boolean biometricAuthLoginFlg;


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
     * vacancyTermsSettingId.
     *
     * @return the vacancyTermsSettingId
     */
    public String getVacancyTermsSettingId() {
        // The ID is text while its version number is an int, so the two are parsed separately.
        return vacancyTermsSettingId;
    }

    /**
     * vacancyTermsSettingId.
     *
     * @param vacancyTermsSettingId the vacancyTermsSettingId to set
     */
    public void setVacancyTermsSettingId(String vacancyTermsSettingId) {
        this.vacancyTermsSettingId = vacancyTermsSettingId;
    }

    /**
     * vacancyTermsSettingVersionNo.
     *
     * @return the vacancyTermsSettingVersionNo
     */
    public int getVacancyTermsSettingVersionNo() {
        // Primitive int: reads 0 when absent, which cannot be told apart from an explicit version
        // 0.
        return vacancyTermsSettingVersionNo;
    }

    /**
     * vacancyTermsSettingVersionNo.
     *
     * @param vacancyTermsSettingVersionNo the vacancyTermsSettingVersionNo to
     *                                     set
     */
    public void setVacancyTermsSettingVersionNo(int vacancyTermsSettingVersionNo) {
        // Accepts any int, including negatives; there is no range check here.
        this.vacancyTermsSettingVersionNo = vacancyTermsSettingVersionNo;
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
