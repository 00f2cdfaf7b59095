/*
 * Wraps the response for fetching pre-confirmation guide messages as a single list of
 * PreConfirmMessageDto entries.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * プリ確事前案内メッセージを取得するJSONのレスポンスを保持するDTOです。
 */
public class PreConfirmMessageOutDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * プリ確事前案内メッセージリスト
     */
    private List<PreConfirmMessageDto> preConfirmMessageList;

    /**
     * プリ確事前案内メッセージリストを取得します。
     * @return プリ確事前案内メッセージリスト
     */
    public List<PreConfirmMessageDto> getPreConfirmMessageList() {
        // Returns the same list instance given to the setter, not a copy, so changes made through
        // it show in this DTO; returns null if never set.
        return preConfirmMessageList;
    }

    /**
     * プリ確事前案内メッセージリストをセットします。
     * @param preConfirmMessageList プリ確事前案内メッセージリスト
     */
    public void setPreConfirmMessageList(List<PreConfirmMessageDto> preConfirmMessageList) {
        this.preConfirmMessageList = preConfirmMessageList;
    }

}
