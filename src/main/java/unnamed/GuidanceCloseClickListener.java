package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The close button of the biometric-login guidance: takes the guidance off the back stack, as a
 * touch on its text does.
 */
public final class GuidanceCloseClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public GuidanceCloseClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
