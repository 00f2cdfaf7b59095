package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約情報一覧取得APIのJSONOutDTOです。
 */
public class ReserveInfoListOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** 法人フラグ */
    private String corpFlg;
    /** 最大延長可能時間 */
    private String maxExtensionHour;
    /** 予約情報リスト */
    private List<ReserveInfoDto> reserveInfoList;
    /** 利用不可NOC除外可能フラグ */
    private String usageExemptNocFlg;
    /** 空車情報リスト */
    private List<VacantInfoDto> vacantInfoList;

    /**
     * 法人フラグを取得します。
     *
     * @return corpFlg 法人フラグ
     */
    public String getCorpFlg() {
        return corpFlg;
    }

    /**
     * 最大延長可能時間を取得します。
     *
     * @return maxExtensionHour 最大延長可能時間
     */
    public String getMaxExtensionHour() {
        // The hour value is held as a string, so a caller must parse it before any arithmetic;
        // nothing here checks that it is numeric.
        return maxExtensionHour;
    }

    /**
     * 予約情報リストを取得します。
     *
     * @return reserveInfoList 予約情報リスト
     */
    public List<ReserveInfoDto> getReserveInfoList() {
        // Returns the same list instance that was set, not a copy, so edits by the caller change
        // this object; null if never set.
        return reserveInfoList;
    }

    /**
     * 利用不可NOC除外可能フラグを取得します。
     *
     * @return usageExemptNocFlg 利用不可NOC除外可能フラグ
     */
    public String getUsageExemptNocFlg() {
        return usageExemptNocFlg;
    }

    /**
     * 空車情報リストを取得します。
     *
     * @return vacantInfoList 空車情報リスト
     */
    public List<VacantInfoDto> getVacantInfoList() {
        // Like the reserve list, this is the held reference or null; no empty list is created by
        // default.
        return vacantInfoList;
    }

    /**
     * 法人フラグを設定します。
     *
     * @param corpFlg 法人フラグ
     */
    public void setCorpFlg(String corpFlg) {
        this.corpFlg = corpFlg;
    }

    /**
     * 最大延長可能時間を設定します。
     *
     * @param maxExtensionHour 最大延長可能時間
     */
    public void setMaxExtensionHour(String maxExtensionHour) {
        this.maxExtensionHour = maxExtensionHour;
    }

    /**
     * 予約情報リストを設定します。
     *
     * @param reserveInfoList 予約情報リスト
     */
    public void setReserveInfoList(List<ReserveInfoDto> reserveInfoList) {
        // Java serialization of this object also writes this list and its elements, so they must
        // be serializable for that to succeed.
        this.reserveInfoList = reserveInfoList;
    }

    /**
     * 利用不可NOC除外可能フラグを設定します。
     *
     * @param usageExemptNocFlg 利用不可NOC除外可能フラグ
     */
    public void setUsageExemptNocFlg(String usageExemptNocFlg) {
        this.usageExemptNocFlg = usageExemptNocFlg;
    }

    /**
     * 空車情報リストを設定します。
     *
     * @param vacantInfoList 空車情報リスト
     */
    public void setVacantInfoList(List<VacantInfoDto> vacantInfoList) {
        this.vacantInfoList = vacantInfoList;
    }
}
