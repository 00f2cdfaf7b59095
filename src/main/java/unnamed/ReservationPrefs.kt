/*
 * Wraps SharedPreferences to store reservation, user, biometric-registration, cardless and
 * quick-search settings. Most values sit in the "pref_common" file, many as JSON; the quick-search
 * ones sit in "tcp_quick_pref". The generic getPref and putPref choose the typed getter or setter
 * from the runtime type of the default or value, and every higher-level method builds on them. The
 * reservation start and end strings are parsed into Dates, which drive the minute counts,
 * timetable-slot checks, reservable-day checks and booking-limit checks. The companion object
 * holds stateless date, duration and bitmap helpers.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.text.TextUtils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto
import jp.co.velsalio.tcpapps.logic.json.impl.RangeDto
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoInDto
import jp.co.velsalio.tcpapps.logic.json.impl.TimetableInfoDto
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto

import net.arnx.jsonic.JSON

class ReservationPrefs(val context: Context) {

    /**
     * The runtime type of defVal picks the typed getter, so the default decides what type is read.
     * A null defVal, or one of any other type, is returned as is without reading the store.
     */
    fun getPref(prefKey: String, key: String, defVal: Any?) = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE).run {
        when (defVal) {
            is String -> getString(key, defVal)
            is Boolean -> getBoolean(key, defVal)
            is Int -> getInt(key, defVal)
            is Float -> getFloat(key, defVal)
            else -> defVal
        }
    }

    /**
     * Reads a String by passing a String default, so the result comes from getString.
     */
    fun getPref(prefKey: String, key: String): String? {
        return getPref(prefKey, key, "") as String?
    }

    /**
     * Values that are not String, Boolean, Int or Float, including null, write nothing, but the
     * empty edit is still applied. Use removePref or putOrRemovePref to delete a key.
     */
    fun putPref(prefKey: String, key: String, value: Any?) {
        context.getSharedPreferences(prefKey, Context.MODE_PRIVATE).edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
            }
        }.apply()
    }

    /**
     * Writes a String into "pref_common", the same file that getCommonPref reads.
     */
    fun putPref(key: String, value: String) {
        putPref("pref_common", key, value)
    }

    fun removePref(prefKey: String, key: String) {
        context.getSharedPreferences(prefKey, Context.MODE_PRIVATE).edit().apply {
            remove(key)
        }.apply()
    }

    constructor(activity: FragmentActivity) : this(activity as Context)

    /**
     * Blanks icCardId on every stored registration of the chosen kind. The map is re-encoded and
     * saved only when at least one entry changed.
     */
    fun clearIcCardIds(is_tcs: Boolean) {
        val bioRegInfo = getBioRegistrations(is_tcs)
        var updated = false
        for ((_, value) in bioRegInfo) {
            if (!TextUtils.isEmpty(value.icCardId)) {
                value.icCardId = ""
                updated = true
            }
        }

        if (updated) {
            putPref(if (is_tcs) "KEY_BIO_REGIST_INFO_CORP" else "KEY_BIO_REGIST_INFO", JSON.encode(bioRegInfo))
        }

    }

    /**
     * A null userInfo throws NullPointerException. isCorpFlg chooses which map is used, and any
     * existing entry for the same userId is replaced.
     */
    fun saveBioRegistration(userInfo: UserInfoDto?) {
        val info = userInfo!!
        val bioRegInfo = getBioRegistrations(info.isCorpFlg)
        val userId = info.userId
        val bio = BiometricRegistration()
        bio.icCardId = info.icCardId
        bio.dispIcCardId = info.dispIcCardId
        bio.planNm = info.planNm
        bioRegInfo[userId] = bio
        putPref(if (info.isCorpFlg) "KEY_BIO_REGIST_INFO_CORP" else "KEY_BIO_REGIST_INFO", JSON.encode(bioRegInfo))
    }

    /** The reverse of saveBioRegistration: drops the logged-in user's entry (nothing when no one is logged in). */
    fun removeBioAuthInfo() {
        val info = getLoggedInUser() ?: return
        val bioRegInfo = getBioRegistrations(info.isCorpFlg)
        // remove returns null when the user had no entry, so nothing is rewritten in that case.
        if (bioRegInfo.remove(info.userId) != null) {
            putPref(if (info.isCorpFlg) "KEY_BIO_REGIST_INFO_CORP" else "KEY_BIO_REGIST_INFO", JSON.encode(bioRegInfo))
        }
    }

    /**
     * An empty list comes back when nothing is stored; otherwise the JSON array is decoded into
     * CarClassDto items.
     */
    fun getCarClasses(): List<CarClassDto> {
        val carClassJson = getPref("pref_common", "KEY_CLASS_INFO_LIST")
        return if (carClassJson.isNullOrEmpty()) {
            emptyList()
        } else {
            val carClassList = JSON.decode(carClassJson, Array<CarClassDto>::class.java)
            carClassList.toList()
        }
    }

    /**
     * Falls back to the car-class button text when no stored class has this classId, including
     * when the list is empty.
     */
    fun getCarClassName(classId: Int): String {
        return getCarClasses().firstOrNull { it.classId == classId }?.classNm ?: getStringRes(R.string.car_req_info_car_class_btn_txt)
    }

    fun getStringRes(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    /**
     * A decoded user whose knjLastNm is empty counts as not logged in. The return inside apply
     * exits the whole function with null.
     */
    fun getLoggedInUser(): UserInfoDto? {
        return JSON.decode(getCommonPref("pref_user_info"), UserInfoDto::class.java).apply {
            if (this != null && TextUtils.isEmpty(knjLastNm)) {
                return null
            }
        }
    }

    /**
     * IDs are returned only while LocalKeyType.CardlessUse.isStored() is true; otherwise the
     * stored list is ignored.
     */
    fun _getCardlessUserIds(): List<String> {
        val userList = getCommonPref("KEY_CARDLESS_REGIST_INFO") ?: ""
        return if (userList.isNotEmpty() && LocalKeyType.CardlessUse.isStored()) JSON.decode(userList) else emptyList()
    }

    /**
     * With no logged-in user, or an empty userId, the result is false without reading the list.
     */
    fun isCardlessRegistered(): Boolean {
        val userId = getLoggedInUser()?.userId ?: ""
        return if (userId.isNotEmpty()) _getCardlessUserIds().contains(userId) else false
    }

    fun removeCardlessRegistration() {
        val userId = getLoggedInUser()?.userId ?: ""
        if (userId.isNotEmpty()) {
            val cardlessUserList = ArrayList(_getCardlessUserIds())
            if (userId.isNotEmpty() && cardlessUserList.contains(userId)) {
                // Removes every copy of the ID, so duplicates do not survive. The list is written
                // back only when the ID was present.
                cardlessUserList.removeAll { userId == it }
                putPref("KEY_CARDLESS_REGIST_INFO", JSON.encode(cardlessUserList))
            }
        }
    }

    fun getCarClassId(): Int {
        return getPref("tcp_quick_pref", "carClassId", 0) as Int
    }

    fun getPackPlan(): Int {
        return getPref("tcp_quick_pref", "packPlan", 0) as Int
    }

    /**
     * True as soon as any quick-search setting is present: a nonzero plan or class ID, or a
     * non-empty capacity, model name or preferential code. TextUtils.isEmpty counts null as empty.
     */
    fun hasQuickPrefs(): Boolean {
        if (getPackPlan() != 0 || getCarClassId() != 0 
            || !TextUtils.isEmpty(getPref("tcp_quick_pref", "carRideCapacity")) 
            || !TextUtils.isEmpty(getPref("tcp_quick_pref", "carModelName")) 
            || !TextUtils.isEmpty(getPref("tcp_quick_pref", "preferentialCd"))) {
            return true
        }

        return false
    }

    /**
     * Falls back to a 500 range with its alias resource in two cases: when decoding gives null,
     * and when the stored rangeCd is 0.
     */
    fun getVacancyRange(): RangeDto {
        val json = getPref("tcp_quick_pref", "vacancyRadius")
        return JSON.decode(json, RangeDto::class.java)?.let { range ->
            if (range.rangeCd != 0) {
                range
            } else {
                RangeDto().apply {
                    rangeCd = 500
                    rangeAlias = getStringRes(R.string.quick_pref_vacancy_radius_500)
                }
            }
        } ?: RangeDto().apply {
            rangeCd = 500
            rangeAlias = getStringRes(R.string.quick_pref_vacancy_radius_500)
        }
    }

    /**
     * Expects a year-month-day-hour-minute string with no separators. Any parse exception yields
     * null instead of being thrown.
     */
    @JvmOverloads
    fun parseReserveDate(dateString: String, locale: Locale = Locale.JAPAN): Date? {
        var d: Date?
        val sdf = SimpleDateFormat("yyyyMMddHHmm", locale)

        d = try {
            sdf.parse(dateString)
        } catch (e: Exception) {
            null
        }

        return d
    }

    fun getReserveStartDate(): Date? {
        val dateString = getCommonPref("KEY_RESERVE_START_DATE")
        return dateString?.let { parseReserveDate(dateString) }
    }

    fun getReserveEndDate(): Date? {
        val dateString = getCommonPref("KEY_RESERVE_END_DATE")
        return dateString?.let { parseReserveDate(dateString) }
    }

    /**
     * Both instants are taken into the system zone before the whole minutes between them are
     * counted. For example, a start of 10:00 and an end of 11:30 give 90. The result is 0 when
     * either date is missing or unparseable.
     */
    fun getReserveMinutes(): Int {
        val startInstant = getReserveStartDate()?.toInstant()
        if (startInstant != null) {
            val zoneId = ZoneId.systemDefault()
            val localStartDateTime = LocalDateTime.ofInstant(startInstant, zoneId)
            val endInstant = getReserveEndDate()?.toInstant()
            if (endInstant != null) {
                val localEndDateTime = LocalDateTime.ofInstant(endInstant, zoneId)
                return ChronoUnit.MINUTES.between(localStartDateTime, localEndDateTime).toInt()
            }
        }
        return 0
    }


    fun canUseService(): Boolean {
        return LoginManager().isLoggedIn(context)
    }

    /**
     * Each stored entry is a JSON object. Its values are copied by reflection into the public
     * fields of BiometricRegistration whose names match keys. The LinkedHashMap keeps the stored
     * key order.
     */
    fun getBioRegistrations(isTcs: Boolean): LinkedHashMap<String, BiometricRegistration> {
        val json = getCommonPref(if (isTcs) "KEY_BIO_REGIST_INFO_CORP" else "KEY_BIO_REGIST_INFO")
        return if (json.isNullOrEmpty()) {
            LinkedHashMap()
        } else {
            val data = JSON.decode<Map<String, Map<String, Any>>>(json)
            LinkedHashMap<String, BiometricRegistration>().apply {
                for ((key, values) in data) {
                    val bio = BiometricRegistration()
                    for (field in BiometricRegistration::class.java.fields) {
                        // An IllegalAccessException is swallowed and leaves that field at its
                        // default. Other exceptions from the assignment still propagate.
                        try {
                            field[bio] = values[field.name]
                        } catch (e: IllegalAccessException) {
                        }
                    }
                    put(key, bio)
                }
            }
        }
    }

    /**
     * A null value deletes the key from "tcp_quick_pref", so readers fall back to their defaults.
     */
    fun putOrRemovePref(value: Any?, key: String) {
        if (value == null) {
            removePref("tcp_quick_pref", key)
        } else {
            putPref("tcp_quick_pref", key, value)
        }
    }

    /**
     * A String is parsed as a base-10 Int, so "12" is stored as 12. An unparseable string is
     * silently ignored and keeps the old value, and values of other types are ignored too.
     */
    fun saveCarClassId(value: Any?) {
        if (value == null || value is Int) {
            putOrRemovePref(value, "carClassId")
        } else if (value is String) {

            try {
                putPref("tcp_quick_pref", "carClassId", Integer.valueOf(value, 10))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns true only when the reservation is strictly longer, in minutes, than the stored
     * limit. The limit defaults to 0, so with no limit stored any positive length returns true.
     * Missing dates give false.
     */
    fun isWithinBookingLimit(isTcs: Boolean): Boolean {
        val sd = getReserveStartDate()
        val ed = getReserveEndDate()
        if (sd != null && ed != null) {
            val rsvMins = getReserveMinutes()
            val rsvPeriod = if (isTcs) {
                getPrefInt(0, "KEY_BOOKING_LIMIT_TIME_TCAR")
            } else {
                getPrefInt(0, "KEY_BOOKING_LIMIT_TIME_TCS")
            }
            return rsvPeriod < rsvMins
        } else {
            return false
        }
    }

    val smartPhoneId: String?
        get() = getPref("first_time", "i")

    /**
     * Stored in the separate "LoginManager" preferences file, which saveAuthToken writes under the
     * same key. The result is null when no token has been saved.
     */
    val authToken: String?
        get() {
            val sharedPrefs = context.getSharedPreferences("LoginManager", Context.MODE_PRIVATE)
            return sharedPrefs.getString("KEY_AUTH_TOKEN", null)
        }

    fun saveAuthToken(authToken: String) {
        val sharedPrefs = context.getSharedPreferences("LoginManager", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putString("KEY_AUTH_TOKEN", authToken).apply()
    }

    fun getCommonPref(key: String): String? {
        return getPref("pref_common", key, "") as String?
    }

    /**
     * The Int default makes getPref call getInt. A value stored under this key with another type
     * would make that call fail.
     */
    fun getPrefInt(defaultValue: Int, key: String): Int {
        return getPref("pref_common", key, defaultValue) as Int
    }

    /**
     * 予約期間内の枠が全て空車か
     * 開始枠と終了15分前の枠は isDf でないことも判定する
     */
    fun isReservationAvailable(timetable: List<TimetableInfoDto>): Boolean {
        // Both dates must be present; otherwise the reservation is reported as unavailable.
        val startDateTime: Date? = getReserveStartDate()
        val endDateTime: Date? = getReserveEndDate()

        if (startDateTime == null || endDateTime == null) {
            return false
        }

        val inputPeriodTimetable: MutableList<TimetableInfoDto> = mutableListOf()

        // Keeps the slots from the start inclusive to the end exclusive. An empty result lets the
        // loop below pass, so the method returns true.
        timetable.forEach { t ->
            if ((startDateTime.before(t.tm) || startDateTime == t.tm) && endDateTime.after(t.tm)
            ) {
                inputPeriodTimetable.add(t)
            }
        }

        // [START] EndDateTime Adjustment: Adjust EndDateTime by 15 minutes before comparison

        val calendar = Calendar.getInstance()
        // For 10:00 to 11:30 this gives 11:15, the last slot inside the period. Date equality
        // needs an exact match to the millisecond.
        calendar.time = endDateTime
        calendar.add(Calendar.MINUTE, -15)
        val adjustedEndDateTime = calendar.time

        // [END] EndDateTime Adjustment

        for (t in inputPeriodTimetable) {
            // The first and last slots must also not be isDf. Every other slot only needs the
            // Empty status.
            if (t.tm == startDateTime || t.tm == adjustedEndDateTime) { // around start / end
                if (t.st != TcpAppsDef.TimetableStatus.Empty.code() || t.isDf) {
                    return false
                }
            } else if (t.st != TcpAppsDef.TimetableStatus.Empty.code()) {
                return false
            }
        }

        return true
    }

    /**
     * 予約期間内の枠数が予約時間（15分単位）の枠数と一致するか
     */
    fun isAllSlotsReserved(it: List<TimetableInfoDto>): Boolean {
        val startDateTime: Date? = getReserveStartDate()
        val endDateTime: Date? = getReserveEndDate()

        if (startDateTime == null || endDateTime == null) {
            return false
        }

        val inputPeriodTimetable: MutableList<TimetableInfoDto> = mutableListOf()

        it.forEach { t ->
            if ((startDateTime.before(t.tm) || startDateTime == t.tm) && endDateTime.after(t.tm)) {
                inputPeriodTimetable.add(t)
            }
        }

        // Uses the same start-inclusive, end-exclusive filter as isReservationAvailable. For 10:00
        // to 11:30, 90/15 = 6, so the six slots 10:00 to 11:15 must all be present. A length that
        // is not a multiple of 15 is truncated by the integer division.
        return inputPeriodTimetable.size == getReserveMinutes() / 15

    }

    /**
     * 予約日時が予約可能日数を超えているか
     * isTcs が true なら KEY_RESERVABLE_DAYS_MAX_TCAR、false なら KEY_RESERVABLE_DAYS_MAX_TCS の設定値で判定する
     */
    fun isWithinReservableDays(isTcs: Boolean): Boolean {
        val prefKey = if (isTcs) "KEY_RESERVABLE_DAYS_MAX_TCAR" else "KEY_RESERVABLE_DAYS_MAX_TCS"
        // The default used when nothing is stored is 30 when isTcs is true, and 14 otherwise.
        val reservableDays = getPrefInt(if (isTcs) RESERVABLE_DAYS_TCS_DEF else RESERVABLE_DAYS_BASIC_DEF, prefKey)

        val modelDate = Calendar.getInstance()
        modelDate.time = Date()
        modelDate.clear(Calendar.MINUTE)
        modelDate.clear(Calendar.SECOND)
        modelDate.clear(Calendar.MILLISECOND)
        modelDate[Calendar.HOUR_OF_DAY] = 0
        // Clears the time to today's midnight and adds reservableDays + 1. With 14 days, the limit
        // is midnight 15 days from today, and a date exactly at that instant counts as reaching
        // it.
        modelDate.add(Calendar.DATE, reservableDays + 1)

        // 終了日時（無ければ開始日時）がモデル日付以降か
        return getReserveEndDate()?.let {
            val endCalender = Calendar.getInstance()
            endCalender.time = it
            return endCalender >= modelDate
        } ?: run {
            val startCalender = Calendar.getInstance()
            getReserveStartDate()?.let {
                startCalender.time = it
                return startCalender >= modelDate
            } ?: false
        }
    }

    /**
     * Assembles the timetable request from the stored device ID, auth token and reservation start,
     * plus a fixed app-version string. Each field can be null if it was never stored.
     */
    fun buildSelectTimetableInfo(): SelectTimetableInfoInDto {
        val selectTimetableInfoInDto = SelectTimetableInfoInDto()
        selectTimetableInfoInDto.smartPhoneId = smartPhoneId
        selectTimetableInfoInDto.accessToken = authToken
        selectTimetableInfoInDto.startTime = getReserveStartDate()
        selectTimetableInfoInDto.appVersionNo = "2.13.21"
        return selectTimetableInfoInDto
    }

    fun resetLocalData(){
        LoginManager().logout(this.context)
    }

    companion object {
        /**
         * RESERVABLE_DAYS_BASIC_DEF aliases this value and is the default that
         * isWithinReservableDays uses when isTcs is false.
         */
        private const val RESERVABLE_DAYS_DEF: Int = 14
        private const val RESERVABLE_DAYS_TCS_DEF: Int = 30
        private const val RESERVABLE_DAYS_BASIC_DEF: Int = RESERVABLE_DAYS_DEF

        @JvmStatic
        fun formatDate(formatString: String, date: Date): String {
            return SimpleDateFormat(formatString, Locale.JAPAN).format(date)
        }

        /**
         * Always moves forward to the next quarter hour and clears the seconds and milliseconds.
         * At minute 7 it adds 8 to reach :15; at minute 30 it adds 15 to reach :45, so an exact
         * quarter hour is never kept.
         */
        @JvmStatic
        fun nextQuarterHourCalendar(): Calendar {
            val calendar: Calendar = Calendar.getInstance()
            calendar.clear(Calendar.SECOND)
            calendar.clear(Calendar.MILLISECOND)
            calendar.add(Calendar.MINUTE, 15 - calendar.get(Calendar.MINUTE) % 15)
            return calendar
        }

        /**
         * Bitmap drawables return their own bitmap. Vector drawables are rasterized at their
         * intrinsic size as ARGB_8888. A missing drawable, or any other type, throws
         * IllegalArgumentException.
         */
        fun drawableToBitmap(context: Context, @DrawableRes drawableResId: Int): Bitmap {
            val drawable = ContextCompat.getDrawable(context, drawableResId)
            return when (drawable) {
                is BitmapDrawable -> drawable.bitmap!!

                is VectorDrawableCompat -> {
                    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bitmap
                }

                is VectorDrawable -> {
                    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    bitmap
                }

                else -> throw IllegalArgumentException("Unsupported drawable type")

            }
        }

        /**
         * Splits the minutes into days, hours and minutes and omits each zero part. For example,
         * 1530 gives 1 day, 1 hour and 30 minutes. Zero or negative input returns an empty string.
         */
        fun formatDuration(minutes: Int): String {
            val days = minutes / 1440
            val remainingMins = minutes % 1440
            var result = ""

            val hours = remainingMins / 60
            val mins = remainingMins % 60

            if (days > 0)
                result += String.format("%d日", days)
            if (hours > 0)
                result += String.format("%d時間", hours)
            if (mins > 0) {
                result += String.format("%d分", mins)
            }

            return result
        }

        /**
         * The hours are always written, even when zero, so 45 gives 0 hours and 45 minutes. The
         * minutes are appended only when they are not zero, so 120 gives just 2 hours.
         */
        fun formatHoursMinutes(minutes: Int): String {
            val hours = minutes / 60
            val mins = minutes % 60

            var result = String.format("%d時間", hours)
            if (mins != 0) {
                result += String.format("%d分", mins)
            }
            return result
        }
    }
}
