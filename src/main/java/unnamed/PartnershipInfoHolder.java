package unnamed;

import androidx.databinding.BaseObservable;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.PartnershipPreferentialInfoDto;

/** A partnership of the station, shown as a row of its service guide (its link opens in the activity). */
public final class PartnershipInfoHolder extends BaseObservable {
    public final CommonBaseActivity activity;
    public final PartnershipPreferentialInfoDto dto;

    public PartnershipInfoHolder(CommonBaseActivity activity, PartnershipPreferentialInfoDto dto) {
        this.activity = activity;
        this.dto = dto;
    }
}
