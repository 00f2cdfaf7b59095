/*
 * Binds the station-info bottom sheet layout to a MapViewModel and a StationInfoFragment. The view
 * model's eleven LiveData fields are observed as local fields 0 to 10. A change to one sets its
 * bit in dirtyFlags through onFieldChange, and the rebind then runs executeBindings, which reads
 * only the values whose bits are set and pushes visibilities, text and a progress-bar bias onto
 * the views. Six ClickDispatcher instances, attached once, route clicks back into handleClick by
 * numeric id, and that method acts on the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;
import jp.co.velsalio.tcarapps.stationServiceGuide.StationServiceGuideFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto;

public final class StationInfoBinding extends StationInfoBindingBase implements ClickDispatcher.ClickHandler {
    /**
     * Maps layout view ids to slots in the array built by mapBindings; the static block fills
     * slots 18 to 36, and the lower slots the constructor reads are not in this table.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_TAGS;
    @NonNull
    public final ConstraintLayout headerLayout;
    @Nullable
    public final ClickDispatcher backClickListener;
    @NonNull
    public final View statusView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @Nullable
    public final ClickDispatcher favoriteClickListener;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ProgressBar loadingProgress;
    /**
     * Pending-change bits: 0x1 to 0x400 for local fields 0 to 10, 0x800 for the fragment, 0x1000
     * for the view model and 0x2000 for a full rebind. The -1 start value is replaced by 0x2000
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickDispatcher mapClickListener;

    @Nullable
    public final ClickDispatcher moreClickListener;
    @NonNull
    public final View dividerView;
    @Nullable
    public final ClickDispatcher shareClickListener;

    @Nullable
    public final ClickDispatcher reloadClickListener;

    /**
     * Receives a click forwarded by one of the ClickDispatcher fields, with sourceId being the id
     * given at construction. Every case reads the fragment at click time, so a click made while no
     * fragment is set does nothing.
     */
    @Override
    public final void handleClick(int sourceId) {
        switch (sourceId) {
            // Ids 1 and 2 (retryButton and backgroundView) both only close the fragment.
            case 1: {
                StationInfoFragment fragment = this.stationInfoFragment;
                if (fragment != null) {
                    fragment.close();
                }
                break;
            }
            case 2: {
                StationInfoFragment fragment = this.stationInfoFragment;
                if (fragment != null) {
                    fragment.close();
                }
                break;
            }
            case 3: {
                StationInfoFragment fragment = this.stationInfoFragment;
                if (fragment != null) {
                    PlotStationInfoDto dto = fragment.getViewModel().currentStation();
                    String stationCd = dto != null ? dto.getStationCd() : null;
                    // Joins a base URL with a path formatted with the station code. A missing
                    // station leaves stationCd null, and that null is still passed to getString as
                    // the format argument.
                    String url = fragment.getString(R.string.favorite_url_base) + fragment.getString(R.string.favorite_url_path, stationCd);
                    fragment.getViewModel().isExternalLinkOpened = true;
                    fragment.getCommonActivity().openUrl(url);
                }
                break;
            }
            case 4: {
                StationInfoFragment fragment = this.stationInfoFragment;
                // The guide screen is opened only when a current station exists, because its DTO
                // goes into the bundle.
                if (fragment != null && fragment.getViewModel().currentStation() != null) {
                    PlotStationInfoDto dto = fragment.getViewModel().currentStation();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PLOT_STATION_INFO_DTO", dto);
                    Fragment guideFragment = new StationServiceGuideFragment();
                    guideFragment.setArguments(bundle);
                    // The guide is added with the activity's fragment manager, not the child
                    // manager, into guide_container. Because add does not replace, it stacks above
                    // the existing content, and no back-stack entry is recorded.
                    FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    transaction.add(R.id.guide_container, guideFragment).commit();
                }
                break;
            }
            case 5: {
                StationInfoFragment fragment = this.stationInfoFragment;
                // isReloading blocks a second reload while one is flagged. It is set here before
                // the progress is shown and reload(false) is called, and it is not cleared
                // anywhere in this class.
                if (fragment != null && !fragment.getViewModel().isReloading) {
                    fragment.getViewModel().isReloading = true;
                    CommonBaseFragment.showProgress(fragment);
                    fragment.getViewModel().reload(false);
                }
                break;
            }
            case 6: {
                StationInfoFragment fragment = this.stationInfoFragment;
                if (fragment != null) {
                    PlotStationInfoDto dto = fragment.getViewModel().currentStation();
                    // Unlike the favorite case, the URL is a single string formatted with the
                    // station code and is opened through the fragment's own openUrl.
                    String url = fragment.getString(R.string.station_share_url, dto != null ? dto.getStationCd() : null);
                    fragment.getViewModel().isExternalLinkOpened = true;
                    fragment.openUrl(url);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so changes that arrive during binding set
     * fresh bits for the next pass. The method first computes values, then applies them to views.
     */
    @Override
    public final void executeBindings() {
        long exec;
        synchronized (this) {
            exec = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null viewModel every LiveData below is null. safeUnbox turns each missing Boolean
        // into false, so each view takes its false-case visibility.
        MapViewModel viewModel = this.mapViewModel;
        float progressViewBias = 0F;
        int errorLayoutVisibility = 0;
        int loadingVisibility = 0;
        String loadingText = null;
        int headerLayoutVisibility = 0;
        int datetimeVisibility = 0;
        int dividerVisibility = 0;
        int footerVisibility = 0;
        int statusVisibility = 0;
        int calendarVisibility = 0;
        int contentVisibility = 0;
        // 14335 is 0x37FF: any field bit 0 to 10, the view-model bit or the full-rebind bit. The
        // fragment bit 0x800 alone causes no view work, because the fragment is read only at click
        // time.
        if ((exec & 14335) != 0) {
            // Each block tests its own field bit together with 0x1000 and 0x2000. For example,
            // 12289 is 0x3000 | 0x1 for field 0, so a new view model or a full rebind recomputes
            // every value.
            if ((exec & 12289) != 0) {
                LiveData<Boolean> isErrorVisible = viewModel != null ? viewModel.isErrorVisible : null;
                // Registers the observer for local field 0 on the current LiveData, so a later
                // change comes back through onFieldChange with id 0 and sets bit 0x1.
                updateLiveDataRegistration(0, isErrorVisible);
                boolean isErrorVisibleBool = ViewDataBinding.safeUnbox(isErrorVisible != null ? isErrorVisible.getValue() : null);
                if ((exec & 12289) != 0) {
                    exec |= isErrorVisibleBool ? 134217728L : 67108864L;
                }
                // View.VISIBLE (0) when true, View.GONE (8) otherwise; the other Boolean blocks
                // follow the same pattern.
                errorLayoutVisibility = isErrorVisibleBool ? 0 : 8;
            }
            if ((exec & 12290) != 0) {
                LiveData<Boolean> isErrorCloseVisible = viewModel != null ? viewModel.isErrorCloseVisible : null;
                updateLiveDataRegistration(1, isErrorCloseVisible);
                boolean isErrorCloseVisibleBool = ViewDataBinding.safeUnbox(isErrorCloseVisible != null ? isErrorCloseVisible.getValue() : null);
                if ((exec & 12290) != 0) {
                    exec |= isErrorCloseVisibleBool ? 32768L : 16384L;
                }
                footerVisibility = isErrorCloseVisibleBool ? 0 : 8;
            }
            if ((exec & 12292) != 0) {
                LiveData<Boolean> isLoadingVisible = viewModel != null ? viewModel.isLoadingVisible : null;
                updateLiveDataRegistration(2, isLoadingVisible);
                boolean isLoadingVisibleBool = ViewDataBinding.safeUnbox(isLoadingVisible != null ? isLoadingVisible.getValue() : null);
                if ((exec & 12292) != 0) {
                    exec |= isLoadingVisibleBool ? 33554432L : 16777216L;
                }
                loadingVisibility = isLoadingVisibleBool ? 0 : 8;
            }
            if ((exec & 12296) != 0) {
                LiveData<String> loadingErrorText = viewModel != null ? viewModel.loadingErrorText : null;
                updateLiveDataRegistration(3, loadingErrorText);
                loadingText = loadingErrorText != null ? loadingErrorText.getValue() : null;
            }
            if ((exec & 12304) != 0) {
                LiveData<Boolean> isHeaderVisible = viewModel != null ? viewModel.isHeaderVisible : null;
                updateLiveDataRegistration(4, isHeaderVisible);
                boolean isHeaderVisibleBool = ViewDataBinding.safeUnbox(isHeaderVisible != null ? isHeaderVisible.getValue() : null);
                if ((exec & 12304) != 0) {
                    exec |= isHeaderVisibleBool ? 131072L : 65536L;
                }
                // The header uses INVISIBLE (4) rather than GONE, so it keeps its space in the
                // layout while hidden.
                headerLayoutVisibility = isHeaderVisibleBool ? 0 : 4;
            }
            if ((exec & 12320) != 0) {
                LiveData<Boolean> isValidDatetime = viewModel != null ? viewModel.isValidDatetime : null;
                updateLiveDataRegistration(5, isValidDatetime);
                boolean isValidDatetimeBool = ViewDataBinding.safeUnbox(isValidDatetime != null ? isValidDatetime.getValue() : null);
                if ((exec & 12320) != 0) {
                    exec |= isValidDatetimeBool ? 536870912L : 268435456L;
                }
                datetimeVisibility = isValidDatetimeBool ? 0 : 8;
            }
            if ((exec & 12352) != 0) {
                LiveData<Float> sheetPosition = viewModel != null ? viewModel.bottomSheetOffset : null;
                updateLiveDataRegistration(6, sheetPosition);
                Float position = sheetPosition != null ? sheetPosition.getValue() : null;
                // Vertical bias of the progress bar, derived from the sheet position
                if (viewModel != null) {
                    // While the offset has no value the bar is centred at 0.5; with no view model
                    // the bias stays at its initial 0.
                    if (position == null) {
                        progressViewBias = 0.5F;
                    } else {
                        int sheetHeight = viewModel.halfScreenHeight * 2;
                        float topMargin = viewModel.prefs().getContext().getResources().getDimension(R.dimen.station_info_top_margin);
                        float offset = viewModel.prefs().getContext().getResources().getDimension(R.dimen.station_info_header_height) + topMargin;
                        // The bias is (position - offset) / (sheetHeight - offset) / 2. For
                        // example, halfScreenHeight 800 gives sheetHeight 1600, a header of 100
                        // plus a margin of 60 gives offset 160, and position 880 gives 720 / 1440
                        // / 2 = 0.25. Positions from offset up to sheetHeight map to 0 through
                        // 0.5.
                        progressViewBias = (position - offset) / (sheetHeight - offset) / 2;
                    }
                }
            }
            if ((exec & 12416) != 0) {
                LiveData<Boolean> isCalendarVisible = viewModel != null ? viewModel.isCalendarVisible : null;
                updateLiveDataRegistration(7, isCalendarVisible);
                boolean isCalendarVisibleBool = ViewDataBinding.safeUnbox(isCalendarVisible != null ? isCalendarVisible.getValue() : null);
                if ((exec & 12416) != 0) {
                    exec |= isCalendarVisibleBool ? 8388608L : 4194304L;
                }
                calendarVisibility = isCalendarVisibleBool ? 0 : 8;
            }
            if ((exec & 12544) != 0) {
                LiveData<Integer> displayMode = viewModel != null ? viewModel.displayMode : null;
                updateLiveDataRegistration(8, displayMode);
                // safeUnbox maps a null mode to 0, so the status view is hidden only when the mode
                // is exactly 5.
                boolean isStatusHidden = ViewDataBinding.safeUnbox(displayMode != null ? displayMode.getValue() : null) == 5;
                if ((exec & 12544) != 0) {
                    exec |= isStatusHidden ? 2097152L : 1048576L;
                }
                statusVisibility = isStatusHidden ? 8 : 0;
            }
            if ((exec & 12800) != 0) {
                LiveData<Boolean> isDividerHidden = viewModel != null ? viewModel.isDividerHidden : null;
                updateLiveDataRegistration(9, isDividerHidden);
                boolean isDividerHiddenBool = ViewDataBinding.safeUnbox(isDividerHidden != null ? isDividerHidden.getValue() : null);
                if ((exec & 12800) != 0) {
                    exec |= isDividerHiddenBool ? 524288L : 262144L;
                }
                // The sense is inverted here: true hides the divider.
                dividerVisibility = isDividerHiddenBool ? 8 : 0;
            }
            if ((exec & 13312) != 0) {
                LiveData<Boolean> isContentVisible = viewModel != null ? viewModel.isContentVisible : null;
                updateLiveDataRegistration(10, isContentVisible);
                boolean isContentVisibleBool = ViewDataBinding.safeUnbox(isContentVisible != null ? isContentVisible.getValue() : null);
                if ((exec & 13312) != 0) {
                    exec |= isContentVisibleBool ? 2147483648L : 1073741824L;
                }
                contentVisibility = isContentVisibleBool ? 0 : 8;
            }
        }

        // The apply phase repeats the compute-phase masks, so each view is touched only when its
        // own inputs, the view model or a full rebind changed.
        if ((exec & 12544) != 0) {
            this.statusView.setVisibility(statusVisibility);
        }
        if ((exec & 12304) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
        }
        if ((exec & 12800) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        if ((exec & 12290) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((exec & 12352) != 0) {
            View view = this.loadingProgress;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The bias is written only when the progress bar's params are ConstraintLayout params;
            // otherwise the existing params are set back unchanged.
            ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams
                    ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (constraintParams != null) {
                constraintParams.verticalBias = progressViewBias;
                view.setLayoutParams(constraintParams);
            } else {
                view.setLayoutParams(view.getLayoutParams());
            }
        }
        // Only the full-rebind bit attaches the click listeners, so they are set after
        // construction and on invalidateAll, not on LiveData changes.
        if ((exec & 8192) != 0) {
            this.retryButton.setOnClickListener(backClickListener);
            Button button = favoriteButton;
            // Favorite and share go through the single-click helper, while the other four views
            // use plain setOnClickListener.
            CommonBindingUtils.setOnSingleClickListener(favoriteClickListener, button);
            this.backgroundView.setOnClickListener(reloadClickListener);
            this.moreLayout.setOnClickListener(moreClickListener);
            Button button2 = shareButton;
            CommonBindingUtils.setOnSingleClickListener(shareClickListener, button2);
            this.reloadButton.setOnClickListener(mapClickListener);
        }
        if ((exec & 12296) != 0) {
            // A null text from the LiveData, or from a null view model, is passed straight to the
            // adapter.
            TextViewBindingAdapter.setText(this.loadingErrorTextView, loadingText);
        }
        if ((exec & 13312) != 0) {
            this.contentContainer.setVisibility(contentVisibility);
        }
        if ((exec & 12416) != 0) {
            this.calendarLayout.setVisibility(calendarVisibility);
        }
        if ((exec & 12289) != 0) {
            this.errorLayout.setVisibility(errorLayoutVisibility);
        }
        if ((exec & 12292) != 0) {
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        if ((exec & 12320) != 0) {
            this.datetimeLayout.setVisibility(datetimeVisibility);
        }
    }

    @Override
    public final void setStationInfoFragment(@Nullable StationInfoFragment Fragment) {
        // Only handleClick reads this field, and bit 0x800 sits outside every executeBindings
        // mask, so the rebind requested here updates no views.
        this.stationInfoFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        // 11 is the same binding id that setVariable accepts for the fragment.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setMapViewModel(@Nullable MapViewModel mapViewModel) {
        this.mapViewModel = mapViewModel;
        synchronized (this) {
            // 0x1000 is in every field mask, so a new view model recomputes all values and moves
            // every LiveData observer onto the new instance's fields.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 1L;
                break;
            case 1:
                flag = 2L;
                break;
            case 2:
                flag = 4L;
                break;
            case 3:
                flag = 8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            case 6:
                flag = 0x40L;
                break;
            case 7:
                flag = 0x80L;
                break;
            case 8:
                flag = 0x100L;
                break;
            case 9:
                flag = 0x200L;
                break;
            case 10:
                flag = 0x400L;
                break;
            default:
                return false;
        }
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. It leaves only 0x2000, which every mask in
            // executeBindings includes, so the next pass recomputes everything and reattaches the
            // listeners.
            dirtyFlags = 0x2000;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the fragment bit 0x800 that executeBindings otherwise
            // ignores.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public StationInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 37-slot array from the inflated layout, and views whose ids are in
        // VIEW_ID_TAGS land in slots 18 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, VIEW_ID_TAGS));
    }

    private StationInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor takes, so a layout edit that changes
        // a view's class makes these casts throw ClassCastException.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[18],
                (Flow) bindings[27],
                (TextView) bindings[33],
                (TextView) bindings[32],
                (Button) bindings[5],
                (TextView) bindings[9],
                (View) bindings[3],
                (FrameLayout) bindings[4],
                (ImageView) bindings[22],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[26],
                (Button) bindings[13],
                (Button) bindings[11],
                (TextView) bindings[23],
                (TabLayout) bindings[35],
                (ConstraintLayout) bindings[10],
                (ViewPager2) bindings[36]);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Each mapped view's tag is cleared after mapping, so no binding tag is left on the view.
        this.statusView = (View) bindings[1];
        this.statusView.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[14];
        this.headerLayout.setTag(null);
        this.dividerView = (View) bindings[15];
        this.dividerView.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[16];
        this.footerLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[17];
        this.loadingProgress.setTag(null);
        this.retryButton = (Button) bindings[2];
        this.retryButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.loadingErrorTextView.setTag(null);
        this.backgroundView.setTag(null);
        this.contentContainer.setTag(null);
        this.calendarLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.moreLayout.setTag(null);
        this.shareButton.setTag(null);
        this.reloadButton.setTag(null);
        this.datetimeLayout.setTag(null);

        // setRootTag links the root view to this binding, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Each dispatcher carries the id that handleClick switches on: 1 goes to retryButton, 2 to
        // backgroundView, 3 to favoriteButton, 4 to moreLayout, 5 to reloadButton and 6 to
        // shareButton, as wired in executeBindings.
        this.moreClickListener = new ClickDispatcher(this, 4);
        this.backClickListener = new ClickDispatcher(this, 1);
        this.reloadClickListener = new ClickDispatcher(this, 2);
        this.mapClickListener = new ClickDispatcher(this, 5);
        this.favoriteClickListener = new ClickDispatcher(this, 3);
        this.shareClickListener = new ClickDispatcher(this, 6);
        // invalidateAll must come after the dispatchers exist, because the first full pass
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Ids 11 and 37 match those the two setters announce; any other id returns false, and an
     * object of the wrong type makes the cast throw.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setStationInfoFragment((StationInfoFragment) variable);
        }
        else if (37 == variableId) {
            setMapViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        VIEW_ID_TAGS = new SparseIntArray();
        VIEW_ID_TAGS.put(R.id.bottom_sheet_drawer, 18);
        VIEW_ID_TAGS.put(R.id.station_info_header_1, 19);
        VIEW_ID_TAGS.put(R.id.station_info_header_2, 20);
        VIEW_ID_TAGS.put(R.id.station_info_header_3, 21);
        VIEW_ID_TAGS.put(R.id.station_info_logo, 22);
        VIEW_ID_TAGS.put(R.id.station_info_vacancy_range, 23);
        VIEW_ID_TAGS.put(R.id.station_info_labels, 24);
        VIEW_ID_TAGS.put(R.id.station_info_drawer_top, 25);
        VIEW_ID_TAGS.put(R.id.station_info_root, 26);
        VIEW_ID_TAGS.put(R.id.partnership_label_flow, 27);
        VIEW_ID_TAGS.put(R.id.station_info_drawer_body, 28);
        VIEW_ID_TAGS.put(R.id.station_info_drawer_tabs, 29);
        VIEW_ID_TAGS.put(R.id.station_info_title_area, 30);
        VIEW_ID_TAGS.put(R.id.station_info_company, 31);
        VIEW_ID_TAGS.put(R.id.station_info_class_name, 32);
        VIEW_ID_TAGS.put(R.id.station_info_station_name, 33);
        VIEW_ID_TAGS.put(R.id.station_info_vacancy_area, 34);
        VIEW_ID_TAGS.put(R.id.station_info_tabs, 35);
        VIEW_ID_TAGS.put(R.id.station_info_pager, 36);
    }
}
