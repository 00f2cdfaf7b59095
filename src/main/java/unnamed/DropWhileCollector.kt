package unnamed

/**
 * Skips values while [predicate] holds; once it fails, that value and every later one go to [downstream].
 */
class DropWhileCollector<T>(
    val state: BooleanHolder,
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Once a value fails the predicate, the predicate is never called again and every later
        // value passes straight through.
        if (state.enabled) {
            downstream.emit(value)
        } else {
            if (predicate(value)) {
                return
            } else {
                // The flag is set before emitting, so later values bypass the predicate even if
                // this emit suspends or throws.
                state.enabled = true
                downstream.emit(value)
            }
        }
    }
}
