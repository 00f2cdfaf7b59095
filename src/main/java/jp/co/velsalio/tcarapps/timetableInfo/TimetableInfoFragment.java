/*
 * Shows one day's availability timetable for the car in the shared ReserveTimeViewModel's
 * calendarState, and leads the user from there toward a reservation. onCreate subscribes to six
 * ResponseState flows on the view model. onViewCreated seeds the start, end and min dates from
 * ReservationPrefs and wires the buttons, and onResume resets the day cache and calls
 * requestTimetable for maxDate. The first flow's handler checks the 96-slot response, draws it
 * through showTimetable and caches it by date, and reloadTimetable answers from that cache before
 * asking the server again. A reservable availability answer triggers requestPreConfirmMessage,
 * whose response opens one of three next screens, while the other handlers turn error codes into
 * dialogs or messages, with the view-model flags isLoading, isSaving and isDirty tying these steps
 * together.
 */
package jp.co.velsalio.tcarapps.timetableInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.common.view.dialog.DateDialogConfig;
import jp.co.velsalio.tcarapps.common.view.dialog.DateDialogFragment;
import jp.co.velsalio.tcarapps.common.view.dialog.EndDateSettingDialogFragment;
import jp.co.velsalio.tcarapps.common.view.dialog.StartDateSettingDialogFragment;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;
import jp.co.velsalio.tcarapps.reserve.confirm.tcar.ReserveConfirmTcarActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.tcs.ReserveConfirmTcsActivity;
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageActivity;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CheckTimetableAvailabilityOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TimetableInfoDto;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.FragmentAlertListener;
import unnamed.FragmentTimetableInfoBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ReservationPrefs;
import unnamed.ReserveTimeViewModel;
import unnamed.ResponseState;
import kotlin.ResultKt;
import unnamed.ApiRequest;
import kotlinx.coroutines.flow.StateFlow;
import jp.co.velsalio.tcarapps.reserve.NoOpClickListener;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.TimetableClickListener;
import unnamed.TimetableInfoCallback;
import unnamed.TimetableInfoClickListener;
import unnamed.TimetableInfoModel;
import unnamed.TimetableSelectCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.CommonBindingUtils;

/**
 * Receives the date dialogs' results through DateSettingListener.acceptDate. All other state lives
 * in the activity-scoped ReserveTimeViewModel, so dates, the day cache and flags outlive this
 * fragment's view.
 */
