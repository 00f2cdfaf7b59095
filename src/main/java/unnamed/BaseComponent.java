/*
 * Declares a concrete subclass of AbstractComponent that adds no members of its own.
 */
package unnamed;

public class BaseComponent extends AbstractComponent {

}
