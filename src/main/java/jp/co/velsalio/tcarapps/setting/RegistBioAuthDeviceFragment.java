/*
 * Screen for turning biometric login on or off for the logged-in user on this device. A switch
 * change first starts a biometric check or a confirmation dialog. requestRegistration then sends a
 * register or unregister request through BioAuthRegistTask and, on the reply, saves or removes the
 * local registration and the access token. Two flags link these paths: suppressListener makes the
 * next checked-change event caused by code be ignored, and requestPending marks a user change in
 * progress so that onResume does not resync the switch against the stored registrations meanwhile.
 */
package jp.co.velsalio.tcarapps.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;
import jp.co.velsalio.tcarapps.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseTask;
import unnamed.BioAuthCallback;
import unnamed.ClickHandler;
import unnamed.CommentSettingsBinding;
import unnamed.CompositeCallback;
import unnamed.RegistBioAuthClickListener;
import unnamed.ReservationPrefs;
import unnamed.TouchDispatcher;

public final class RegistBioAuthDeviceFragment extends CommonBaseFragment {
  @SuppressLint("UseSwitchCompatOrMaterialCode")
  public Switch registSwitch;
  /**
   * Set just before the switch is changed by code. onSwitchChanged clears it on the next
   * checked-change event and does nothing else for that event.
   */
  public boolean suppressListener;
  /**
   * True from a user toggle until a reply or error is handled or the switch is reverted; while it
   * is true, onResume leaves the switch alone.
   */
  public boolean requestPending;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final CommentSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_regist_bio_auth_device, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    final View view = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Compares the switch with whether the user's id is a key in the stored registrations for the
    // user's corporate flag; for example, switch on but no entry for the id means the switch is
    // set to off.
    final boolean appSwitch = registSwitch.isChecked();
    final ReservationPrefs session = getCommon();
    final UserInfoDto user = session.getLoggedInUser();
    // A logged-in user is a precondition here; checkNotNull throws if there is none.
    Intrinsics.checkNotNull(user);
    final boolean registered = session.getBioRegistrations(user.isCorpFlg()).containsKey(user.getUserId());
    if (appSwitch != registered && !requestPending) {
      // Only set when the two values differ, so setChecked really changes state and the listener
      // fires once to clear this flag. With equal values no event would fire, and the flag would
      // swallow the user's next toggle.
      suppressListener = true;
      final Switch s = registSwitch;
      final ReservationPrefs session2 = getCommon();
      final UserInfoDto user2 = session2.getLoggedInUser();
      Intrinsics.checkNotNull(user2);
      s.setChecked(session2.getBioRegistrations(user2.isCorpFlg()).containsKey(user2.getUserId()));
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // onResume reads this field, so it relies on onViewCreated running before onResume in the
    // fragment lifecycle.
    registSwitch = view.findViewById(R.id.bio_auth_regist_switch);
    /** 生体認証設定スイッチ */
    registSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        onSwitchChanged(isChecked);
      }
    });
    registSwitch.setOnTouchListener(new TouchDispatcher(this, 3));

    /** 生体認証リンク */
    final TextView link = view.findViewById(R.id.bio_auth_link);
    link.setOnClickListener(new ClickHandler(this, 12));
    link.setPaintFlags(8);
  }

  /**
   * Register or unregister; the code is sent as the request's registKbn.
   */
  public enum RegistMode {
    REGIST("1"),
    UNREGIST("2");

    public final String code;

    RegistMode(final String code) {
      this.code = code;
    }
  }

  /**
   * Builds the request from the stored phone id and token plus the given mode, password and
   * biometric flag, then runs it with a progress indicator. The callback branches first on error
   * code, then on resultKbn. Callers shown here pass a null password; the unregister retry after a
   * biometric re-check passes allowBiometric true.
   */
  public synchronized void requestRegistration(final RegistMode mode, final String pass, final boolean allowBiometric) {
    final BioAuthRegistInDto registInDto = new BioAuthRegistInDto();
    registInDto.setSmartPhoneId(getCommon().getSmartPhoneId());
    registInDto.setAccessToken(getCommon().getAuthToken());
    registInDto.setRegistKbn(mode.code);
    registInDto.setPass(pass);
    registInDto.setBiometricAuthLoginFlg(allowBiometric);
    registInDto.setAppVersionNo("2.13.17");

    final BioAuthRegistTask task = new BioAuthRegistTask(registInDto, getActivity());
    task.showProgress = true;
    task.setCallback(new BaseTask() {
      @Override
      public void onError(final String errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        // Returns before revertSwitch, so the switch stays off just as after a successful
        // unregister.
        if ("E030".equals(errorCode) && mode == RegistMode.UNREGIST) {
          // 登録解除時の E030 は正常処理と同じ扱いにする
          getCommon().removeBioAuthInfo();
          CommonBaseActivity.showAlertWithListener(getCommonActivity(), getString(R.string.dialog_message_biometric_auth_137));
          requestPending = false;
          return;
        }
        // Every other error undoes the user's toggle before the error is reported.
        revertSwitch();
        // E021 and E017 both drop the stored token and show the invalid-token dialog; any other
        // code goes to the activity's generic error handler.
        if ("E021".equals(errorCode) || "E017".equals(errorCode)) {
          getCommon().removePref("LoginManager", "KEY_AUTH_TOKEN"); // アクセストークン削除
          getCommonActivity().showSimpleDialog(
              getString(R.string.dialog_message_common_invalid_access_token),
              null,
              getString(R.string.dialog_button_common_ok),
              new RegistBioAuthClickListener(RegistBioAuthDeviceFragment.this, 1)
          );
        } else {
          getCommonActivity().handleErrorResponse(errorCode);
        }
        requestPending = false;
      }

      @Override
      public void onComplete() {
        // Filled by BioAuthRegistTask.load through setResult.
        final BioAuthRegistOutDto outDto = task.result;
        // resultKbn decides the outcome. A value matching none of the three codes only clears
        // requestPending and leaves the switch where the user put it.
        if (Intrinsics.areEqual(outDto.getResultKbn(), TcpAppsDef.ResultKbn.Success.code())) {
          getCommon().saveAuthToken(outDto.getAccessToken()); // アクセストークン保存
          if (mode == RegistMode.REGIST) {
            final ReservationPrefs session = getCommon();
            session.saveBioRegistration(session.getLoggedInUser()); // 生体認証用情報保存
            CommonBaseActivity.showAlertWithListener(getCommonActivity(), getString(R.string.dialog_message_biometric_auth_135));
          } else {
            getCommon().removeBioAuthInfo(); // 生体認証用情報削除
            CommonBaseActivity.showAlertWithListener(getCommonActivity(), getString(R.string.dialog_message_biometric_auth_137));
          }
        } else if (Intrinsics.areEqual(outDto.getResultKbn(), TcpAppsDef.ResultKbn.RequirePassError.code())) {
          if (mode == RegistMode.REGIST) {
            // Registering needs a password: the activity gets the server's message, a
            // CompositeCallback holding this fragment and mode, and this fragment.
            getCommonActivity().checkAuthAndPrompt(
                outDto.getErrorInfoDto().getErrorMessage(),
                new CompositeCallback(RegistBioAuthDeviceFragment.this, mode),
                new RegistBioAuthClickListener(RegistBioAuthDeviceFragment.this, 2),
                RegistBioAuthDeviceFragment.this
            );
          } else if (mode == RegistMode.UNREGIST) {
            // Unregistering needs a re-check: after a successful biometric check the request is
            // sent again with no password and allowBiometric true.
            getCommonActivity().authenticateBiometric(
                CommonBaseActivity.AuthMode.UNREGIST,
                status -> requestRegistration(mode, null, true),
                new BioAuthCallback(RegistBioAuthDeviceFragment.this, 0),
                RegistBioAuthDeviceFragment.this
            );
          }
        } else if (Intrinsics.areEqual(outDto.getResultKbn(), TcpAppsDef.ResultKbn.BiometricAuthUnAvailableError.code())) {
          // Registration cannot go ahead, so the switch goes back to off before the server's
          // message is shown.
          revertSwitch();
          CommonBaseActivity.showAlert(getCommonActivity(), getString(R.string.dialog_title_biometric_auth_error),
              outDto.getErrorInfoDto().getErrorMessage());
        }
        // Cleared after every reply, including the branches that open a further prompt.
        requestPending = false;
      }
    });
  }

  /**
   * 生体認証設定スイッチの切り替え. A change made by code (suppressListener) is only acknowledged.
   * Switching on registers after a biometric check; switching off unregisters after the user
   * confirms. Cancelling either puts the switch back.
   */
  public synchronized void onSwitchChanged(final boolean isChecked) {
    // Consumes the flag set by revertSwitch or onResume, so that change starts no request.
    if (suppressListener) {
      suppressListener = false;
      return;
    }
    // Set before any dialog or biometric prompt, so onResume does not reset the user's new switch
    // state while the check, dialog or request is under way.
    requestPending = true;
    if (isChecked) {
      // A successful biometric check sends a REGIST request with no password and allowBiometric
      // false.
      getCommonActivity().authenticateBiometric(
          CommonBaseActivity.AuthMode.REGIST,
          status -> requestRegistration(RegistMode.REGIST, null, false),
          new BioAuthCallback(this, 1),
          this
      );
    } else {
      getCommonActivity().showTwoButtonDialog(getString(R.string.title_confirmation),
          getString(R.string.dialog_message_biometric_auth_unregist), getString(R.string.button_yes),
          new RegistBioAuthClickListener(this, 0), getString(R.string.dialog_button_common_cancel),
          new RegistBioAuthClickListener(this, 2));
    }
  }

  // リスナー処理を抑止してスイッチを元の状態に戻す
  public void revertSwitch() {
    // toggle fires the checked-change listener, and this flag makes onSwitchChanged drop that
    // event instead of starting a new request; clearing requestPending lets onResume sync the
    // switch again.
    suppressListener = true;
    requestPending = false;
    registSwitch.toggle();
  }
}
