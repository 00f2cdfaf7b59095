package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * ユーザ情報<br>
 */
public class UserInfoDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** 法人フラグ */
    private boolean corpFlg;
    /** 表示用ic会員カードID */
    private String dispIcCardId;
    /** ic会員カードID */
    private String icCardId;
    /** 会員名（漢字・名） */
    private String knjFirstNm;
    /** 会員名（漢字・姓） */
    private String knjLastNm;
    /** プラン名 */
    private String planNm;
    /** ユーザID */
    private String userId;

    /**
     * コンストラクタ
     */
    public UserInfoDto() {
        // corpFlg is a primitive boolean and reads false until set. The string fields start as
        // null.
        super();
    }

    /**
     * @return 取得する corpFlg
     */
    public boolean isCorpFlg() {
        // corpFlg is declared as boolean here but as a String in UsingCarInfoOutDto, so the value
        // cannot be copied across without conversion.
        return corpFlg;
    }

    /**
     * @return 取得する dispIcCardId
     */
    public String getDispIcCardId() {
        // dispIcCardId and icCardId are separate fields, and nothing here derives one from the
        // other.
        return dispIcCardId;
    }

    /**
     * @return 取得する icCardId
     */
    public String getIcCardId() {
        return icCardId;
    }

    /**
     * @return 取得する knjFirstNm
     */
    public String getKnjFirstNm() {
        return knjFirstNm;
    }

    /**
     * @return 取得する knjLastNm
     */
    public String getKnjLastNm() {
        return knjLastNm;
    }

    /**
     * @return 取得する planNm
     */
    public String getPlanNm() {
        return planNm;
    }

    /**
     * @return 取得する userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param corpFlg セットする corpFlg
     */
    public void setCorpFlg(boolean corpFlg) {
        this.corpFlg = corpFlg;
    }

    /**
     * @param dispIcCardId セットする dispIcCardId
     */
    public void setDispIcCardId(String dispIcCardId) {
        this.dispIcCardId = dispIcCardId;
    }

    /**
     * @param icCardId セットする icCardId
     */
    public void setIcCardId(String icCardId) {
        // The value is stored as given, with no check on format or length.
        this.icCardId = icCardId;
    }

    /**
     * @param knjFirstNm セットする knjFirstNm
     */
    public void setKnjFirstNm(String knjFirstNm) {
        this.knjFirstNm = knjFirstNm;
    }

    /**
     * @param knjLastNm セットする knjLastNm
     */
    public void setKnjLastNm(String knjLastNm) {
        this.knjLastNm = knjLastNm;
    }

    /**
     * @param planNm セットする planNm
     */
    public void setPlanNm(String planNm) {
        this.planNm = planNm;
    }

    /**
     * @param userId セットする userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
