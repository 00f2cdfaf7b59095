package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * A reservation in use, as a row on the using-car screen: station (or return place) name, return
 * and extension state, cardless controls and the survey link.
 */
public final class ReserveConfirmItem extends ReserveInputViewModel {
    public String stationName = "";
    public boolean cardlessUnavailable;
    public boolean notReturnable;
    public boolean returnPlaceSet;
    public boolean cardlessEnabled;
    public boolean cardlessReturnable;
    public boolean cardlessNotReturnable;
    public boolean showAnquate;
    public boolean anquateEnabled;

    public ReserveConfirmItem(ReserveActionHandler reserveActionHandler, CommonBaseActivity commonBaseActivity) {
        super(reserveActionHandler, commonBaseActivity);
    }
}
