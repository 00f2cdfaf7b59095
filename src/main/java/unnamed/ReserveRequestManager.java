/*
 * Runs the reservation-extension and return-place-setting API calls as background tasks. Each task
 * stores its result through a synchronized setter on the enclosing manager and posts an error code
 * back to the main thread. Both tasks share one error-code rule. A null code means success, and a
 * LogicException supplies its own code. An IORuntimeException becomes CLIENT_E001, and anything
 * else stays CLIENT_E002. saveReserveError separately persists a code in private
 * SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import jp.co.velsalio.tcarapps.context.TcpAppsApplication;
import jp.co.velsalio.tcarapps.exception.IORuntimeException;
import jp.co.velsalio.tcarapps.reserve.TcpReserveAddSettingActivity.ReserveResponseCallback;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingOutDto;

public final class ReserveRequestManager {

    public static Long pendingReserveId;

    /**
     * Written only after a successful extension call. A later failed call leaves the previous
     * result in place.
     */
    public ReserveExtensionOutDto reserveExtensionResult;

    /**
     * Written only after a successful return-place call. A failure leaves any earlier value
     * untouched.
     */
    public ReturnPlaceSettingOutDto returnPlaceResult;

    /**
     * Yoyaku Extension API를 호출하는 타스크.
     */
    public final class ReserveExtensionTask implements BackgroundTasks.Task {
        /** API로 전달하는 연장정보 */
        public final ReserveExtensionInDto request;
        /** 결과 처리 콜백 */
        public final ReserveResponseCallback listener;

        /**
         * An inner class, so each task is tied to the manager that created it, and its setter
         * writes into that manager.
         */
        public ReserveExtensionTask(@NonNull final ReserveExtensionInDto request,
                                    @NonNull final ReserveResponseCallback listener) {

            this.request = request;
            this.listener = listener;

        }

        @Override
        public final void run() {

            // null은 "오류 없음"을 의미합니다.
            // 오류가 발생했을 경우 문자열 오브젝트를 할당합니다.
            String errorCode = "CLIENT_E002";

            try {

                // 연장설정 실행
                final ReserveLogic reserveLogic = LogicProvider.INSTANCE.getLogic(ReserveLogic.class);
                final ReserveExtensionOutDto result = reserveLogic.reserveExtension(request);
                // The result is stored before the code is cleared. If either step throws, a
                // non-null code is kept.
                setReserveExtensionResult(result);
                errorCode = null;

            } catch (final LogicException e) {

                errorCode = e.getErrorCode();

            } catch (final IORuntimeException e) {

                errorCode = "CLIENT_E001";

            } catch (final Exception e) {

                // 그 외 오류는 CLIENT_E002 로 전달합니다.

            }

            // 결과를 UI 스레드로 전달합니다.
            final Handler successHandler = new Handler(Looper.getMainLooper());
            // A Handler bound to the main looper runs the runnable on the UI thread. The runnable
            // gets this task and the final code.
            successHandler.post(new ReserveExtensionResultRunnable(this, errorCode));

        }

    }

    /**
     * Return Place Setting API를 호출하는 타스크.
     */
    public final class ReturnPlaceSettingTask implements BackgroundTasks.Task {

        /** API에 전달하는 반환장소정보 */
        public final ReturnPlaceSettingInDto request;
        /** 결과 처리 콜백 */
        public final ReserveResponseCallback listener;

        public ReturnPlaceSettingTask(@NonNull final ReturnPlaceSettingInDto request,
                                      @NonNull final ReserveResponseCallback listener) {

            this.request = request;
            this.listener = listener;

        }

        @Override
        public final void run() {

            // null은 "오류 없음"을 의미합니다.
            // 오류가 발생했을 경우 문자열 오브젝트를 할당합니다.
            String errorCode = "CLIENT_E002";

            try {

                // 반환장소설정 실행
                final ReserveLogic reserveLogic = LogicProvider.INSTANCE.getLogic(ReserveLogic.class);
                final ReturnPlaceSettingOutDto result = reserveLogic.returnPlaceSetting(request);
                setReturnPlaceResult(result);
                errorCode = null;

            } catch (final LogicException e) {

                errorCode = e.getErrorCode();

            } catch (final IORuntimeException e) {

                errorCode = "CLIENT_E001";

            } catch (final Exception e) {

                // 그 외 오류는 CLIENT_E002 로 전달합니다.

            }

            // 결과를 UI 스레드로 전달합니다.
            final Handler successHandler = new Handler(Looper.getMainLooper());
            // Posted to the main looper, so the result runnable runs on the UI thread with this
            // task and the code.
            successHandler.post(new ReturnPlaceSettingResultRunnable(this, errorCode));

        }

    }

    /**
     * 예약 에러를 로컬 스토리지에 보존한다.
     * (스레드 세이프)
     */
    public final synchronized void saveReserveError(@NonNull final String errorCode) {
        // The preferences file is named after this class's fully qualified name. apply() commits
        // in memory at once and writes to disk asynchronously. The method is synchronized on the
        // manager, so concurrent saves are serialized.
        TcpAppsApplication.instance.getSharedPreferences(ReserveRequestManager.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString("KEY_RESERVE_ERROR", errorCode)
                .apply();
    }

    /**
     * ReserveExtension의 결과를 보존한다.
     * (스레드 세이프)
     */
    public final synchronized void setReserveExtensionResult(final ReserveExtensionOutDto result) {
        // Shares the manager's lock with the other synchronized methods, so background tasks and
        // readers that synchronize on the manager see one consistent value.
        reserveExtensionResult = result;
    }

    /**
     * ReturnPlaceSetting의 결과를 보존한다.
     * (스레드 세이프)
     */
    public final synchronized void setReturnPlaceResult(final ReturnPlaceSettingOutDto result) {
        returnPlaceResult = result;
    }

}
