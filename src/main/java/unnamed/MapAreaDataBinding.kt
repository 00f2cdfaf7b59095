/*
 * Binds a map screen's layout to a MapViewModel and a MapAreaFragment. Five LiveData properties
 * drive text, visibility, a background drawable and a bottom margin, and seven views get click
 * listeners that route back into handleClick. Changes are tracked as bits in dirtyFlags: the
 * onChange methods, the setters and invalidateAll set bits under a lock, and requestRebind
 * schedules a pass. executeBindings then takes and clears the bits and updates only the views
 * whose mask overlaps them. Each LiveData is registered under a local id from 0 to 4 during
 * executeBindings, and its changes return through onFieldChange with that same id.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.map.MapAreaFragment
import jp.co.velsalio.tcarapps.map.MapViewModel
import jp.co.velsalio.tcarapps.news.TcpEmergencyNewsActivity
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionActivity
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionActivity
import kotlin.math.roundToInt

/**
 * The view array holds eleven entries from mapBindings; indexes 5, 6, 10 and 2 are handed to the
 * superclass constructor, and the rest are read into the fields below.
 */
class MapAreaDataBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : MapAreaFragmentBinding(component, view, os[5] as ConstraintLayout, os[6] as Button, os[10] as View, os[2] as FrameLayout), ClickDispatcher.ClickHandler {

    /**
     * Creates the binding from an inflated view: mapBindings collects 11 views into the array that
     * the primary constructor reads by index.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, null))

    /**
     * Bit set of pending changes: 0x1 btnText, 0x2 isOpen, 0x4 fromVacancySearch, 0x8 isDisplay,
     * 0x10 emergencyNewsShown, 0x20 fragment, 0x40 mapViewModel, 0x80 full rebind. It starts at -1
     * (all bits) and is replaced by 0x80 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1
    val toggleButton: Button = os[1] as Button
    val titleText: TextView = os[3] as TextView
    val container2: FrameLayout = os[4] as FrameLayout
    val searchButton: Button = os[7] as Button
    val newsButton: Button = os[8] as Button
    val emergencyBanner: LinearLayout = os[9] as LinearLayout
    /**
     * Assigned in init, each listener is a ClickDispatcher with a fixed index for handleClick;
     * they are attached to views only in a pass where bit 0x80 is set.
     */
    val emergencyNewsListener: ClickDispatcher
    val refreshListener: ClickDispatcher
    val mapClickListener: ClickDispatcher
    val selectListener: ClickDispatcher
    val vacancyListener: ClickDispatcher
    val toggleListener: ClickDispatcher
    val closeListener: ClickDispatcher

