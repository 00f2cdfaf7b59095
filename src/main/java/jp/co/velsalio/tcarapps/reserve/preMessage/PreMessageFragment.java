/*
 * Hosts the pre-confirmation message inside PreMessageActivity and decides what happens after the
 * user confirms. It shares the activity's PreConfirmViewModel from requireActivity()'s store and
 * binds it, the selected message and the activity into fragment_pre_message. In onCreate it
 * subscribes to the view model's effectFlow and errorFlow in its lifecycle scope. Each effect runs
 * ConfirmNavigator, which reopens PreMessageActivity with the next index or, after the last
 * message, opens a reservation confirmation screen and then finishes the current activity. Each
 * error runs ErrorHandler, which either shows an alert or passes the error code to the activity.
 */
package jp.co.velsalio.tcarapps.reserve.preMessage;

import jp.co.velsalio.tcarapps.R;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;

import android.content.Intent;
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

import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.reserve.confirm.tcar.ReserveConfirmTcarActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.tcs.ReserveConfirmTcsActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;

import unnamed.ReserveActionClickListener;
import unnamed.PreConfirmViewModel;
import unnamed.PreMessageAlertListener;
import unnamed.ResponseState;
import unnamed.DispatchingFunction;
import unnamed.PreConfirmMessageBindingBase;

public final class PreMessageFragment extends CommonBaseFragment
{

    /**
     * Resolved against the activity's ViewModelStore, not the fragment's, so it is the
     * PreConfirmViewModel that PreMessageActivity already filled with the session and the selected
     * message.
     */
    public final Lazy viewModel;
    /**
     * Computed once, on the first getValue(), by LazyKt.lazy. ConfirmNavigator casts the result to
     * PreMessageActivity, so any other value would throw ClassCastException there.
     */
    public final Lazy activity$delegate;
    /**
     * Assigned in onCreateView. Every read checks it for null and throws
     * UninitializedPropertyAccessException, so touching it before the view is created fails at
     * once.
     */
    public PreConfirmMessageBindingBase binding;
    /**
     * Within this class it is only ever reset to false, by both flow handlers once an effect or
     * error arrives.
     */
    public boolean isProcessing;

    /** コンストラクタ */
    public PreMessageFragment()
    {
        // All three providers go through requireActivity(), which throws IllegalStateException
        // when the fragment is not attached. The view model must therefore only be read while
        // attached, as onCreate and later callbacks are.
        final class ActivityStoreProvider extends Lambda implements Function0
        {
            ActivityStoreProvider()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                ViewModelStore viewModelStore = PreMessageFragment.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }

        final class ActivityExtrasProvider extends Lambda implements Function0
        {
            ActivityExtrasProvider()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                CreationExtras defaultViewModelCreationExtras = PreMessageFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }

        final class ActivityFactoryProvider extends Lambda implements Function0
        {
            ActivityFactoryProvider()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                ViewModelProvider.Factory defaultViewModelProviderFactory = PreMessageFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }

        // createViewModelLazy takes the store, extras and factory producers in that order, which
        // differs from the ViewModelLazy constructor used in the activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PreConfirmViewModel.class),
                new ActivityStoreProvider(),
                new ActivityExtrasProvider(),
                new ActivityFactoryProvider()
        );
        this.activity$delegate = LazyKt.lazy(new DispatchingFunction(this, 20));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Collection starts in onCreate on the fragment's lifecycleScope, so it lasts until the
        // fragment is destroyed, not just while its view exists. onEach passes each value emitted
        // by effectFlow to ConfirmNavigator and, below, each value from errorFlow to ErrorHandler.
        SharedFlow effectFlow = ((PreConfirmViewModel) this.viewModel.getValue()).effectFlow;

        // The null continuation belongs only to this template instance. For each emitted value,
        // onEach calls invoke, which builds a fresh handler through create.
        PreMessageFragment.ConfirmNavigator confirmNavigator = new PreMessageFragment.ConfirmNavigator(null);
        Flow confirmFlow = FlowKt.onEach(effectFlow, confirmNavigator);
        FlowKt.launchIn(confirmFlow, LifecycleOwnerKt.getLifecycleScope(this));

