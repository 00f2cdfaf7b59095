package unnamed;

/**
 * Superclass of {@link LogicProvider}, the one provider of the *Logic proxies. Callers reach it as
 * {@code LogicProvider.INSTANCE.getLogic(X.class)}.
 */
public abstract class BaseProvider {
}
