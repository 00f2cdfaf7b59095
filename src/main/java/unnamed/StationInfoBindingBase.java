/*
 * Abstract binding of the station sheet layout. The constructor takes twenty views in a fixed
 * order and stores each in the field of the same name. Two bindable variables, the station
 * fragment and the map view model, sit behind plain getters and abstract setters that the
 * generated subclass supplies.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;

/** Base of the station sheet's binding (fragment_station_info). */
public abstract class StationInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomSheetDrawer;
    /**
     * A ConstraintLayout Flow helper, which positions the views it references instead of drawing
     * content of its own.
     */
    @NonNull
    public final Flow partnershipPreferentialLabelBarrier;
    @NonNull
    public final TextView drawerStationNameTV;
    @NonNull
    public final TextView drawerCarClassNameTV;
    @NonNull
    public final Button favoriteButton;
    @NonNull
    public final TextView loadingErrorTextView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final FrameLayout calendarLayout;
    @NonNull
    public final ImageView companyLogoIV;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ConstraintLayout datetimeLayout;
    /**
     * The error, loading and content containers are separate layouts, and which one shows is
     * decided outside this class.
     */
    @NonNull
    public final ConstraintLayout errorLayout;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final ConstraintLayout rootV;
    @NonNull
    public final Button reloadButton;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final TextView vacancyRangeTV;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ConstraintLayout moreLayout;
    @NonNull
    public final ViewPager2 tabViewPager;

    /**
     * Protected and null until its setter runs, so the getters below may return null.
     */
    @Bindable
    protected StationInfoFragment stationInfoFragment;
    @Bindable
    protected MapViewModel mapViewModel;

    /**
     * The argument order must match the generated subclass's call exactly. Several arguments share
     * a type, so a swap would still compile but bind the wrong view.
     */
    protected StationInfoBindingBase(DataBindingComponent component, View root, ConstraintLayout bottomSheetDrawer,
            Flow partnershipPreferentialLabelBarrier, TextView drawerStationNameTV, TextView drawerCarClassNameTV,
            Button favoriteButton, TextView loadingErrorTextView, View backgroundView, FrameLayout calendarLayout,
            ImageView companyLogoIV, ConstraintLayout contentContainer, ConstraintLayout datetimeLayout,
            ConstraintLayout errorLayout, ConstraintLayout loadingLayout, ConstraintLayout rootV, Button reloadButton,
            Button shareButton, TextView vacancyRangeTV, TabLayout tabLayout, ConstraintLayout moreLayout,
            ViewPager2 tabViewPager) {
        // 11 is the number of local fields the base can observe for changes.
        super(component, root, 11);
        this.bottomSheetDrawer = bottomSheetDrawer;
        this.partnershipPreferentialLabelBarrier = partnershipPreferentialLabelBarrier;
        this.drawerStationNameTV = drawerStationNameTV;
        this.drawerCarClassNameTV = drawerCarClassNameTV;
        this.favoriteButton = favoriteButton;
        this.loadingErrorTextView = loadingErrorTextView;
        this.backgroundView = backgroundView;
        this.calendarLayout = calendarLayout;
        this.companyLogoIV = companyLogoIV;
        this.contentContainer = contentContainer;
        this.datetimeLayout = datetimeLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        this.rootV = rootV;
        this.reloadButton = reloadButton;
        this.shareButton = shareButton;
        this.vacancyRangeTV = vacancyRangeTV;
        this.tabLayout = tabLayout;
        this.moreLayout = moreLayout;
        this.tabViewPager = tabViewPager;
    }

    @Nullable
    public StationInfoFragment getStationInfoFragment() {
        return stationInfoFragment;
    }

    @Nullable
    public MapViewModel getMapViewModel() {
        return mapViewModel;
    }

    /**
     * Abstract: the generated subclass stores the value, and null is accepted.
     */
    public abstract void setStationInfoFragment(@Nullable StationInfoFragment fragment);

    public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);
}
