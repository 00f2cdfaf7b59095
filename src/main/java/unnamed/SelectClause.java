/*
 * Select clause contract: trySelect reports whether selection succeeded; onComplete signals
 * completion.
 */
package unnamed;

public interface SelectClause<R> {

	boolean trySelect(final Object select, final Object result);

	void onComplete( final UnitValue value);
}
