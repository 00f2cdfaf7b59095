/*
 * A dialog for picking a date and time on three drum wheels (day, hour, minute) built from
 * CustomScrollViews. The hour and minute wheels hold repeated copies of their labels and jump by
 * whole copies near either end, so they appear endless. When a wheel's scroll settles,
 * startAutoScroll rounds its position to the nearest row. That wheel's Handler then calls
 * animateScroll every 5 ms until the target is reached, and isLocked stays true until then.
 * scrollToCurrent places every wheel on selectedDate, measuring days from roundedNow, which
 * populateItems refreshes.
 */
package jp.co.velsalio.tcarapps.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView
import unnamed.BindingBase
import unnamed.DeferredTask
import unnamed.DateTimeDrumRowBinding
import unnamed.OnScrollViewListener
import unnamed.TextViewsBinding

class DateDialogConfig(
    context: Context,
    var selectedDate: Calendar,
    val label: String,
    val enabled: Boolean
) : Dialog(context, R.style.DialogTheme), OnScrollViewListener {

    interface DateChangeListener {
        fun accept(date: Calendar): Boolean
    }

    var filter: DateChangeListener? = null

    /**
     * There is one Handler per wheel, so all three wheels can snap at the same time without
     * sharing state.
     */
    private val dateHandler: Handler
    private val hourHandler: Handler
    private val minuteHandler: Handler
    val binding: BindingBase
    /**
     * This is the current time pushed forward to the next quarter hour. scrollToCurrent counts
     * date rows from its day.
     */
    var roundedNow: Calendar
    /**
     * This is the target scrollY, in pixels, that the date wheel is snapping to. The hour and
     * minute targets below work the same way.
     */
    private var dateScrollTarget: Int = 0
    var hourScrollTarget: Int = 0
    var minuteScrollTarget: Int = 0
    /**
     * Each flag is true from startAutoScroll until animateScroll reaches the target or the user
     * touches that wheel.
     */
    private var dateScrolling: Boolean = false
    private var hourScrolling: Boolean = false
    private var minuteScrolling: Boolean = false

    /**
     * This holds 5 copies of the 24 hours (120 rows), and minuteItems holds 7 copies of the 4
     * quarters (28 rows). Because of these copies, onScrolled can jump the wheel without changing
     * the labels shown.
     */
    val hourItems = mutableListOf<String>()
    val minuteItems = mutableListOf<String>()

    /** The date and time put together from the wheels when the user confirms. */
    val tempCalendar: Calendar = Calendar.getInstance()

    /** The earliest date and time that may be selected (null: no limit). */
    var minCalendar: Calendar? = null

    /** True while a wheel is still settling on a row, so it must not be read yet. */
    val isLocked: Boolean
        get() = dateScrolling || hourScrolling || minuteScrolling

    /** True when the dialog is not showing. */
    val isHidden: Boolean
        get() = !isShowing

    /** True once the dialog has been dismissed. */
    var isDestroyed: Boolean = false
    /**
     * Every row offset and jump distance in this class is a multiple of this height.
     */
    val itemHeight: Int = context.resources.getDimensionPixelSize(R.dimen.picker_item_height)
    /**
     * This is read from the "TIME" preferences, with 14 when the key is missing. It sets how many
     * date rows populateItems builds.
     */
    var reservableDays = context.getSharedPreferences("TIME", Context.MODE_PRIVATE).getInt("KEY_RESERVABLE_DAYS_MAX", 14)

    companion object {
        private val HOURS = arrayOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23")
        private val MINUTES = arrayOf("00", "15", "30", "45")

        /**
         * 時刻を切り捨てた日付を返す
         */
        @JvmStatic
        fun truncateToDay(cal: Calendar): Date {
            // The clone leaves cal unchanged. For example, 14:37:12.500 becomes 00:00:00.000 of
            // the same day.
            val day = cal.clone() as Calendar
            day.clear(Calendar.MINUTE)
            day.clear(Calendar.SECOND)
            day.clear(Calendar.MILLISECOND)
            day.set(Calendar.HOUR_OF_DAY, 0)
            return day.time
        }

        // Moves the view one frame toward its wheel's target. Once the view is already on the
        // target, it clears that wheel's flag instead, which stops the handler loop. The step is
        // 20 px over 100 px remaining, 10 over 50, 5 over 10 and 1 otherwise, so it never passes
        // the target. For example, from 230 toward 100 the remaining distance is 130, so the view
        // goes to 210.
        @JvmStatic
        fun animateScroll(dateDialogConfig: DateDialogConfig, scrollView: CustomScrollView) {
            val from = scrollView.scrollY

            val target = when (scrollView) {
                dateDialogConfig.binding.dateScroll -> {
                    if (dateDialogConfig.dateScrollTarget == from) {
                        dateDialogConfig.dateScrolling = false
                        return
                    }
                    dateDialogConfig.dateScrollTarget
                }
                dateDialogConfig.binding.hourScroll -> {
                    if (dateDialogConfig.hourScrollTarget == from) {
                        dateDialogConfig.hourScrolling = false
                        return
                    }
                    dateDialogConfig.hourScrollTarget
                }
                dateDialogConfig.binding.minuteScroll -> {
                    if (dateDialogConfig.minuteScrollTarget == from) {
                        dateDialogConfig.minuteScrolling = false
                        return
                    }
                    dateDialogConfig.minuteScrollTarget
                }
                else -> 0
            }

            val remained = Math.abs(from - target)
            val step = when {
                (remained > 100) -> 20
                (remained > 50) -> 10
                (remained > 10) -> 5
                else -> 1
            }

            val to = when {
                (from < target) -> {
                    from + step
                }
                else -> {
                    from - step
                }
            }

            scrollView.scrollTo(0, to)
        }
    }

    /**
     * 時間設定用のDrumPickerの生成
     */
    init {
        // These loops give 120 hour rows and 28 minute rows.
        for (i in 0 until 5 * 24) {
            hourItems.add(HOURS[i % 24])
        }
        for (i in 0 until 7 * 4) {
            minuteItems.add(MINUTES[i % 4])
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate<BindingBase>(layoutInflater, R.layout.date_setting_dialog, null, false)
                .apply {
                    this.dialog = this@DateDialogConfig
                }
        setContentView(binding.root)

        // For example, minute 37 gets 8 added and becomes 45. Minute 45 becomes the next hour's
        // 00, and an exact quarter still moves forward by 15.
        roundedNow = Calendar.getInstance().apply {
            clear(Calendar.SECOND)
            add(Calendar.MINUTE, 15 - (get(Calendar.MINUTE) % 15))
        }

        // Builds the date rows, which depend on roundedNow and reservableDays.
        populateItems()

        hourItems.forEach {
            binding.hourContainer.addView(DataBindingUtil.inflate<DateTimeDrumRowBinding>(layoutInflater, R.layout.date_time_drum_row, null, false)
                    .apply {
                        text.text = it
                    }.root
            )
        }
        minuteItems.forEach {
            binding.minuteContainer.addView(DataBindingUtil.inflate<DateTimeDrumRowBinding>(layoutInflater, R.layout.date_time_drum_row, null, false)
                    .apply {
                        text.text = it
                    }.root
            )
        }
        // The three wheels share this dialog as their listener, so onTouchDown and onScrolled tell
        // them apart by comparing views.
        binding.dateScroll.setOnScrollViewListener(this)
        binding.hourScroll.setOnScrollViewListener(this)
        binding.minuteScroll.setOnScrollViewListener(this)

        // With overscroll off, a wheel cannot be pulled past its ends while it scrolls or snaps.
        binding.hourScroll.overScrollMode = ViewGroup.OVER_SCROLL_NEVER
        binding.minuteScroll.overScrollMode = ViewGroup.OVER_SCROLL_NEVER
        binding.dateScroll.overScrollMode = ViewGroup.OVER_SCROLL_NEVER

        // Each pass reposts the same Handler after 5 ms while its flag is true. Clearing the flag
        // ends the loop at the next message.
        dateHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (dateScrolling) {
                    animateScroll(this@DateDialogConfig, binding.dateScroll)
                    sendMessageDelayed(obtainMessage(), 5)
                }
            }
        }

        hourHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (hourScrolling) {
                    animateScroll(this@DateDialogConfig, binding.hourScroll)
                    sendMessageDelayed(obtainMessage(), 5)
                }
            }
        }

        minuteHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (minuteScrolling) {
                    animateScroll(this@DateDialogConfig, binding.minuteScroll)
                    sendMessageDelayed(obtainMessage(), 5)
                }
            }
        }
    }

    /**
     * Touching a wheel stops its snap animation so the finger takes over.
     */
    override fun onTouchDown(scrollView: CustomScrollView?) {
        when (scrollView) {
            binding.dateScroll -> {
                dateScrolling = false
            }
            binding.hourScroll -> {
                hourScrolling = false
            }
            binding.minuteScroll -> {
                minuteScrolling = false
            }
        }
    }

    /**
     * Events where all four coordinates are 0 are ignored. The date wheel has no wrapping and only
     * posts a DeferredTask with the view, its current scrollY and this dialog after 100 ms. The
     * hour and minute wheels get the same deferred task only when they are away from their end
     * copies.
     */
    override fun onScrolled(scrollView: CustomScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        if (x != 0 || y != 0 || oldx != 0 || oldy != 0) {
            when (scrollView) {
                binding.dateScroll -> {
                    // enable auto scroll
                    val startY: Int = binding.dateScroll.scrollY
                    Handler(Looper.getMainLooper()).postDelayed(DeferredTask(binding.dateScroll, startY, this, 0), 100)
                }
                binding.hourScroll -> {
                    // Entering the last or first 24-row copy jumps the wheel two copies (48 rows)
                    // the other way. For example, with itemHeight 100 and a 12000 px container, y
                    // 10000 is past 9600, so the wheel goes to 5200, which shows the same hour.
                    if (y > binding.hourContainer.height - 24 * itemHeight) {
                        binding.hourScroll.scrollTo(x, y - 24 * itemHeight * 2)
                        binding.hourScroll.fling(1)
                    } else if (y < 24 * itemHeight) {
                        binding.hourScroll.scrollTo(x, y + 24 * itemHeight * 2)
                        binding.hourScroll.fling(-1)
                    } else {
                        // enable auto scroll
                        val startY: Int = binding.hourScroll.scrollY
                        Handler(Looper.getMainLooper()).postDelayed(DeferredTask(binding.hourScroll, startY, this, 0), 100)
                    }
                }
                binding.minuteScroll -> {
                    // This is the same wrap as the hour wheel, using 4-row copies and a jump of
                    // three copies (12 rows).
                    if (y > binding.minuteContainer.height - 4 * itemHeight) {
                        binding.minuteScroll.scrollTo(x, y - 4 * itemHeight * 3)
                        binding.minuteScroll.fling(1)
                    } else if (y < 4 * itemHeight) {
                        binding.minuteScroll.scrollTo(x, y + 4 * itemHeight * 3)
                        binding.minuteScroll.fling(-1)
                    } else {
                        // enable auto scroll
                        val startY: Int = binding.minuteScroll.scrollY
                        Handler(Looper.getMainLooper()).postDelayed(DeferredTask(binding.minuteScroll, startY, this, 0), 100)
                    }
                }
            }
        }
    }

    /**
     * Rounds scrollY to the nearest row start among length rows. For example, with itemHeight 100,
     * scrollY 149 gives 100 and scrollY 150 gives 200. A position past the middle of the last row
     * returns 0.
     */
    fun offsetFor(length: Int, scrollY: Int): Int {
        for (i in 0 until length) {
            if (scrollY < i * itemHeight + itemHeight / 2) {
                return i * itemHeight
            }
        }
        return 0
    }

    /**
     * スクロール停止位置への自動スクロールを開始する
     */
    fun startAutoScroll(view: CustomScrollView) {
        // The handlers ignore what and the message content, so any message starts the loop.
        val message = Message()
        message.what = 100

        when (view) {
            binding.dateScroll -> {
                dateScrolling = true
                // Date targets are limited to reservableDays + 1 row positions.
                dateScrollTarget = offsetFor(reservableDays + 1, binding.dateScroll.scrollY)
                dateHandler.sendMessageDelayed(message, 5)
            }
            binding.hourScroll -> {
                hourScrolling = true
                hourScrollTarget = offsetFor(hourItems.size, binding.hourScroll.scrollY)
                hourHandler.sendMessageDelayed(message, 5)
            }
            binding.minuteScroll -> {
                minuteScrolling = true
                minuteScrollTarget = offsetFor(minuteItems.size, binding.minuteScroll.scrollY)
                minuteHandler.sendMessageDelayed(message, 5)
            }
        }
    }

    /**
     * Rows 0 and numDays - 1 are blank, and row 1 shows only the blank text while its date is
     * skipped. The rows in between show the month, day and weekday of the days after roundedNow's
     * day. For example, with reservableDays 14 and roundedNow still today, there are 17 rows and
     * rows 2 to 15 hold the next 14 days.
     */
    fun populateItems() {
        binding.dayContainer.removeAllViews()
        val today = Calendar.getInstance()
        // This redoes the quarter-hour rounding so that the rows and scrollToCurrent use the
        // current time.
        roundedNow = Calendar.getInstance().apply {
            clear(Calendar.SECOND)
            add(Calendar.MINUTE, 15 - (get(Calendar.MINUTE) % 15))
        }
        val begin = roundedNow.clone() as Calendar
        var numDays = reservableDays + 3 // （予約可能日数）＋（本日）＋（ブランク枠）
        // The count drops by one when rounding has crossed midnight, for example 23:50 becoming
        // 00:00 of the next day.
        if (0 != truncateToDay(today).compareTo(truncateToDay(roundedNow)))
            --numDays // （予約可能日数）＋（本日ではない）＋（ブランク枠）
        for (i in 0 until numDays) {
            val dayBinding = DataBindingUtil.inflate<TextViewsBinding>(layoutInflater, R.layout.date_drum_row, null, false)
            val line1 = dayBinding.monthSeparator
            val line2 = dayBinding.daySeparator
            val line3 = dayBinding.weekdayText
            val first = dayBinding.dayText
            val second = dayBinding.monthText
            val third = dayBinding.blankText
            when (i) {
                0, numDays - 1 -> {
                    third.visibility = View.VISIBLE
                    third.text = null
                    second.visibility = View.GONE
                    line2.visibility = View.GONE
                    first.visibility = View.GONE
                    line1.visibility = View.GONE
                    line3.visibility = View.GONE
                }
                1 -> {
                    third.visibility = View.VISIBLE
                    second.visibility = View.GONE
                    line2.visibility = View.GONE
                    first.visibility = View.GONE
                    line1.visibility = View.GONE
                    line3.visibility = View.GONE
                    begin.add(Calendar.DAY_OF_MONTH, 1)
                }
                else -> {
                    // A new formatter with Locale.JAPAN is made for each field and row.
                    second.text = SimpleDateFormat("MM", Locale.JAPAN).format(begin.time)
                    first.text = SimpleDateFormat("dd", Locale.JAPAN).format(begin.time)
                    line3.text = SimpleDateFormat("E", Locale.JAPAN).format(begin.time)
                    begin.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            binding.dayContainer.addView(dayBinding.root)
        }
    }

    /**
     * Moves a selection earlier than minCalendar up to minCalendar.
     */
    fun updateRange() {
        val min = minCalendar
        if (min != null && selectedDate.before(min)) {
            // The clone keeps later edits to minCalendar from moving the selection.
            selectedDate = min.clone() as Calendar
        }
    }

    /**
     * Rebuilds the date rows from the current time and puts the wheels on selectedDate.
     */
    fun refresh() {
        // populateItems must run first, because it renews roundedNow, which scrollToCurrent
        // measures against.
        populateItems()
        scrollToCurrent()
    }

    override fun onStop() {
        super.onStop()
        // The flag is set on stop and is not cleared anywhere in this class.
        isDestroyed = true
    }

    fun scrollToCurrent() {
        // Only whole days between the two midnights count. For example, a selection three days
        // after roundedNow's day gives scrollY = 3 * itemHeight. Earlier dates go to the top.
        val diff = truncateToDay(selectedDate).time - truncateToDay(roundedNow).time
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        if (days >= 0) {
            binding.dateScroll.scrollTo(0, (days * itemHeight).toInt())
        } else {
            binding.dateScroll.scrollTo(0, 0)
        }
        val hours = selectedDate.get(Calendar.HOUR_OF_DAY)
        val minutes = selectedDate.get(Calendar.MINUTE)
        // This lands in the third hour copy, one row before the hour's own row. For example, 9
        // o'clock gives 9 + 48 - 1 = 56 rows.
        binding.hourScroll.scrollTo(0, itemHeight * (hours + 24 * 2 - 1))
        // The minute works the same way in the fourth copy, one row before the quarter. Minutes
        // are floored to the quarter: 37 gives 2, so 11 + 2 = 13 rows.
        val midMinutesIndex = 3 * 4 - 1
        binding.minuteScroll.scrollTo(0, itemHeight * (midMinutesIndex + minutes / 15))
    }

    /**
     * This runs on every focus change, whether focus is gained or lost, and each time it puts the
     * wheels back on selectedDate.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 開始時点で選択時間の位置へていじを移動させる
        scrollToCurrent()
    }
}
