package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * プリ確事前案内メッセージのDTOです。
 */
public class PreConfirmMessageDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** タイトル */
    private String title;
    /** 本文 */
    private String text;
    /** リンク先URL */
    private String url;
    /** リンク先URL表記 */
    private String urlTitle;
    /** ボタン名称 */
    private String btnName;
    /** 同意確認フラグ */
    private boolean agreeConfirmFlg;

    /**
     * タイトルを取得します。
     *
     * @return title タイトル
     */
    public String getTitle() {
        return title;
    }

    /**
     * 本文を取得します。
     *
     * @return text 本文
     */
    public String getText() {
        return text;
    }

    /**
     * リンク先URLを取得します。
     *
     * @return url リンク先URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * リンク先URL表記を取得します。
     *
     * @return urlTitle リンク先URL表記
     */
    public String getUrlTitle() {
        // The link row is shown only when both urlTitle and url are non-null.
        return urlTitle;
    }

    /**
     * ボタン名称を取得します。
     *
     * @return btnName ボタン名称
     */
    public String getBtnName() {
        return btnName;
    }

    /**
     * 同意確認フラグを取得します。
     *
     * @return agreeConfirmFlg 同意確認フラグ
     */
    public boolean isAgreeConfirmFlg() {
        return agreeConfirmFlg;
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
     * 本文を設定します。
     *
     * @param text 本文
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * リンク先URLを設定します。
     *
     * @param url リンク先URL
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * リンク先URL表記を設定します。
     *
     * @param urlTitle リンク先URL表記
     */
    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    /**
     * ボタン名称を設定します。
     *
     * @param btnName ボタン名称
     */
    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    /**
     * 同意確認フラグを設定します。
     *
     * @param agreeConfirmFlg 同意確認フラグ
     */
    public void setAgreeConfirmFlg(boolean agreeConfirmFlg) {
        this.agreeConfirmFlg = agreeConfirmFlg;
    }
}
