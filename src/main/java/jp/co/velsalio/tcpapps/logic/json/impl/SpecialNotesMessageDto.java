package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 車マスタメッセージ（特記事項）のDTOです。
 */
public class SpecialNotesMessageDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** タイトル */
    private String title;
    /** メッセージ */
    private String message;

    /**
     * タイトルを取得します。
     *
     * @return title タイトル
     */
    public String getTitle() {
        // The confirm dialog requires title and message to be non-null.
        return title;
    }

    /**
     * メッセージを取得します。
     *
     * @return message メッセージ
     */
    public String getMessage() {
        return message;
    }

    /**
     * タイトルを設定します。
     *
     * @param title タイトル
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * メッセージを設定します。
     *
     * @param message メッセージ
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
