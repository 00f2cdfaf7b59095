package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 利用車両情報取得条件Dtoクラス。<br>
 */
public class UsingCarInfoInDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** アクセストークン */
    private String accessToken;
    /** アプリバージョン番号 */
    private String appVersionNo;
    /** スマートフォンＩＤ */
    private String smartPhoneId;

    /**
     * コンストラクタ
     */
    public UsingCarInfoInDto() {
        // All three fields are strings and start as null. Nothing in this class requires any of
        // them to be set.
        super();
    }

    /**
     * @return 取得する accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @return 取得する appVersionNo
     */
    public String getAppVersionNo() {
        return appVersionNo;
    }

    /**
     * @return 取得する smartPhoneId
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * @param accessToken セットする accessToken
     */
    public void setAccessToken(String accessToken) {
        // accessToken is not transient, so it is included when this object is serialized with Java
        // serialization. No check is made for null or empty values.
        this.accessToken = accessToken;
    }

    /**
     * @param appVersionNo セットする appVersionNo
     */
    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }

    /**
     * @param smartPhoneId セットする smartPhoneId
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }
}
