package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * A reservation that starts soon, as a row on the using-car screen: which cardless controls and
 * station notes it shows.
 */
public final class ComingSoonReserveItem extends ReserveInputViewModel {
    public boolean cardlessEnabled;
    public boolean cardlessOperable;
    public boolean cardlessUnavailable;
    public boolean cautionMechanical;
    public boolean gsensor;

    public ComingSoonReserveItem(ReserveActionHandler reserveActionHandler, CommonBaseActivity commonBaseActivity) {
        super(reserveActionHandler, commonBaseActivity);
    }
}
