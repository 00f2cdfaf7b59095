package unnamed

import java.io.Serializable

/**
 * What the station sheet worked out for the selected station's car classes; every car page gets
 * the same instance (its bundle keeps a copy).
 */
class MapViewState : Serializable {
    /** Classes that can be reserved now. */
    @JvmField
    var carClassesToReserve = ArrayList<Int>()

    /** Classes whose cars are listed. */
    @JvmField
    var carClassesToDisplay = ArrayList<Int>()

    /** Classes with cars in the period. */
    @JvmField
    var availableCarClasses = ArrayList<Int>()

    /** Classes with at least one reservable car. */
    @JvmField
    var sortedCarClasses = ArrayList<Int>()

    /** Classes that show an error instead of cars. */
    @JvmField
    var hasError = ArrayList<Int>()

    /** Classes whose timetable came back with an error. */
    @JvmField
    var timetableErrorClasses = ArrayList<Int>()

    /** Error title and description per class. */
    @JvmField
    val errorList = HashMap<Int, String>()

    @JvmField
    val errorStatus = HashMap<Int, String>()

    @JvmField
    var timetableErrorMessage: String? = null

    /** Cars are listed without a period (no end date chosen). */
    @JvmField
    var hasData = false

    /** The station lends cars by class (a class can be reserved as a whole). */
    @JvmField
    var isOfflineMode = false
}
