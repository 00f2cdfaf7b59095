/*
 * Dialog button listener that acts on a RegistBioAuthDeviceFragment according to a type fixed at
 * construction.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;

/**
 * One class serves several dialogs. type selects the action: 0 unregisters, 1 finishes the
 * activity, any other value puts the switch back.
 */
public final class RegistBioAuthClickListener implements DialogInterface.OnClickListener {
    
    public RegistBioAuthClickListener(final RegistBioAuthDeviceFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int i) {
        // The button index i is ignored; only type decides the action.
        switch (type) {
            case 0: {
                // Requests registration in UNREGIST mode with a null second argument and false.
                fragment.requestRegistration(RegistBioAuthDeviceFragment.RegistMode.UNREGIST, null, false);
                break;
            }
            case 1: {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                fragment.requireActivity().finish();
                break;
            }
            default: {
                this.fragment.revertSwitch();
                break;
            }
        }
    }
    
    public final int type;
    public final RegistBioAuthDeviceFragment fragment;
}
