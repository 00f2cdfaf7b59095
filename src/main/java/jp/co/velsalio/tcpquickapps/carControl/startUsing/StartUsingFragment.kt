/*
 * Starts a car use from a button press and reacts to the outcome. The fragment gets a location
 * from the helper and hands it to a view model shared with the host activity, which sends the
 * start request. Results come back on two flows collected from onCreate: useResults goes to
 * handleUseResult and messages goes to handleMessage. The loading flag and progress dialog block
 * repeat requests, and every path that ends a request clears both.
 */
package jp.co.velsalio.tcpquickapps.carControl.startUsing

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.ErrCdApps
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.ResultKbn
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseOutDto
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.StartUsingBinding
import unnamed.UseEvent

class StartUsingFragment : CommonBaseFragment() {

    private lateinit var binding: StartUsingBinding
    /**
     * True from a start tap until a result, a message or a location failure arrives; startUsing
     * ignores taps while it is set.
     */
    private var loading: Boolean = false

    /**
     * The store and factory come from the host activity through the two provider classes, so the
     * view model is shared at activity scope; the providers call requireActivity only when the
     * value is first read.
     */
    private val viewModelLazy =
        createViewModelLazy(StartUsingViewModel::class, ActivityStoreProvider(this), ActivityFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope follows the fragment rather than its view, so these collectors run once
        // per fragment instance and survive view recreation.
        getViewModel().useResults.onEach {
            handleUseResult(it)
        }.launchIn(lifecycleScope)

        getViewModel().messages.onEach {
            handleMessage(it)
        }.launchIn(lifecycleScope)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.start_using, container, false)
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startButton.setOnClickListener {
            startUsing()
        }
    }

    override fun onResume() {
        super.onResume()
        getHelper().refresh()
    }

    private fun startUsing() {
        if (loading) return

        loading = true
        showProgressDialog()

        getHelper().refresh()
        // On success the location is stored before the request is sent; on failure no request is
        // made and only the loading state is undone.
        getHelper().requestLocation(
                success = {
                    getViewModel().setLocation(it)
                    getViewModel().requestStartUsing()
                },
                fail = {
                    dismissProgressDialog()
                    loading = false
                }
        )

    }

    private fun handleUseResult(event: UseEvent) {
        // The loading state is reset first so that it is cleared even when dto is null and the
        // method returns early.
        dismissProgressDialog()
        loading = false

        val use = (event.dto ?: return) as CardlessUseOutDto

        val resultKbn = use.getResultKbn()
        // A result kind that matches none of the four branches only clears the loading state.
        if (resultKbn == ResultKbn.Success.code()) {
            // On success, these three drive statuses close the activity; any other status shows a
            // dialog instead.
            if (use.driveStatus == CardlessUseOutDto.DriveStatus.INUSING.code()
                    || use.driveStatus == CardlessUseOutDto.DriveStatus.FIRSTRETURN.code()
                    || use.driveStatus == CardlessUseOutDto.DriveStatus.SECONDRETURN.code()
            ) {
                requireActivity().finish()
            } else {
                if (use.isTermErrorFlg) {
                    commonActivity.showErrDialog(use.errorInfoDto.errorMessage, listener = DialogInterface.OnClickListener { _, _ ->
                        requireActivity().finish()
                    })
                } else {
                    // Unlike the term-error case, this dialog leaves the activity open.
                    commonActivity.showErrDialog(getString(R.string.notification_car_released_requested_message))
                }
            }
        } else if (resultKbn == ResultKbn.RequirePassError.code()) {
            // PW確認
            commonActivity.confirmPasswordOrBiometric(use.errorInfoDto.errorMessage, object : CommonBaseActivity.PasswordCallback {
                override fun onClick(inputPw: String, useBiometric: Boolean) {
                    // handleUseResult already cleared loading, so the retry sets it again; its
                    // result comes back through the same useResults flow.
                    loading = true
                    showProgressDialog()
                    getViewModel().requestStartUsing(inputPw, useBiometric)
                }
            }, null)
        } else if (resultKbn == ResultKbn.CardlessRetryAvailableError.code()) {
            // E002 only changes the dialog title; in both cases the activity stays open so the
            // user can retry.
            if (use.errorInfoDto?.errorCd == ErrCdApps.E002.code()) {
                val title = getString(R.string.dialog_title_connect_error)
                commonActivity.showErrDialog(use.errorInfoDto.errorMessage, title)
            } else {
                commonActivity.showErrDialog(use.errorInfoDto.errorMessage)
            }
        } else if (resultKbn == ResultKbn.CardlessRetryUnAvailableError.code()) {
            commonActivity.showErrDialog(use.errorInfoDto.errorMessage, listener = DialogInterface.OnClickListener { _, _ ->
                requireActivity().finish()
            })
        }
    }

    private fun handleMessage(message: UseEvent) {
        dismissProgressDialog()
        loading = false

        val code = message.message
        // An empty code has no handler and only ends the loading state.
        if (code.isEmpty()) return
        commonActivity.handleErrorCode(code)
    }

    private fun getViewModel() = viewModelLazy.value

    private class ActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
        override operator fun invoke() = fragment.requireActivity().viewModelStore
    }

    private class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
        override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
    }
}
