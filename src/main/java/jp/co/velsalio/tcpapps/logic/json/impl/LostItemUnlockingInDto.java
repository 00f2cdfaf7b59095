package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 遺失利用時の開錠入力Dto.
 *
 */
public class LostItemUnlockingInDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * スマートフォンID.
     */
    private String smartPhoneId;

    /**
     * アクセストークン.
     */
    private String accessToken;

    /**
     * パスワード.
     */
    private String pass;

    /**
     * 予約ID.
     */
    private Integer bookingId;

    /**
     * 開錠区分.
     */
    private String unlockingKbn;

    /**
     * 現在地の世界測地系緯度.
     */
    private Double latitudeWorld;

    /**
     * 現在地の世界測地系経度.
     */
    private Double longitudeWorld;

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
        // The same field name as the other DTOs use for the state version, though its doc label
        // differs here.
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
     * bookingId.
     *
     * @return the bookingId
     */
    public Integer getBookingId() {
        // Integer wrapper: null means no booking was given. Unboxing a null into an int throws
        // NullPointerException.
        return bookingId;
    }

    /**
     * bookingId.
     *
     * @param bookingId the bookingId to set
     */
    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * unlockingKbn.
     *
     * @return the unlockingKbn
     */
    public String getUnlockingKbn() {
        // Free text with no range check here.
        return unlockingKbn;
    }

    /**
     * unlockingKbn.
     *
     * @param unlockingKbn the unlockingKbn to set
     */
    public void setUnlockingKbn(String unlockingKbn) {
        this.unlockingKbn = unlockingKbn;
    }

    /**
     * latitudeWorld.
     *
     * @return the latitudeWorld
     */
    public Double getLatitudeWorld() {
        // Double wrapper: null means no position was given, which is distinct from 0.0. It has no
        // range check.
        return latitudeWorld;
    }

    /**
     * latitudeWorld.
     *
     * @param latitudeWorld the latitudeWorld to set
     */
    public void setLatitudeWorld(Double latitudeWorld) {
        this.latitudeWorld = latitudeWorld;
    }

    /**
     * longitudeWorld.
     *
     * @return the longitudeWorld
     */
    public Double getLongitudeWorld() {
        // Set separately from latitudeWorld, so one coordinate may be null while the other is
        // present.
        return longitudeWorld;
    }

    /**
     * longitudeWorld.
     *
     * @param longitudeWorld the longitudeWorld to set
     */
    public void setLongitudeWorld(Double longitudeWorld) {
        this.longitudeWorld = longitudeWorld;
    }

    /**
     * 生体認証フラグ取得.
     *
     * @return biometricAuthFlg 生体認証フラグ
     */
    public boolean isBiometricAuthFlg() {
        // Primitive boolean: an absent flag reads as false.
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
