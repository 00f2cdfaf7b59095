/*
 * Runs the end-of-use action and turns its server responses into screen changes or alerts. Its
 * EndUsingViewModel comes from the host activity's store, factory and extras, so it is the same
 * instance as any other view model of that type the activity holds. onCreate subscribes two
 * handlers to the view model's success and error flows and observes four readiness LiveData
 * values. onResume asks for the current location and then has the view model re-check readiness.
 * Both flow handlers dismiss the progress display and clear processing before acting on the
 * response.
 */
package jp.co.velsalio.tcarapps.carControl.endUsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.CarControlClickListener;
import unnamed.EndUsingCallback;
import unnamed.EndUsingClickListener;
import unnamed.EndUsingViewModel;
import unnamed.ItemBinding;
import unnamed.MultiCallback;
import unnamed.ResponseState;

public final class EndUsingFragment extends CommonBaseFragment {
    /**
     * Assigned in onCreateView, so it is null until then; onViewCreated relies on that order.
     */
    public ItemBinding binding;
    /**
     * Both flow handlers reset this to false once a response arrives.
     */
    public boolean processing;
    public final Lazy viewModel$delegate;

    public EndUsingFragment() {
        final class StoreProducer extends Lambda implements Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelStore viewModelStore = EndUsingFragment.this.requireActivity().getViewModelStore();
                return viewModelStore;
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CreationExtras defaultViewModelCreationExtras = EndUsingFragment.this.requireActivity()
                        .getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = EndUsingFragment.this.requireActivity()
                        .getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
        // requireActivity inside the producers throws if the fragment is not attached. That is
        // harmless because getValue is first called in onCreate, after attachment.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EndUsingViewModel.class), new StoreProducer(), new ExtrasProducer(), new FactoryProducer());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment$onCreate$1", f = "EndUsingFragment.kt", l = {}, m = "invokeSuspend")
        final class SuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object state;

            public SuccessHandler(Continuation<? super SuccessHandler> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // A new handler per emission keeps one response's state from leaking into the
                // next.
                SuccessHandler handler = new SuccessHandler((Continuation) continuation);
                handler.state = value;
                return (Continuation<Unit>) (Continuation) handler;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((SuccessHandler) (Object) create((ResponseState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit,
                // so this normally passes through.
                ResultKt.throwOnFailure(result);
                ResponseState response = (ResponseState) this.state;
                EndUsingFragment fragment = EndUsingFragment.this;
                fragment.dismissProgress();
                fragment.processing = false;
                Object data = response.outDto;
                // A response with no outDto only ends the loading state and shows nothing.
                if (data != null) {
                    CardlessUseOutDto dto = (CardlessUseOutDto) data;
                    String resultKbn = dto.getResultKbn();
                    if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.Success.code())) {
                        // The condition is true only when the status is none of the three listed.
                        // For example, INUSING makes it false, so the activity finishes at the
                        // else branch. Any other status shows the server's error with a notice
                        // title when the term-error flag is set, and a generic failure message
                        // otherwise.
                        if (!Intrinsics.areEqual(dto.getDriveStatus(), CardlessUseOutDto.DriveStatus.BEFOREUSINGSTART.code())
                                && !Intrinsics.areEqual(dto.getDriveStatus(), CardlessUseOutDto.DriveStatus.INUSING.code())
                                && !Intrinsics.areEqual(dto.getDriveStatus(), CardlessUseOutDto.DriveStatus.SECONDRETURN.code())) {
                            if (dto.isTermErrorFlg()) {
                                CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage(), fragment.getCommonActivity().getString(R.string.title_notice),
                                        new EndUsingClickListener(fragment, 0));
                            } else {
                                CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), fragment.getString(R.string.end_using_status_failed));
                            }
                        } else {
                            fragment.requireActivity().finish();
                        }
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.RequirePassError.code())) {
                        // For this result the server's message goes to the activity's auth check,
                        // with this fragment and a callback attached.
                        String errorMessage = dto.getErrorInfoDto().getErrorMessage();
                        MultiCallback dialogCallback = new MultiCallback(fragment, 4);
                        fragment.getCommonActivity().checkAuthAndPrompt(errorMessage, dialogCallback, null, fragment);
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRetryAvailableError.code())) {
                        ErrorInfoDto errorInfoDto = dto.getErrorInfoDto();
                        // The null check means a missing ErrorInfoDto compares as null, so it
                        // takes the plain-alert branch instead of E002.
                        if (Intrinsics.areEqual(errorInfoDto != null ? errorInfoDto.getErrorCd() : null,
                                TcpAppsDef.ErrCdApps.E002.code())) {
                            String string = fragment.getString(R.string.end_using_connect_error);
                            // For E002 the connect-error string is passed in the same position
                            // where other calls here pass the notice title.
                            CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage(), string);
                        } else {
                            // With no ErrorInfoDto, null is passed as the message.
                            CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), errorInfoDto != null ? errorInfoDto.getErrorMessage() : null);
                        }
                    } else if (Intrinsics.areEqual(resultKbn, TcpAppsDef.ResultKbn.CardlessRetryUnAvailableError.code())) {
                        // Unlike the retry-available case, this alert carries a listener. Any
                        // result code not matched above shows nothing.
                        CommonBaseActivity.showAlertWithListener(fragment.getCommonActivity(), dto.getErrorInfoDto().getErrorMessage(), fragment.getCommonActivity().getString(R.string.title_notice),
                                new EndUsingClickListener(fragment, 1));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment$onCreate$2", f = "EndUsingFragment.kt", l = {}, m = "invokeSuspend")
        final class ErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object state;

            public ErrorHandler(Continuation<? super ErrorHandler> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                ErrorHandler handler = new ErrorHandler((Continuation) continuation);
                handler.state = value;
                return (Continuation<Unit>) (Continuation) handler;
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((ErrorHandler) (Object) create((ResponseState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                ResponseState response = (ResponseState) this.state;
                EndUsingFragment fragment = EndUsingFragment.this;
                fragment.dismissProgress();
                fragment.processing = false;
                // An empty errorCd only clears the loading state and shows nothing.
                if (response.errorCd.length() != 0) {
                    // A non-empty error code is passed to the host activity, which decides what to
                    // show.
                    fragment.getCommonActivity().handleErrorResponse(response.errorCd);
                }
                return Unit.INSTANCE;
            }
        }
        // Collection runs in the fragment's lifecycle scope, so it is cancelled when the fragment
        // is destroyed, not when its view is.
        FlowKt.launchIn(FlowKt.onEach(getViewModel().successFlow, new SuccessHandler(null)), LifecycleOwnerKt.getLifecycleScope(this));
        FlowKt.launchIn(FlowKt.onEach(getViewModel().errorFlow, new ErrorHandler(null)), LifecycleOwnerKt.getLifecycleScope(this));
        // The owner is the activity, so these observers stay active until the activity is
        // destroyed, even if this fragment goes first. Location and access-token readiness share
        // callback variant 0, while Bluetooth and network share variant 1.
        getViewModel().locationReady.observe(requireActivity(), new FunctionObserver(new EndUsingCallback(this, 0)));
        getViewModel().accessTokenReady.observe(requireActivity(), new FunctionObserver(new EndUsingCallback(this, 0)));
        getViewModel().bluetoothReady.observe(requireActivity(), new FunctionObserver(new EndUsingCallback(this, 1)));
        getViewModel().networkReady.observe(requireActivity(), new FunctionObserver(new EndUsingCallback(this, 1)));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding inflate;
        inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_end_using, viewGroup, false);
        // setData hands the view model to the layout so its bindings read from it.
        binding = (ItemBinding) inflate;
        binding.setData(getViewModel());
        ViewDataBinding viewDataBinding = binding;
        // Using the view's lifecycle lets LiveData-backed layout expressions update while the view
        // exists and stop when it is destroyed.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the foreground requests a location again before
        // the readiness check.
        getHelper().requestCurrentLocation();
        getViewModel().checkReadiness(requireActivity(), getHelper());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // binding is non-null here because onCreateView always runs before onViewCreated.
        binding.button.setOnClickListener(new CarControlClickListener(this, 3));
    }

    /**
     * Every call returns the same lazily created instance, first built in onCreate.
     */
    public final EndUsingViewModel getViewModel() {
        return (EndUsingViewModel) viewModel$delegate.getValue();
    }
}
