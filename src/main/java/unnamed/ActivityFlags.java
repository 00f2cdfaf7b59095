/*
 * Holds seven public boolean flags, each false until set, on top of a ReserveInputViewModel.
 */
package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

public final class ActivityFlags extends ReserveInputViewModel {
    public boolean displayed;
    public boolean cardlessUnavailable;
    public boolean lostItemAvailable;
    public boolean lostItemOperable;
    public boolean lostItemContact;
    public boolean showAnquate;
    public boolean anquateEnabled;
    
    /**
     * Passes both arguments straight to the superclass and sets no flag.
     */
    public ActivityFlags(final ReserveActionHandler reserveActionHandler, final CommonBaseActivity commonBaseActivity) {
        super(reserveActionHandler, commonBaseActivity);
    }
}
