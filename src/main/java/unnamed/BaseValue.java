/*
 * Abstract value base whose nested EmptyValue exposes one shared INSTANCE.
 */
package unnamed;

public abstract class BaseValue extends ValueBase {

	public static final class EmptyValue extends BaseValue {

		public static final BaseValue.EmptyValue INSTANCE = new BaseValue.EmptyValue();
	}
}
