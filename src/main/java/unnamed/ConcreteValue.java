/*
 * A final subclass of BaseFlowValue that passes its type parameter on to the parent and adds no
 * members.
 */
package unnamed;

public final class ConcreteValue<GenericBinding> extends BaseFlowValue<GenericBinding> {
}