    /**
     * Reports pending work whenever any bit is set, including bit 0x20 from setFragment, which no
     * view update reads.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Overwrites the flags with exactly 0x80, which every mask in executeBindings includes, so the
     * next pass refreshes all views and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 128 }
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0 is btnText,
     * 1 isOpen, 2 fromVacancySearch, 3 isDisplay and 4 emergencyNewsShown. Returning true signals
     * that a rebind is needed, and unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeMapViewModelBtnText(`object`, fieldId)
            1 -> onChangeMapViewModelIsOpen(`object`, fieldId)
            2 -> onChangeMapViewModelFromVacancySearch(`object`, fieldId)
            3 -> onChangeMapViewModelIsDisplay(`object`, fieldId)
            4 -> onChangeMapViewModelIsEmergencyNews(`object`, fieldId)
            else -> false
        }
    }

    /**
     * Each onChange method marks only its own bit and only for fieldId 0; any other fieldId leaves
     * the flags untouched and returns false.
     */
    private fun onChangeMapViewModelBtnText(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    private fun onChangeMapViewModelIsOpen(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        return true
    }

    private fun onChangeMapViewModelFromVacancySearch(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        return true
    }

    private fun onChangeMapViewModelIsDisplay(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        return true
    }

    private fun onChangeMapViewModelIsEmergencyNews(`object`: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        return true
    }

    /**
     * Routes variable id 21 to setFragment and 37 to setMapViewModel; the casts throw if a value
     * of another type is passed, and any other id returns false to report it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (21 == variableId) {
            setFragment(variable as MapAreaFragment?)
            true
        } else if (37 == variableId) {
            setMapViewModel(variable as MapViewModel?)
            true
        } else {
            false
        }
    }

    /**
     * Bit 0x20 is in no view-update mask in executeBindings, so a new fragment changes no view;
     * handleClick reads this field only when a click happens.
     */
    override fun setFragment(Fragment: MapAreaFragment?) {
        this.fragment = Fragment
        synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * Bit 0x40 is in every mask under which a LiveData is read, so a new view model makes the next
     * pass re-register and re-read all five. A null view model gives null text, an INVISIBLE
     * overlay, the station drawable and a GONE container2 and banner.
     */
    override fun setMapViewModel(mapViewModel: MapViewModel?) {
        this.mapViewModel = mapViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    /**
     * Copies and clears dirtyFlags in one locked step, so changes arriving during the pass set
     * fresh bits for the next one instead of being lost. For example, after setMapViewModel alone
     * the copy is 0x40; each inner mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0) contains 0x40, so all five
     * values are read, but the listener block (0x80) is skipped.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val mapViewModelBtnText: String?
        var mapViewModelIsOpenViewVisibilityAndroidViewVisibleGoneMapViewModelIsOpen = 0
        var mapViewModelIsDisplayViewVisibilityAndroidViewVisibleGoneMapViewModelIsDisplay = 0
        var drawableDwalkButtonMapViewModelIsOpenDwalkButtonButtonTcarAppInputDatepickerButtonButtonJavaLangObjectJavaLangObjectDrawable: Drawable? = null
        var rootLayoutAndroidViewGoneMapViewModelIsEmergencyNewsDimenMapEmergencybannerOpenHeightRootLayoutAndroidViewGoneMapViewModelIsEmergencyNewsDimenMapEmergencybannerCloseHeightFloat = 0f
        var mapViewModelIsEmergencyNewsViewVisibilityAndroidViewVisibleGoneMapViewModelIsEmergencyNews = 0
        val mapViewModel = mapViewModel
        // 0xdf is every bit except 0x20, so a pass caused only by setFragment skips all LiveData
        // reads and view updates.
        if (dirtyFlags and 0xdfL != 0L) {
            if (dirtyFlags and 0xc1L != 0L) {
                var MapViewModelBtnText: LiveData<String>? = null
                if (mapViewModel != null) {
                    MapViewModelBtnText = mapViewModel.btnText
                }
                // Registering under id 0 moves the observation to the current LiveData, or drops
                // it for null, so later btnText changes come back through onFieldChange as local
                // id 0.
                updateLiveDataRegistration(0,
                    MapViewModelBtnText)
                mapViewModelBtnText = MapViewModelBtnText?.value
            } else {
                mapViewModelBtnText = null
            }
            if (dirtyFlags and 0xc2L != 0L) {
                var MapViewModelIsOpen: LiveData<Boolean>? = null
                if (mapViewModel != null) {
                    MapViewModelIsOpen = mapViewModel.isOpen
                }
                updateLiveDataRegistration(1,
                    MapViewModelIsOpen)
                val mapViewModelIsOpen =
                    ViewDataBinding.safeUnbox(if (MapViewModelIsOpen != null) MapViewModelIsOpen.value else null)
                if (dirtyFlags and 0xc2L != 0L) {
                    dirtyFlags = if (mapViewModelIsOpen) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }
                // True gives VISIBLE and false gives INVISIBLE, so the overlay keeps its layout
                // space while hidden.
                mapViewModelIsOpenViewVisibilityAndroidViewVisibleGoneMapViewModelIsOpen =
                    if (mapViewModelIsOpen) View.VISIBLE else View.INVISIBLE
            }
            if (dirtyFlags and 0xc4L != 0L) {
                var MapViewModelFromVacancySearch: LiveData<Boolean>? = null
                if (mapViewModel != null) {
                    MapViewModelFromVacancySearch = mapViewModel.fromVacancySearch
                }
                updateLiveDataRegistration(2,
                    MapViewModelFromVacancySearch)
                val mapViewModelFromVacancySearch =
                    ViewDataBinding.safeUnbox(if (MapViewModelFromVacancySearch != null) MapViewModelFromVacancySearch.value else null)
                if (dirtyFlags and 0xc4L != 0L) {
                    dirtyFlags = if (mapViewModelFromVacancySearch) {
                        dirtyFlags or 0x800L
                    } else {
                        dirtyFlags or 0x400L
                    }
                }
                // The background is map_toggle_vacancy when fromVacancySearch is true and
                // map_toggle_station otherwise, loaded with the toggle button's context.
                drawableDwalkButtonMapViewModelIsOpenDwalkButtonButtonTcarAppInputDatepickerButtonButtonJavaLangObjectJavaLangObjectDrawable =
                    AppCompatResources.getDrawable(toggleButton.context,
                        if (mapViewModelFromVacancySearch) R.drawable.map_toggle_vacancy else R.drawable.map_toggle_station)
            }
            if (dirtyFlags and 0xc8L != 0L) {
                var MapViewModelIsDisplay: LiveData<Boolean>? = null
                if (mapViewModel != null) {
                    MapViewModelIsDisplay = mapViewModel.isDisplay
                }
                updateLiveDataRegistration(3,
                    MapViewModelIsDisplay)
                val mapViewModelIsDisplay =
                    ViewDataBinding.safeUnbox(if (MapViewModelIsDisplay != null) MapViewModelIsDisplay.value else null)
                if (dirtyFlags and 0xc8L != 0L) {
                    dirtyFlags = if (mapViewModelIsDisplay) {
                        dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags or 0x10000L
                    }
                }
                // Unlike the overlay, false here gives GONE, so container2 takes no space while
                // hidden.
                mapViewModelIsDisplayViewVisibilityAndroidViewVisibleGoneMapViewModelIsDisplay =
                    if (mapViewModelIsDisplay) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0xd0L != 0L) {
                var MapViewModelIsEmergencyNews: LiveData<Boolean>? = null
                if (mapViewModel != null) {
                    MapViewModelIsEmergencyNews = mapViewModel.emergencyNewsShown
                }
                updateLiveDataRegistration(4,
                    MapViewModelIsEmergencyNews)
                val mapViewModelIsEmergencyNews =
                    ViewDataBinding.safeUnbox(if (MapViewModelIsEmergencyNews != null) MapViewModelIsEmergencyNews.value else null)
                if (dirtyFlags and 0xd0L != 0L) {
                    dirtyFlags = if (mapViewModelIsEmergencyNews) {
                        dirtyFlags or 0x8200L
                    } else {
                        dirtyFlags or 0x4100L
                    }
                }
                // Picks the open height when the banner is shown and the close height otherwise;
                // getDimension returns pixels as a float, which is rounded when the margin is
                // applied.
                rootLayoutAndroidViewGoneMapViewModelIsEmergencyNewsDimenMapEmergencybannerOpenHeightRootLayoutAndroidViewGoneMapViewModelIsEmergencyNewsDimenMapEmergencybannerCloseHeightFloat =
                    if (mapViewModelIsEmergencyNews) rootLayout.resources.getDimension(
                        R.dimen.map_emergencybanner_open_height) else rootLayout.resources.getDimension(
                        R.dimen.map_emergencybanner_close_height)
                mapViewModelIsEmergencyNewsViewVisibilityAndroidViewVisibleGoneMapViewModelIsEmergencyNews =
                    if (mapViewModelIsEmergencyNews) View.VISIBLE else View.GONE
            }
        } else {
            mapViewModelBtnText = null
        }
        // Uses the same 0xd0 mask as the read above, so the height and visibility applied here
        // were computed in this pass. Reassigning layoutParams requests a new layout; for example,
        // a height of 56.4 px becomes a bottom margin of 56.
        if (dirtyFlags and 0xd0L != 0L) {
            // bottom margin of the root layout follows the emergency banner height
            val params = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin,
                params.topMargin,
                params.rightMargin,
                rootLayoutAndroidViewGoneMapViewModelIsEmergencyNewsDimenMapEmergencybannerOpenHeightRootLayoutAndroidViewGoneMapViewModelIsEmergencyNewsDimenMapEmergencybannerCloseHeightFloat.roundToInt())
            rootLayout.layoutParams = params
            emergencyBanner.visibility =
                mapViewModelIsEmergencyNewsViewVisibilityAndroidViewVisibleGoneMapViewModelIsEmergencyNews
        }
        if (dirtyFlags and 0xc2L != 0L) {
            overlay.visibility = mapViewModelIsOpenViewVisibilityAndroidViewVisibleGoneMapViewModelIsOpen
        }
        // Click indexes are button 3, overlay 7, toggleButton 1, searchButton 4, newsButton 5,
        // emergencyBanner 6 and container 2. The dispatcher fields never change, so only a full
        // rebind attaches them.
        if (dirtyFlags and 0x80L != 0L) {
            button.setOnClickListener(vacancyListener)
            overlay.setOnClickListener(closeListener)
            toggleButton.setOnClickListener(toggleListener)
            searchButton.setOnClickListener(refreshListener)
            newsButton.setOnClickListener(selectListener)
            emergencyBanner.setOnClickListener(emergencyNewsListener)
            container.setOnClickListener(mapClickListener)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            ViewBindingAdapter.setBackground(toggleButton, drawableDwalkButtonMapViewModelIsOpenDwalkButtonButtonTcarAppInputDatepickerButtonButtonJavaLangObjectJavaLangObjectDrawable)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            TextViewBindingAdapter.setText(titleText, mapViewModelBtnText)
        }
        if (dirtyFlags and 0xc8L != 0L) {
            container2.visibility =
                mapViewModelIsDisplayViewVisibilityAndroidViewVisibleGoneMapViewModelIsDisplay
        }
    }

    /**
     * Dispatches on the index the ClickDispatcher was built with. Every branch except 2 does
     * nothing when fragment is null, branch 2 does nothing when mapViewModel is null, and other
     * indexes are ignored.
     */
    override fun handleClick(cordovaDispatcherAbstractIndex: Int) {
        when (cordovaDispatcherAbstractIndex) {
            // Clears the selection; if fromVacancySearch is false, opens the date picker, passing
            // it as the action to the permission request when permission is not granted. Otherwise
            // it resets the flag to false, which switches the background via bit 0x4, and
            // refreshes the map. The !! throws if the LiveData has no value.
            1 -> {
                fragment?.let { fragment ->
                    fragment.viewModel.clearSelection()
                    if (!fragment.viewModel.fromVacancySearch.value!!) {
                        val action = { fragment.showDatePicker() }
                        if (!fragment.permissionState().isGranted()) {
                            fragment.permissionRequest().launch(action)
                        } else {
                            action()
                        }
                    } else {
                        fragment.viewModel.fromVacancySearch.value = false
                        fragment.mapBaseFragment.refreshMap()
                    }
                }
            }
            2 -> {
                mapViewModel?.onMapClick()
            }
            // Acts only when canContinue returns true, opening the vacancy condition screen when
            // fromVacancySearch is true and the general condition screen otherwise; the !! needs
            // the LiveData to hold a value.
            3 -> {
                fragment?.let { fragment ->
                    if (fragment.mapBaseActivity.canContinue()) {
                        if (fragment.viewModel.fromVacancySearch.value!!) {
                            fragment.startActivity(Intent(fragment.requireContext(),
                                VacancySelectConditionActivity::class.java))
                        } else {
                            fragment.startActivity(Intent(fragment.requireContext(),
                                SelectConditionActivity::class.java))
                        }
                    }
                }
            }
            // Requests a location and moves the map to it from the result callback; the second
            // argument is passed as null.
            4 -> {
                fragment?.let { fragment ->
                    fragment.locationProvider().requestLocation({ fragment.moveToCurrentLocation(it) }, null)
                }
            }
            // Outside vacancy search (a null value counts as outside) and with a selection, the
            // first marker whose stationCd equals the selected one is updated with false. Then the
            // selection is cleared and isOpen becomes true, which through bit 0x2 makes the
            // overlay VISIBLE.
            5 -> {
                fragment?.let { fragment ->
                    if (fragment.viewModel.fromVacancySearch.value != true && fragment.viewModel.hasSelection()) {
                        fragment.stationMarkers.firstOrNull { it.station.stationCd == fragment.viewModel.selectedStationCd.value }?.let { marker ->
                            fragment.updateMarker(marker, false, null)
                        }
                    }
                    fragment.viewModel.clearSelection()
                    fragment.viewModel.isOpen.value = true
                }
            }
            // Opens the emergency news screen only when canContinue returns true.
            6 -> {
                fragment?.let { fragment ->
                    if (fragment.mapBaseActivity.canContinue())
                        fragment.startActivity(Intent(fragment.requireContext(),
                            TcpEmergencyNewsActivity::class.java))
                }
            }
            // Sets isOpen to false, so the next pass makes the overlay INVISIBLE again, undoing
            // what index 5 set.
            7 -> {
                fragment?.let { fragment ->
                    fragment.viewModel.isOpen.value = false
                }
            }
        }
    }

    /**
     * Runs after all property initializers, so the view fields already exist. The listeners must
     * be assigned before invalidateAll because the first pass attaches them. Tags are cleared
     * after mapBindings has used them, and setRootTag stores this binding on the root view.
     */
    init {
        emergencyNewsListener = ClickDispatcher(this, 6)
        refreshListener = ClickDispatcher(this, 4)
        mapClickListener = ClickDispatcher(this, 2)
        selectListener = ClickDispatcher(this, 5)
        vacancyListener = ClickDispatcher(this, 3)
        toggleListener = ClickDispatcher(this, 1)
        closeListener = ClickDispatcher(this, 7)
        rootLayout.tag = null
        button.tag = null
        overlay.tag = null
        (os[0] as FrameLayout).tag = null
        toggleButton.tag = null
        titleText.tag = null
        container2.tag = null
        searchButton.tag = null
        newsButton.tag = null
        emergencyBanner.tag = null
        container.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
