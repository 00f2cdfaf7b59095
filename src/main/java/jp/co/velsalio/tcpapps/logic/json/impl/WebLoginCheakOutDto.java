package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * Webログイン状態確認Dtoクラス。<br>
 */
public class WebLoginCheakOutDto implements JsonDto, Serializable {

    /** シリアルバージョンID  */
    private static final long serialVersionUID = 1L;

    /** 認可コード */
    private String authCd;
    /** エラーメッセージ */
    private String errorMessage;
    /** ICカードID */
    private String icCardId;
    /** 結果区分 */
    private String resultKbn;

    /**
     * コンストラクタ
     */
    public WebLoginCheakOutDto() {
        // All four fields are strings and start as null. resultKbn is free text here, so this
        // class enforces no set of allowed values.
        super();
    }

    /**
     * @return 取得する authCd
     */
    public String getAuthCd() {
        return authCd;
    }

    /**
     * @return 取得する errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return 取得する icCardId
     */
    public String getIcCardId() {
        return icCardId;
    }

    /**
     * @return 取得する resultKbn
     */
    public String getResultKbn() {
        return resultKbn;
    }

    /**
     * @param authCd セットする authCd
     */
    public void setAuthCd(String authCd) {
        this.authCd = authCd;
    }

    /**
     * @param errorMessage セットする errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        // The fields are set independently, so nothing here ties errorMessage to resultKbn or
        // clears it when authCd is filled.
        this.errorMessage = errorMessage;
    }

    /**
     * @param icCardId セットする icCardId
     */
    public void setIcCardId(String icCardId) {
        this.icCardId = icCardId;
    }

    /**
     * @param resultKbn セットする resultKbn
     */
    public void setResultKbn(String resultKbn) {
        this.resultKbn = resultKbn;
    }
}
