package unnamed

/**
 * A wrapper around an upstream [Flow] which skips values equivalent to the previously emitted one.
 *
 * @param upstream the upstream flow
 * @param keySelector the key selector
 * @param areEquivalent the equivalence test for detecting changes
 */
class DistinctFlow<T>(
    val upstream: Flow<T>,
    val keySelector: (T) -> Any?,
    val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // The sentinel lets the first value always pass, even when its key is null, because null
        // can be a real key.
        var previousKey: Any? = UNINITIALIZED
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey === UNINITIALIZED || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
