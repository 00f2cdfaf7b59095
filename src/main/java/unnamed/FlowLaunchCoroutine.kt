/*
 * Suspends while collecting the given flow into NoOpFlowCollector, returning once collection ends.
 */
package unnamed

suspend fun launchCollect(flow: OnEachFlow<*>) {
    flow.collect(collector = NoOpFlowCollector)
}
