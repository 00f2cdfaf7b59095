package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 返却場所変更APIのJSONInDTOです。
 */
public class ReturnPlaceSettingInDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** 予約ID */
    private Integer bookingId;
    /** スマートフォンID */
    private String smartPhoneId;

    /**
     * 予約IDを取得します。
     *
     * @return bookingId 予約ID
     */
    public Integer getBookingId() {
        // May return null, since bookingId is an Integer with no default; callers that unbox it
        // must check first.
        return bookingId;
    }

    /**
     * スマートフォンIDを取得します。
     *
     * @return smartPhoneId スマートフォンID
     */
    public String getSmartPhoneId() {
        return smartPhoneId;
    }

    /**
     * 予約IDを設定します。
     *
     * @param bookingId 予約ID
     */
    public void setBookingId(Integer bookingId) {
        // Accepts null and stores it unchanged.
        this.bookingId = bookingId;
    }

    /**
     * スマートフォンIDを設定します。
     *
     * @param smartPhoneId スマートフォンID
     */
    public void setSmartPhoneId(String smartPhoneId) {
        this.smartPhoneId = smartPhoneId;
    }

}
