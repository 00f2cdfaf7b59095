package jp.co.velsalio.tcarapps.news;

import unnamed.ErrorCallback2;

/**
 * Presenter that ignores every dialog result.
 */
public final class NoOpLogSink implements ErrorCallback2 {
    @Override
    public void onResult(int code, String key, String value) {
    }
}
