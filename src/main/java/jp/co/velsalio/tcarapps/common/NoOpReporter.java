/*
 * Implements EventReporter with a report method that discards every event it receives.
 */
package jp.co.velsalio.tcarapps.common;

import unnamed.EventReporter;

public final class NoOpReporter implements EventReporter {
	/**
	 * 何もしない実装.
	 */
	@Override
	public final void report(int what, String event, String where) {
		// do nothing.
	}
}
