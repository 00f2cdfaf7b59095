/*
 * Joins Source2 and FlowCollector for one element type and adds a matches test on a value.
 */
package unnamed;

public interface Matcher2<GenericBinding> extends Source2<GenericBinding>, FlowCollector<GenericBinding> {
    boolean matches(GenericBinding value);
}
