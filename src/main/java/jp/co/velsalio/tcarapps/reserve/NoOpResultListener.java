package jp.co.velsalio.tcarapps.reserve;

import unnamed.ErrorCallback2;

/**
 * Ignores every dialog result, for hosts with nothing to react to.
 */
public final class NoOpResultListener implements ErrorCallback2 {
    @Override
    public final void onResult(final int resultCode, final String tag, final String errorCode) {}
}
