/*
 * Continuation step that rethrows a failed result and otherwise returns its value unchanged.
 */
package unnamed

class SimpleSuspendLambda(completion: Continuation<Any?>) : RestrictedContinuationImpl(completion) {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        return result.getOrNull()
    }
}
