package unnamed;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

public final class ActivityFlags extends ReserveInputViewModel {
    public boolean isError;
    public boolean isLoading;
    public boolean isPaused;
    public boolean isReady;
    public boolean isRefreshing;
    public boolean isStarted;
    public boolean isVisible;
    
    public ActivityFlags(final ReserveActionHandler reserveActionHandler, final CommonBaseActivity commonBaseActivity) {
        super(reserveActionHandler, commonBaseActivity);
    }
}
