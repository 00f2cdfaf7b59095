package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 判定時空き状況確認出力Dto.
 *
 */
public class CheckTimetableAvailabilityOutDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 予約可否フラグ.
     */
    private boolean reservableFlg;

    /**
     * 予約できない場合のメッセージ.
     */
    private String noRsvMsg;

    /**
     * エラー情報Dto.
     */
    private ErrorInfoDto errorInfoDto;

    /**
     * reservableFlg.
     *
     * @return the reservableFlg
     */
    public boolean isReservableFlg() {
        // Primitive boolean: if never set it reads false, which reports the slot as not
        // reservable.
        return reservableFlg;
    }

    /**
     * reservableFlg.
     *
     * @param reservableFlg the reservableFlg to set
     */
    public void setReservableFlg(boolean reservableFlg) {
        this.reservableFlg = reservableFlg;
    }

    /**
     * noRsvMsg.
     *
     * @return the noRsvMsg
     */
    public String getNoRsvMsg() {
        // Null unless a message was set; a non-null message is not tied to reservableFlg by this
        // class.
        return noRsvMsg;
    }

    /**
     * noRsvMsg.
     *
     * @param noRsvMsg the noRsvMsg to set
     */
    public void setNoRsvMsg(String noRsvMsg) {
        this.noRsvMsg = noRsvMsg;
    }

    /**
     * errorInfoDto.
     *
     * @return the errorInfoDto
     */
    public ErrorInfoDto getErrorInfoDto() {
        // Null when no error was set.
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

}
