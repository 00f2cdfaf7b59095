package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 各種設定取得出力Dto.
 *
 */
public class GetSettingInfoOutDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * カードレス設定区分.
     */
    private String cardlessSettingKbn;

    /**
     * カードレス登録不可フラグ.
     */
    private boolean cardlessRegisterUnavailableFlg;

    /**
     * 予約使用フラグ.
     */
    private boolean usingReservationFlg;

    /**
     * cardlessSettingKbn.
     *
     * @return the cardlessSettingKbn
     */
    public String getCardlessSettingKbn() {
        // Held as text, so any value or null is accepted.
        return cardlessSettingKbn;
    }

    /**
     * cardlessSettingKbn.
     *
     * @param cardlessSettingKbn the cardlessSettingKbn to set
     */
    public void setCardlessSettingKbn(String cardlessSettingKbn) {
        this.cardlessSettingKbn = cardlessSettingKbn;
    }

    /**
     * cardlessRegisterUnavailableFlg.
     *
     * @return the cardlessRegisterUnavailableFlg
     */
    public boolean isCardlessRegisterUnavailableFlg() {
        // Negative-sense flag: true means registration is unavailable. An unset value reads false,
        // which means it is available.
        return cardlessRegisterUnavailableFlg;
    }

    /**
     * cardlessRegisterUnavailableFlg.
     *
     * @param cardlessRegisterUnavailableFlg the cardlessRegisterUnavailableFlg
     *                                       to set
     */
    public void setCardlessRegisterUnavailableFlg(boolean cardlessRegisterUnavailableFlg) {
        // Only true and false are possible; an absent value cannot be represented.
        this.cardlessRegisterUnavailableFlg = cardlessRegisterUnavailableFlg;
    }

    /**
     * usingReservationFlg.
     *
     * @return the usingReservationFlg
     */
    public boolean isUsingReservationFlg() {
        // Primitive boolean: reads false when never set.
        return usingReservationFlg;
    }

    /**
     * usingReservationFlg.
     *
     * @param usingReservationFlg the usingReservationFlg to set
     */
    public void setUsingReservationFlg(boolean usingReservationFlg) {
        this.usingReservationFlg = usingReservationFlg;
    }

}
