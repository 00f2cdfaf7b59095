package jp.co.velsalio.tcarapps.carControl.startUsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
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

import unnamed.ClickHandler;
import unnamed.Continuation3;
import unnamed.DebugMetadata;
import unnamed.DialogCallback;
import unnamed.FlowKt;
import unnamed.FragmentStartUsingBinding;
import unnamed.Function2;
import unnamed.HelpSettingsResultCallback;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LambdaBase;
import unnamed.OnEachFlow;
import unnamed.Reflection;
import unnamed.ResponseState;
import unnamed.ResultKt;
import unnamed.StartUsingViewModel;
import unnamed.StateFlowAdapter;
import unnamed.SuspendLambda3;
import unnamed.CoroutineSingletons;
import unnamed.Unit;
import unnamed.ValueProducer;

/**
 * Observes the shared view model's result and error flows. Each response becomes a dialog or
 * closes the hosting activity.
 */
public final class StartUsingFragment extends CommonBaseFragment {

    public FragmentStartUsingBinding binding;
    public boolean loading;
    public final Lazy viewModelLazy;

    public StartUsingFragment() {
        final class ActivityStoreProvider extends LambdaBase implements ValueProducer {
            public ActivityStoreProvider() {
                super(0);
            }

            @Override // unnamed.ValueProducer
            public final Object invoke() {
                // requireActivity runs only when the lazy value is first resolved. getViewModel
                // therefore must not be called before the fragment is attached, or it throws
                // IllegalStateException.
                ViewModelStore viewModelStore = StartUsingFragment.this.requireActivity().getViewModelStore();
                Intrinsics.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }

        final class ActivityExtrasProvider extends LambdaBase implements ValueProducer {
            public ActivityExtrasProvider() {
                super(0);
            }

            @Override // unnamed.ValueProducer
            public final Object invoke() {
                CreationExtras defaultViewModelCreationExtras = StartUsingFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }

        final class ActivityFactoryProvider extends LambdaBase implements ValueProducer {
            public ActivityFactoryProvider() {
                super(0);
            }

            @Override // unnamed.ValueProducer
            public final Object invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = StartUsingFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        // The view model is shared with the hosting activity
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(StartUsingViewModel.class), new ActivityStoreProvider(), new ActivityExtrasProvider(), new ActivityFactoryProvider());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both collectors run in the fragment's lifecycleScope, not the view's. They survive view
        // recreation and stop only when the fragment is destroyed.
        StartUsingViewModel viewModel = getViewModel();
        StateFlowAdapter resultStateFlow = viewModel.resultStateFlow;
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingFragment$onCreate$1", f = "StartUsingFragment.kt", l = {}, m = "invokeSuspend")
        final class ResultObserver extends SuspendLambda3 implements Function2 {
            public Object scope;

            public ResultObserver(Continuation3<? super ResultObserver> continuation) {
                super(2, (Continuation3) continuation);
            }

            @Override
            public final Continuation3<Unit> create(Object receiver, Continuation3<?> continuation) {
                ResultObserver resultObserver = new ResultObserver((Continuation3) continuation);
                resultObserver.scope = receiver;
                return (Continuation3<Unit>) (Continuation3) resultObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // Each emission gets a fresh instance, with the emitted ResponseState stored in
                // scope.
                return ((ResultObserver) (Object) create((ResponseState) obj, (Continuation3) obj2)).invokeSuspend(Unit.a);
            }

            @Override
            public final Object invokeSuspend(Object receiver) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.b(receiver);
                ResponseState responseState = (ResponseState) this.scope;
                StartUsingFragment startUsingFragment = StartUsingFragment.this;
                // The loading flag is cleared on every response, before any branching. A result
                // that matches no branch still resets it.
                startUsingFragment.m();
                startUsingFragment.loading = false;
                Object outDto = responseState.outDto;
                // A null outDto means nothing beyond the reset happens.
                if (outDto != null) {
                    CardlessUseOutDto cardlessUseOutDto = (CardlessUseOutDto) outDto;
                    String resultKbn = cardlessUseOutDto.getResultKbn();
                    // A result code that matches none of the four branches shows no dialog.
                    if (Intrinsics.a(resultKbn, TcpAppsDef.ResultKbn.Success.code())) {
                        // On success, an in-use, first-return or second-return status closes the
                        // activity. Any other status keeps the screen open and shows a dialog.
                        if (!Intrinsics.a(cardlessUseOutDto.getDriveStatus(), CardlessUseOutDto.DriveStatus.INUSING.code()) && !Intrinsics.a(cardlessUseOutDto.getDriveStatus(), CardlessUseOutDto.DriveStatus.FIRSTRETURN.code()) && !Intrinsics.a(cardlessUseOutDto.getDriveStatus(), CardlessUseOutDto.DriveStatus.SECONDRETURN.code())) {
                            // With the term error flag set, the server's message is shown with a
                            // callback. Otherwise the fixed m00085 text is shown with none.
                            if (cardlessUseOutDto.isTermErrorFlg()) {
                                CommonBaseActivity.D(startUsingFragment.o(), cardlessUseOutDto.getErrorInfoDto().getErrorMessage(), null, new DialogCallback(startUsingFragment, 0), 2);
                            } else {
                                CommonBaseActivity.D(startUsingFragment.o(), startUsingFragment.getString(R.string.m00085), null, null, 6);
                            }
                        } else {
                            startUsingFragment.requireActivity().finish();
                        }
                    } else if (Intrinsics.a(resultKbn, TcpAppsDef.ResultKbn.RequirePassError.code())) {
                        // The pass-required error is routed through the activity, together with
                        // this fragment and its own result callback.
                        String errorMessage = cardlessUseOutDto.getErrorInfoDto().getErrorMessage();
                        HelpSettingsResultCallback helpSettingsResultCallback = new HelpSettingsResultCallback(startUsingFragment, 16);
                        CommonBaseActivity o = startUsingFragment.o();
                        o.I(errorMessage, helpSettingsResultCallback, null, startUsingFragment);
                    } else if (Intrinsics.a(resultKbn, TcpAppsDef.ResultKbn.CardlessRetryAvailableError.code())) {
                        ErrorInfoDto errorInfoDto = cardlessUseOutDto.getErrorInfoDto();
                        // errorInfoDto may be null here. Only E002 adds the m00059 text as the
                        // second argument; any other code or a null error shows the message alone.
                        if (Intrinsics.a(errorInfoDto != null ? errorInfoDto.getErrorCd() : null, TcpAppsDef.ErrCdApps.E002.code())) {
                            String string = startUsingFragment.getString(R.string.m00059);
                            Intrinsics.e(string, "getString(...)");
                            CommonBaseActivity.D(startUsingFragment.o(), cardlessUseOutDto.getErrorInfoDto().getErrorMessage(), string, null, 4);
                        } else {
                            CommonBaseActivity.D(startUsingFragment.o(), cardlessUseOutDto.getErrorInfoDto().getErrorMessage(), null, null, 6);
                        }
                    } else if (Intrinsics.a(resultKbn, TcpAppsDef.ResultKbn.CardlessRetryUnAvailableError.code())) {
                        // A retry that is no longer available gets a callback, unlike the
                        // retry-available case.
                        CommonBaseActivity.D(startUsingFragment.o(), cardlessUseOutDto.getErrorInfoDto().getErrorMessage(), null, new DialogCallback(startUsingFragment, 1), 2);
                    }
                }
                return Unit.a;
            }
        }
        FlowKt.P(new OnEachFlow(resultStateFlow, new ResultObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));
        StartUsingViewModel viewModel2 = getViewModel();
        StateFlowAdapter errorStateFlow = viewModel2.errorStateFlow;
        @DebugMetadata(c = "jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingFragment$onCreate$2", f = "StartUsingFragment.kt", l = {}, m = "invokeSuspend")
        final class MessageObserver extends SuspendLambda3 implements Function2 {
            public Object scope;

            public MessageObserver(Continuation3<? super MessageObserver> continuation) {
                super(2, (Continuation3) continuation);
            }

            @Override
            public final Continuation3<Unit> create(Object receiver, Continuation3<?> continuation) {
                MessageObserver messageObserver = new MessageObserver((Continuation3) continuation);
                messageObserver.scope = receiver;
                return (Continuation3<Unit>) (Continuation3) messageObserver;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((MessageObserver) (Object) create((ResponseState) obj, (Continuation3) obj2)).invokeSuspend(Unit.a);
            }

            @Override
            public final Object invokeSuspend(Object receiver) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.b(receiver);
                ResponseState responseState = (ResponseState) this.scope;
                StartUsingFragment startUsingFragment = StartUsingFragment.this;
                // Errors clear the loading flag the same way as results.
                startUsingFragment.m();
                startUsingFragment.loading = false;
                // An empty error code only resets loading; no message is shown.
                if (responseState.errorCd.length() != 0) {
                    startUsingFragment.o().m(responseState.errorCd);
                }
                return Unit.a;
            }
        }
        FlowKt.P(new OnEachFlow(errorStateFlow, new MessageObserver(null)), LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentStartUsingBinding fragmentStartUsingBinding = (FragmentStartUsingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_start_using, viewGroup, false);
        this.binding = fragmentStartUsingBinding;
        // Each check ends in throw null if binding is null, so the method never returns a null
        // view.
        if (fragmentStartUsingBinding != null) {
            fragmentStartUsingBinding.e(getViewModel());
            CommonBaseActivity o = o();
            FragmentStartUsingBinding fragmentStartUsingBinding2 = this.binding;
            if (fragmentStartUsingBinding2 != null) {
                fragmentStartUsingBinding2.d(o);
                FragmentStartUsingBinding fragmentStartUsingBinding3 = this.binding;
                if (fragmentStartUsingBinding3 != null) {
                    // Binding to the view lifecycle stops LiveData updates once the view is
                    // destroyed, while the fragment itself may live on.
                    fragmentStartUsingBinding3.setLifecycleOwner(getViewLifecycleOwner());
                    FragmentStartUsingBinding fragmentStartUsingBinding4 = this.binding;
                    if (fragmentStartUsingBinding4 != null) {
                        View root = fragmentStartUsingBinding4.getRoot();
                        Intrinsics.e(root, "getRoot(...)");
                        return root;
                    }
                    Intrinsics.m("binding");
                    throw null;
                }
                Intrinsics.m("binding");
                throw null;
            }
            Intrinsics.m("binding");
            throw null;
        }
        Intrinsics.m("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        p().d();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        FragmentStartUsingBinding fragmentStartUsingBinding = this.binding;
        if (fragmentStartUsingBinding != null) {
            // binding is assigned in onCreateView, which runs before this. Reaching here with no
            // binding throws.
            fragmentStartUsingBinding.h.setOnClickListener(new ClickHandler(this, 17));
        } else {
            Intrinsics.m("binding");
            throw null;
        }
    }

    /**
     * The first call creates or looks up the activity-scoped instance; later calls return the same
     * one.
     */
    public final StartUsingViewModel getViewModel() {
        return (StartUsingViewModel) this.viewModelLazy.getValue();
    }
}
