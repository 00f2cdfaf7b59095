package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Taps on a view of a CommonBaseActivity dialog. Kind 8: the link of the biometric dialog, which opens
 * the biometric help page in the browser.
 */
public final class IndexedViewClickListener implements View.OnClickListener {

    public final CommonBaseActivity activity;
    public final int kind;

    public IndexedViewClickListener(CommonBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.openUrl(activity.getString(R.string.biometric_help_url));
    }
}
