/*
 * Gives a ConfirmPresenter whose onResult ignores every code, key and value.
 */
package jp.co.velsalio.tcarapps.news;

import unnamed.ConfirmPresenter;

public final class NoOpLogSink implements ConfirmPresenter {
    @Override
    public void onResult(int code, String key, String value) {
    }
}
