package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * JSON用の優待フィルタです。
 */
public class PreferentialFilterDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    // 詳細URL
    private String detailUrl;

    // 表示名
    private String displayName;

    // 優待フィルタコード
    private String preferentialFilterCd;

    /**
     * 詳細URLを返します。
     * @return 詳細URL
     */
    public String getDetailUrl() {
        // Returned as stored. It is not checked to be a URL and is null until set.
        return detailUrl;
    }

    /**
     * 表示名を返します。
     * @return 表示名
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 優待フィルタコードを返します。
     * @return 優待フィルタコード
     */
    public String getPreferentialFilterCd() {
        // The filter code is a free string. Nothing here restricts its values or ties it to
        // displayName and detailUrl.
        return preferentialFilterCd;
    }

    /**
     * 詳細URLをセットします。
     * @param detailUrl 詳細URL
     */
    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * 表示名をセットします。
     * @param displayName 表示名
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 優待フィルタコードをセットします。
     * @param preferentialFilterCd 優待フィルタコード
     */
    public void setPreferentialFilterCd(String preferentialFilterCd) {
        this.preferentialFilterCd = preferentialFilterCd;
    }
}
