/*
 * Drives the map screen's header: a search input plus reservation start and end dates, shared
 * through the activity-scoped MapViewModel with the parent MapBaseFragment. onCreate captures the
 * parent, and onCreateView binds the layout. It then seeds the start date from the handed-over
 * reservation time and derives an end date from the handed-over duration. Date dialogs report back
 * through acceptDate, which writes the chosen time into the view model and asks the parent to
 * refresh stations. onResume runs after onCreateView on every resume and replaces the end date
 * with the stored reserve end date.
 */
package jp.co.velsalio.tcarapps.map

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.CommonBaseFragment
import jp.co.velsalio.tcarapps.common.view.dialog.DateDialogFragment
import jp.co.velsalio.tcarapps.common.view.dialog.EndDateSettingDialogFragment
import jp.co.velsalio.tcarapps.common.view.dialog.StartDateSettingDialogFragment
import unnamed.DispatchingFunction
import unnamed.FragmentKeyListener
import unnamed.MapFragmentCallback
import unnamed.MapHeaderAreaBinding

class MapHeaderAreaFragment :
    CommonBaseFragment(),
    DateDialogFragment.DateSettingListener {
    lateinit var binding: MapHeaderAreaBinding
    lateinit var mapBaseFragment: MapBaseFragment
    val viewModel: MapViewModel by activityViewModels()

    @JvmField
    var startDateSettingDialogFragment: StartDateSettingDialogFragment? = null
    @JvmField
    var endDateSettingDialogFragment: EndDateSettingDialogFragment? = null
    /**
     * One watcher instance is created per fragment and attached to the search input each time the
     * view is created.
     */
    private val searchTextWatcher = SearchTextWatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if this fragment is not hosted as a child of MapBaseFragment; acceptDate
        // relies on this field being set here.
        mapBaseFragment = parentFragment as MapBaseFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<MapHeaderAreaBinding>(
            inflater,
            R.layout.fragment_map_header,
            container,
            false
        ).apply {
            fragment = this@MapHeaderAreaFragment
            this.viewModel = this@MapHeaderAreaFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // 引き継いだ予約日時があれば15分単位に切り捨てて開始時刻とし、なければ既定の時刻を使用
        val initialDateString = viewModel.reserveDate

        // The parsed time is rounded down to a 15-minute step, e.g. minute 37 gives 37 % 15 = 7,
        // so 7 minutes are subtracted, leaving minute 30. A null reserve date, a parse error or a
        // null parse result (thrown by the !! below) all fall back to the default date.
        val initialCal = try {
            if (initialDateString != null) {
                val dateFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN)
                val parsedDate = dateFormat.parse(initialDateString)
                Calendar.getInstance().apply {
                    time = parsedDate!!
                    add(Calendar.MINUTE, (-1) * (get(Calendar.MINUTE) % 15))
                }
            } else {
                MapViewModel.defaultDate()
            }
        } catch (e: Exception) {
            MapViewModel.defaultDate()
        }
        viewModel.setStartDate(initialCal)

        // 引き継いだ予約データから予約終了時刻を作成
        val initialDuration = viewModel.reserveDuration
        // Only when a duration was handed over is the stored end-date preference dropped and an
        // end date recomputed from the raw reservation time.
        if (initialDuration != null) {
            // すでに保持している終了時刻を一旦削除
            getCommon().removePref(
                "pref_common",
                "KEY_RESERVE_END_DATE"
            )

            // 終了時刻を作成(引き継いだ予約日時 + 引き継いだ予約データの期間)
            val reserveDate = viewModel.reserveDate
            if (reserveDate != null) {
                val initialReserveDate = getCommon().parseReserveDate(reserveDate)

                if (initialReserveDate != null) {
                    try {
                        val endDate = Calendar.getInstance().apply {
                            time = initialReserveDate
                            add(Calendar.MINUTE, initialDuration)
                        }

                        // The end date is only pushed later, never earlier. The comparison uses
                        // the existing end date, or the default date when none is set. Rounding
                        // happens afterwards, e.g. 10:30 + 50 minutes = 11:20, and 20 % 15 = 5, so
                        // 11:15 is stored.
                        val currentEndDate = viewModel.endDate.value
                        val c = currentEndDate ?: MapViewModel.defaultDate()
                        // すでに保持されている終了時刻が終了時刻よりも早い場合
                        if (c.before(endDate)) {
                            endDate.add(Calendar.MINUTE, (-1) * (endDate.get(Calendar.MINUTE) % 15))
                            viewModel.setEndDate(endDate)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        binding.mapLayout.visibility = View.INVISIBLE

        // 検索ワード入力欄の設定
        val searchInput = binding.searchInput

        // On API 33 and above, an insets listener goes on the window's decor view; older versions
        // instead get a back-key action on the search input.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val window = getCommonActivity().window
            ViewCompat.setOnApplyWindowInsetsListener(
                window.decorView,
                MapFragmentCallback(this, 12)
            )
        } else {
            searchInput.onBackKeyAction = DispatchingFunction(this, 18)
        }

        searchInput.addTextChangedListener(searchTextWatcher)
        searchInput.setOnKeyListener(FragmentKeyListener(this, 1))

        viewModel.dateUpdates.observe(
            viewLifecycleOwner,
            MapFragmentCallback(this, 4)
        )

        return binding.root
    }

    /**
     * The return value reports whether the dialog's date was accepted. Start dates are always
     * accepted, and the parent refreshes stations with true. Senders of any other type are ignored
     * and return true.
     */
    override fun acceptDate(sender: DateDialogFragment, date: Calendar): Boolean {
        when {
            sender is StartDateSettingDialogFragment -> run {
                // 開始時刻
                viewModel.setStartDate(date)
                // 地図の時刻を更新
                mapBaseFragment.updateStations(true)
                startDateSettingDialogFragment = null
                return true
            }
            sender is EndDateSettingDialogFragment -> run {
                // 終了時刻
                viewModel.clearDateSelection()
                var r = true
                // 設定した終了時刻が予約開始時間より前の場合
                if (date != null && date < viewModel.startDate.value) {
                    endDateSettingDialogFragment?.apply {
                        requireDatePicker().run {
                            minCalendar = viewModel.startDate.value
                            updateRange()
                            show()
                        }
                    }
                    Toast.makeText(
                        requireContext(),
                        R.string.map_end_date_toast_message,
                        Toast.LENGTH_LONG
                    ).show()
                    r = false
                } else {
                    viewModel.setEndDate(date)
                    // 地図の時刻を更新
                    mapBaseFragment.updateStations(false)
                    endDateSettingDialogFragment = null
                }
                return r
            }
            else -> return true
        }
    }

    /**
     * The date selection is cleared, then the end date is reset to the stored reserve end date, or
     * to null when none is stored. This overrides whatever end date onCreateView computed.
     */
    override fun onResume() {
        super.onResume()

        viewModel.clearDateSelection()
        viewModel.setEndDate(
            getCommon().getReserveEndDate()?.let {
                Calendar.getInstance().apply { time = it }
            }
        )
    }

    private inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * The cancel button shows only while text is present; INVISIBLE keeps its layout space
         * when the field is empty.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.length > 0) {
                binding.cancelButton.visibility = View.VISIBLE
            } else {
                binding.cancelButton.visibility = View.INVISIBLE
            }
        }
    }
}
