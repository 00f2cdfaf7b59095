/*
 * Lets the user pick a stored account and log in after biometric confirmation. onCreate loads the
 * accounts from AccountStore and creates a LoginModel that this fragment observes. onViewCreated
 * lists the accounts as rows whose checkboxes act as a single choice. A login runs biometric
 * authentication through the host activity; on success LoginModel.login is called, and the model's
 * notification reaches update(), which closes the host with RESULT_OK or turns the error code into
 * a message or dialog. closeFragment removes the fragment and then runs the onCompleted callback.
 */
package jp.co.velsalio.tcpquickapps.login;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Map;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.AccountStore;
import jp.co.velsalio.tcpquickapps.common.ActionCallback;
import jp.co.velsalio.tcpquickapps.common.BiometricAuthHelper;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;

import unnamed.Account;
import unnamed.AccessTokenStore;
import unnamed.AccountItemBinding;
import unnamed.DialogHelper;

public class BiometricLoginFragment extends Fragment implements Observer {
    private AccountStore credentialStore;
    private CommonBaseActivity activity;
    private Map<String, Account> accounts;
    private CheckBox selectedCheckBox;
    private View errorView;
    private LoginModel loginModel;
    /**
     * The no-op default lets closeFragment run the callback even when the fragment was created
     * without newInstance.
     */
    private ActionCallback onCompleted = BiometricLoginFragment::doNothing;

