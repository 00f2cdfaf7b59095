package unnamed;

/**
 * Implementor receives an Outcome.
 */
public interface ResultCallback<T> {
	void onResult(Outcome<T> r);
}
