/*
 * Holds the access token sent with the search-condition list request as a serializable JSON bean;
 * accessToken is its only property, and its getter and setter store and return the value
 * unchanged, with no check.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 検索条件リスト取得APIのJSONInDTOです。
 */
public class SelectConditionInDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** アクセストークン */
    private String accessToken;

    /**
     * アクセストークンを取得します。
     *
     * @return accessToken アクセストークン
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * アクセストークンを設定します。
     *
     * @param accessToken アクセストークン
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