public final class TimetableInfoFragment extends CommonBaseFragment
        implements DateDialogFragment.DateSettingListener {

    /**
     * Set in onCreateView and read through getBinding, which throws while it is unset.
     * onDestroyView leaves it pointing at the old binding until the next onCreateView replaces it.
     */
    public FragmentTimetableInfoBinding binding;

    /**
     * acceptDate clears each dialog reference to null once a date is accepted. endDateDialog is
     * also used there to push the minimum end time back into an open picker after a rejected
     * value.
     */
    public StartDateSettingDialogFragment startDateDialog;
    public EndDateSettingDialogFragment endDateDialog;

    /**
     * Resolved from the activity's ViewModelStore, factory and creation extras, so fragments of
     * the same activity that ask this way share one ReserveTimeViewModel instance.
     */
    public final Lazy viewModelLazy;

    /**
     * The three producers run only when viewModelLazy is first read, and each calls
     * requireActivity. getViewModel must therefore not run before the fragment is attached, or it
     * throws IllegalStateException.
     */
    public TimetableInfoFragment() {
        final class ViewModelStoreProducer extends Lambda implements Function0 {
            public ViewModelStoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStore viewModelStore = TimetableInfoFragment.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }
        final class CreationExtrasProducer extends Lambda implements Function0 {
            public CreationExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CreationExtras defaultViewModelCreationExtras =
                        TimetableInfoFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras"
                );
                return defaultViewModelCreationExtras;
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory =
                        TimetableInfoFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity()" +
                        ".defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ReserveTimeViewModel.class), new ViewModelStoreProducer(),
                new CreationExtrasProducer(), new FactoryProducer());
    }

    /**
     * Returns false only to reject an end date earlier than getMinEndCalendar. Start dates,
     * accepted end dates and senders of any other type all return true. After a date is stored,
     * refreshLabels updates the view model's text before the dialog reference is dropped.
     */
    @Override
    public final boolean acceptDate(DateDialogFragment sender, Calendar value) {
        Intrinsics.checkNotNullParameter(sender, "sender");

        if (sender instanceof StartDateSettingDialogFragment) {
            ReserveTimeViewModel vm = getViewModel();
            // A start dialog must supply a date; a null value throws here before the view model is
            // touched.
            Intrinsics.checkNotNull(value);
            Date time = value.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            vm.setStartDate(time);
            TimetableInfoFragment.this.getViewModel().refreshLabels();
            this.startDateDialog = null;
            return true;
        }

        if (sender instanceof EndDateSettingDialogFragment) {
            ReserveTimeViewModel vm = getViewModel();

            vm.setStartDate(vm.startDate);

            // A null value compares as 0, so it is never rejected, and it ends up clearing the end
            // date below. Example: with a minimum end of 10:00, a picked 09:30 compares negative
            // and is refused, while 10:00 compares 0 and is accepted.
            if ((value != null ? value.compareTo(TimetableInfoFragment.this.getViewModel().getMinEndCalendar()) : 0) < 0) {
                // When the end dialog is still open, its picker gets the minimum again and its
                // range and display are recomputed, so the next pick is bounded by it.
                EndDateSettingDialogFragment endDialog = this.endDateDialog;
                if (endDialog != null) {
                    Calendar minEndCalendar = TimetableInfoFragment.this.getViewModel().getMinEndCalendar();
                    DateDialogConfig dialogConfig = endDialog.requireDatePicker();
                    dialogConfig.setMinCalendar(minEndCalendar);
                    dialogConfig.updateRange();
                    dialogConfig.refresh();
                }
                // Length 1 is Toast.LENGTH_LONG.
                Toast.makeText(TimetableInfoFragment.this.requireContext(), R.string.timetable_end_too_early, 1).show();
                return false;
            }

            vm = TimetableInfoFragment.this.getViewModel();
            // getTime is called only on a non-null Calendar; a null value stores a null end date.
            Date endDate = value != null ? value.getTime() : null;
            vm.setEndDate(endDate);
            TimetableInfoFragment.this.getViewModel().refreshLabels();
            this.endDateDialog = null;
            return true;
        }

        // Senders other than the two setting dialogs are accepted without changing any state.
        return true;
    }

    /**
     * Runs once per fragment instance, unlike onCreateView. The six subscriptions below are
     * therefore made once and live in the fragment's lifecycle scope until the fragment is
     * destroyed.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ReserveTimeViewModel vm = getViewModel();
        ReservationPrefs reservationPrefs = getCommon();
        ReservationPrefs prefs = reservationPrefs;
        // The shared view model gets this fragment's ReservationPrefs before any collector or
        // request can use it.
        vm.commonPrefs = prefs;

        StateFlow flow1 = getViewModel().firstPickerState;
        // Handles timetable responses: each one dismisses progress and clears isDirty, and a valid
        // one is drawn and cached. An error DTO, or a day that is not exactly 96 slots, opens the
        // generic error dialog and leaves isLoading set. A null outDto only resets flags, and
        // isSaving is cleared in every case.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment$onCreate$2", f = "TimetableInfoFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadTimetableCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object result;

            public LoadTimetableCollector(Continuation<? super LoadTimetableCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            // Each emitted value gets a fresh collector whose result field holds that
            // ResponseState. invoke builds it and runs invokeSuspend straight through, since the
            // body has no suspension point; all six collectors follow this pattern.
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                LoadTimetableCollector collector = new LoadTimetableCollector((Continuation) continuation);
                collector.result = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((LoadTimetableCollector) (Object) create((ResponseState) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                // Rethrows if resumed with a failure, instead of running the handler on a bad
                // result.
                ResultKt.throwOnFailure(value);
                ResponseState state = (ResponseState) this.result;
                TimetableInfoFragment fragment = TimetableInfoFragment.this;
                // Progress and isDirty are reset before any validation, so even a rejected reply
                // dismisses the progress shown by requestTimetable.
                fragment.dismissProgress();
                fragment.getViewModel().isDirty = false;
                Object data = state.outDto;
                if (data != null) {
                    SelectTimetableInfoOutDto dto = (SelectTimetableInfoOutDto) data;
                    // A server error object takes precedence over any car data in the same DTO.
                    if (dto.getErrorInfoDto() != null) {
                        fragment.showTimetableErrorDialog();
                    } else {
                        List<CarInfoDto> carInfoList = dto.getCarInfoList();
                        Intrinsics.checkNotNullExpressionValue(carInfoList, "getCarInfoList(...)");
                        // first throws NoSuchElementException on an empty car list. Only the first
                        // car is read, which matches requestTimetable asking for exactly one car
                        // id.
                        List<TimetableInfoDto> timetableList = CollectionsKt.first(carInfoList).getTimetableList();
                        Intrinsics.checkNotNullExpressionValue(timetableList, "getTimetableList(...)");
                        // A full day is expected as 96 slots
                        if (((Collection) timetableList).size() != 96) {
                            fragment.showTimetableErrorDialog();
                        } else {
                            List<CarInfoDto> carInfoList1 = dto.getCarInfoList();
                            Intrinsics.checkNotNullExpressionValue(carInfoList1, "getCarInfoList(...)");
                            List<TimetableInfoDto> timetableList1 = CollectionsKt.first(carInfoList1).getTimetableList();
                            Intrinsics.checkNotNullExpressionValue(timetableList1, "getTimetableList(...)");
                            // showTimetable must run before caching, because it copies maxDate
                            // into minDate, and minDate is the cache key used next. Example: after
                            // requesting a day held in maxDate, showTimetable sets minDate to that
                            // day and the list is stored under it, so reloadTimetable's lookup by
                            // the same maxDate finds it.
                            fragment.showTimetable(timetableList1);
                            ReserveTimeViewModel viewModel = fragment.getViewModel();
                            List<CarInfoDto> carInfoList2 = dto.getCarInfoList();
                            Intrinsics.checkNotNullExpressionValue(carInfoList2, "getCarInfoList(...)");
                            List<TimetableInfoDto> timetableList2 = CollectionsKt.first(carInfoList2).getTimetableList();
                            Intrinsics.checkNotNullExpressionValue(timetableList2, "getTimetableList(...)");
                            HashMap<Date, List<TimetableInfoDto>> cache = viewModel.timetableCache;
                            Date minDate = viewModel.minDate;
                            Intrinsics.checkNotNull(minDate);
                            cache.put(minDate, timetableList2);
                            // isLoading, set in onViewCreated, is cleared only once a full valid
                            // day is shown.
                            fragment.getViewModel().isLoading = false;
                        }
                    }
                }
                // Cleared even for errors, so a later CLIENT_E001 on an ordinary request gets the
                // retry dialog rather than the one-button one.
                fragment.getViewModel().isSaving = false;
                return Unit.INSTANCE;
            }
        }
        LoadTimetableCollector loadTimetableCollector = new LoadTimetableCollector(null);
        // Launched in the fragment's lifecycle scope, not the view's. The collector keeps running
        // across view recreation and is cancelled only when the fragment is destroyed. Each
        // collector skips the value already held when collection starts: on a recreated screen
        // that is a response handled before (onCreateView asks for the timetable again), and
        // acting on it again would touch the view before it exists or open the next screen again.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.drop(flow1, 1), loadTimetableCollector),
                LifecycleOwnerKt.getLifecycleScope(this));

        StateFlow flow2 = getViewModel().secondPickerState;
        // Maps error codes from the second flow to dialogs; an empty errorCd only resets progress,
        // isDirty and isSaving. E001, E999 and CLIENT_E002 open the generic error dialog,
        // CLIENT_E001 opens an I/O error dialog, and any other code goes to the activity's
        // handleErrorResponse.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment$onCreate$3", f = "TimetableInfoFragment.kt", l = {}, m = "invokeSuspend")
        final class ErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object result;

            public ErrorCollector(Continuation<? super ErrorCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                ErrorCollector collector = new ErrorCollector((Continuation) continuation);
                collector.result = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((ErrorCollector) (Object) create((ResponseState) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                ResultKt.throwOnFailure(value);
                ResponseState state = (ResponseState) this.result;
                TimetableInfoFragment fragment = TimetableInfoFragment.this;
                fragment.dismissProgress();
                fragment.getViewModel().isDirty = false;
                if (state.errorCd.length() != 0) {
                    String errorCode = state.errorCd;
                    switch (errorCode) {
                        case "E001":
                            fragment.showTimetableErrorDialog();
                            break;
                        case "E999":
                            fragment.showTimetableErrorDialog();
                            break;
                        case "CLIENT_E001":
                            // reloadTimetable sets isSaving before it asks the server, so a
                            // failure during that fetch gets a single OK button. Otherwise the
                            // dialog offers retry and cancel, through FragmentAlertListener built
                            // with arguments 2 and 1.
                            if (fragment.getViewModel().isSaving) {
                                fragment.getViewModel().isSaving = false;
                                CommonBaseActivity activity = fragment.getCommonActivity();
                                String string = fragment.getString(R.string.dialog_title_error_io);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                String string1 = fragment.getString(R.string.dialog_message_error_io);
                                Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
                                activity.showSimpleDialog(string, string1, fragment.getString(R.string.dialog_button_ok),
                                        new NoOpClickListener());
                                break;
                            }
                            fragment.getCommonActivity()
                                    .showTwoButtonDialog(fragment.getString(R.string.dialog_title_error_io), fragment.getString(R.string.dialog_message_error_io),
                                            fragment.getString(R.string.dialog_button_retry), new FragmentAlertListener(fragment, 2),
                                            fragment.getString(R.string.dialog_button_cancel), new FragmentAlertListener(fragment, 1));
                            break;
                        case "CLIENT_E002":
                            fragment.showTimetableErrorDialog();
                            break;
                        default:
                            fragment.getCommonActivity().handleErrorResponse(errorCode);
                            break;
                    }
                }
                // Runs after every branch, so isSaving is always false once an error response is
                // handled.
                fragment.getViewModel().isSaving = false;
                return Unit.INSTANCE;
            }
        }
        ErrorCollector errorCollector = new ErrorCollector(null);
        FlowKt.launchIn(FlowKt.onEach(FlowKt.drop(flow2, 1), errorCollector),
                LifecycleOwnerKt.getLifecycleScope(this));

        StateFlow flow3 = getViewModel().thirdPickerState;
        // Handles the availability check. A reservable result moves on to
        // requestPreConfirmMessage. A refused one shows the server's noRsvMsg through showError
        // when it is non-empty, or the local not-reservable string otherwise, and an error DTO
        // opens the generic dialog. Unlike the timetable handlers, this one leaves isSaving
        // untouched.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment$onCreate$4", f = "TimetableInfoFragment.kt", l = {}, m = "invokeSuspend")
        final class AvailabilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object result;

            public AvailabilityCollector(Continuation<? super AvailabilityCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                AvailabilityCollector collector = new AvailabilityCollector((Continuation) continuation);
                collector.result = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((AvailabilityCollector) (Object) create((ResponseState) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                ResultKt.throwOnFailure(value);
                ResponseState state = (ResponseState) this.result;
                TimetableInfoFragment fragment = TimetableInfoFragment.this;
                fragment.dismissProgress();
                fragment.getViewModel().isDirty = false;
                Object data = state.outDto;
                if (data != null) {
                    CheckTimetableAvailabilityOutDto dto = (CheckTimetableAvailabilityOutDto) data;
                    if (dto.getErrorInfoDto() != null) {
                        fragment.showTimetableErrorDialog();
                    } else if (dto.isReservableFlg()) {
                        fragment.requestPreConfirmMessage();
                    } else {
                        String noRsvMsg;
                        // A null or empty server message falls through to the fixed string, so a
                        // refusal always shows some text.
                        if (!dto.isReservableFlg() && (noRsvMsg = dto.getNoRsvMsg()) != null && noRsvMsg.length() != 0) {
                            ReserveTimeViewModel viewModel = fragment.getViewModel();
                            String noRsvMsg1 = dto.getNoRsvMsg();
                            Intrinsics.checkNotNullExpressionValue(noRsvMsg1, "getNoRsvMsg(...)");
                            viewModel.showError(noRsvMsg1);
                        } else {
                            ReserveTimeViewModel viewModel = fragment.getViewModel();
                            String string = fragment.getString(R.string.timetable_not_reservable);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            viewModel.showError(string);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        AvailabilityCollector availabilityCollector = new AvailabilityCollector(null);
        FlowKt.launchIn(FlowKt.onEach(FlowKt.drop(flow3, 1), availabilityCollector),
                LifecycleOwnerKt.getLifecycleScope(this));

        StateFlow flow4 = getViewModel().fourthPickerState;
        // Forwards any non-empty error code from the fourth flow to the activity's
        // handleErrorResponse; empty codes only reset progress and isDirty.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment$onCreate$5", f = "TimetableInfoFragment.kt", l = {}, m = "invokeSuspend")
        final class ClientErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object result;

            public ClientErrorCollector(Continuation<? super ClientErrorCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                ClientErrorCollector collector = new ClientErrorCollector((Continuation) continuation);
                collector.result = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((ClientErrorCollector) (Object) create((ResponseState) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                ResultKt.throwOnFailure(value);
                ResponseState state = (ResponseState) this.result;
                TimetableInfoFragment fragment = TimetableInfoFragment.this;
                fragment.dismissProgress();
                fragment.getViewModel().isDirty = false;
                if (state.errorCd.length() != 0) {
                    fragment.getCommonActivity().handleErrorResponse(state.errorCd);
                }
                return Unit.INSTANCE;
            }
        }
        ClientErrorCollector clientErrorCollector = new ClientErrorCollector(null);
        FlowKt.launchIn(FlowKt.onEach(FlowKt.drop(flow4, 1), clientErrorCollector),
                LifecycleOwnerKt.getLifecycleScope(this));

        StateFlow fifthState = getViewModel().fifthPickerState;
        // Turns the pre-confirm response into the next screen. A non-empty message list opens
        // PreMessageActivity with the DTO. Otherwise an isTcarStationFlg station opens
        // ReserveConfirmTcarActivity and any other station opens ReserveConfirmTcsActivity. The
        // car extras depend on the station kind: class code, model code and display name for
        // flagged stations, carId as a String for the rest. A null outDto starts nothing.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment$onCreate$6", f = "TimetableInfoFragment.kt", l = {}, m = "invokeSuspend")
        final class PreConfirmCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object result;

            public PreConfirmCollector(Continuation<? super PreConfirmCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                PreConfirmCollector collector = new PreConfirmCollector((Continuation) continuation);
                collector.result = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((PreConfirmCollector) (Object) create((ResponseState) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                ResultKt.throwOnFailure(value);
                ResponseState state = (ResponseState) this.result;
                TimetableInfoFragment fragment = TimetableInfoFragment.this;
                fragment.dismissProgress();
                fragment.getViewModel().isDirty = false;
                Object data = state.outDto;
                if (data != null) {
                    PreConfirmMessageOutDto dto = (PreConfirmMessageOutDto) data;
                    TimetableInfoModel model = fragment.getViewModel().calendarState;
                    // calendarState must be non-null here; a null one throws before any extra is
                    // written.
                    Intrinsics.checkNotNull(model);
                    Intrinsics.checkNotNull(model);
                    Intent intent = new Intent();
                    Collection<PreConfirmMessageDto> preConfirmMessageList = (Collection) dto.getPreConfirmMessageList();
                    boolean tcarStation = model.isTcarStationFlg;
                    // A null list and an empty list both count as no messages, so the message
                    // screen is skipped.
                    if (preConfirmMessageList != null && !preConfirmMessageList.isEmpty()) {
                        TimetableInfoModel model1 = fragment.getViewModel().calendarState;
                        Intrinsics.checkNotNull(model1);
                        intent.putExtra("stationCd", model1.stationCd);
                        intent.putExtra("tcarStationFlg", tcarStation);
                        intent.putExtra("preConfirmMessage", dto);
                        // The message screen starts from the first message in the list.
                        intent.putExtra("preConfirmMessageIndex", 0);
                        if (tcarStation) {
                            TimetableInfoModel model2 = fragment.getViewModel().calendarState;
                            Intrinsics.checkNotNull(model2);
                            intent.putExtra("carClass", model2.tcarClassCd);
                            TimetableInfoModel model3 = fragment.getViewModel().calendarState;
                            Intrinsics.checkNotNull(model3);
                            intent.putExtra("carModelCd", model3.carModelCd);
                            TimetableInfoModel model4 = fragment.getViewModel().calendarState;
                            Intrinsics.checkNotNull(model4);
                            intent.putExtra("carModelNm", model4.dispCarModelNm);
                        } else {
                            TimetableInfoModel model2 = fragment.getViewModel().calendarState;
                            Intrinsics.checkNotNull(model2);
                            // carId is sent as a String in both the message intent and the direct
                            // confirmation intent.
                            intent.putExtra("carId", String.valueOf(model2.carId));
                        }
                        intent.setClass(fragment.requireContext(), PreMessageActivity.class);
                        fragment.startActivity(intent);
                    } else if (tcarStation) {
                        TimetableInfoModel model1 = fragment.getViewModel().calendarState;
                        Intrinsics.checkNotNull(model1);
                        intent.putExtra("stationCd", model1.stationCd);
                        TimetableInfoModel model2 = fragment.getViewModel().calendarState;
                        Intrinsics.checkNotNull(model2);
                        intent.putExtra("carClass", model2.tcarClassCd);
                        TimetableInfoModel model3 = fragment.getViewModel().calendarState;
                        Intrinsics.checkNotNull(model3);
                        intent.putExtra("carModelCd", model3.carModelCd);
                        TimetableInfoModel model4 = fragment.getViewModel().calendarState;
                        Intrinsics.checkNotNull(model4);
                        intent.putExtra("carModelNm", model4.dispCarModelNm);
                        intent.setClass(fragment.requireContext(), ReserveConfirmTcarActivity.class);
                        fragment.startActivity(intent);
                    } else {
                        TimetableInfoModel model1 = fragment.getViewModel().calendarState;
                        Intrinsics.checkNotNull(model1);
                        intent.putExtra("stationCd", model1.stationCd);
                        TimetableInfoModel model2 = fragment.getViewModel().calendarState;
                        Intrinsics.checkNotNull(model2);
                        intent.putExtra("carId", String.valueOf(model2.carId));
                        intent.setClass(fragment.requireContext(), ReserveConfirmTcsActivity.class);
                        fragment.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        PreConfirmCollector preConfirmCollector = new PreConfirmCollector(null);
        FlowKt.launchIn(FlowKt.onEach(FlowKt.drop(fifthState, 1), preConfirmCollector),
                LifecycleOwnerKt.getLifecycleScope(this));

        StateFlow sixthState = getViewModel().sixthPickerState;
        // Handled like the fourth flow: non-empty codes go to handleErrorResponse, and nothing
        // else reacts.
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoFragment$onCreate$7", f = "TimetableInfoFragment.kt", l = {}, m = "invokeSuspend")
        final class ErrorMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object result;

            public ErrorMessageCollector(Continuation<? super ErrorMessageCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                ErrorMessageCollector collector = new ErrorMessageCollector((Continuation) continuation);
                collector.result = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((ErrorMessageCollector) (Object) create((ResponseState) value, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                ResultKt.throwOnFailure(value);
                ResponseState state = (ResponseState) this.result;
                TimetableInfoFragment fragment = TimetableInfoFragment.this;
                fragment.dismissProgress();
                fragment.getViewModel().isDirty = false;
                if (state.errorCd.length() != 0) {
                    fragment.getCommonActivity().handleErrorResponse(state.errorCd);
                }
                return Unit.INSTANCE;
            }
        }
        ErrorMessageCollector errorMessageCollector = new ErrorMessageCollector(null);
        FlowKt.launchIn(FlowKt.onEach(FlowKt.drop(sixthState, 1), errorMessageCollector),
                LifecycleOwnerKt.getLifecycleScope(this));
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself. The view model is bound so layout expressions read its LiveData. The view's
     * lifecycle owner, not the fragment's, stops those observers when the view is destroyed.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentTimetableInfoBinding binding =
                (FragmentTimetableInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_timetable_info, container, false);
        FragmentTimetableInfoBinding binding1 = binding;
        Intrinsics.checkNotNullParameter(binding1, "<set-?>");
        TimetableInfoFragment.this.binding = binding1;

        TimetableInfoFragment.this.getBinding().setViewModel(TimetableInfoFragment.this.getViewModel());

        TimetableInfoFragment.this.getBinding().setLifecycleOwner(TimetableInfoFragment.this.getViewLifecycleOwner());

        View root = TimetableInfoFragment.this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * The layout's WebView is stopped, then destroyed along with the view. It cannot be reused
     * afterwards; the next onCreateView inflates a new one.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        FragmentTimetableInfoBinding fragmentTimetableInfoBinding = getBinding();
        fragmentTimetableInfoBinding.webView.stopLoading();
        TimetableInfoFragment.this.getBinding().webView.destroy();
    }

    /**
     * Each resume fetches the day again rather than trusting cached data. maxDate is set back to
     * minDate, the day last shown or seeded in onViewCreated, and every cached day is dropped. The
     * date is then moved up to the truncateToHour value for now if it lies before it, and
     * requestTimetable and a label refresh follow.
     */
    @Override
    public final void onResume() {
        super.onResume();

        ReserveTimeViewModel vm = getViewModel();
        vm.maxDate = vm.minDate;
        vm.timetableCache.clear();

        vm = getViewModel();
        vm.getClass();
        Date date = ReserveTimeViewModel.truncateToHour(new Date());

        // minDate is seeded in onViewCreated, which runs before onResume in the normal lifecycle.
        Date tcarState1 = vm.maxDate;
        Intrinsics.checkNotNull(tcarState1);
        // Example: if maxDate is earlier than the truncated current time, compareTo is negative
        // and maxDate moves to that time; an equal or later date stays as it is.
        if (tcarState1.compareTo(date) < 0) {
            vm.maxDate = date;
        }
        requestTimetable();
        TimetableInfoFragment.this.getViewModel().refreshLabels();
    }

    /**
     * Seeds the view model from ReservationPrefs and wires the six buttons. minDate is the
     * hour-truncated start date. daysAhead comes from one of two pref keys chosen by
     * isTcarStationFlg, passing 30 or 14 with the key, and a missing calendarState takes the
     * second key.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ReserveTimeViewModel vm = getViewModel();
        Date startDate = vm.getCommon().getReserveStartDate();
        if (startDate != null) {
            vm.startDate = startDate;
        }
        // Unlike the start date, which changes only when prefs hold one, a null end date from
        // prefs overwrites the current one.
        vm.endDate = vm.getCommon().getReserveEndDate();
        vm.minDate = ReserveTimeViewModel.truncateToHour(vm.startDate);

        TimetableInfoModel local11 = vm.calendarState;
        vm.daysAhead = local11 != null && local11.isTcarStationFlg ? vm.getCommon()
                .getPrefInt(30, "KEY_RESERVABLE_DAYS_MAX_TCAR") : vm.getCommon()
                .getPrefInt(14, "KEY_RESERVABLE_DAYS_MAX_TCS");

        // Only the timetable collector clears this, after a full valid day is drawn.
        getViewModel().isLoading = true;

        // Runs after start, end and minDate are set, so it works on the seeded values.
        getViewModel().clampStartDate();

        vm = getViewModel();

        // The image flags are reset each time a view is created, then noCarImage is decided from
        // calendarState below.
        vm.carImageShown.setValue(false);

        vm.carImageLoading.setValue(true);

        // noCarImage stays false only when calendarState has a non-empty memo. A missing
        // calendarState or an empty memo sets it.
        vm.noCarImage.setValue(false);

        TimetableInfoModel calendarState = vm.calendarState;
        if (calendarState == null) {
            vm.noCarImage.setValue(true);
        } else {
            String memo = calendarState.carImageUrl;

            if (memo != null && memo.length() != 0) {
                vm.carImageLoading.setValue(true);
            } else {
                vm.noCarImage.setValue(true);
            }
        }

        // For isTcarStationFlg stations the title uses the class name, and it is left unchanged
        // when that name is null. Other stations use String.valueOf of carNm, and with no
        // calendarState the title is blank.
        TimetableInfoModel calendarState1 = vm.calendarState;
        if (calendarState1 != null) {
            if (calendarState1.isTcarStationFlg) {
                String className = calendarState1.carClassNm;
                if (className != null) {
                    vm.title = TcpAppsApplication.instance.getString(R.string.timetable_title, className);
                }
            } else {
                vm.title = TcpAppsApplication.instance.getString(R.string.timetable_title, String.valueOf(calendarState1.carNm));
            }
        } else {
            vm.title = "";
        }

        // Prev, next, reserve and cancel take plain click listeners. The start and end date
        // buttons go through CommonBindingUtils.setOnSingleClickListener. Each listener class is
        // reused with arguments 0, 1 and 2 on different buttons.
        TimetableInfoFragment.this.getBinding().timetableInfoPrevDayButton.setOnClickListener(new TimetableClickListener(TimetableInfoFragment.this, 0));

        FragmentTimetableInfoBinding view1 = TimetableInfoFragment.this.getBinding();
        View.OnClickListener listener = new TimetableInfoClickListener(TimetableInfoFragment.this, 0);
        view1.timetableInfoNextDayButton.setOnClickListener(listener);

        Button startButton = TimetableInfoFragment.this.getBinding().timetableInfoStartDateButton;
        Intrinsics.checkNotNullExpressionValue(startButton, "timetableInfoStartDateButton");
        CommonBindingUtils.setOnSingleClickListener(new TimetableClickListener(TimetableInfoFragment.this, 1), startButton);

        Button endButton = TimetableInfoFragment.this.getBinding().timetableInfoEndDateButton;
        Intrinsics.checkNotNullExpressionValue(endButton, "timetableInfoEndDateButton");
        CommonBindingUtils.setOnSingleClickListener(new TimetableInfoClickListener(TimetableInfoFragment.this, 1), endButton);

        TimetableInfoFragment.this.getBinding().timetableInfoReserveButton.setOnClickListener(new TimetableClickListener(TimetableInfoFragment.this, 2));

        TimetableInfoFragment.this.getBinding().timetableInfoCancelButton.setOnClickListener(new TimetableInfoClickListener(TimetableInfoFragment.this, 2));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has stored a
     * binding.
     */
    public final FragmentTimetableInfoBinding getBinding() {
        FragmentTimetableInfoBinding binding1 = binding;
        if (binding1 != null) {
            return binding1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The first call resolves the activity-scoped view model, and later calls return the same
     * instance.
     */
    public final ReserveTimeViewModel getViewModel() {
        return (ReserveTimeViewModel) viewModelLazy.getValue();
    }

    /**
     * Shows progress and builds the pre-confirm request from the stored phone id, auth token and
     * calendarState's station code. The request goes to ApiRequest with type 4 and a
     * TimetableInfoCallback holding the view model. Each collector above dismisses progress when
     * it handles a response, and a null calendarState makes checkNotNull throw.
     */
    public final void requestPreConfirmMessage() {
        CommonBaseFragment.showProgress(this);
        ReserveTimeViewModel vm = getViewModel();
        ReservationPrefs prefs = vm.getCommon();
        PreConfirmMessageInDto inDto = new PreConfirmMessageInDto();
        inDto.setSmartPhoneId(prefs.getSmartPhoneId());
        inDto.setAccessToken(prefs.getAuthToken());
        TimetableInfoModel tcarState = vm.calendarState;
        Intrinsics.checkNotNull(tcarState);
        inDto.setStationCd(tcarState.stationCd);
        ApiRequest apiRequest = new ApiRequest(inDto, 4);
        apiRequest.setCallback(new TimetableInfoCallback(vm, apiRequest));
    }

    /**
     * Clears any shown error, shows progress, and asks for one day of slots for the single car in
     * calendarState, starting at maxDate. The request goes through ApiRequest type 6 with a
     * TimetableSelectCallback. The collector never reads a date from the reply and treats it as
     * the day now in maxDate, so maxDate must stay put while the request is pending.
     */
    public final void requestTimetable() {
        ReserveTimeViewModel vm = getViewModel();
        vm.errorVisible.setValue(false);
        vm.errorMessage.setValue("");

        CommonBaseFragment.showProgress(this);

        ReserveTimeViewModel vm1 = getViewModel();
        SelectTimetableInfoInDto inDto = vm1.getCommon().buildSelectTimetableInfo();
        TimetableInfoModel model = vm1.calendarState;
        Intrinsics.checkNotNull(model);
        // A one-element list, matching the response handler, which reads only the first car of the
        // reply.
        List carIdList = CollectionsKt.listOf(model.carId);
        inDto.setStationCd(vm1.calendarState.stationCd);
        inDto.setTcarStationFlg(vm1.calendarState.isTcarStationFlg);
        inDto.setCarIdList(carIdList);
        inDto.setStartTime(vm1.maxDate);
        inDto.setTimespanKbn(TcpAppsDef.TimespanKbn.Daily.toString());
        ApiRequest request = new ApiRequest(inDto, 6);
        request.setCallback(new TimetableSelectCallback(vm1, request));
    }

    /**
     * Promotes the fetched day to minDate, derives three LiveData values from it, and splits the
     * slots between the two half-day views. timetableList must hold at least 96 entries or subList
     * throws IndexOutOfBoundsException, which is why the collector checks the size first.
     */
    public final void showTimetable(List<? extends TimetableInfoDto> timetableList) {
        ReserveTimeViewModel vm = getViewModel();
        vm.minDate = vm.maxDate;

        ReserveTimeViewModel vm1 = TimetableInfoFragment.this.getViewModel();
        MutableLiveData mutableLiveData = vm1.startLabel;
        vm1.getCommon();
        Date mindate = vm1.minDate;
        Intrinsics.checkNotNull(mindate);
        String dateFormat = "MM\u6708dd\u65e5(E)";
        String dateLabel = ReservationPrefs.Companion.formatDate(dateFormat, mindate);
        mutableLiveData.setValue(dateLabel);

        // endEnabled is true only for a day strictly after the truncated current time. Example: if
        // both hold the same hour today, compareTo returns 0 and the flag is false.
        ReserveTimeViewModel vm2 = TimetableInfoFragment.this.getViewModel();
        MutableLiveData mutableLiveData1 = vm2.endEnabled;
        Date endDate = vm2.minDate;
        Intrinsics.checkNotNull(endDate);
        Date now = ReserveTimeViewModel.truncateToHour(new Date());
        int result = endDate.compareTo(now);
        mutableLiveData1.setValue(result > 0);

        // hasWarning is true while minDate is before now plus daysAhead days; field 5 is
        // Calendar.DATE. Example: with daysAhead 14 and truncated now T, a minDate of T plus 13
        // days gives true, and T plus 14 days compares 0 and gives false.
        ReserveTimeViewModel vm3 = TimetableInfoFragment.this.getViewModel();
        MutableLiveData mutableLiveData2 = vm3.hasWarning;
        Date minDate = vm3.minDate;
        Intrinsics.checkNotNull(minDate);
        Calendar futureCal = Calendar.getInstance();
        futureCal.setTime(ReserveTimeViewModel.truncateToHour(new Date()));
        futureCal.add(5, vm3.daysAhead);
        Date futureDate = futureCal.getTime();
        Intrinsics.checkNotNullExpressionValue(futureDate, "getTime(...)");
        int result1 = minDate.compareTo(futureDate);
        mutableLiveData2.setValue(result1 < 0);

        // Slots 0 to 47 go to the AM view and 48 to 95 to the PM view. subList returns views
        // backed by timetableList, not copies.
        List firstHalf = timetableList.subList(0, 48);
        TimetableInfoFragment.this.getBinding().timetableInfoAmView.setTimetableInfo(firstHalf);

        List secondHalf = timetableList.subList(48, 96);
        TimetableInfoFragment.this.getBinding().timetableInfoPmView.setTimetableInfo(secondHalf);
    }

    /**
     * Shared by the timetable and availability handlers for error DTOs, wrong slot counts and the
     * generic error codes; FragmentAlertListener gets argument 0 here.
     */
    public final void showTimetableErrorDialog() {
        getCommonActivity().showSimpleDialog(
                TimetableInfoFragment.this.getString(R.string.dialog_title_error_default),
                TimetableInfoFragment.this.getString(R.string.dialog_message_error_default),
                TimetableInfoFragment.this.getString(R.string.dialog_button_ok),
                new FragmentAlertListener(TimetableInfoFragment.this, 0)
        );
    }

    /**
     * Switches the display to maxDate, using the cache when it can. A missing or empty entry sets
     * isSaving and goes to the server, so a CLIENT_E001 during this fetch gets the one-button
     * dialog. A cached day is drawn at once with no progress or request, and isDirty is cleared
     * here because no collector will run.
     */
    public final void reloadTimetable() {
        ReserveTimeViewModel carModels2 = getViewModel();
        carModels2.errorVisible.setValue(false);
        carModels2.errorMessage.setValue("");

        ReserveTimeViewModel vm2 = getViewModel();
        Collection collection = vm2.timetableCache.get(vm2.maxDate);
        if (collection == null || collection.isEmpty()) {
            getViewModel().isSaving = true;
            requestTimetable();
            return;
        }

        ReserveTimeViewModel vm3 = getViewModel();
        List timetableList = vm3.timetableCache.get(vm3.maxDate);
        Intrinsics.checkNotNull(timetableList);
        showTimetable(timetableList);
        getViewModel().isDirty = false;
    }
}
