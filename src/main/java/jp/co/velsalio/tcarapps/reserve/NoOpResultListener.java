/*
 * Implements ConfirmPresenter with an empty onResult, so every result handed to it is ignored.
 */
package jp.co.velsalio.tcarapps.reserve;

import unnamed.ConfirmPresenter;

public final class NoOpResultListener implements ConfirmPresenter {
    @Override
    public final void onResult(final int resultCode, final String tag, final String errorCode) {}
}
