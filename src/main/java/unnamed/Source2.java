/*
 * Extends Flow2 for one element type without adding members.
 */
package unnamed;

public interface Source2<GenericBinding> extends Flow2<GenericBinding> {
}
