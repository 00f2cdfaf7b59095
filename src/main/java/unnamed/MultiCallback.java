package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Supplier;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.io.IOException;
import java.util.Objects;

import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment;
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.common.BiometricHelper;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.login.BiometricLoginFragment;
import jp.co.velsalio.tcarapps.login.LoginActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;

/**
 * One class serves many callback interfaces. The kind value chooses the branch and also the type
 * that target is cast to, so a kind paired with the wrong target fails with ClassCastException
 * only when the callback fires.
 */
public final class MultiCallback implements Continuation, ActivityResultCallback, ValueResolver.Provider, BiometricHelper.Callback, CommonBaseActivity.AuthCallback, Dismisser, TaskLauncher, FragmentResultListener, SuccessContinuation, OnSuccessListener, OnCompleteListener, Supplier, NavigationBarView.OnItemSelectedListener, ErrorCallback2 {

    public final int kind;

    public final Object target;

    /**
     * obj must have the type that the chosen kind's branch expects; neither value changes after
     * construction.
     */
    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object launch() {
        return ((TaskSource) this.target).start();
    }

    @Override
    public void onError(int i, String str, String str2) {
        // Kinds 10, 15 and 16 each finish their fragment's activity. Any other kind treats target
        // as a VacancySelectConditionFragment.
        switch (this.kind) {
            case 10:
                NullChecks.checkParameter(str, "<unused var>");
                NullChecks.checkParameter(str2, "<unused var>");
                ((LostItemFragment) this.target).requireActivity().finish();
                return;
            case 15:
                NullChecks.checkParameter(str, "<unused var>");
                NullChecks.checkParameter(str2, "<unused var>");
                ((ReserveInfoListFragment) this.target).requireActivity().finish();
                return;
            case 16:
                NullChecks.checkParameter(str, "<unused var>");
                NullChecks.checkParameter(str2, "<unused var>");
                ((SelectConditionFragment) this.target).requireActivity().finish();
                return;
            default:
                NullChecks.checkParameter(str, "<unused var>");
                NullChecks.checkParameter(str2, "<unused var>");
                ((VacancySelectConditionFragment) this.target).requireActivity().finish();
                return;
        }
    }

    @Override
    public void onDismiss() {
        Object obj = this.target;
        // Kind 2 reports success with a null string and true. Kind 9 refreshes login visibility.
        // Any other kind asks for authentication again in REGIST mode.
        switch (this.kind) {
            case 2:
                boolean z = CommonBaseActivity.activeFlag;
                ((CommonBaseActivity.AuthCallback) obj).onAuthenticated(null, true);
                return;
            case 9:
                int i = LoginActivity.DEFAULT_VALUE;
                ((LoginActivity) obj).updateLoginVisibility();
                return;
            default:
                ((RegistBioAuthDeviceFragment) obj).requestAuth(RegistBioAuthDeviceFragment.Mode.REGIST, (String) null, false);
                return;
        }
    }

