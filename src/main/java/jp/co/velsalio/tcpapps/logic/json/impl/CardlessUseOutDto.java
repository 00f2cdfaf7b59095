package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * カードレス利用処理出力DTO
 *
 */
public class CardlessUseOutDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = 1L;

    /** 処理結果区分 1:成功 0:失敗 */
    private String resultKbn;

    /** 駐車時間制限超過画面表示フラグ */
    private boolean termErrorFlg;

    /** 状態バージョン */
    private String accessToken;

    /** 駐車状態 詳細はDriveStatus参照 */
    private String driveStatus;

    /** エラー情報Dto */
    private ErrorInfoDto errorInfoDto;

    /**
     * resultKbn.
     *
     * @return the resultKbn
     */
    public String getResultKbn() {
        // Held as text, not a number or boolean, so any string, or null when never set, passes
        // through unchanged.
        return resultKbn;
    }

    /**
     * resultKbn.
     *
     * @param resultKbn the resultKbn to set
     */
    public void setResultKbn(String resultKbn) {
        this.resultKbn = resultKbn;
    }

    /**
     * termErrorFlg.
     *
     * @return the termErrorFlg
     */
    public boolean isTermErrorFlg() {
        // Primitive boolean: reads false until a setter runs, so an unset flag and an explicit
        // false look the same.
        return termErrorFlg;
    }

    /**
     * termErrorFlg.
     *
     * @param termErrorFlg the termErrorFlg to set
     */
    public void setTermErrorFlg(boolean termErrorFlg) {
        this.termErrorFlg = termErrorFlg;
    }

    /**
     * accessToken.
     *
     * @return the accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * accessToken.
     *
     * @param accessToken the accessToken to set
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * driveStatus.
     *
     * @return the driveStatus
     */
    public String getDriveStatus() {
        // Stored as plain text rather than as the enum; DriveStatus.code() gives the text form of
        // each state.
        return driveStatus;
    }

    /**
     * driveStatus.
     *
     * @param driveStatus the driveStatus to set
     */
    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    /**
     * errorInfoDto.
     *
     * @return the errorInfoDto
     */
    public ErrorInfoDto getErrorInfoDto() {
        // Null unless a setter ran; nothing in this class ties it to the value of resultKbn.
        return errorInfoDto;
    }

    /**
     * errorInfoDto.
     *
     * @param errorInfoDto the errorInfoDto to set
     */
    public void setErrorInfoDto(ErrorInfoDto errorInfoDto) {
        this.errorInfoDto = errorInfoDto;
    }

    /**
     * 駐車状態.
     */
    public enum DriveStatus {

        /**
         * 利用開始前
         */
        BEFOREUSINGSTART("0"),

        /**
         * 利用中
         */
        INUSING("1"),

        /**
         * 一度目返却
         */
        FIRSTRETURN("2"),

        /**
         * 二度目返却
         */
        SECONDRETURN("3"),

        /**
         * その他
         */
        OTHER("9");

        /**
         * Codes are not the ordinals: OTHER is "9" after "3", so convert with code(), never with
         * ordinal() or name().
         */
        private String code;

        private DriveStatus(String code) {
            // Each constant fixes its code here, and the field is never reassigned afterwards.
            this.code = code;
        }

        public String code() {
            // Returns the text form of the state, for example "2" for FIRSTRETURN.
            return code;
        }

    }

}
