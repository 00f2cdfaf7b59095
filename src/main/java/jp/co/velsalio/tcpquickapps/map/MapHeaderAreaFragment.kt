/*
 * Runs the header bar of the map screen, where the user picks a display date, a display time and a
 * search word. Date and time choices are written into the activity-scoped MapAreaViewModel, which
 * other fragments of the same activity share, and each accepted change calls the parent
 * MapBaseFragment's resetMapView. onCreate must capture the parent before any dialog or key
 * handler fires, since they all call into it. onResume resets the view model and then reloads the
 * saved hour and minute from preferences.
 */
package jp.co.velsalio.tcpquickapps.map

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.velsalio.tcpquickapps.R
import jp.co.velsalio.tcpquickapps.common.CommonBaseFragment
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication
import unnamed.CalendarPickerDialog
import unnamed.MapHeaderBinding
import unnamed.TimeSettingDialog

/**
 * マップヘッダークラス
 */
class MapHeaderAreaFragment : CommonBaseFragment() {
    /**
     * Assigned only in onCreateView; the text watcher and key listener read it, so they cannot run
     * before the view exists.
     */
    private lateinit var binding: MapHeaderBinding
    val viewModel: MapAreaViewModel by activityViewModels()

    /**
     * The fragment must be hosted inside a MapBaseFragment, otherwise the cast in onCreate fails.
     */
    private lateinit var mapBaseFragment: MapBaseFragment

    private var datePicker: CalendarPickerDialog? = null

    private var timePicker: TimeSettingDialog? = null

    /**
     * Shows the delete button when the field has text and hides it when empty; INVISIBLE keeps its
     * layout space.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.searchDelete.visibility = View.VISIBLE
            } else {
                binding.searchDelete.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapBaseFragment = parentFragment as MapBaseFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_header, container, false)
        binding.fragment = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Builds the calendar, both dialogs and the search field before the keyboard observer is
        // attached.
        initCalendar()

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view registers a fresh one.
        viewModel.searchVisible.observe(viewLifecycleOwner, Observer {
            if (it) {
                showKeyboard(binding.searchWord)
            } else {
                hideKeyboard(binding.searchWord)
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reset comes first so the saved hour and minute written next are not overwritten by it.
        viewModel.reset()
        syncTimeValues()
    }

    /**
     * カレンダーを初期化
     */
    private fun initCalendar() {
        // A 12-digit year-month-day-hour-minute string is parsed into a Calendar; a null string or
        // a parse failure falls back to defaultCalendar.
        val calendar = if (viewModel.dateTimeString != null) {
            try {
                val dateTimeString = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN)
                    .parse(viewModel.dateTimeString!!)
                val cal = Calendar.getInstance()
                cal.time = dateTimeString!!
                cal
            } catch (e: Exception) {
                viewModel.defaultCalendar
            }
        } else {
            viewModel.defaultCalendar
        }

        viewModel.setCalendar(calendar)

        initDatePicker()

        initTimePicker()

