/*
 * Forwards each click of the error screen's back button, with the clicked view, to the activity.
 */
package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.reserve.TcpReserveErrorActivity;

/**
 * The error screen's back button.
 */
public final class ErrorBackClickListener implements View.OnClickListener {
    public final TcpReserveErrorActivity activity;

    public ErrorBackClickListener(TcpReserveErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The listener adds no behavior of its own.
        activity.onClickBackButton(view);
    }
}
