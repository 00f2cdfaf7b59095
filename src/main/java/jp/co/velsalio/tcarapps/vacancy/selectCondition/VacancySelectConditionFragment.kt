/*
 * Loads vacancy search conditions and reconciles them with the user's stored preferences before
 * the screen is marked ready. onCreate subscribes to the condition and error flows of an
 * activity-scoped view model. onViewCreated shows progress and calls loadCondition, and each
 * emission on either flow dismisses that progress. A result with an outDto picks the stored range
 * and car class out of the DTO's lists, clears either preference when it no longer matches, caches
 * the class list as JSON and sets loaded. A non-empty error code shows one of two error dialogs.
 */
package jp.co.velsalio.tcarapps.vacancy.selectCondition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcpapps.logic.json.impl.VacancyConditionDto
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.arnx.jsonic.JSON
import unnamed.AuthCodeViewModel
import unnamed.BaseAuthCodeBinding
import unnamed.ClickHandler
import unnamed.ErrorDialogs
import unnamed.MapFragmentCallback
import unnamed.MultiCallback
import unnamed.VacancyClickListener

class VacancySelectConditionFragment : CommonBaseFragment() {
    private val viewModelLazy = createViewModelLazy<AuthCodeViewModel>(
        viewModelClass = AuthCodeViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var binding: BaseAuthCodeBinding

    val viewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // prefs has to be set before the flow handlers below run, because both read and write
        // through it.
        viewModel.prefs = getCommon()

        // Collected in the fragment's lifecycleScope, so collection lasts until the fragment is
        // destroyed, not just its view.
        viewModel.conditionFlow
            .onEach {
                dismissProgress()

                // An emission with a null outDto only dismisses the progress and leaves loaded
                // unchanged.
                if (null != it.outDto) {
                    val dto = it.outDto as VacancyConditionDto
                    viewModel.conditionDto = dto

                    val tmpRange = viewModel.prefs.getVacancyRange()
                    // Matched by rangeCd: a saved code absent from rangeList gives null, so the
                    // text falls back to the input_station string and vacancyRadius is removed.
                    viewModel.selectedRange = dto.rangeList
                        .find { item ->
                            item.rangeCd == tmpRange.rangeCd
                        }
                    viewModel.rangeInformationText.value = viewModel.selectedRange?.rangeAlias
                        ?: viewModel.prefs.getStringRes(R.string.input_station)
                    if (null == viewModel.selectedRange) {
                        viewModel.prefs.putOrRemovePref(null, "vacancyRadius")
                    }

                    val carClassId = viewModel.prefs.getCarClassId()

                    // A stored id of 0 passes null to selectCarClass; any other id is looked up by
                    // classId, and if selectedCarClass is then null the stored id is cleared.
                    if (carClassId != 0) {
                        viewModel.selectCarClass(dto.carClassList.find { item ->
                            item.classId == carClassId
                        })
                        if (null == viewModel.selectedCarClass) {
                            viewModel.prefs.saveCarClassId(null)
                        }
                    } else {
                        viewModel.selectCarClass(null)
                    }

                    // The whole class list is written as JSON under KEY_CLASS_INFO_LIST in
                    // pref_common on every load that has an outDto.
                    viewModel.prefs.putPref("pref_common", "KEY_CLASS_INFO_LIST", JSON.encode(dto.carClassList))

                    // Set last, after the range, car class and preferences are settled.
                    viewModel.loaded.value = true
                }
            }
            .launchIn(lifecycleScope)

        viewModel.errorFlow.onEach {
            dismissProgress()
            // An empty errorCd only dismisses the progress; CLIENT_E001 gets its own dialog and
            // callback, and every other code is shown as CLIENT_E002.
            if (it.errorCd.isNotEmpty()) {
                if ("CLIENT_E001" == it.errorCd) {
                    ErrorDialogs.showErrorDialog(activity, "CLIENT_E001", MapFragmentCallback(this, 23))
                } else {
                    ErrorDialogs.showErrorDialog(activity, "CLIENT_E002", MultiCallback(this@VacancySelectConditionFragment, 21))
                }
            }
        }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacancy_select_condition, container, false)
        binding.viewModel = viewModel
        // Lets observable values such as rangeInformationText and loaded update the layout while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so every new view reloads the conditions; the matching
        // dismiss calls sit in the flow handlers set up in onCreate.
        showProgress(this)
        viewModel.loadCondition()

        binding.warningButton.setOnClickListener(VacancyClickListener(this, 0))
        binding.messageButton.setOnClickListener(ClickHandler(this, 23))
        binding.confirmButton.setOnClickListener(VacancyClickListener(this, 1))
    }
}
