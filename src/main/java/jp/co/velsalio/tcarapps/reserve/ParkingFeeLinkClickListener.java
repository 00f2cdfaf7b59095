/*
 * Opens the parking-fee page for one plan when its link is tapped: it looks up the plan at the
 * stored position in the plan listener's list and passes that plan's URL to the activity's
 * openUrl.
 */
package jp.co.velsalio.tcarapps.reserve;

import android.view.View;

import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;

public final class ParkingFeeLinkClickListener implements View.OnClickListener
{
    public final PlanItemClickListener planListener;
    public final int position;

    public ParkingFeeLinkClickListener(PlanItemClickListener planListener, int position)
    {
        this.planListener = planListener;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        String url = ((PlanPackDto) planListener.planList.get(position)).getContainParkingFeeUrl();

        planListener.activity.openUrl(url);
    }
}
