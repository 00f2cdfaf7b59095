/*
 * Drives a lock and unlock screen from results that a view model shared with the host activity
 * emits. onCreate starts collecting six flows on the fragment's lifecycleScope: two for the status
 * check, two for the lock or unlock request and two for re-authentication. Each handler clears the
 * progress state first and then branches on the result code to update the panel, show a dialog or
 * finish the activity. onResume starts a status check, and startUnlocking starts a request after a
 * location lookup. The fields loading, unlocking, reauthenticating, pendingRetry and canClose are
 * shared by these handlers and record what is in flight.
 */
package jp.co.velsalio.tcarapps.carControl.lostItem

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseActivity
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.ErrCdApps
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.LostItemKbn
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.LostItemStatus
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.ResultKbn
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.UnlockingKbn
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingOutDto
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingOutDto
import unnamed.DetailBaseBinding
import unnamed.DialogAction
import unnamed.DialogClickHandler
import unnamed.DelayedFragmentRunnable
import unnamed.DispatchingFunction
import unnamed.ErrorDialogs
import unnamed.LostItemCallback
import unnamed.LostItemClickListener
import unnamed.LostItemViewModel
import unnamed.MultiCallback
import unnamed.RetryAction
import unnamed.UnlockAction

class LostItemFragment : CommonBaseFragment() {
    /**
     * Assigned only in onCreateView. The flows are collected from onCreate, so a result can arrive
     * before the view exists; finishLoading checks isInitialized for that reason.
     */
    lateinit var binding: DetailBaseBinding

    /**
     * Scoped to the host activity, so this fragment sees the same flows and live values as
     * anything else bound to that activity.
     */
    val viewModel: LostItemViewModel by activityViewModels()

    // region フラグ制御

    // 起動時の状態確認中かどうか
    var loading = false

    // ステータス確認エラー時に表示するダイアログの切り替えに使う
    var pendingRetry = false

    // LOCK/UNLOCK要求中かどうか
    var unlocking = false

    // 再認証中かどうか
    var reauthenticating = false

    // Activityを閉じることを許可されているか（LostItemKbnによる）
    var canClose = false

    /**
     * The same instance must be passed to removeOnScrollChangedListener, because a new
     * LostItemCallback would not match the one registered.
     */
    private var scrollChangedListener: LostItemCallback? = null

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 起動時の状態確認
        loading = true
        // 状態確認
        viewModel.biometricFlow
            .onEach {
                // Runs before the null check, so the progress and refresh spinner are cleared even
                // when the result has no dto.
                finishLoading()
                if (it.outDto == null) return@onEach
                val dto = it.outDto as LostItemUnlockingOutDto
                // 落し物ステータスを反映
                if (dto.resultKbn == ResultKbn.Success.code()) {
                    // Only three status values are handled. UNUSED shows the panel with unlock
                    // disabled, UNLOCKED updates the panel and allows closing, and LOCKED shows an
                    // alert. Any other status or result code changes nothing here except the two
                    // flags below.
                    if (dto.lostItemStatus == LostItemStatus.UNUSED.code()) {
                        // 未使用状態の場合は操作パネルを表示
                        viewModel.actuatorBoxVisible.value = true
                        viewModel.unlockEnabled.value = false
                    } else if (dto.lostItemStatus == LostItemStatus.UNLOCKED.code()) {
                        viewModel.updateActuatorBoxVisible()
                        // Activityを閉じることを許可
                        canClose = true
                    } else if (dto.lostItemStatus == LostItemStatus.LOCKED.code()) {
                        CommonBaseActivity.showAlertWithListener(getCommonActivity(), getString(R.string.exp_error_other), listener = DialogAction(this, 1))
                    }
                } else if (dto.resultKbn == ResultKbn.CardlessRetryUnAvailableError.code()) {
                    CommonBaseActivity.showAlertWithListener(getCommonActivity(), dto.errorInfoDto.errorMessage, listener = RetryAction(this, 1))
                }
                // These two flags are reset only for a non-null dto, because the early return
                // above skips them.
                pendingRetry = false
                loading = false
            }
            .launchIn(lifecycleScope)

