package unnamed

/**
 * App-wide one-shot flag: set when the map screen is (re)opened from a link or after a flow that
 * ends on the map, so that the map's next refresh clears the selected station. MapBaseFragment
 * reads it and clears it right after use.
 */
object CoroutineLaunch {
    @JvmField
    var selectionReset: Boolean = false
}
