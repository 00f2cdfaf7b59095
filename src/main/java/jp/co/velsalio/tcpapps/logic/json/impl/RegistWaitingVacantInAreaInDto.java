package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * エリア内の空き待ち登録のリクエストを保持するDTOです。
 */
public class RegistWaitingVacantInAreaInDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * Intake共通認証アクセストークン
     */
    private String accessToken;

    /**
     * 車両クラスID
     */
    private Integer carClassId;

    /**
     * 出庫指定時刻
     */
    private Date endDueTime;

    /**
     * 生体認証自動ログインフラグ(true：生体認証自動ログイン状態、false：生体認証を使わない、状態)
     */
    private boolean biometricAuthLoginFlg;

    /**
     * パスワード
     */
    private String pass;

    /**
     * エリア検索時のRadius
     */
    private int radius;

    /**
     * スマートフォンID
     */
    private String smartPhoneId;

    /**
     * 入庫指定時刻
     */
    private Date startTime;

    /**
     * 駐車場CD
     */
    private String stationCd;

    /**
     * Intake共通認証アクセストークンを返します。
     * @return Intake共通認証アクセストークン
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 車両クラスIDを返します。
     * @return 車両クラスID
     */
    public Integer getCarClassId() {
        // Integer, not int, so it is null when unset; unboxing it then throws
        // NullPointerException.
        return carClassId;
    }

    /**
     * 出庫指定時刻を返します。
     * @return 出庫指定時刻
     */
    public Date getEndDueTime() {
        // Returns the stored Date itself, not a copy. Date is mutable, so changing the returned
        // object alters this request.
        return endDueTime;
    }

    /**
     * パスワードを返します。
     * @return パスワード
     */
    public String getPass() {
        return pass;
    }

    /**
     * エリア検索時のRadiusを返します。
     * @return エリア検索時のRadius
     */
    public int getRadius() {
        // Primitive int, so a radius that was never set reads as 0, the same as a radius of 0. No
        // unit or range is enforced here.
        return radius;
    }

    /**
     * スマートフォンIDを返します。
     * @return スマートフォンID
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * 入庫指定時刻を返します。
     * @return 入庫指定時刻
     */
    public Date getStartTime() {
        // startTime and endDueTime are set independently. Nothing here checks that the end comes
        // after the start, or that either one is non-null.
        return startTime;
    }

    /**
     * 駐車場CDを返します。
     * @return 駐車場CD
     */
    public String getStationCd() {
        return stationCd;
    }

    /**
     * 生体認証自動ログインフラグ(true：生体認証自動ログイン状態、false：生体認証を使わない、状態)<br>
     * を返します
     * @return 生体認証フラグ
     */
    public boolean isBiometricAuthLoginFlg() {
        // Defaults to false when never set, which is the non-biometric state.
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
     * 生体認証自動ログインフラグ(true：生体認証自動ログイン状態、false：生体認証を使わない、状態)
     * をセットします
     * @param biometricAuthLoginFlg 生体認証フラグ
     */
    public void setBiometricAuthLoginFlg(boolean biometricAuthLoginFlg) {
        this.biometricAuthLoginFlg = biometricAuthLoginFlg;
    }

    /**
     * 車両クラスIDをセットします。
     * @param carClassId 車両クラスID
     */
    public void setCarClassId(Integer carClassId) {
        this.carClassId = carClassId;
    }

    /**
     * 出庫指定時刻をセットします。
     * @param endDueTime 出庫指定時刻
     */
    public void setEndDueTime(Date endDueTime) {
        this.endDueTime = endDueTime;
    }

    /**
     * パスワードをセットします。
     * @param pass パスワード
     */
    public void setPass(String pass) {
        this.pass = pass;
    }

    /**
     * エリア検索時のRadiusをセットします。
     * @param radius エリア検索時のRadius
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * スマートフォンIDをセットします。
     * @param smartPhoneId スマートフォンID
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

    /**
     * 入庫指定時刻をセットします。
     * @param startTime 入庫指定時刻
     */
    public void setStartTime(Date startTime) {
        // Stores the caller's Date reference, so a later change the caller makes to that Date also
        // changes this request.
        this.startTime = startTime;
    }

    /**
     * 駐車場CDをセットします。
     * @param stationCd 駐車場CD
     */
    public void setStationCd(String stationCd) {
        this.stationCd = stationCd;
    }

}
