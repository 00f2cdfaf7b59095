/*
 * Turns the end of a BiometricPrompt session into one Status value handed to the stored
 * ResultCallback. Success gives SUCCESS, and each error code maps to CANCEL, TAP_NEGATIVE_BUTTON,
 * LOCK_OUT or, for every other code, ERROR. Single failed attempts are not overridden, so the base
 * class's empty handler runs and the callback hears nothing until the prompt succeeds or ends with
 * an error.
 */
package jp.co.velsalio.tcarapps.common;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BiometricPromptBuilder;
import unnamed.ResultCallback;

/**
 * 生体認証のコールバック
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    /** 生体認証結果リサルバ */
    public final ResultCallback listener;

    /** コンストラクタ */
    public BiometricAuthCallback(final ResultCallback callback) {
        super();
        this.listener = callback;
    }

    /**
     * 認証エラー
     *
     * @param errorCode 結果コード
     * @param errString メッセージ
     */
    @Override
    public void onAuthenticationError(
            final int errorCode, @NonNull final CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        super.onAuthenticationError(errorCode, errString);
        // Cases with no break fall through to the next handled code, so the Japanese comments
        // between them label codes that share one result.
        switch (errorCode) {
            case BiometricPrompt.ERROR_USER_CANCELED:
                /** 顔認証等のキャンセル */
            case BiometricPrompt.ERROR_CANCELED:
                // Cancellation by the user and cancellation by the system both report CANCEL, so
                // the caller cannot tell them apart.
                this.listener.onResult(BiometricPromptBuilder.Status.CANCEL);
                break;
            case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                /** 画面表示の キャンセル 等を押した場合 */
                this.listener.onResult(BiometricPromptBuilder.Status.TAP_NEGATIVE_BUTTON);
                break;
            // Only the temporary lockout maps to LOCK_OUT; ERROR_LOCKOUT_PERMANENT falls into the
            // ERROR group below.
            case BiometricPrompt.ERROR_LOCKOUT:
                /** 生体認証リトライエラー */
                this.listener.onResult(BiometricPromptBuilder.Status.LOCK_OUT);
                break;
            case BiometricPrompt.ERROR_HW_UNAVAILABLE:
                /** デバイス不対応 */
            case BiometricPrompt.ERROR_UNABLE_TO_PROCESS:
            case BiometricPrompt.ERROR_TIMEOUT:
                /** 生体認証タイムアウト */
            case BiometricPrompt.ERROR_NO_SPACE:
            case BiometricPrompt.ERROR_VENDOR:
            case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
            case BiometricPrompt.ERROR_NO_BIOMETRICS:
                /** 未登録 */
            case BiometricPrompt.ERROR_HW_NOT_PRESENT:
                /** センサーがない */
            case BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL:
                /** 画面ロック未設定 */
            default:
                // default shares this branch, so any code not listed, including ones added in
                // newer library versions, also reports ERROR.
                this.listener.onResult(BiometricPromptBuilder.Status.ERROR);
                break;
        }
    }

    /**
     * @param result 認証結果
     */
    @Override
    public void onAuthenticationSucceeded(
            @NonNull final BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        super.onAuthenticationSucceeded(result);
        this.listener.onResult(BiometricPromptBuilder.Status.SUCCESS);
    }
}