        SharedFlow errorFlow = ((PreConfirmViewModel) this.viewModel.getValue()).errorFlow;
        PreMessageFragment.ErrorHandler errorHandler = new PreMessageFragment.ErrorHandler(null);
        Flow errorFlowOnEach = FlowKt.onEach(errorFlow, errorHandler);
        FlowKt.launchIn(errorFlowOnEach, LifecycleOwnerKt.getLifecycleScope(this));
    }

    /**
     * ビュー生成
     *
     * @param inflater 受け取るインフレーター
     * @param container 受け取るコンテナ
     * @param savedInstanceState 保存された状態
     * @return ルートビュー
     * */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated against the container for layout params but not attached, since the fragment
        // framework attaches the returned root itself.
        PreConfirmMessageBindingBase inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pre_message, container, false);
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        inflatedBinding.setViewModel((PreConfirmViewModel) this.viewModel.getValue());

        PreConfirmMessageBindingBase messageBinding = this.binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The message bound here is the one PreMessageActivity picked in its onCreate; it is null
        // when the Intent carried no DTO or list.
        messageBinding.setPreConfirmMessage(((PreConfirmViewModel) this.viewModel.getValue()).preConfirmMessage);

        PreConfirmMessageBindingBase activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        activityBinding.setActivity(this.getCommonActivity());

        ViewDataBinding ownerBinding = this.binding;
        if (ownerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Using the view's lifecycle owner rather than the fragment lets LiveData-backed bindings
        // stop observing when the view is destroyed while the fragment itself remains.
        ownerBinding.setLifecycleOwner(this.getViewLifecycleOwner());

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }


        // checkNotNullExpressionValue below guards the returned root; a null would fail here
        // rather than in the fragment framework.
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        PreConfirmMessageBindingBase currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The confirm button is reached through the binding's generated confirmButton field, which
        // exists only once onCreateView has set the binding.
        ReserveActionClickListener actionClickListener = new ReserveActionClickListener(this, 9);
        currentBinding.confirmButton.setOnClickListener((View.OnClickListener) actionClickListener);
    }

    /**
     * メッセージ表示(エラー)
     **/
    final class ErrorHandler extends SuspendLambda implements Function2<Object, Object, Object>
    {

        /**
         * Holds the value emitted by errorFlow, stored by create; invokeSuspend casts it to
         * ResponseState.
         */
        private Object scope;

        ErrorHandler(Continuation continuation)
        {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object scope, Continuation continuation)
        {
            PreMessageFragment.ErrorHandler continuation1 = new PreMessageFragment.ErrorHandler(continuation);
            continuation1.scope = scope;
            return (Continuation)continuation1;
        }

        @Override
        public final Object invoke(Object p1, Object p2)
        {
            // Each call creates a fresh instance carrying the emitted value and runs it at once.
            // invokeSuspend never suspends, so the result is always Unit.INSTANCE.
            return ((PreMessageFragment.ErrorHandler)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result)
        {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure; invoke always starts it with
            // Unit, so this passes.
            ResultKt.throwOnFailure($result);
            ResponseState response = (ResponseState)this.scope;
            // Progress is hidden and isProcessing cleared before branching, so both error paths
            // end in the same state.
            PreMessageFragment.this.dismissProgress();
            PreMessageFragment.this.isProcessing = false;
            // For CLIENT_E002 and E001, an alert is built from three string resources with a
            // PreMessageAlertListener. Every other code goes to handleErrorResponse.
            if (!Intrinsics.areEqual(response.errorCd, "CLIENT_E002") && !Intrinsics.areEqual(response.errorCd, "E001")) {
                PreMessageFragment.this.getCommonActivity().handleErrorResponse(response.errorCd);
            } else {
                PreMessageFragment preMessageFragment = PreMessageFragment.this;
                String title = preMessageFragment.getString(R.string.dialog_title_error_default);
                String message = preMessageFragment.getString(R.string.dialog_message_error_default);
                String buttonText = preMessageFragment.getString(R.string.dialog_button_ok);
                // The three strings are read through the fragment, so this must run while the
                // fragment is attached to its context.
                preMessageFragment.getCommonActivity().showSimpleDialog(title, message, buttonText, new PreMessageAlertListener(preMessageFragment));
            }
            return Unit.INSTANCE;
        }
    }
    /**
     * メッセージ表示後、画面遷移処理
     **/
    final class ConfirmNavigator extends SuspendLambda implements Function2<Object, Object, Object>
    {
        ConfirmNavigator(Continuation continuation)
        {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object scope, Continuation continuation)
        {
            // Unlike ErrorHandler, the emitted value is not kept, because navigation here does not
            // depend on what effectFlow sent.
            return (Continuation)new PreMessageFragment.ConfirmNavigator(continuation);
        }

        @Override
        public final Object invoke(Object p1, Object p2)
        {
            return ((PreMessageFragment.ConfirmNavigator)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result)
        {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            PreMessageFragment.this.dismissProgress();
            PreMessageFragment.this.isProcessing = false;
            // The current index, the DTO and the car fields all come from the host activity's
            // public fields, set in its onCreate.
            PreMessageActivity preMessageActivity = (PreMessageActivity) PreMessageFragment.this.activity$delegate.getValue();
            int currentIndex = preMessageActivity.preConfirmMessageIndex;
            PreConfirmMessageOutDto preMessage = preMessageActivity.preConfirmMessage;
            // Throws NullPointerException if the activity has no message DTO, since the list size
            // is needed to find the last message.
            Intrinsics.checkNotNull(preMessage);
            // Example: with 3 messages, indexes 0 and 1 reopen this screen with the index plus
            // one, and index 2 (size - 1) goes on to confirmation. An empty list also takes the
            // last-message branch, because 0 >= -1.
            if (currentIndex >= preMessage.getPreConfirmMessageList().size() - 1) {
                // 事前確認が最後の場合
                if (preMessageActivity.tcarStationFlg) {
                    // The Tcar screen receives the car class, model code, model name and station
                    // code but not carId; the other branch sends only carId and stationCd.
                    Intent intent = new Intent(preMessageActivity.getApplication(), ReserveConfirmTcarActivity.class);
                    intent.putExtra("carClass", preMessageActivity.carClass);
                    intent.putExtra("carModelCd", preMessageActivity.carModelCd);
                    intent.putExtra("carModelNm", preMessageActivity.carModelNm);
                    intent.putExtra("stationCd", preMessageActivity.stationCd);
                    preMessageActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(preMessageActivity.getApplication(), ReserveConfirmTcsActivity.class);
                    intent.putExtra("carId", preMessageActivity.carId);
                    intent.putExtra("stationCd", preMessageActivity.stationCd);
                    preMessageActivity.startActivity(intent);
                }
            } else {
                // まだ次がある
                Intent intent = new Intent(preMessageActivity.getApplication(), PreMessageActivity.class);
                // Every extra is copied forward so the next PreMessageActivity rebuilds the same
                // state. The whole DTO is passed again, so each screen indexes into the full list.
                intent.putExtra("carId", preMessageActivity.carId);
                intent.putExtra("carClass", preMessageActivity.carClass);
                intent.putExtra("carModelCd", preMessageActivity.carModelCd);
                intent.putExtra("carModelNm", preMessageActivity.carModelNm);
                intent.putExtra("stationCd", preMessageActivity.stationCd);
                intent.putExtra("tcarStationFlg", preMessageActivity.tcarStationFlg);
                intent.putExtra("preConfirmMessage", preMessageActivity.preConfirmMessage);
                // Only the index changes from one message screen to the next.
                intent.putExtra("preConfirmMessageIndex", preMessageActivity.preConfirmMessageIndex + 1);
                preMessageActivity.startActivity(intent);
            }
            // finish runs after startActivity on every branch, so the current message screen
            // leaves the back stack and Back does not return to it.
            preMessageActivity.finish();

            return Unit.INSTANCE;
        }
    }
}
