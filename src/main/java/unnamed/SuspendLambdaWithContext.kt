/*
 * Continuation step with an explicit context that rethrows a failed result and otherwise returns
 * its value.
 */
package unnamed

class SuspendLambdaWithContext(completion: Continuation<Any?>, context: CoroutineContext) :
    ContinuationImpl(completion, context) {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return result.getOrNull()
    }
}
