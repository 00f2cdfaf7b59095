/*
 * Holds the detail screen's display state as LiveData, plus two event flows for the fee
 * calculation. updateFeeCalculationResult keeps the calculation output and then either hides the
 * ticket charges or formats both charges into one text. That text comes from a resource string
 * read through reservationPrefs. Each event flow has a mutable public form for emitting and a
 * read-only view for observers.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.NumberFormat;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Texts and section flags of the reservation detail screen. ReserveDetailActivity fills them from
 * the reservation; the fee calculation (asked for when the booking uses a ticket) adds the ticket
 * charges.
 */
public final class ReserveDetailViewModel extends ViewModel {

    /**
     * Must be set before a non-null fee result arrives, since the ticket text's format string is
     * read from it.
     */
    public ReservationPrefs reservationPrefs;
    public ReserveInfoDto reserveInfo;
    public boolean isCorp;
    public boolean isUsageExemptNoc;
    public boolean carUsed;

    public final MutableLiveData<String> carNameText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasReturnTenpo = new MutableLiveData<>(false);
    public final MutableLiveData<String> oneWayAmountText = new MutableLiveData<>();
    public final MutableLiveData<String> startDateText = new MutableLiveData<>();
    public final MutableLiveData<String> endDateText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasOptionsOrEquipment = new MutableLiveData<>(false);
    public final MutableLiveData<String> optionsEquipmentText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> exemptNocVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> exemptNocText = new MutableLiveData<>();
    public final MutableLiveData<String> addDriverText = new MutableLiveData<>();
    public final MutableLiveData<String> amountText = new MutableLiveData<>();
    public final MutableLiveData<String> reserveDateText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isCarSectionVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPriceSectionVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> bottomButtonText = new MutableLiveData<>();
    /** Ticket charges of the last fee calculation; hidden while there is none. */
    public final MutableLiveData<Boolean> ticketFeeVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> ticketFeeText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSetHelpText = new MutableLiveData<>(false);

    /**
     * Keeps the raw output, null included, next to the derived ticket fields.
     */
    public final MutableLiveData<FeeCalculationResultOutDto> feeCalculationResult = new MutableLiveData<>();

    /**
     * No replay and no buffer: emit waits until each current collector takes the value, and with
     * no collector the value is dropped. Observers must therefore be collecting before the result
     * is emitted.
     */
    public final MutableSharedFlow<ResponseState> successFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<ResponseState> feeCalculationSuccessFlow = FlowKt.asSharedFlow(successFlow);
    public final MutableSharedFlow<ResponseState> errorFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<ResponseState> feeCalculationErrorFlow = FlowKt.asSharedFlow(errorFlow);

    public final ReservationPrefs getReservationPrefs() {
        return reservationPrefs;
    }

    /** Null (a failed calculation) hides the ticket charges. */
    public final void updateFeeCalculationResult(FeeCalculationResultOutDto dto) {
        // Stored before the null check, so observers of the result also receive a null.
        feeCalculationResult.setValue(dto);
        if (dto == null) {
            ticketFeeVisible.setValue(false);
            ticketFeeText.setValue(null);
            return;
        }
        NumberFormat format = NumberFormat.getNumberInstance();
        // Each charge string is parsed as a whole number and grouped by the default locale, so
        // 12345 shows as 12,345 in an English locale. A null or non-numeric charge makes parseLong
        // throw before the visible flag is set.
        ticketFeeText.setValue(String.format(reservationPrefs.getStringRes(R.string.reserve_detail_ticket_fee_format),
                format.format(Long.parseLong(dto.getTicketDiscountCharge())),
                format.format(Long.parseLong(dto.getTicketDifferenceCharge()))));
        ticketFeeVisible.setValue(true);
    }
}
