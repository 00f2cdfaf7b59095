/*
 * Carries the current-use result as a serializable JSON transfer object: four separate reservation
 * lists, one for each named reservation state, plus corporate, extension, usage and warning values
 * held as strings. Values enter only through setters and leave through getters, with no checks,
 * copying or defaults, so each list and string stays null until set.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 現在利用車両情報のDtoクラス。<br>
 */
public class UsingCarInfoOutDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** 予約時情報リスト（「予約可能」状態の予約） */
    private List<ReserveInfoDto> availableReserveInfoList;
    /** 予約時情報リスト（「事前登録」状態の予約） */
    private List<ReserveInfoDto> comingSoonReserveInfoList;
    /** 法人フラグ */
    private String corpFlg;
    /** ご利用延長可能時間 */
    private String maxExtensionHour;
    /** 予約時情報リスト（「返却済み」状態の予約） */
    private List<ReserveInfoDto> returnedReserveInfoList;
    /** ご利用不可フラグ */
    private String usageExemptNocFlg;
    /** 予約時情報リスト（「利用中」状態の予約） */
    private List<ReserveInfoDto> useReserveInfoList;
    /** 警告状態時表示メッセージ */
    private String warningMessage;
    /** 警告状態時表示タイトル */
    private String warningTitle;

    /**
     * コンストラクタ
     */
    public UsingCarInfoOutDto() {
        // Leaves every field null, so any list not filled by a setter is null rather than empty.
        super();
    }

    /**
     * @return 取得する availableReserveInfoList
     */
    public List<ReserveInfoDto> getAvailableReserveInfoList() {
        // Returns the same list instance that was passed to the setter, so adding to or removing
        // from it changes this object's content.
        return availableReserveInfoList;
    }

    /**
     * @return 取得する comingSoonReserveInfoList
     */
    public List<ReserveInfoDto> getComingSoonReserveInfoList() {
        return comingSoonReserveInfoList;
    }

    /**
     * @return 取得する corpFlg
     */
    public String getCorpFlg() {
        // The flag is a String here, unlike the boolean corpFlg in UserInfoDto, so callers compare
        // text values rather than test true or false.
        return corpFlg;
    }

    /**
     * @return 取得する maxExtensionHour
     */
    public String getMaxExtensionHour() {
        // Extension time is also kept as text, so any numeric use requires parsing by the caller.
        return maxExtensionHour;
    }

    /**
     * @return 取得する returnedReserveInfoList
     */
    public List<ReserveInfoDto> getReturnedReserveInfoList() {
        return returnedReserveInfoList;
    }

    /**
     * @return 取得する usageExemptNocFlg
     */
    public String getUsageExemptNocFlg() {
        // Returns the flag text as set, with no interpretation of its value.
        return usageExemptNocFlg;
    }

    /**
     * @return 取得する useReserveInfoList
     */
    public List<ReserveInfoDto> getUseReserveInfoList() {
        return useReserveInfoList;
    }

    /**
     * @return 取得する warningMessage
     */
    public String getWarningMessage() {
        return warningMessage;
    }

    /**
     * @return 取得する warningTitle
     */
    public String getWarningTitle() {
        return warningTitle;
    }

    /**
     * @param availableReserveInfoList セットする availableReserveInfoList
     */
    public void setAvailableReserveInfoList(List<ReserveInfoDto> availableReserveInfoList) {
        // Stores the caller's list by reference without copying; null is accepted and replaces any
        // earlier list.
        this.availableReserveInfoList = availableReserveInfoList;
    }

    /**
     * @param comingSoonReserveInfoList セットする comingSoonReserveInfoList
     */
    public void setComingSoonReserveInfoList(List<ReserveInfoDto> comingSoonReserveInfoList) {
        this.comingSoonReserveInfoList = comingSoonReserveInfoList;
    }

    /**
     * @param corpFlg セットする corpFlg
     */
    public void setCorpFlg(String corpFlg) {
        // Accepts any string, including null.
        this.corpFlg = corpFlg;
    }

    /**
     * @param maxExtensionHour セットする maxExtensionHour
     */
    public void setMaxExtensionHour(String maxExtensionHour) {
        this.maxExtensionHour = maxExtensionHour;
    }

    /**
     * @param returnedReserveInfoList セットする returnedReserveInfoList
     */
    public void setReturnedReserveInfoList(List<ReserveInfoDto> returnedReserveInfoList) {
        this.returnedReserveInfoList = returnedReserveInfoList;
    }

    /**
     * @param usageExemptNocFlg セットする usageExemptNocFlg
     */
    public void setUsageExemptNocFlg(String usageExemptNocFlg) {
        this.usageExemptNocFlg = usageExemptNocFlg;
    }

    /**
     * @param useReserveInfoList セットする useReserveInfoList
     */
    public void setUseReserveInfoList(List<ReserveInfoDto> useReserveInfoList) {
        this.useReserveInfoList = useReserveInfoList;
    }

    /**
     * @param warningMessage セットする warningMessage
     */
    public void setWarningMessage(String warningMessage) {
        // Message and title are set independently, and nothing here keeps them consistent with
        // each other.
        this.warningMessage = warningMessage;
    }

    /**
     * @param warningTitle セットする warningTitle
     */
    public void setWarningTitle(String warningTitle) {
        this.warningTitle = warningTitle;
    }
}
