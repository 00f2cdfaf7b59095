/*
 * Loads the search-condition lists for this screen and fills a CarSearchViewModel that is shared
 * across the activity. onCreate gives the view model common storage and this fragment as its event
 * handler, then collects two flows. The state flow turns a SelectConditionOutDto into plan/pack,
 * car class, ride capacity, car model and preferential lists, and restores each saved selection.
 * The selection flow maps an error code to a dialog. Both collections start in onCreate, before
 * onViewCreated builds the condition request. Any saved preference that no longer matches the
 * received lists is removed.
 */
package jp.co.velsalio.tcarapps.selectCondition

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcpapps.logic.json.impl.SelectConditionInDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectConditionOutDto

import net.arnx.jsonic.JSON

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.ApiRequest
import unnamed.CarSearchDataSource
import unnamed.ConditionSelectBinding
import unnamed.CarSearchViewModel
import unnamed.ErrorDialogs
import unnamed.MultiCallback
import unnamed.OpenConditionClickListener
import unnamed.PackInfo
import unnamed.PreferentialFilterItemViewModel
import unnamed.ResetConditionClickListener
import unnamed.SelectConditionCallback

class SelectConditionFragment : CommonBaseFragment() {
    /**
     * Assigned in onCreateView. onViewCreated reads it, so it must not run before onCreateView.
     */
    private lateinit var binding: ConditionSelectBinding
    // Activityスコープで共有するViewModelの初期化
    val viewModel: CarSearchViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commonRepositoryの受け渡し
        viewModel.common = getCommon()
        // Activity取得処理とイベントハンドラの受け渡し
        viewModel.commonActivity = CarSearchDataSource(this, 21)
        // The same fragment handles both pack and preferential item events. Each PackInfo and
        // PreferentialFilterItemViewModel built below takes one of these handlers.
        viewModel.eventHandler = this
        viewModel.preferentialEventHandler = this

