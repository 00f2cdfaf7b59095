package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * An available reservation's row on the using-car screen: whether it can be cancelled and which
 * cardless controls and station notes it shows.
 */
public final class AvailableReserveItem extends ReserveInputViewModel {
    public boolean cancelable;
    public boolean cardlessEnabled;
    public boolean cardlessUnavailable;
    public boolean cautionMechanical;
    public boolean gsensor;

    public AvailableReserveItem(ReserveActionHandler reserveActionHandler, CommonBaseActivity commonBaseActivity) {
        super(reserveActionHandler, commonBaseActivity);
    }
}
