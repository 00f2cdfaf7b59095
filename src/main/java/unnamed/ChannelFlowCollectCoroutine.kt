package unnamed

// Runs the flow in a producer coroutine started atomically in the scope and emits everything it produces to the collector.
internal suspend fun collectThroughProducer(
    scope: LaunchScope,
    collector: FlowSink<Any?>,
    flow: ChannelBackedFlow<Any?>
) {
    // a capacity of -3 is passed on as -2
    val capacity = if (flow.capacity == -3) -2 else flow.capacity
    val channel = ChannelFactory.create(capacity, 4, flow.overflowPolicy)
    val producer = ProducerJob(CoroutineContexts.newContext(scope, flow.context), channel)
    // An ATOMIC start lets the producer begin running even if cancellation arrives first.
    producer.start(StartMode.ATOMIC, producer, ChannelFlowCollectBlock(flow, null))
    CoroutineLauncher.emitAll(collector, producer, true)
}
