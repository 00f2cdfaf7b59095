package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約情報一覧取得APIのJSONInDTOです。
 */
public class ReserveInfoListInDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** アクセストークン */
    private String accessToken;
    /** アプリバージョンNO */
    private String appVersionNo;
    /** スマートフォンID */
    private String smartPhoneId;

    /**
     * アクセストークンを取得します。
     *
     * @return accessToken アクセストークン
     */
    public String getAccessToken() {
        // Returns null until setAccessToken is called, because no default is assigned.
        return accessToken;
    }

    /**
     * アプリバージョンNOを取得します。
     *
     * @return appVersionNo アプリバージョンNO
     */
    public String getAppVersionNo() {
        return appVersionNo;
    }

    /**
     * スマートフォンIDを取得します。
     *
     * @return smartPhoneId スマートフォンID
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * アクセストークンを設定します。
     *
     * @param accessToken アクセストークン
     */
    public void setAccessToken(String accessToken) {
        // Stored as given with no check, so null or an empty string passes straight through to
        // getAccessToken.
        this.accessToken = accessToken;
    }

    /**
     * アプリバージョンNOを設定します。
     *
     * @param appVersionNo アプリバージョンNO
     */
    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }

    /**
     * スマートフォンIDを設定します。
     *
     * @param smartPhoneId スマートフォンID
     */
    public void setSmartPhoneId(String smartPhoneId) {
        // The ID is kept as text; no trimming or format check happens here.
        this.smartPhoneId = smartPhoneId;
    }
}
