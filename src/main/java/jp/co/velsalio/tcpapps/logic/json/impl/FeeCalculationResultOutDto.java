package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 変更後料金算出結果出力Dto.
 *
 */
public class FeeCalculationResultOutDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 予定料金.
     */
    private String scheduleAmount;

    /**
     * 割引適応後金額.
     */
    private String ticketDiscountCharge;

    /**
     * 追加料金.
     */
    private String ticketDifferenceCharge;

    /**
     * scheduleAmount.
     *
     * @return the scheduleAmount
     */
    public String getScheduleAmount() {
        // Amounts are Strings, not numbers, so any arithmetic must parse them, and the text keeps
        // whatever format the setter received.
        return scheduleAmount;
    }

    /**
     * scheduleAmount.
     *
     * @param scheduleAmount the scheduleAmount to set
     */
    public void setScheduleAmount(String scheduleAmount) {
        this.scheduleAmount = scheduleAmount;
    }

    /**
     * ticketDiscountCharge.
     *
     * @return the ticketDiscountCharge
     */
    public String getTicketDiscountCharge() {
        // Text amount, null until set.
        return ticketDiscountCharge;
    }

    /**
     * ticketDiscountCharge.
     *
     * @param ticketDiscountCharge the ticketDiscountCharge to set
     */
    public void setTicketDiscountCharge(String ticketDiscountCharge) {
        this.ticketDiscountCharge = ticketDiscountCharge;
    }

    /**
     * ticketDifferenceCharge.
     *
     * @return the ticketDifferenceCharge
     */
    public String getTicketDifferenceCharge() {
        // Text amount, null until set; this class does not derive it from the other two amounts.
        return ticketDifferenceCharge;
    }

    /**
     * ticketDifferenceCharge.
     *
     * @param ticketDifferenceCharge the ticketDifferenceCharge to set
     */
    public void setTicketDifferenceCharge(String ticketDifferenceCharge) {
        this.ticketDifferenceCharge = ticketDifferenceCharge;
    }

}