        initSearchView()
    }

    /**
     * 日付選択ダイアログを初期化
     */
    private fun initDatePicker() {
        datePicker = CalendarPickerDialog(activity)
        datePicker!!.setOnDateSetListener(object : CalendarPickerDialog.OnDateSetListener {
            override fun onDateSet(date: Calendar) {
                // 選択時刻を反映
                viewModel.setCalendar(date)

                // マップを自動更新
                mapBaseFragment.resetMapView()
            }
        })
    }

    /**
     * タイムピッカーを初期化
     */
    private fun initTimePicker() {
        // The dialog starts at the saved preference values, which are stored as strings.
        val hour = getSettingHour().toInt()
        val minute = getSettingMinute().toInt()

        timePicker = TimeSettingDialog(activity, hour, minute)
        timePicker?.setOnOkClickListener(View.OnClickListener {
            val setHour = timePicker?.getHour()!!.toInt()
            val setMinute = timePicker?.getMinute()!!.toInt()
            val limitHourStr = TcpAppsApplication.getInstance().timeHour
            val limitMinuteStr = TcpAppsApplication.getInstance().timeMinute
            // Both times are compared as minutes since midnight, e.g. 13:30 gives 810 and a 12:00
            // limit gives 720, so 810 > 720 is rejected.
            val setTime = setHour * 60 + setMinute
            val loadTime = limitHourStr.toInt() * 60 + limitMinuteStr.toInt()

            // 上限時間を超える設定の場合
            // テキストのフォーマットに合わせて分の表示をする
            if (setTime > loadTime) {
                // The limit's minute part is left out of the message when it is "00"; otherwise it
                // is appended with a suffix character.
                val strMinute = if (limitMinuteStr == "00") {
                    ""
                } else {
                    "$limitMinuteStr\u5206"
                }
                // 上限時間を超えて設定できないようToastを表示
                val str = resources.getString(R.string.toast_set_time_exception, limitHourStr, strMinute)
                showToast(str)
                // Returning early keeps the dialog open so the user can pick again.
                return@OnClickListener
            }

            // フラグが有効な状態で00:00に設定しようとした場合
            if (setHour == 0 && setMinute == 0 && viewModel.zeroTimeFlag.value!!) {
                // 00:00に設定できないようToastを表示
                val str = resources.getString(R.string.map_toast_use_time_zero)
                showToast(str)
                return@OnClickListener
            }

            // Only a time that passed both checks reaches this point: it is persisted, mirrored
            // into the view model, the map is refreshed, then the dialog closes.
            TcpAppsApplication.getInstance().saveTimeSetting(setHour, setMinute)

            viewModel.settingHour.value = setHour
            viewModel.settingMinute.value = setMinute

            // マップを自動更新
            mapBaseFragment.resetMapView()

            timePicker?.dismiss()
        })
    }

    /**
     * 保存済みの表示時間をViewModelに反映
     */
    private fun syncTimeValues() {
        // Saved strings such as "07" become the Int 7 for the view model.
        viewModel.settingHour.value = getSettingHour().toInt()
        viewModel.settingMinute.value = getSettingMinute().toInt()
    }

    /**
     * 検索画面を初期化
     */
    private fun initSearchView() {
        // The search area starts hidden.
        binding.headerSearchArea.visibility = View.INVISIBLE
        binding.searchWord.setOnBackKeyAction {
            viewModel.searchVisible.value = false
        }
        binding.searchWord.addTextChangedListener(searchTextWatcher)
        // キーボードの動作設定
        binding.searchWord.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                // フォーカスを外す
                binding.searchWord.clearFocus()

                // 検索処理
                val searchWord = binding.searchWord.text.toString()
                val context = requireContext()
                mapBaseFragment.searchMap(searchWord, context)
                true
            } else {
                false
            }
        }
    }

    /**
     * 表示時間(時)を取得
     */
    private fun getSettingHour(): String {
        // Read from the "TIME" group; "00" is returned when nothing has been saved yet.
        return getPrefManager()
            .getPref("TIME", "SETTING_HOUR", "00") as String
    }

    /**
     * 表示時間(分)を取得
     */
    private fun getSettingMinute(): String {
        return getPrefManager()
            .getPref("TIME", "SETTING_MINUTE", "00") as String
    }

    /**
     * 日付選択ダイアログを開く
     */
    fun showDatePicker() {
        viewModel.reset()

        // 既存の状態をもとに
        datePicker?.setDate(viewModel.selectedCalendar.value)

        datePicker?.reset()
        datePicker?.show()
    }

    /**
     * 時刻選択ダイアログを開く
     */
    fun showTimePicker() {
        timePicker?.reset()
        // The dialog is seeded from the saved preferences each time it opens.
        timePicker?.setTime(getSettingHour().toInt(), getSettingMinute().toInt())
        timePicker?.show()
    }

    /**
     * 検索表示を無効化
     */
    fun hideSearch() {
        // The searchVisible observer then hides the keyboard.
        viewModel.searchVisible.value = false
    }

    /**
     * 検索ワードを初期化
     */
    fun clearSearchWord() {
        // Clearing the text triggers the watcher, which hides the delete button.
        binding.searchWord.editableText.clear()
    }
}
