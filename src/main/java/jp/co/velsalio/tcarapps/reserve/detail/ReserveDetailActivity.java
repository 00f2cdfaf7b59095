/*
 * Turns one reservation, passed as JSON in the "reserveInfo" intent extra, into display text for
 * the reservation detail screen. onCreate decodes the DTO and reads the corporate,
 * usage-exempt-NOC and car-used flags from the intent. It then fills the LiveData fields of an
 * activity-scoped ReserveDetailViewModel, which the data-bound layout set up at the start of
 * onCreate displays. Some steps depend on flags set by earlier steps: the return-store, options
 * and exempt-NOC results decide which notes the amount text gets. The car-used flag decides
 * whether the car and price sections and the bottom button text are set.
 */
package jp.co.velsalio.tcarapps.reserve.detail;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.EquipmentDto;
import jp.co.velsalio.tcpapps.logic.json.impl.OptionsDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

import net.arnx.jsonic.JSON;

import unnamed.ReserveActionClickListener;
import unnamed.ReserveDetailViewModel;
import unnamed.DispatchingAdapter;
import unnamed.CommonHelper;

public final class ReserveDetailActivity extends CommonBaseActivity {
    public static final int $stable = 0;

    /**
     * Created on the first getValue from this activity's ViewModelStore and default factory, and
     * the same instance is returned after that.
     */
    public final ViewModelLazy viewModel;

