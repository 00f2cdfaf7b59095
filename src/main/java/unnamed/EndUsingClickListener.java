/*
 * Dialog button handler that finishes the activity hosting its EndUsingFragment; the pressed
 * button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingFragment;

/**
 * Both type values close the end-using screen, so type changes nothing here.
 */
public final class EndUsingClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public final EndUsingFragment fragment;

    public EndUsingClickListener(EndUsingFragment endUsingFragment, int i) {
        this.type = i;
        this.fragment = endUsingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when the button is clicked.
        switch (this.type) {
            case 0:
                this.fragment.requireActivity().finish();
                return;
            default:
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
