/*
 * Moves on from the reservation-complete screen: destination 0 opens UsingCarActivity, and any
 * other value opens ReserveInfoListActivity. In both cases the new activity is started from the
 * fragment and the hosting activity is finished, so it does not stay behind it in the stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcarapps.reserve.complete.ReserveCompleteFragment;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListActivity;

public final class ReserveCompleteClickListener implements View.OnClickListener
{
    public final int destination;
    public final ReserveCompleteFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        switch (this.destination) {
            default: {
                final ReserveCompleteFragment fragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                final Intent intent = new Intent(fragment.requireActivity().getApplication(), ReserveInfoListActivity.class);
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                return;
            }
            case 0: {
                final ReserveCompleteFragment fragment2 = this.fragment;
                // The intent is built on the application context, and the start still goes through
                // the fragment.
                final Intent intent2 = new Intent(fragment2.requireActivity().getApplication(), UsingCarActivity.class);
                fragment2.startActivity(intent2);
                fragment2.requireActivity().finish();
                return;
            }
        }
    }
    
    public ReserveCompleteClickListener(final ReserveCompleteFragment fragment, final int destination) {
        super();
        this.destination = destination;
        this.fragment = fragment;
    }
}
