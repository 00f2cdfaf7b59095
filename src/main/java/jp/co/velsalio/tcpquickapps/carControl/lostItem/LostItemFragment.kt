/*
 * Shows the lost-item lock state and sends lock or unlock requests. onCreate starts collecting
 * four ViewModel flows, and every resume reloads the status. Results set the ViewModel's isUnused
 * and isUnlocked values, which the bound layout reads. A LOCKED status or a result code that
 * allows no retry closes the activity. The processing flag blocks a second unlock request until a
 * handler clears it, while retry and cancellable decide which dialog a load error shows and
 * whether cancelling it closes the screen.
 */
package jp.co.velsalio.tcpquickapps.carControl.lostItem

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.ApiResult
import unnamed.ErrorDialogUtil
import unnamed.FragmentLostItemBinding

class LostItemFragment : CommonBaseFragment() {
    private lateinit var binding: FragmentLostItemBinding
    /**
     * activityViewModels scopes this ViewModel to the host activity, so its state outlives this
     * fragment's view and is shared with anything else in that activity.
     */
    private val viewModel by activityViewModels<LostItemViewModel>()

    /**
     * Set when an unlock or refresh starts; performUnlock does nothing while it is true, and every
     * result and error handler resets it.
     */
    private var processing = false
    /**
     * Set only by refresh; onErrorReceived reads it to choose between a plain error dialog and a
     * retry dialog.
     */
    private var retry = false
    // True until the first status has been loaded; cancelling the retry dialog then closes the screen
    private var cancellable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cancellable = true
        // Collection runs on the fragment's lifecycleScope rather than the view's, so results can
        // arrive while no view exists; hideRefreshing guards against that.
        viewModel.statusResult().onEach { onStatusLoaded(it) }.launchIn(lifecycleScope)
        viewModel.statusError().onEach { onErrorReceived(it) }.launchIn(lifecycleScope)
        viewModel.unlockResult().onEach { onUnlockResult(it) }.launchIn(lifecycleScope)
        // Unlock failures go to onRefreshError, which shows the error but offers no retry.
        viewModel.unlockError().onEach { onRefreshError(it) }.launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_lost_item,
            container,
            false)

        with(binding) {
            vm = viewModel

            // The cast throws if the host activity is not a CommonBaseActivity.
            activity = requireActivity() as CommonBaseActivity

            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlock is sent at once, while lock first needs the user to confirm.
        binding.unlockButton.setOnClickListener {
            performUnlock(TcpAppsDef.UnlockingKbn.UNLOCK)
        }

        binding.lockButton.setOnClickListener {
            commonActivity().showConfirmDialog(
                getString(R.string.umkosh2140051),
                DialogInterface.OnClickListener { _, _ ->
                    performUnlock(TcpAppsDef.UnlockingKbn.LOCK)
                },
                null)
        }

        binding.swipeRefresh.setOnRefreshListener {
            // refresh(true) skips the progress dialog because the swipe indicator is already
            // showing.
            viewModel.isRefreshing().value = true
            refresh(true)
        }

        // Pull-to-refresh is only available while the content is scrolled to the top
        binding.swipeRefresh.viewTreeObserver.addOnScrollChangedListener {
            binding.swipeRefresh.isEnabled = binding.scrollView.scrollY == 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status is reloaded with a progress dialog each time the
        // screen returns to the front.
        common.prepare()
        loadData()
    }

    /**
     * prgFlg true means another indicator is already visible; for example, a swipe calls
     * refresh(true) and shows no dialog, while onResume calls loadData() and does.
     */
    private fun loadData(prgFlg :Boolean = false) {
        if (false == prgFlg) {
            showProgressDialog()
        }
        viewModel.loadStatus()
    }

    private fun onStatusLoaded(res: ApiResult) {
        // Indicators are cleared before the data is checked, so the screen is unblocked even when
        // data is null; in that case retry and cancellable stay as they were.
        hideProgressDialog()
        hideRefreshing()
        processing = false
        if (res.data() != null) {
            val dto = res.data() as LostItemUnlockingOutDto
            when (dto.resultKbn) {
                TcpAppsDef.ResultKbn.Success.code() -> {
                    when (dto.lostItemStatus) {
                        // UNUSED and UNLOCKED each set one flag and clear the other; LOCKED leaves
                        // both flags as they are and shows an alert that closes the activity.
                        TcpAppsDef.LostItemStatus.UNUSED.code() -> {
                            viewModel.isUnused().value = true
                            viewModel.isUnlocked().value = false
                        }
                        TcpAppsDef.LostItemStatus.UNLOCKED.code() -> {
                            viewModel.isUnused().value = false
                            viewModel.isUnlocked().value = true
                        }
                        TcpAppsDef.LostItemStatus.LOCKED.code() -> {
                            commonActivity().showAlertDialog(
                                getString(R.string.umkosh2130018),
                                onOkCallback = DialogInterface.OnClickListener { _, _ ->
                                    requireActivity().finish()
                                })
                        }
                    }
                }
                // Any other resultKbn leaves the UI as it is but still clears retry and
                // cancellable below.
                TcpAppsDef.ResultKbn.CardlessRetryUnAvailableError.code() -> {
                    commonActivity().showAlertDialog(
                        dto.errorInfoDto.errorMessage,
                        onOkCallback = DialogInterface.OnClickListener { _, _ ->
                            requireActivity().finish()
                        })
                }
            }
            retry = false
            cancellable = false
        }
    }

    private fun onRefreshError(res: ApiResult) {
        hideProgressDialog()
        processing = false
        // With an empty error code, the only effect is that the indicators have been hidden.
        if (res.errorCode().isEmpty()) {
            return
        }
        commonActivity().showError(res.errorCode())
    }

    private fun onErrorReceived(res: ApiResult) {
        hideProgressDialog()
        hideRefreshing()
        processing = false
        if (res.errorCode().isEmpty()) {
            return
        }
        when (res.errorCode()) {
            "CLIENT_E001" -> {
                // After a refresh, a single plain dialog is shown. After an ordinary load, the
                // dialog's positive button reloads, and any other button closes the screen only
                // while cancellable is still true.
                if (retry) {
                    ErrorDialogUtil.showErrorDialog(this.activity, "CLIENT_E001", null)
                    retry = false
                } else {
                    ErrorDialogUtil.showErrorDialog(this.activity, "CLIENT_E004") { _, which, _ ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            loadData()
                        } else {
                            if (cancellable) {
                                requireActivity().finish()
                            }
                        }
                    }
                    retry = false
                }
            }
            "E999", "E001", "CLIENT_E002" -> {
                // These three codes all show the same dialog, and any button on it closes the
                // activity.
                ErrorDialogUtil.showErrorDialog(this.activity, "CLIENT_E002") { _, _, _ ->
                    requireActivity().finish()
                }
                retry = false
            }
            else -> {
                commonActivity().showError(res.errorCode())
                retry = false
            }
        }
    }

    private fun performUnlock(kbn: TcpAppsDef.UnlockingKbn) {
        // Blocks repeated taps while a request or a status load is still running.
        if (processing) {
            return
        }
        processing = true
        showProgressDialog()
        common.prepare()
        // The kbn and location are passed to the ViewModel before requestUnlocking is called; if
        // the location lookup fails, the progress dialog is hidden and processing is cleared so
        // the buttons work again.
        common.requestLocation(success = { location ->
            with(viewModel) {
                updateUnlockingKbn(kbn)
                updateLocation(location)
                requestUnlocking()
            }
        }, fail = {
            hideProgressDialog()
            processing = false
        })
    }

    private fun onUnlockResult(res: ApiResult) {
        hideProgressDialog()
        processing = false
        if (res.data() != null) {
            val dto = res.data() as LostItemUnlockingOutDto
            when (dto.resultKbn) {
                // If the returned status still equals the state the request started from (UNLOCK
                // while UNUSED, or LOCK while UNLOCKED), only an alert is shown. Otherwise,
                // UNLOCKED updates the flags and LOCKED closes the screen. For example, UNLOCK
                // returning UNLOCKED fails the first test and passes the second.
                TcpAppsDef.ResultKbn.Success.code() -> {
                    // The requested operation was applied
                    if ((viewModel.unlockingKbn() == TcpAppsDef.UnlockingKbn.UNLOCK && dto.lostItemStatus == TcpAppsDef.LostItemStatus.UNUSED.code())
                        || (viewModel.unlockingKbn() == TcpAppsDef.UnlockingKbn.LOCK && dto.lostItemStatus == TcpAppsDef.LostItemStatus.UNLOCKED.code())) {
                        commonActivity().showAlertDialog(getString(R.string.umkosh2040015))
                    } else if (dto.lostItemStatus == TcpAppsDef.LostItemStatus.UNLOCKED.code()) {
                        viewModel.isUnused().value = false
                        viewModel.isUnlocked().value = true
                    } else if (dto.lostItemStatus == TcpAppsDef.LostItemStatus.LOCKED.code()) {
                        requireActivity().finish()
                    }
                }
                TcpAppsDef.ResultKbn.RequirePassError.code() -> {
                    // The callback re-arms processing and the progress dialog, then repeats the
                    // request with the entered password and cancelFlg; the answer comes back
                    // through onUnlockResult.
                    commonActivity().showPasswordDialog(dto.errorInfoDto.errorMessage, { password, cancelFlg ->
                        processing = true
                        showProgressDialog()
                        viewModel.requestUnlocking(password = password, cancelFlg = cancelFlg)
                    }, null)
                }
                TcpAppsDef.ResultKbn.CardlessRetryAvailableError.code() -> {
                    // The button label depends on whether the returned errorCd matches E002.
                    val buttonLabel = if (dto.errorInfoDto?.errorCd == TcpAppsDef.ErrCdApps.E002.code()) {
                        getString(R.string.umkosh2030010)
                    } else {
                        getString(R.string.dialog_title_error)
                    }
                    commonActivity().showAlertDialog(dto.errorInfoDto.errorMessage,
                        buttonLabel,
                        DialogInterface.OnClickListener { _, _ ->
                            if (dto.lostItemStatus == TcpAppsDef.LostItemStatus.UNLOCKED.code()) {
                                viewModel.isUnused().value = false
                                viewModel.isUnlocked().value = true
                            }
                        })
                }
                TcpAppsDef.ResultKbn.CardlessRetryUnAvailableError.code() -> {
                    commonActivity().showAlertDialog(
                        dto.errorInfoDto.errorMessage,
                        onOkCallback = DialogInterface.OnClickListener { _, _ ->
                            requireActivity().finish()
                        })
                }
            }
        }
    }

    /**
     * Sets processing, so performUnlock stays blocked until the status or error handler clears it,
     * and sets retry, so a CLIENT_E001 failure shows a plain dialog instead of a retry prompt.
     */
    fun refresh(prgFlg :Boolean = false) {
        processing = true
        retry = true
        loadData(prgFlg)
    }

    private fun hideRefreshing() {
        // A status or error can arrive before onCreateView has assigned binding, and reading it
        // then would throw.
        if (!::binding.isInitialized) {
            return
        }
        viewModel.isRefreshing().value = false
        binding.swipeRefresh.isRefreshing = false
    }
}