        // 状態確認（エラー）
        viewModel.reUnlockingFlow.onEach {
            finishLoading()
            // With an empty errorCd, no dialog is shown and pendingRetry keeps its value.
            if (it.errorCd.isNotEmpty()) {
                // E001, E999 and CLIENT_E002 all show the CLIENT_E002 dialog with MultiCallback
                // 10.
                if (it.errorCd == "E001" || it.errorCd == "E999" || it.errorCd == "CLIENT_E002") {
                    ErrorDialogs.showErrorDialog(activity, "CLIENT_E002", MultiCallback(this, 10))
                } else if (it.errorCd == "CLIENT_E001") {
                    // pendingRetry picks the dialog for CLIENT_E001. When it is set, the code is
                    // shown with no callback. Otherwise CLIENT_E004 is shown with LostItemCallback
                    // 1.
                    if (pendingRetry) {
                        ErrorDialogs.showErrorDialog(activity, it.errorCd, null)
                    } else {
                        ErrorDialogs.showErrorDialog(activity, "CLIENT_E004", LostItemCallback(this, 1))
                    }
                } else {
                    // Any other code goes to the activity's shared error handling.
                    getCommonActivity().handleErrorResponse(it.errorCd)
                }
                pendingRetry = false
            }
        }.launchIn(lifecycleScope)

        // region LOCK/UNLOCK
        // 処理成功時
        viewModel.lostItemSuccessFlow.onEach {
            dismissProgress()
            // Cleared before the null check, so a later startUnlocking call is accepted again
            // whatever this result holds.
            unlocking = false
            if (it.outDto == null) return@onEach
            val dto = it.outDto as LostItemUnlockingOutDto
            // 処理結果区分で処理を振り分け
            if (dto.resultKbn == ResultKbn.Success.code()) {
                // 処理済みメッセージ
                if ((viewModel.unlockingKbn == UnlockingKbn.UNLOCK && dto.lostItemStatus == LostItemStatus.UNUSED.code())
                    || (viewModel.unlockingKbn == UnlockingKbn.LOCK  && dto.lostItemStatus == LostItemStatus.UNLOCKED.code())
                ) {
                    CommonBaseActivity.showAlertWithListener(getCommonActivity(), getString(R.string.exp_error_responce_E004))
                } else if (dto.lostItemStatus == LostItemStatus.UNLOCKED.code()) {
                    // 操作パネルをUNLOCKED状態に
                    viewModel.updateActuatorBoxVisible()
                    // Activityを閉じることを許可
                    canClose = true
                } else if (dto.lostItemStatus == LostItemStatus.LOCKED.code()) {
                    // Activityを終了
                    requireActivity().finish()
                }
            } else if (dto.resultKbn == ResultKbn.RequirePassError.code()) {
                // パスワード入力を促す
                getCommonActivity().checkAuthAndPrompt(
                    dto.errorInfoDto.errorMessage,
                    LostItemCallback(this, 3),
                    null,
                    this
                )
            } else if (dto.resultKbn == ResultKbn.CardlessRetryAvailableError.code()) {
                // 確認ダイアログを出して再実行
                val title = if (dto.errorInfoDto?.errorCd == ErrCdApps.E002.code())
                    // The title is record-not-found only when the error code is E002. Any other
                    // code, or a null errorInfoDto, gives the period-expired title.
                    getString(R.string.dlg_title_err_record_not_found)
                else
                    getString(R.string.dlg_title_err_period_expired)
                // The retry handler receives the dto for a second attempt, and the cancel button
                // has no listener.
                getCommonActivity().showTwoButtonDialog(title, dto.errorInfoDto?.errorMessage, getCommonActivity().getString(R.string.dlg_btn_msg_retry), DialogClickHandler(4, dto, this), getString(R.string.cancel), null)
            } else if (dto.resultKbn == ResultKbn.CardlessRetryUnAvailableError.code()) {
                // 案内ダイアログを出す
                CommonBaseActivity.showAlertWithListener(getCommonActivity(), dto.errorInfoDto.errorMessage, listener = DialogAction(this, 2))
            }
        }.launchIn(lifecycleScope)

        // 処理失敗時
        viewModel.lostItemFailFlow.onEach {
            dismissProgress()
            unlocking = false
            // An empty errorCd clears the flags without any message.
            if (it.errorCd != "") {
                getCommonActivity().handleErrorResponse(it.errorCd)
            }
        }.launchIn(lifecycleScope) // endregion

