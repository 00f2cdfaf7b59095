/*
 * Holds the suspended state of a subscribed collector's onSubscription call, tied to the collector
 * that created it.
 */
package unnamed;

@DebugInfo(className = "kotlinx.coroutines.flow.SubscribedFlowCollector", sourceFile = "Share.kt", lineNumbers = {415, 419}, methodName = "onSubscription")
public final class OnSubscriptionContinuation extends ContinuationImpl {
    public SubscribedCollector subscription;
    public SafeCollector flow;
    public Object result;
    public int label;
    // The collector whose onSubscription is re-entered on every resume; it is set once, in the
    // constructor.
    public final SubscribedCollector<Object> owner;


    public OnSubscriptionContinuation(SubscribedCollector collector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = collector;
    }


    // Records the resume value and sets the top bit of label before handing this object back to
    // owner.onSubscription.
    @Override
    public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.onSubscription(this);
	}
}
