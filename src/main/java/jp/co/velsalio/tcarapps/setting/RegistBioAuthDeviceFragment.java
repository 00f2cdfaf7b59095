package jp.co.velsalio.tcarapps.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;
import jp.co.velsalio.tcpquickapps.R;

import unnamed.AppDataStore;
import unnamed.CheckedChangeListener;
import unnamed.Checks;
import unnamed.ClickListener;
import unnamed.FragmentRegistBioAuthDeviceBinding;
import unnamed.PassInputCallback;
import unnamed.RegistCancelCallback;
import unnamed.RegistDialogCallback;
import unnamed.TaskCallback;
import unnamed.TouchListener;

/**
 * Settings screen whose switch shows whether the signed-in user's ID is in the stored
 * biometric-auth users for that user's corporate flag. While requestPending is set, a server call
 * is in flight and the switch is not resynced.
 */
public final class RegistBioAuthDeviceFragment extends CommonBaseFragment {
  @SuppressLint("UseSwitchCompatOrMaterialCode")
  public Switch registSwitch;
  public boolean suppressListener;
  public boolean requestPending;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    Checks.checkParameterNotNull(inflater, "inflater");
    final FragmentRegistBioAuthDeviceBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_regist_bio_auth_device, container, false);
    Checks.checkExpressionNotNull(binding, "inflate(...)");
    final View view = binding.getRoot();
    Checks.checkExpressionNotNull(view, "getRoot(...)");
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    final boolean appSwitch = registSwitch.isChecked();
    final AppDataStore session = getDataStore();
    final UserInfoDto user = session.getUserInfo();
    Checks.checkNotNull(user);
    final boolean registered = session.getBioAuthUsers(user.isCorpFlg()).containsKey(user.getUserId());
    // Resync only when the switch and the stored state differ and no request is running. Otherwise
    // a pending change would be undone before its result arrives.
    if (appSwitch != registered && !requestPending) {
      // Set before setChecked so the change listener can tell this is not a user toggle.
      suppressListener = true;
      final Switch s = registSwitch;
      final AppDataStore session2 = getDataStore();
      final UserInfoDto user2 = session2.getUserInfo();
      Checks.checkNotNull(user2);
      s.setChecked(session2.getBioAuthUsers(user2.isCorpFlg()).containsKey(user2.getUserId()));
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    Checks.checkParameterNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // onResume dereferences registSwitch, so it must be assigned here; onViewCreated runs before
    // onResume.
    registSwitch = view.findViewById(R.id.bio_auth_regist_switch);
    /** 生体認証設定スイッチ */
    registSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    registSwitch.setOnTouchListener(new TouchListener(this, 3));

    /** 生体認証リンク */
    final TextView link = view.findViewById(R.id.bio_auth_link);
    link.setOnClickListener(new ClickListener(this, 13));
    link.setPaintFlags(8);
  }

  public enum RegistMode {
    REGIST("1"),
    UNREGIST("2");

    public final String code;

    RegistMode(final String code) {
      this.code = code;
    }
  }

  /**
   * Synchronized so that building and starting a request is not interleaved. Every handled outcome
   * ends with requestPending false.
   */
  public synchronized void requestRegistration(final RegistMode mode, final String pass, final boolean allowBiometric) {
    final BioAuthRegistInDto registInDto = new BioAuthRegistInDto();
    registInDto.setSmartPhoneId(getDataStore().getSmartPhoneId());
    registInDto.setAccessToken(getDataStore().getAccessToken());
    // REGIST sends code "1", UNREGIST sends "2".
    registInDto.setRegistKbn(mode.code);
    registInDto.setPass(pass);
    registInDto.setBiometricAuthLoginFlg(allowBiometric);
    registInDto.setAppVersionNo("2.13.17");

    final BioAuthRegistTask task = new BioAuthRegistTask(registInDto, getActivity());
    task.showProgress = true;
    task.execute(new TaskCallback() {
      @Override
      public void onError(final String errorCode) {
        Checks.checkParameterNotNull(errorCode, "errorCode");
        // Unlike other errors, this case keeps the switch as the user set it.
        if ("E030".equals(errorCode) && mode == RegistMode.UNREGIST) {
          // 登録解除時の E030 は正常処理と同じ扱いにする
          getDataStore().removeBioAuthInfo();
          CommonBaseActivity.showMessageDialog(getBaseActivity(), getString(R.string.dialog_message_biometric_auth_137));
          requestPending = false;
          return;
        }
        // Revert before any dialog so the switch matches the unchanged server state.
        revertSwitch();
        if ("E021".equals(errorCode) || "E017".equals(errorCode)) {
          // Both codes drop the stored token, so the user must sign in again.
          getDataStore().removeAccessToken(); // アクセストークン削除
          getBaseActivity().showDialog(
              getString(R.string.dialog_message_common_invalid_access_token),
              null,
              getString(R.string.dialog_button_common_ok),
              new RegistDialogCallback(RegistBioAuthDeviceFragment.this, 2)
          );
        } else {
          getBaseActivity().showErrorDialog(errorCode);
        }
        requestPending = false;
      }

      @Override
      public void onSuccess() {
        final BioAuthRegistOutDto outDto = task.outDto;
        if (Checks.areEqual(outDto.getResultKbn(), TcpAppsDef.ResultKbn.Success.code())) {
          // A new token comes back on every success and replaces the stored one.
          getDataStore().saveAccessToken(outDto.getAccessToken()); // アクセストークン保存
          if (mode == RegistMode.REGIST) {
            final AppDataStore session = getDataStore();
            session.saveBioAuthInfo(session.getUserInfo()); // 生体認証用情報保存
            CommonBaseActivity.showMessageDialog(getBaseActivity(), getString(R.string.dialog_message_biometric_auth_135));
          } else {
            getDataStore().removeBioAuthInfo(); // 生体認証用情報削除
            CommonBaseActivity.showMessageDialog(getBaseActivity(), getString(R.string.dialog_message_biometric_auth_137));
          }
        } else if (Checks.areEqual(outDto.getResultKbn(), TcpAppsDef.ResultKbn.RequirePassError.code())) {
          // The switch is not reverted here because the request continues through a password
          // dialog carrying the same mode.
          if (mode == RegistMode.REGIST) {
            getBaseActivity().showRequirePassDialog(
                outDto.getErrorInfoDto().getErrorMessage(),
                new PassInputCallback(RegistBioAuthDeviceFragment.this, mode),
                new RegistDialogCallback(RegistBioAuthDeviceFragment.this, 3),
                RegistBioAuthDeviceFragment.this
            );
          } else if (mode == RegistMode.UNREGIST) {
            getBaseActivity().showPassInputDialog(
                CommonBaseActivity.PassInputMode.UNREGIST,
                new PassInputCallback(RegistBioAuthDeviceFragment.this, mode),
                new RegistCancelCallback(RegistBioAuthDeviceFragment.this, 0),
                RegistBioAuthDeviceFragment.this
            );
          }
        } else if (Checks.areEqual(outDto.getResultKbn(), TcpAppsDef.ResultKbn.BiometricAuthUnAvailableError.code())) {
          revertSwitch();
          CommonBaseActivity.showTitledMessageDialog(getBaseActivity(), getString(R.string.dialog_title_biometric_auth_error),
              outDto.getErrorInfoDto().getErrorMessage(), null, 12);
        }
        // Also reached when resultKbn matches none of the branches; in that case the switch keeps
        // its new position.
        requestPending = false;
      }
    });
  }

  // リスナー処理を抑止してスイッチを元の状態に戻す
  public void revertSwitch() {
    // toggle() flips rather than sets, so this assumes the switch still holds the user's
    // unconfirmed change.
    suppressListener = true;
    requestPending = false;
    registSwitch.toggle();
  }
}
