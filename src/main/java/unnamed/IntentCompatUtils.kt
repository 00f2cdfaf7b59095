/*
 * Reads the serialized TimetableInfoModel extra from an Intent, using the class-checked lookup on
 * Android 13 and later.
 */
package unnamed

import android.content.Intent
import android.os.Build

object IntentCompatUtils {
    /** The car a timetable screen was opened for ("keyTimetableInfoModel"). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getTimetableInfoModel(intent: Intent): TimetableInfoModel? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("keyTimetableInfoModel", TimetableInfoModel::class.java)
        } else {
            // A missing extra gives null, while an extra of another type throws
            // ClassCastException.
            intent.getSerializableExtra("keyTimetableInfoModel") as TimetableInfoModel?
        }
}