    public ReserveDetailActivity() {
        // Producers backing the lazily created activity-scoped view model
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ReserveDetailActivity.this.getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ReserveDetailActivity.this.getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ReserveDetailActivity.this.getDefaultViewModelCreationExtras();
            }
        }
        viewModel = new ViewModelLazy<ReserveDetailViewModel>(Reflection.getOrCreateKotlinClass(ReserveDetailViewModel.class), new StoreProducer(), factoryProducer, new ExtrasProducer());
    }

    public final ReserveDetailViewModel getViewModel() {
        return (ReserveDetailViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view is bound before any LiveData is written, and before the header views
        // are looked up at the end of onCreate.
        DataBindingUtil.setContentView(this, R.layout.activity_reserve_detail);
        getViewModel().reservationPrefs = getCommon();
        String stringExtra = getIntent().getStringExtra("reserveInfo");
        String optionsText = "";
        if (stringExtra == null) {
            stringExtra = "";
        }
        getViewModel().reserveInfo = JSON.decode(stringExtra, ReserveInfoDto.class);
        // Intrinsics.areEqual accepts null, so a missing flag extra, or any value other than "1",
        // gives false.
        getViewModel().isCorp = Intrinsics.areEqual(getIntent().getStringExtra("corpFlg"), "1");
        getViewModel().isUsageExemptNoc = Intrinsics.areEqual(getIntent().getStringExtra("usageExemptNocFlg"), "1");
        getViewModel().carUsed = getIntent().getBooleanExtra("carUsed", false);
        ReserveDetailViewModel detailViewModel = getViewModel();
        ReserveInfoDto reserveInfoDto = detailViewModel.reserveInfo;
        // When the car is decided, the text is name, a newline, then the number with any body
        // colour in full-width brackets. For example "Car A" and "12-34" with colour "Red" give
        // "Car A\n12-34（Red）". When the car is undecided, it shows the class and name joined by
        // "／", then the undecided label.
        if (!reserveInfoDto.isCarUndecidedFlg()) {
            String bodyColorText = TextUtils.isEmpty(reserveInfoDto.getBodyColor()) ? ""
                    : String.format("（%s）", Arrays.copyOf(new Object[]{reserveInfoDto.getBodyColor()}, 1));
            detailViewModel.carNameText.setValue(reserveInfoDto.getCarNm() + "\n" + reserveInfoDto.getCarNo() + bodyColorText);
        } else {
            detailViewModel.carNameText.setValue(DispatchingAdapter.concat3(reserveInfoDto.getCarClassNm(), "／", reserveInfoDto.getCarNm()) + "\n" + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_car_undecided));
        }
        // The one-way fee line and its amount note further down appear only when the return store
        // name is non-empty.
        detailViewModel.hasReturnTenpo.setValue(Boolean.valueOf(!TextUtils.isEmpty(reserveInfoDto.getReturnTenpoNm())));
        Boolean bool = Boolean.TRUE;
        if (Intrinsics.areEqual(detailViewModel.hasReturnTenpo.getValue(), bool)) {
            String oneWayFormat = detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_one_way_fee);
            Object[] formatArgs = new Object[1];
            // The amount is boxed as an Integer so it can fill the placeholder in the one-way fee
            // format string.
            formatArgs[0] = Integer.valueOf(reserveInfoDto.getOneWayAmt());
            String oneWayAmount = String.format(oneWayFormat, Arrays.copyOf(formatArgs, 1));
            detailViewModel.oneWayAmountText.setValue(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_note_mark) + oneWayAmount);
        }
        // The pattern comes from a string resource, with Locale.JAPAN. This one formatter is used
        // for the start, due-end and reserve dates.
        DateFormat dateFormat = new SimpleDateFormat(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_date_format), Locale.JAPAN);
        detailViewModel.startDateText.setValue(dateFormat.format(reserveInfoDto.getStartDate()));
        detailViewModel.endDateText.setValue(dateFormat.format(reserveInfoDto.getEndDueDate()) + "\n" + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_note_mark) + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_end_note));
        List<OptionsDto> optionsDtoList = reserveInfoDto.getOptionsDtoList();
        boolean noOptions = optionsDtoList == null || optionsDtoList.isEmpty();
        List<EquipmentDto> equipmentDtoList = reserveInfoDto.getEquipmentDtoList();
        boolean noEquipment = equipmentDtoList == null || equipmentDtoList.isEmpty();
        // True when at least one of the two lists is non-empty. Null and empty lists count the
        // same.
        detailViewModel.hasOptionsOrEquipment.setValue(Boolean.valueOf((noOptions && noEquipment) ? false : true));
        boolean showOptions = Intrinsics.areEqual(detailViewModel.hasOptionsOrEquipment.getValue(), bool);
        if (showOptions) {
            // Options come before equipment, and a null list adds no lines. Each option line reads
            // "name（value）（fee）" and ends with a newline.
            for (OptionsDto optionsDto : noOptions ? Collections.<OptionsDto>emptyList() : optionsDtoList) {
                optionsText = optionsText + optionsDto.getOptionEqpNm() + "（" + optionsDto.getValue() + "）" + ("（" + String.format(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_option_fee), Arrays.copyOf(new Object[]{optionsDto.getUsageFee()}, 1)) + "）") + "\n";
            }
            for (EquipmentDto equipmentDto : noEquipment ? Collections.<EquipmentDto>emptyList() : equipmentDtoList) {
                // An equipment line has no "（value）" part, only the name and the formatted fee in
                // brackets. When getStandardEquipmentFlg is "1", the standard-equipment label
                // follows the fee. Each line is appended to the running text and then ends with
                // "\n".
                String equipmentText = CommonHelper.concat2(optionsText, equipmentDto.getOptionEqpNm()) + "（" + String.format(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_equipment_fee), Arrays.copyOf(new Object[]{equipmentDto.getUsageFee()}, 1)) + "）";
                if ("1".equals(equipmentDto.getStandardEquipmentFlg())) {
                    equipmentText = CommonHelper.concat2(equipmentText, detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_standard_equipment));
                }
                optionsText = CommonHelper.concat2(equipmentText, "\n");
            }
            MutableLiveData optionsEquipmentText = detailViewModel.optionsEquipmentText;
            // The note mark and options note are added once, after all option and equipment lines.
            optionsEquipmentText.setValue(DispatchingAdapter.concat3(optionsText, detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_note_mark), detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_options_note)));
        }
        // The exempt-NOC row starts out visible only when the intent flag is set. It is hidden
        // again below if the DTO carries no exempt-NOC flag.
        detailViewModel.exemptNocVisible.setValue(Boolean.valueOf(detailViewModel.isUsageExemptNoc));
        boolean showExemptNoc = Intrinsics.areEqual(detailViewModel.exemptNocVisible.getValue(), bool);
        boolean showExemptNocNote = false;
        if (showExemptNoc) {
            if (reserveInfoDto.getExemptNocFlg() != null) {
                MutableLiveData exemptNocText = detailViewModel.exemptNocText;
                if (reserveInfoDto.getExemptNocFlg().equals("1")) {
                    exemptNocText.setValue(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_exempt_noc_used));
                    // For a paid exemption, the fee note is added and showExemptNocNote is set.
                    // That flag later adds a matching note to the amount text.
                    if (!reserveInfoDto.isExemptNocFreeFlg()) {
                        exemptNocText.setValue(exemptNocText.getValue() + "\n" + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_note_mark) + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_exempt_noc_fee_note));
                        showExemptNocNote = true;
                    }
                } else {
                    exemptNocText.setValue(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_exempt_noc_not_used));
                }
            } else {
                detailViewModel.exemptNocVisible.setValue(Boolean.FALSE);
            }
        }
        List<String> addDriverList = reserveInfoDto.getAddDriverList();
        MutableLiveData addDriverText = detailViewModel.addDriverText;
        if (addDriverList == null || addDriverList.isEmpty()) {
            addDriverText.setValue(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_no_add_driver));
        } else {
            List<String> addDriverList2 = reserveInfoDto.getAddDriverList();
            Intrinsics.checkNotNullExpressionValue(addDriverList2, "getAddDriverList(...)");
            // Drivers are joined one per line. A limit of -1 means joinToString never cuts the
            // list short, so the "..." truncation marker is never used.
            addDriverText.setValue(CollectionsKt.joinToString((Iterable) addDriverList2, "\n", "", "", -1, "...", null));
        }
        // getNumberInstance uses the default locale's grouping, so "12000" becomes "12,000" in a
        // locale that groups with commas, and the yen label is appended. A null amount fails the
        // checkNotNull above, and non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        String scheduleAmount = reserveInfoDto.getScheduleAmount();
        Intrinsics.checkNotNullExpressionValue(scheduleAmount, "getScheduleAmount(...)");
        String amount = CommonHelper.concat2(numberInstance.format(Long.parseLong(scheduleAmount)), detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_yen));
        // Each note goes on its own line, in a fixed order: meterage message, exempt-NOC note,
        // ticket note, options note, one-way note, then the parking-fee message.
        if (!TextUtils.isEmpty(reserveInfoDto.getMeterageAmountMsg())) {
            amount = DispatchingAdapter.concat3(amount, "\n", reserveInfoDto.getMeterageAmountMsg());
        }
        if (showExemptNocNote) {
            amount = amount + "\n" + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_note_mark) + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_exempt_noc_amount_note);
        }
        if (reserveInfoDto.getUserTicketLinkId() != null) {
            amount = amount + "\n" + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_note_mark) + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_ticket_amount_note);
        }
        if (Intrinsics.areEqual(detailViewModel.hasOptionsOrEquipment.getValue(), bool)) {
            amount = amount + "\n" + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_note_mark) + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_options_amount_note);
        }
        if (Intrinsics.areEqual(detailViewModel.hasReturnTenpo.getValue(), bool)) {
            amount = amount + "\n" + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_note_mark) + detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_detail_one_way_amount_note);
        }
        if (!TextUtils.isEmpty(reserveInfoDto.getContainParkingFeeMsg())) {
            amount = DispatchingAdapter.concat3(amount, "\n", reserveInfoDto.getContainParkingFeeMsg());
        }
        detailViewModel.amountText.setValue(amount);
        detailViewModel.reserveDateText.setValue(dateFormat.format(reserveInfoDto.getReserveDate()));
        // The car and price sections and the bottom button text are set only when the car has not
        // been used. The button text is the corporate title when the "corpFlg" extra was "1", and
        // the personal title otherwise.
        if (!detailViewModel.carUsed) {
            detailViewModel.isCarSectionVisible.setValue(bool);
            detailViewModel.isPriceSectionVisible.setValue(bool);
            if (detailViewModel.isCorp) {
                detailViewModel.bottomButtonText.setValue(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_title_corporate));
            } else {
                detailViewModel.bottomButtonText.setValue(detailViewModel.getReservationPrefs().getStringRes(R.string.reserve_title_personal));
            }
        }
        ((Button) findViewById(R.id.header_button)).setOnClickListener(new ReserveActionClickListener(this, 14));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.header_reserved_detail);
    }
}
