/*
 * On click, selects the tab unless its id already equals the view model's showSelectedCarClassId.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;

public final class StationTabClickListener implements View.OnClickListener {

    public final TabLayout.Tab tab;
    public final StationInfoFragment fragment;

    public StationTabClickListener(TabLayout.Tab tab, StationInfoFragment stationInfoFragment) {
        this.tab = tab;
        this.fragment = stationInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.tab.getId();
        StationInfoFragment stationInfoFragment = this.fragment;
        Integer selectedTabId = stationInfoFragment.getViewModel().showSelectedCarClassId;
        // A null selected id counts as no match; e.g. selected 3 and tab id 3 does nothing, while
        // tab id 5 selects the tab.
        if (selectedTabId == null || id != selectedTabId.intValue()) {
            this.tab.select();
        }
    }
}