    /**
     * The callback is kept in a field rather than in the fragment arguments, so an instance the
     * system recreates uses the no-op default.
     */
    static Fragment newInstance(final ActionCallback onCompleted) {
        BiometricLoginFragment fragment = new BiometricLoginFragment();
        fragment.onCompleted = onCompleted;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        credentialStore = new AccountStore(getActivity());
        activity = (CommonBaseActivity) getActivity();
        accounts = credentialStore.loadAccounts();
        loginModel = new LoginModel(new AccessTokenStore());
        // Registers this fragment so the model's login result reaches update().
        loginModel.addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.biometric_auth_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView = view.findViewById(R.id.bio_auth_error_container);
        setupToolbar(view);
        populateAccounts(view);

        view.findViewById(R.id.bio_auth_login_button).setOnClickListener(this::onLoginButtonClicked);
        view.findViewById(R.id.bio_auth_cancel_button).setOnClickListener(this::onCloseClicked);

        TextView passwordHelpTextView = view.findViewById(R.id.bio_auth_help);
        passwordHelpTextView.setOnClickListener(this::onPasswordHelpClicked);
        passwordHelpTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void onLoginButtonClicked(final View view) {
        attemptLogin();
    }

    private void onCloseClicked(final View view) {
        closeFragment();
    }

    private void onPasswordHelpClicked(final View view) {
        showPasswordHelp();
    }

    private void setupToolbar(final View view) {
        view.findViewById(R.id.close_button).setOnClickListener(this::onBackButtonClicked);
        ((TextView)view.findViewById(R.id.title_text)).setText(R.string.bio_auth_register_title);
    }

    private void onBackButtonClicked(final View v) {
        activity.onBackPressed();
    }

    private void closeFragment() {
        getParentFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(this)
                .commit();
        // commit only schedules the removal, so the callback runs before the fragment has actually
        // gone.
        onCompleted.execFunction();
    }

    private void populateAccounts(final View view) {
        LinearLayout accountsTable = view.findViewById(R.id.bio_auth_accounts);
        for (Map.Entry<String, Account> credential: accounts.entrySet()) {
            final AccountItemBinding binding = AccountItemBinding.inflate(activity.getLayoutInflater());
            binding.setAccountName(credential.getKey());
            binding.setAccount(credential.getValue());
            binding.setOnAccountClicked(this::onAccountClicked);
            binding.setOnSelectClicked(this::selectAccount);
            accountsTable.addView(binding.getRoot());
            // With exactly one account its checkbox is pre-checked, so the user can log in without
            // tapping a row first.
            if (accounts.size() == 1) {
                // attemptLogin later reads the account id from this checkbox's tag.
                selectedCheckBox = binding.getRoot().findViewById(R.id.select_check_box);
                selectedCheckBox.setChecked(true);
            }
        }
    }

    private synchronized void onAccountClicked(final View v) {
        // Tapping a row selects the checkbox in that row's parent view.
        selectAccount(((View)v.getParent()).findViewById(R.id.select_check_box));
    }

    /**
     * Behaves like a radio group: the tapped box is checked and the previous one unchecked.
     * Tapping the current box again leaves it checked, so a selection can't be cleared.
     */
    private synchronized void selectAccount(final View view) {
        CheckBox checkBox = (CheckBox) view;
        checkBox.setChecked(true);
        if (checkBox == selectedCheckBox) {
            // 再選択
            return;
        }

        // 以前の選択を解除
        if (selectedCheckBox != null) {
            selectedCheckBox.setChecked(false);
        }
        selectedCheckBox = checkBox;
    }

    private void attemptLogin() {
        // With nothing selected, an inline error shows and no authentication starts.
        if (selectedCheckBox == null) {
            showError(getString(R.string.bio_auth_error_account_not_selected));
            return;
        }

        // Clears any earlier inline error before a new attempt.
        errorView.setVisibility(View.GONE);

        // 生体認証に成功したらログイン
        final String accountId = (String) selectedCheckBox.getTag();
        // The tag must be a key of accounts; if it is missing, requireNonNull throws
        // NullPointerException.
        final String userId = Objects.requireNonNull(accounts.get(accountId)).userId;
        // The lambda runs once authentication succeeds; onBiometricResult receives the result
        // status.
        activity.authenticateWithSignature(
                CommonBaseActivity.AuthType.LOGIN,
                accountId,
                () -> startBiometricAuth(userId),
                this::onBiometricResult);
    }

    private void startBiometricAuth(String userId) {
        // Uses the login id kept in the store together with the selected account's user id.
        loginModel.login(activity, credentialStore.getLoginId(), userId, null, true);
    }

    private void onBiometricResult(BiometricAuthHelper.BioAuthResult result) {
        // Only these three results close the fragment; any other result leaves the screen open.
        switch(result) {
            case NONE_ENROLLED:
            case BIO_CHANGED:
            case KEY_STORE_NOT_FOUND:
                // 生体認証が使えないので画面を閉じる
                closeFragment();
                break;
        }
    }

    @Override
    public void update(final Observable o, final Object arg) {
        // Assumes the model always notifies with an AuthResult.
        final AccessTokenStore.AuthResult authResult = (AccessTokenStore.AuthResult) arg;
        if (authResult.success) {
            activity.setResult(Activity.RESULT_OK);
            activity.onBackPressed();
        } else {
            // Error codes are first mapped to a category and then handled by category. For example
            // "E026" maps to 2 and shows the expired-password text inline, while an unmapped code
            // such as "E999" stays -1 and goes to handleErrorCode.
            int errorType = -1;
            switch (authResult.errorCode) {
                case "E019":
                case "E005":
                    errorType = 0;
                    break;
                case "E026":
                    errorType = 2;
                    break;
                // "E020" maps to 4, a dialog whose button opens the expired-password detail page.
                case "E020":
                    // パスワード有効期限切れ
                    errorType = 4;
                    break;
                case "E030":
                    errorType = 3;
                    break;
            }

            switch (errorType) {
                case 0:
                case 1:
                    activity.showErrorMessage(getString(R.string.login_error_message));
                    break;
                case 2:
                    showError(getString(R.string.login_error_password_expired));
                    break;
                case 3:
                    // For "E030" the stored registered flag is set from whether the account is
                    // still in getAccounts(true); the dialog's button then closes the fragment.
                    String accountId = (String) selectedCheckBox.getTag();
                    credentialStore.setRegistered(accountId, isAccountRegistered(accountId));
                    DialogHelper.showErrorDialog(
                            activity,
                            authResult.errorCode,
                            this::onRetryDialogClicked);
                    break;
                case 4:
                    DialogHelper.showErrorDialog(
                            activity,
                            authResult.errorCode,
                            this::onErrorDialogClicked);
                    break;
                default:
                    // 上記以外は共通のエラー処理に任せる
                    activity.handleErrorCode(authResult.errorCode);
            }
        }
    }

    private void onRetryDialogClicked(final String tag, final int which, final String errorCode) {
        closeFragment();
    }

    private void onErrorDialogClicked(final String tag, final int which, final String errorCode) {
        activity.openExternalLink(getString(R.string.login_error_passwd_expired_detail_url));
    }

    private boolean isAccountRegistered(final String accountId) {
        // True when the account id is a key in the map returned by getAccounts(true).
        return credentialStore.getAccounts(true).containsKey(accountId);
    }

    private void showError(final String text) {
        ((TextView) errorView.findViewById(R.id.bio_auth_error_mesg)).setText(text);
        // The error container stays visible until the next attempt hides it.
        errorView.setVisibility(View.VISIBLE);
    }

    private static void doNothing() {};

    private void showPasswordHelp() {
        activity.openExternalLink(getString(R.string.bio_auth_help_url));
    }
}
