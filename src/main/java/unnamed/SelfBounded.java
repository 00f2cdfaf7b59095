/*
 * An interface whose type parameter must itself be a SelfBounded of that type; it declares no
 * members.
 */
package unnamed;

public interface SelfBounded<GenericBinding extends SelfBounded<GenericBinding>> {
}