    @Override
    public void onResult(BiometricHelper.Result result) {
        NullChecks.checkParameter(result, "result");
        // Matches on enum ordinals, so reordering the BiometricHelper.Result constants changes
        // which results dismiss. Ordinals 5, 6 and 8 dismiss; every other result is ignored.
        switch (result.ordinal()) {
            case 5:
            case 6:
            case 8:
                ((BiometricLoginFragment) this.target).dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAuthenticated(String str, boolean z) {
        // Each branch sets its busy flag and shows progress before it starts the request, so the
        // fragment is marked busy before any async work runs. The default kind keeps its flag on
        // the view model, not on the fragment.
        switch (this.kind) {
            case 4:
                EndUsingFragment endUsingFragment = (EndUsingFragment) this.target;
                endUsingFragment.processing = true;
                CommonBaseFragment.showProgress(endUsingFragment);
                endUsingFragment.getViewModel().submit(str, z);
                return;
            case 8:
                InputAuthCodeFragment inputAuthCodeFragment = (InputAuthCodeFragment) this.target;
                inputAuthCodeFragment.processing = true;
                CommonBaseFragment.showProgress(inputAuthCodeFragment);
                inputAuthCodeFragment.getViewModel().authenticate(str, z);
                return;
            case 14:
                ReserveConfirmBaseFragment reserveConfirmBaseFragment = (ReserveConfirmBaseFragment) this.target;
                reserveConfirmBaseFragment.loading = true;
                CommonBaseFragment.showProgress(reserveConfirmBaseFragment);
                ReserveConfirmViewModel viewModel = reserveConfirmBaseFragment.getViewModel();
                ApiCall<ReserveOutDto> call = viewModel.confirm(str, z);
                // The response callback gets both the view model and the call it handles.
                call.enqueue(new ReserveResponseCallback(viewModel, call));
                return;
            default:
                StationInfoFragment stationInfoFragment = (StationInfoFragment) this.target;
                stationInfoFragment.getViewModel().processing = true;
                CommonBaseFragment.showProgress(stationInfoFragment);
                stationInfoFragment.getViewModel().submit(str, z);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj2) {
        Object obj = this.target;
        int i = this.kind;
        ActivityResult result = (ActivityResult) obj2;
        switch (i) {
            case 1:
                boolean z = CommonBaseActivity.activeFlag;
                // -1 is Activity.RESULT_OK. A null result or any other code leaves resultOk unset
                // and skips onResultOk.
                if (result != null && result.getResultCode() == -1) {
                    CommonBaseActivity commonBaseActivity = (CommonBaseActivity) obj;
                    commonBaseActivity.resultOk = true;
                    // onResultOk is optional; when it is null, only the flag is recorded.
                    ValueProducer<UnitValue> valueProducer = commonBaseActivity.onResultOk;
                    if (valueProducer != null) {
                        valueProducer.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                int i2 = TcpHelpActivity.NO_REQUEST;
                TcpHelpActivity tcpHelpActivity = (TcpHelpActivity) obj;
                if (tcpHelpActivity.controller.shouldRefresh()) {
                    // The refresh waits for a delay read from an integer resource. The no-arg
                    // Handler posts to the current thread's looper.
                    new Handler().postDelayed(new RefreshRunnable(tcpHelpActivity, 1), tcpHelpActivity.getResources().getInteger(2131361794));
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind 23 handles the intent without looking at the task's outcome.
        switch (this.kind) {
            case 23:
                IntentHandler.handle((Intent) this.target);
                return;
            default:
                com.braze.managers.l0.a((com.braze.managers.l0) this.target, task);
                return;
        }
    }

    @Override
    public void onFragmentResult(String key, Bundle value) {
        FragmentKt.a((FragmentResultHandler) this.target, key, value);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.a((NavController) this.target, item);
    }

    @Override
    public void onSuccess(Object obj) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 7:
                ((TokenRequester) this.target).getClass();
                // If the task failed with an IOException, it is rethrown here.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle != null) {
                    // registration_id wins over unregistered. An error key is read only when
                    // neither is present.
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    // An "RST" error becomes INSTANCE_ID_RESET; any other error text becomes the
                    // exception message.
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string3 != null) {
                        throw new IOException(string3);
                    } else {
                        // A bundle with none of the three keys is logged and treated as
                        // SERVICE_NOT_AVAILABLE, the same as a null bundle.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                } else {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            default:
                // Copies the task's outcome into the completion source. The trySet calls leave an
                // already completed source unchanged instead of throwing.
                if (task.isSuccessful()) {
                    ((TaskCompletionSource) this.target).trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task must carry an exception; if it has none, this throws
                    // NullPointerException.
                    Objects.requireNonNull(exception);
                    ((TaskCompletionSource) this.target).trySetException(exception);
                }
                return null;
        }
    }

    @Override
    public Object resolve(ResolverContext context) {
        // Ignores the context and always yields the fixed target.
        return this.target;
    }

    @Override
    public Object get() {
        // Returns the int boxed as an Integer.
        return ((ViewConfiguration) this.target).getScaledMinimumFlingVelocity();
    }

    @Override
    public Task then(Object obj) {
        // The incoming value is only cast and is never read.
        Void v = (Void) obj;
        CacheRegistry cacheRegistry = (CacheRegistry) this.target;
        // Both loads start before anything waits, so they run at the same time.
        Task task = cacheRegistry.primaryCache.load();
        Task task1 = cacheRegistry.secondaryCache.load();
        // whenAllComplete finishes even if one load fails, so TokenSyncTask always runs on the
        // registry's executor and sees both tasks' outcomes.
        return Tasks.whenAllComplete(task, task1).continueWithTask(cacheRegistry.executor, new TokenSyncTask(cacheRegistry, task, task1));
    }
}
