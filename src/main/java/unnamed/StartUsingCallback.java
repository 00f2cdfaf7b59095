package unnamed;

import android.content.DialogInterface;
import android.location.Location;

import jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks of the start-using screen, chosen by kind: 0 and 1 close the screen after its final
 * dialogs (term error, no retry possible); 16 sends the start again with the password or biometric
 * result; 7 receives the location and sends the start.
 */
public final class StartUsingCallback implements DialogInterface.OnClickListener,
        CommonBaseActivity.PasswordCallback, Function1<Location, Unit> {
    public final StartUsingFragment fragment;
    public final int kind;

    public StartUsingCallback(StartUsingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.requireActivity().finish();
    }

    @Override
    public final void onResult(String password, boolean success) {
        // Like the first tap, the retry marks the screen busy and shows progress first.
        this.fragment.loading = true;
        CommonBaseFragment.showProgress(this.fragment);
        this.fragment.getViewModel().callStartUsing(password, success);
    }

    @Override
    public final Unit invoke(Location location) {
        Intrinsics.checkNotNullParameter(location, "it");
        StartUsingViewModel viewModel = this.fragment.getViewModel();
        viewModel.location = location;
        viewModel.callStartUsing(null, false);
        return Unit.INSTANCE;
    }
}
