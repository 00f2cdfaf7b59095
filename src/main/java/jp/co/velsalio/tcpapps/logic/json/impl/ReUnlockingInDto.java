package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 再解除のJSONのリクエストを保持するDTOです。
 */
public class ReUnlockingInDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * Intake共通認証アクセストークン
     */
    private String accessToken;

    /**
     * スマートフォンID
     */
    private String smartPhoneId;

    /**
     * 生体認証自動ログインフラグ(true：生体認証自動ログイン状態、false：生体認証を使わない、状態)
     */
    private boolean biometricAuthLoginFlg;

    /**
     * 利用ID
     */
    private Integer bookingId;

    /**
     * 世界測地系緯度
     */
    private Double latitudeWorld;

    /**
     * 世界測地系経度
     */
    private Double longitudeWorld;

    /**
     * パスワード
     */
    private String pass;

    /**
     * 再解除区分
     */
    private String reUnlockingKbn;

    /**
     * Intake共通認証アクセストークンを返します。
     * @return Intake共通認証アクセストークン
     */
    public String getAccessToken() {
        // This token, smartPhoneId and pass are all stored without validation, so null or blank
        // strings pass through unchanged.
        return accessToken;
    }

    /**
     * 利用IDを返します。
     * @return 利用ID
     */
    public Integer getBookingId() {
        // Integer, not int, so a request without a booking ID leaves this null; unboxing it then
        // throws NullPointerException.
        return bookingId;
    }

    /**
     * 世界測地系緯度を返します。
     * @return 世界測地系緯度
     */
    public Double getLatitudeWorld() {
        // Latitude and longitude are separate nullable Doubles. One may be set without the other,
        // so check both before use.
        return latitudeWorld;
    }

    /**
     * 世界測地系経度を返します。
     * @return 世界測地系経度
     */
    public Double getLongitudeWorld() {
        return longitudeWorld;
    }

    /**
     * パスワードを返します。
     * @return パスワード
     */
    public String getPass() {
        return pass;
    }

    /**
     * 再解除区分を返します。
     * @return 再解除区分
     */
    public String getReUnlockingKbn() {
        // The re-unlocking kind is a free string, and no allowed values are checked here.
        return reUnlockingKbn;
    }

    /**
     * スマートフォンIDを返します。
     * @return スマートフォンID
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * 生体認証自動ログインフラグ(true：生体認証自動ログイン状態、false：生体認証を使わない、状態)<br>
     * を返します
     * @return 生体認証フラグ
     */
    public boolean isBiometricAuthLoginFlg() {
        // Primitive boolean, so when never set it reads false, the non-biometric state described
        // above.
        return biometricAuthLoginFlg;
    }

    /**
     * Intake共通認証アクセストークンをセットします。
     * @param accessToken Intake共通認証アクセストークン
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 生体認証自動ログインフラグ(true：生体認証自動ログイン状態、false：生体認証を使わない、状態)<br>
     * をセットします
     * @param biometricAuthLoginFlg 生体認証フラグ
     */
    public void setBiometricAuthLoginFlg(boolean biometricAuthLoginFlg) {
        this.biometricAuthLoginFlg = biometricAuthLoginFlg;
    }

    /**
     * 利用IDをセットします。
     * @param bookingId 利用ID
     */
    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * 世界測地系緯度をセットします。
     * @param latitudeWorld 世界測地系緯度
     */
    public void setLatitudeWorld(Double latitudeWorld) {
        this.latitudeWorld = latitudeWorld;
    }

    /**
     * 世界測地系経度をセットします。
     * @param longitudeWorld 世界測地系経度
     */
    public void setLongitudeWorld(Double longitudeWorld) {
        this.longitudeWorld = longitudeWorld;
    }

    /**
     * パスワードをセットします。
     * @param pass パスワード
     */
    public void setPass(String pass) {
        this.pass = pass;
    }

    /**
     * 再解除区分をセットします。
     * @param reUnlockingKbn 再解除区分
     */
    public void setReUnlockingKbn(String reUnlockingKbn) {
        this.reUnlockingKbn = reUnlockingKbn;
    }

    /**
     * スマートフォンIDをセットします。
     * @param smartPhoneId スマートフォンID
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }
}
