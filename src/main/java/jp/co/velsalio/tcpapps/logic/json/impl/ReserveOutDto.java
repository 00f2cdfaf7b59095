package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 予約登録APIのJSONOutDTOです。
 */
public class ReserveOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** アクセストークン */
    private String accessToken;
    /** 予約ID */
    private Integer bookingId;
    /** 法人フラグ */
    private String corpFlg;
    /** エラー情報DTO */
    private ErrorInfoDto errorInfoDto;
    /** 直前の予約フラグ */
    private boolean nearestReserveFlg;
    /** 次回失効ポイント */
    private int nextExpireTcPoint;
    /** 次回失効ポイント年 */
    private String nextExpireTcPointYear;
    /** 処理結果区分 */
    private String resultKbn;
    /** TCポイント */
    private int tcPoint;
    /** 表示可否フラグ「次回失効ポイント」 */
    private boolean isVisibleNextExpireTcPoint;
    /** 表示可否フラグ「TCポイント」 */
    private boolean isVisibleTcPoint;

    /**
     * アクセストークンを取得します。
     *
     * @return accessToken アクセストークン
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * 予約IDを取得します。
     *
     * @return bookingId 予約ID
     */
    public Integer getBookingId() {
        // bookingId is an Integer and may be null; unboxing it into an int throws
        // NullPointerException.
        return bookingId;
    }

    /**
     * 法人フラグを取得します。
     *
     * @return corpFlg 法人フラグ
     */
    public String getCorpFlg() {
        return corpFlg;
    }

    /**
     * エラー情報DTOを取得します。
     *
     * @return errorInfoDto エラー情報DTO
     */
    public ErrorInfoDto getErrorInfoDto() {
        // Returns the held error object itself, or null when none was set.
        return errorInfoDto;
    }

    /**
     * 直前の予約フラグを取得します。
     *
     * @return nearestReserveFlg 直前の予約フラグ
     */
    public boolean isNearestReserveFlg() {
        // Reads false when never set.
        return nearestReserveFlg;
    }

    /**
     * 次回失効ポイントを取得します。
     *
     * @return nextExpireTcPoint 次回失効ポイント
     */
    public int getNextExpireTcPoint() {
        // Primitive int, so an unset value reads as 0 and cannot be told apart from a real point
        // count of zero.
        return nextExpireTcPoint;
    }

    /**
     * 次回失効ポイント年を取得します。
     *
     * @return nextExpireTcPointYear 次回失効ポイント年
     */
    public String getNextExpireTcPointYear() {
        return nextExpireTcPointYear;
    }

    /**
     * 処理結果区分を取得します。
     *
     * @return resultKbn 処理結果区分
     */
    public String getResultKbn() {
        // Free text; no set of allowed values is enforced here.
        return resultKbn;
    }

    /**
     * TCポイントを取得します。
     *
     * @return tcPoint TCポイント
     */
    public int getTcPoint() {
        // Like nextExpireTcPoint, this reads 0 when never set.
        return tcPoint;
    }

    /**
     * 表示可否フラグ「次回失効ポイント」を取得します。
     *
     * @return isVisibleNextExpireTcPoint 表示可否フラグ「次回失効ポイント」
     */
    public boolean isVisibleNextExpireTcPoint() {
        // Together with setVisibleNextExpireTcPoint, this getter forms the JavaBeans property
        // visibleNextExpireTcPoint, not isVisibleNextExpireTcPoint; renaming either method changes
        // that property name.
        return isVisibleNextExpireTcPoint;
    }

    /**
     * 表示可否フラグ「TCポイント」を取得します。
     *
     * @return isVisibleTcPoint 表示可否フラグ「TCポイント」
     */
    public boolean isVisibleTcPoint() {
        // Forms the property visibleTcPoint in the same way; both visibility flags default to
        // false, so the points are marked not visible unless set.
        return isVisibleTcPoint;
    }

    /**
     * アクセストークンを設定します。
     *
     * @param accessToken アクセストークン
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 予約IDを設定します。
     *
     * @param bookingId 予約ID
     */
    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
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
     * エラー情報DTOを設定します。
     *
     * @param errorInfoDto エラー情報DTO
     */
    public void setErrorInfoDto(ErrorInfoDto errorInfoDto) {
        this.errorInfoDto = errorInfoDto;
    }

    /**
     * 直前の予約フラグを設定します。
     *
     * @param nearestReserveFlg 直前の予約フラグ
     */
    public void setNearestReserveFlg(boolean nearestReserveFlg) {
        this.nearestReserveFlg = nearestReserveFlg;
    }

    /**
     * 次回失効ポイントを設定します。
     *
     * @param nextExpireTcPoint 次回失効ポイント
     */
    public void setNextExpireTcPoint(int nextExpireTcPoint) {
        this.nextExpireTcPoint = nextExpireTcPoint;
    }

    /**
     * 次回失効ポイント年を設定します。
     *
     * @param nextExpireTcPointYear 次回失効ポイント年
     */
    public void setNextExpireTcPointYear(String nextExpireTcPointYear) {
        this.nextExpireTcPointYear = nextExpireTcPointYear;
    }

    /**
     * 処理結果区分を設定します。
     *
     * @param resultKbn 処理結果区分
     */
    public void setResultKbn(String resultKbn) {
        this.resultKbn = resultKbn;
    }

    /**
     * TCポイントを設定します。
     *
     * @param tcPoint TCポイント
     */
    public void setTcPoint(int tcPoint) {
        this.tcPoint = tcPoint;
    }

    /**
     * 表示可否フラグ「次回失効ポイント」を設定します。
     *
     * @param isVisibleNextExpireTcPoint 表示可否フラグ「次回失効ポイント」
     */
    public void setVisibleNextExpireTcPoint(boolean isVisibleNextExpireTcPoint) {
        this.isVisibleNextExpireTcPoint = isVisibleNextExpireTcPoint;
    }

    /**
     * 表示可否フラグ「TCポイント」を設定します。
     *
     * @param isVisibleTcPoint 表示可否フラグ「TCポイント」
     */
    public void setVisibleTcPoint(boolean isVisibleTcPoint) {
        this.isVisibleTcPoint = isVisibleTcPoint;
    }
}