        // APIレスポンスを監視し、取得結果を画面に反映する
        viewModel.state.onEach { state ->
            dismissProgress()
            if (state.outDto != null) {
                // The cast requires that this screen's state carries a SelectConditionOutDto. Any
                // other type throws ClassCastException.
                val dto = state.outDto as SelectConditionOutDto
                viewModel.apply {
                    // OutDtoの各リストをViewModelにセットする
                    val planPackInfo = dto.planPackInfoList
                    carClasses = dto.carClassList
                    carModels = dto.carModelList
                    val preferentialFilter = dto.preferentialFilterList
                    // ready is hasPlanPacks itself, so the value assignments below update the view
                    // model's field.
                    val ready = hasPlanPacks
                    // プラン・パックのリストを作成する
                    if (planPackInfo?.isNotEmpty() == true) {
                        // Despite its name, this list holds one PackInfo for every received
                        // planPack, in the received order.
                        val previouslySelectedItem = mutableListOf<PackInfo>()
                        planPackInfo.forEach { planPack ->
                            val packInfo = PackInfo(eventHandler, commonActivity.invoke(), planPack)
                            previouslySelectedItem.add(packInfo)
                        }
                        // 保存済みのプラン・パックがあれば選択状態にする
                        val previouslySelectedPackId = common.getPackPlan()
                        // 0 is treated as no saved pack, so nothing is matched or removed.
                        if (previouslySelectedPackId != 0) {
                            // find returns the first matching PackInfo itself, not a position.
                            val index = previouslySelectedItem.find { packInfo ->
                                packInfo.planPack.packGoodsId == previouslySelectedPackId
                            }
                            // 一覧に見つからない場合は保存値を削除する
                            if (index == null) {
                                common.putOrRemovePref(null, "packPlan")
                            } else {
                                index.checked = true
                                // Bound views re-read the item after checked is set.
                                index.notifyPropertyChanged(27)
                                selectedPack = index
                            }
                        }
                        classItems.value = previouslySelectedItem
                        // PlanPack情報の表示
                        classText.value = previouslySelectedItem.fold("") { prev, name -> "$prev「${name.planPack.packGoodsNm}」" }
                        ready.value = true
                    } else {
                        // A null or empty pack list also removes any saved packPlan.
                        ready.value = false
                        common.putOrRemovePref(null, "packPlan")
                    }
                    // CarClassInfo
                    buildCarClassItems()
                    // 内部ストレージから読み出したcarClassIdをフィルターにセットする
                    val targetId = common.getCarClassId()
                    if (targetId != 0) {
                        val carClass = carClasses.find { carClassDto ->
                            carClassDto.classId == targetId
                        }
                        if (carClass != null) {
                            setCarClassFilter(carClass.classNm, carClass.classId)
                        } else {
                            // 前回選択したクラスID(targetId)が取得したリストの中になければSharedPreferencesの値を削除して
                            // CarClassフィルタリングは行わない
                            common.saveCarClassId(null)
                            setCarClassFilter(null, null)
                        }
                    } else setCarClassFilter(null, null)
                    // CarClassリストのJSON文字列を作成して内部ストレージに保存する
                    common.putPref(
                        "pref_common",
                        "KEY_CLASS_INFO_LIST",
                        JSON.encode(carClasses)
                    )
                    // 乗車定員フィルター用リストの作成
                    buildRideCapacityItems()
                    // 内部ストレージからデータを取得し、乗車定員フィルターを取得する
                    val rideCapacity = common.getPref("tcp_quick_pref", "carRideCapacity")

                    // The saved text is converted with toInt and compared with each model's
                    // rideCapacity. For example, saved "5" matches a model with rideCapacity 5,
                    // and "5" is passed as both filter arguments.
                    if (!TextUtils.isEmpty(rideCapacity)) {
                        val capacity = carModels.find { carModelDto ->
                            carModelDto.rideCapacity == rideCapacity?.toInt()
                        }?.rideCapacity
                        if (capacity != null) {
                            setRideCapacityFilter(capacity.toString(), capacity.toString())
                        } else {
                            common.putOrRemovePref(null, "carRideCapacity")
                            setRideCapacityFilter(null, null)
                        }
                    } else setRideCapacityFilter(null, null)

                    // CarModelフィルター用リストの作成
                    buildCarModelItems()
                    // 内部ストレージからデータを取得し、CarModelフィルターを取得する
                    val carModel = common.getPref("tcp_quick_pref", "carModelName")
                    // Models are matched by exact carModelNm. The first match supplies both filter
                    // arguments.
                    if (!TextUtils.isEmpty(carModel)) {
                        val model = carModels.find { carModelDto ->
                            carModelDto.carModelNm == carModel
                        }?.carModelNm
                        if (model != null) {
                            setCarModelFilter(model, model)
                        } else {
                            // A saved name missing from carModels is removed, and the filter is
                            // cleared.
                            common.putOrRemovePref(null, "carModelName")
                            setCarModelFilter(null, null)
                        }
                    } else setCarModelFilter(null, null)

                    // 優遇フィルターのリストを作成し、保存済みの選択を反映する
                    val preferentialReady = isReady
                    if (preferentialFilter?.isNotEmpty() == true) {
                        val previouslySelectedModel = mutableListOf<PreferentialFilterItemViewModel>()
                        preferentialFilter.forEach { filter ->
                            val preferentialFilterItemViewModel = PreferentialFilterItemViewModel(preferentialEventHandler, commonActivity.invoke(), filter)
                            previouslySelectedModel.add(preferentialFilterItemViewModel)
                        }
                        val previouslySelectedPreferentialCd = common.getPref("tcp_quick_pref", "preferentialCd")
                        // A null or empty saved code skips matching and leaves the preference
                        // untouched.
                        if (!previouslySelectedPreferentialCd.isNullOrEmpty()) {
                            val index = previouslySelectedModel.find { preferentialFilterItemViewModel ->
                                preferentialFilterItemViewModel.preferentialFilter.preferentialFilterCd == previouslySelectedPreferentialCd
                            }
                            if (index == null) {
                                common.putOrRemovePref(null, "preferentialCd")
                            } else {
                                // Preferential items mark their selection through enabled rather
                                // than checked. selectedFilter keeps the restored item.
                                index.enabled = true
                                index.notifyPropertyChanged(29)
                                selectedFilter = index
                            }
                        }
                        // Every received filter is listed, selected or not.
                        selectionList.value = previouslySelectedModel
                        preferentialReady.value = true
                    } else {
                        preferentialReady.value = false
                        // An empty or null filter list removes the saved preferentialCd.
                        common.putOrRemovePref(null, "preferentialCd")
                    }
                    // Set only after all lists are built, and only for a non-null outDto.
                    isLoaded.value = true
                }
            }
        }.launchIn(lifecycleScope)

        // エラー発生時にダイアログを表示する
        viewModel.selection.onEach { state ->
            dismissProgress()
            // An empty errorCd means no error. CLIENT_E001 is shown as itself, and any other
            // non-empty code shows CLIENT_E002.
            if (state.errorCd.isNotEmpty()) {
                if (state.errorCd == "CLIENT_E001")
                    ErrorDialogs.showErrorDialog(activity, "CLIENT_E001", MultiCallback(this, 16))
                else {
                    ErrorDialogs.showErrorDialog(activity, "CLIENT_E002", MultiCallback(this, 16))
                }
            }
        }.launchIn(lifecycleScope)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, and the shared view model
        // is handed to its binding expressions.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_condition, container, false)
        binding.model = viewModel
        // Using the view's lifecycle lets bound observable values update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 絞り込み条件の取得リクエスト
        viewModel.apply {
            // Inside apply, this is the view model, so common is the storage set in onCreate.
            val inDto = SelectConditionInDto()
            inDto.accessToken = common.authToken
            // The callback receives both the view model and the request it belongs to.
            val request = ApiRequest(inDto, 3)
            request.setCallback(SelectConditionCallback(this, request))
        }

        // btnCondition3 and btnSetting share OpenConditionClickListener, told apart by 0 and 1.
        binding.btnCondition3.setOnClickListener(OpenConditionClickListener(this, 0))
        // btnCondition1 and btnCondition2 share ResetConditionClickListener, likewise told apart
        // by 0 and 1.
        binding.btnCondition1.setOnClickListener(ResetConditionClickListener(this, 0))
        binding.btnSetting.setOnClickListener(OpenConditionClickListener(this, 1))
        binding.btnCondition2.setOnClickListener(ResetConditionClickListener(this, 1))
    }
}
