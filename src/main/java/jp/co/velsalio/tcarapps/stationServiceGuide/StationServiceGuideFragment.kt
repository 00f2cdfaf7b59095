/*
 * Shows a station's service guide as an overlay that removes itself with a fade, either on back
 * press or when its scroll view reports a touch-up. The station DTO is read in onCreate, from the
 * saved state if there is one and otherwise from the arguments. onSaveInstanceState stores it
 * again under the same key, so it survives recreation. In onViewCreated, its partnership
 * preferential entries are wrapped in holders and pushed into a view model scoped to the host
 * activity, which the layout binds to.
 */
package jp.co.velsalio.tcarapps.stationServiceGuide

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.createViewModelLazy
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto
import unnamed.ClickHandler
import unnamed.PartnershipInfoHolder
import unnamed.SerializableBundleReader
import unnamed.ServiceGuideBinding
import unnamed.StationServiceGuideViewModel

class StationServiceGuideFragment : CommonBaseFragment() {
    /**
     * Uses the activity's store, factory and extras, so every fragment of that activity asking for
     * this class gets the same instance, and it outlives this fragment.
     */
    private val viewModelLazy = createViewModelLazy<StationServiceGuideViewModel>(
        viewModelClass = StationServiceGuideViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var binding: ServiceGuideBinding

    private var backPressedCallback: OnBackPressedCallback? = null

    private var stationInfo: PlotStationInfoDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes sure the shared view model exists
        viewModelLazy.value
        getCommon()

        // Saved state takes precedence over arguments, so a recreated fragment uses the DTO it
        // stored itself; in both branches a missing or wrongly typed value makes the !! throw.
        if (null != savedInstanceState) {
            // From TIRAMISU on the read goes through SerializableBundleReader; older releases use
            // the untyped getSerializable with a safe cast to PlotStationInfoDto.
            stationInfo = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SerializableBundleReader.getSerializable(savedInstanceState)
            } else {
                (savedInstanceState.getSerializable("PLOT_STATION_INFO_DTO") as? PlotStationInfoDto)
            })!! as PlotStationInfoDto
        } else {
            // With no arguments at all, stationInfo stays null and onViewCreated publishes an
            // empty list.
            arguments?.let { data ->
                stationInfo = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    SerializableBundleReader.getSerializable(data)
                } else {
                    (data.getSerializable("PLOT_STATION_INFO_DTO") as? PlotStationInfoDto)
                })!! as PlotStationInfoDto
            }
        }

        // Registered with this fragment as lifecycle owner, so back presses reach closeFragment
        // only while the fragment is started, instead of the activity's default handling.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            closeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_station_service_guide, container, false)
        binding.viewModel = viewModelLazy.value
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the pre-TIRAMISU read in onCreate; nothing is written while
        // stationInfo is null.
        stationInfo?.let { outState.putSerializable("PLOT_STATION_INFO_DTO", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener(ClickHandler(this, 18))

        binding.scrollView.setListener(object: TouchUpScrollView.TouchUpListener {
            override fun onTouchUp() {
                closeFragment()
            }
        })

        // A list is always assigned, empty when there is no DTO or its list is null or empty, so
        // the shared view model never keeps entries from an earlier station.
        val infoList = arrayListOf<PartnershipInfoHolder>()

        if (!stationInfo?.partnershipPreferentialInfoList.isNullOrEmpty()) {
            stationInfo?.partnershipPreferentialInfoList.let {
                it!!.forEach { info ->
                    infoList.add(PartnershipInfoHolder(getCommonActivity(), info))
                }
            }
        }

        viewModelLazy.value.partnershipPreferentialInfoList.value = infoList
    }

    /**
     * Removes only this fragment from the activity's fragment manager; commit schedules the
     * transaction, so the view goes away once it runs.
     */
    fun closeFragment() {
        requireActivity().supportFragmentManager.beginTransaction().run {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            remove(this@StationServiceGuideFragment).commit()
        }
    }
}
