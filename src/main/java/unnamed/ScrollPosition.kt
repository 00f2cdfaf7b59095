package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/**
 * Two values kept together: a list's first visible position and its offset, or an event of the map
 * screen and its payload.
 */
data class ScrollPosition<out A, out B>(val first: A, val second: B) : Serializable

/** Scrolls a list with a linear layout to a saved position and offset. */
fun RecyclerView.scrollToPositionWithOffset(position: ScrollPosition<Int, Int>) {
    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position.first, position.second)
}