        // 再認証成功時
        viewModel.reUnlockingSuccessFlow.onEach {
            dismissProgress()
            unlocking = false
            if (it.outDto == null) return@onEach
            // The token is saved before resultKbn is checked, so an error result that carries a
            // token still updates the session.
            val dto = it.outDto as ReUnlockingOutDto
            // コモンセッションにtokenを書き込み
            if (!TextUtils.isEmpty(dto.accessToken)) {
                getCommon().saveAuthToken(dto.accessToken)
            }
            // 処理結果に応じて処理を振り分け
            if (dto.resultKbn == ResultKbn.Success.code()) {
                CommonBaseActivity.showAlertWithListener(getCommonActivity(), getString(R.string.exp_info_notify_retry_nioc))
                // The notice stays up for 2000 ms before DelayedFragmentRunnable 7 runs. reauthenticating
                // is not cleared on this path.
                Handler(Looper.getMainLooper()).postDelayed(DelayedFragmentRunnable(this, 7), 2000)
            } else if (dto.resultKbn == ResultKbn.RequirePassError.code()) {
                // パスワード入力を促す
                reauthenticating = false
                // The flag is cleared before prompting, so the password flow starts from a state
                // with no re-authentication in progress.
                getCommonActivity().checkAuthAndPrompt(
                    dto.errorInfoDto.errorMessage,
                    LostItemCallback(this, 0),
                    null,
                    this
                )
            } else if (dto.resultKbn == ResultKbn.CardlessRetryAvailableError.code()) {
                // エラーダイアログを出すのみ
                reauthenticating = false
                // The title rule is the same as in the lock and unlock handler: E002 gives
                // record-not-found, and anything else gives period-expired.
                val title = if (dto.errorInfoDto?.errorCd == ErrCdApps.E002.code())
                    getString(R.string.dlg_title_err_record_not_found)
                else
                    getString(R.string.dlg_title_err_period_expired)
                CommonBaseActivity.showAlertWithListener(getCommonActivity(), dto.errorInfoDto?.errorMessage, title)
            } else if (dto.resultKbn == ResultKbn.CardlessRetryUnAvailableError.code()) {
                // 案内メッセージを出す
                reauthenticating = false
                CommonBaseActivity.showAlertWithListener(getCommonActivity(), dto.errorInfoDto.errorMessage, listener = RetryAction(this, 0))
            }
        }.launchIn(lifecycleScope)

        // 再認証失敗時
        viewModel.reUnlockingFailFlow.onEach {
            dismissProgress()
            unlocking = false
            // A failure clears both the request flag and the re-authentication flag before any
            // message is shown.
            reauthenticating = false
            if (it.errorCd != "") {
                getCommonActivity().handleErrorResponse(it.errorCd)
            }
        }.launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lost_item, container, false)
        binding.setViewModel(viewModel)
        binding.setActivity(requireActivity() as CommonBaseActivity)
        // Bound values follow the view's lifecycle rather than the fragment's, so they stop
        // updating after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including a return from another screen, asks for the location and re-checks
        // the status with the progress indicator shown.
        getHelper().requestCurrentLocation()
        // 状態確認
        fetchStatus(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener that onViewCreated added, so a destroyed view's tree no longer
        // calls back into this fragment.
        binding.swipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two buttons get LostItemClickListener ids 0 and 1, and the pull-to-refresh gets
        // LostItemCallback id 2. finishLoading ends that refresh.
        binding.actuatorButton.setOnClickListener(LostItemClickListener(this, 0))
        binding.unlockButton.setOnClickListener(LostItemClickListener(this, 1))
        binding.swipeRefreshLayout.setOnRefreshListener(LostItemCallback(this, 2))
        scrollChangedListener = LostItemCallback(this, 0)
        binding.swipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        // 画面を閉じられるか判定
        canClose = viewModel.reserveInfo.lostItemKbn == LostItemKbn.CanClose.code()
    }

    /**
     * Sends one lock or unlock request, whichever kbn says, after a location lookup. The request
     * itself is started through UnlockAction 1 and DispatchingFunction 15, which carry kbn and
     * this fragment.
     */
    fun startUnlocking(kbn: UnlockingKbn) {
        // 多重送信防止
        if (unlocking) return
        // Cleared again by finishLoading and by every success and failure handler, which reopens
        // the guard.
        unlocking = true
        // ロード開始
        showProgress(this)
        getHelper().requestCurrentLocation()
        getHelper().requestLocation(
            UnlockAction(1, this, kbn),
            DispatchingFunction(this, 15)
        )
    }

    /**
     * With silent set to false, as onResume passes, the progress indicator is shown until one of
     * the status flows calls finishLoading.
     */
    fun fetchStatus(silent: Boolean) {
        // arg: trueの場合はプログレスバーを出さない
        if (!silent) {
            showProgress(this)
        }
        // 処理呼び出し
        viewModel.fetchStatus()
    }

    /**
     * Shared end step for both status flows. It also clears unlocking, so a status result releases
     * the request guard even when a request is in flight.
     */
    fun finishLoading() {
        // ステータス確認の結果が返ってきたら呼び出す
        dismissProgress()
        if (::binding.isInitialized) {
            // The view-model value is reset only when the view exists, together with the refresh
            // spinner.
            viewModel.lockEnabled.value = false
            binding.swipeRefreshLayout.setRefreshing(false)
        }
        unlocking = false
    }
}
