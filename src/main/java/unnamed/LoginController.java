/*
 * Starts a login: LoginController shows a non-cancelable spinner, fills a LoginInDto from the
 * device id, card id, user id, password and biometric flag, clears any earlier login error through
 * LoginManager, then passes the request and a LoginCallback to the manager.
 */
package unnamed;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;

import java.util.Observable;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;

public final class LoginController extends Observable {

    public final LoginManager loginManager;

    /**
     * Acts as the in-progress guard: login() does nothing while this is non-null.
     */
    public ProgressDialog progressDialog;

    public LoginController(@NonNull LoginManager loginRepository) {
        this.loginManager = loginRepository;
    }

    // Lets callers outside the class flag this observable as changed before notifying.
    public static void markChanged(LoginController controller) {
        controller.setChanged();
    }

    public final void login(@NonNull final CommonBaseActivity activity, @NonNull String acd,
                            String idm, String id, String nm, boolean flg) {
        // Stops a second tap from opening another dialog and sending a duplicate request.
        if (this.progressDialog != null) {
            return;
        }
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(activity.getString(R.string.common_progress));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        final LoginInDto inDto = new LoginInDto();
        inDto.setIcCardId(idm);
        inDto.setUserId(id);
        inDto.setPass(nm);
        inDto.setSmartPhoneId(acd);
        inDto.setBiometricAuthLoginFlg(flg);
        inDto.setAppVersionNo("2.13.21");
        loginManager.clearLoginError(activity);
        // The callback gets this controller and the activity so the result can reach both.
        loginManager.startLogin(inDto, new LoginCallback(this, activity));
    }
}
