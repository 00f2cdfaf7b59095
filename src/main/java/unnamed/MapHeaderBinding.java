/*
 * Binds a map header layout to a MapViewModel and a MapHeaderAreaFragment: it shows formatted
 * start and end dates, switches two layouts by the isExpanded flag and routes four click sources
 * to the fragment. Setters and LiveData callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-registers the LiveData it reads and
 * updates only the views whose bits are set. handleClick reads the fragment when the click
 * happens, so clicks need no rebind after setFragment.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.view.dialog.EndDateSettingDialogFragment;
import jp.co.velsalio.tcarapps.common.view.dialog.StartDateSettingDialogFragment;
import jp.co.velsalio.tcarapps.map.CustomEditText;
import jp.co.velsalio.tcarapps.map.MapHeaderAreaFragment;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MapHeaderBinding extends MapHeaderAreaBinding implements ClickDispatcher.ClickHandler {
    
    /**
     * Maps three layout ids to slots 11, 12 and 13 of the array mapBindings returns; the static
     * block fills it once, before any instance is built.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static{
        sViewsWithIds.put(R.id.header_search_layout, 11);
        sViewsWithIds.put(R.id.header_search_icon, 12);
        sViewsWithIds.put(R.id.header_search_input, 13);
    }
    
    /**
     * Holds views[7]; executeBindings fills it with formatDate of endDate.
     */
    @NonNull
    public final TextView endDateLabel;
    /**
     * Holds views[6]; executeBindings fills it with formatWeekday of endDate.
     */
    @NonNull
    public final TextView startDateLabel;
    /**
     * Bits: 1 endDate changed, 2 isExpanded changed, 4 startDate changed, 8 viewModel set, 16
     * fragment set, 32 full invalidation. executeBindings also ORs in 64 to 512, which no mask
     * here tests.
     */
    public long dirtyFlags;
    /**
     * Id 4, attached to cancelButton, so a tap empties the search input.
     */
    @Nullable
    public final ClickDispatcher endClickListener;
    /**
     * Id 1, attached to detailLayout as a single-click listener, so a tap opens the start-date
     * dialog.
     */
    @Nullable
    public final ClickDispatcher startClickListener;
    /**
     * Id 2, attached to container as a single-click listener, so a tap opens the end-date dialog.
     */
    @Nullable
    public final ClickDispatcher startDateOpenListener;
    /**
     * Id 3, attached to confirmButton, so a tap sets isExpanded to false.
     */
    @Nullable
    public final ClickDispatcher clearListener;
    
    public MapHeaderBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The view array must exist before super(...) runs, so it is built in the argument list of
        // this(...) instead of in the constructor body.
        this(root, bindingComponent, bindings(bindingComponent, root));
    }
    
    // The views are looked up once and handed to the constructor that does the setup.
    private MapHeaderBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent, final Object[] views) {
        // The indices fix which view fills each slot of MapHeaderAreaBinding; views[11] and
        // views[12] are looked up but not passed on.
        super(bindingComponent, root, (LinearLayout) views[5], (Button) views[9], (ConstraintLayout) views[8], (Button) views[10],
                (CustomEditText) views[13], (LinearLayout) views[1], (TextView) views[3], (LinearLayout) views[2], (TextView) views[4]);
        // All bits are set here until invalidateAll at the end of the constructor narrows them to
        // 32.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.confirmButton.setTag(null);
        this.mapLayout.setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        this.startDateLabel = (TextView) views[6];
        this.startDateLabel.setTag(null);
        this.endDateLabel = (TextView) views[7];
        this.endDateLabel.setTag(null);
        this.cancelButton.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // These ids are the sourceId values in handleClick: 1 opens the start-date dialog, 2 the
        // end-date dialog, 3 sets isExpanded to false, 4 empties the search input.
        this.startClickListener = new ClickDispatcher(this, 1);
        this.endClickListener = new ClickDispatcher(this, 4);
        this.startDateOpenListener = new ClickDispatcher(this, 2);
        this.clearListener = new ClickDispatcher(this, 3);
        // Sets dirtyFlags to 32, which every mask in executeBindings includes, so the first pass
        // sets the listeners, the visibility and all four texts.
        this.invalidateAll();
    }
    
    private static Object[] bindings(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Asks for 14 slots, indices 0 to 13, with no included layouts; slots 11 to 13 come from
        // sViewsWithIds.
        return ViewDataBinding.mapBindings(component, root, 14, (ViewDataBinding.IncludedLayouts) null, MapHeaderBinding.sViewsWithIds);
    }
    
    @Override
    public final void handleClick(final int sourceId) {
        // Any other id matches no case and the click does nothing.
        switch (sourceId) {
            case 1:{
                final MapHeaderAreaFragment fragment4 = this.fragment;
                if (fragment4 == null) {break;}
                
                // While either date dialog field on the fragment is set, taps on either date
                // source do nothing.
                if (fragment4.startDateSettingDialogFragment == null && fragment4.endDateSettingDialogFragment == null) {
                    final StartDateSettingDialogFragment dailog = new StartDateSettingDialogFragment();
                    final Bundle bundle = new Bundle();
                    // DAYS_MAX is passed as -1, the same value case 2 gives the end-date dialog.
                    bundle.putInt("DAYS_MAX", -1);
                    dailog.setArguments(bundle);
                    // The dialog is stored on the fragment before it is shown, so the check above
                    // blocks later taps until this field is cleared.
                    fragment4.startDateSettingDialogFragment = dailog;
                    MapViewModel.initDates(fragment4.getViewModel());
                    final StartDateSettingDialogFragment startDialog = fragment4.startDateSettingDialogFragment;
                    if (startDialog != null) {
                        FragmentManager controller1 = fragment4.getParentFragmentManager();
                        
                        Intrinsics.checkNotNullExpressionValue(controller1, "getParentFragmentManager(...)");
                        
                        Calendar value;
                        // A null startDate falls back to MapViewModel.defaultDate().
                        if ((value = fragment4.getViewModel().startDate.getValue()) == null) {
                            value = MapViewModel.defaultDate();
                        }
                        
                        startDialog.showStartDate(controller1, value);
                    }
                }
                
                break;
            }
            case 2:{
                final MapHeaderAreaFragment fragment3 = this.fragment;
                // Same outcome as the break in case 1: with no fragment the click has no effect.
                if (fragment3 == null) {return;}
                
                if (fragment3.startDateSettingDialogFragment == null && fragment3.endDateSettingDialogFragment == null) {
                    final EndDateSettingDialogFragment dailog = new EndDateSettingDialogFragment();
                    final Bundle bundle = new Bundle();
                    bundle.putInt("DAYS_MAX", -1);
                    dailog.setArguments(bundle);
                    fragment3.endDateSettingDialogFragment = dailog;
                    MapViewModel.initDates(fragment3.getViewModel());
                    final MapViewModel viewModel = fragment3.getViewModel();
                    // Passes endDate's current value back through setEndDate before the dialog
                    // reads it below.
                    viewModel.setEndDate(viewModel.endDate.getValue());
                    final EndDateSettingDialogFragment endDialog = fragment3.endDateSettingDialogFragment;
                    if (endDialog != null) {
                        FragmentManager controller = fragment3.getParentFragmentManager();
                        
                        Intrinsics.checkNotNullExpressionValue(controller, "getParentFragmentManager(...)");
                        
                        Calendar value = fragment3.getViewModel().endDate.getValue();
                        
                        if (value == null) {
                            // Falls back to the view model's defaultEndDate(), not to the static
                            // defaultDate used for the start dialog.
                            value = fragment3.getViewModel().defaultEndDate();
                        }
                        
                        endDialog.showEndDate(controller, value);
                    }
                }
                
                break;
            }
            case 3:{
                final MapHeaderAreaFragment fragment2 = this.fragment;
                
                if (fragment2 != null) {
                    // Once executeBindings has registered isExpanded as local field 1, this change
                    // comes back through onFieldChange as bit 2 and updates the visibility of both
                    // layouts.
                    fragment2.getViewModel().isExpanded.setValue(false);
                }
                
                break;
            }
            case 4:{
                final MapHeaderAreaFragment fragment1 = this.fragment;
                
                if (fragment1 != null) {
                    final MapHeaderAreaBinding binding = fragment1.binding;
                    // binding must already be set on the fragment; if not, the Kotlin intrinsic
                    // throws UninitializedPropertyAccessException and the throw below is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    
                    CustomEditText searchInput = binding.searchInput;
                    searchInput.getEditableText().clear();
                }
                
                break;
            }
        }
    }
    
    /**
     * Sets the fragment.
     */
    @Override
    public final void setFragment(@Nullable final MapHeaderAreaFragment fragment) {
        // The field is written before the dirty bit is set, so a rebind that is already pending
        // sees the new fragment.
        this.fragment = fragment;
        
        synchronized (this) {
            // Bit 16 is in none of the masks in executeBindings; only handleClick reads the
            // fragment.
            dirtyFlags |= 16L;
        }
        
        // 12 is the same id that setVariable maps to the fragment.
        super.notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    /**
     * Sets the viewModel.
     */
    @Override
    public final void setViewModel(@Nullable final MapViewModel viewModel) {
        this.viewModel = viewModel;
        
        synchronized (this) {
            // Bit 8 is in masks 41, 42, 44 and 47, so a new view model re-reads all three LiveData
            // and rebinds every text and visibility.
            dirtyFlags |= 8L;
        }
        
        // 37 is the id that setVariable maps to the view model.
        super.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        MapViewModel viewModel = this.viewModel;
        
        int startDateVisible;
        int footerLayoutVisibility;
        String startWeekDate;
        String startDate = null;
        String endWeekDate = null;
        String endDate = null;
        
        // 47 is 32|8|4|2|1: all value work is skipped unless a LiveData change, a new view model
        // or a full invalidation is pending.
        if ((dirtyFlags & 47L) != 0L) {
            
            if ((dirtyFlags & 41L) != 0L) {
                LiveData liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.endDate;
                } else {
                    liveData2 = null;
                }
                
                // Registering as local field 0 moves the observer to the current view model's
                // endDate, or drops it when there is none, so later changes reach onFieldChange as
                // bit 1.
                super.updateLiveDataRegistration(0, liveData2);
                
                Calendar unboxed;
                if (liveData2 != null) {
                    unboxed = (Calendar) liveData2.getValue();
                } else {
                    unboxed = null;
                }
                
                if (viewModel != null) {
                    // With a null view model both end-date strings stay null and both labels get
                    // null text.
                    endDate = viewModel.formatDate(unboxed);
                    endWeekDate = viewModel.formatWeekday(unboxed);
                }
            }
            
            if ((dirtyFlags & 42L) != 0L) {
                MutableLiveData liveData3;
                if (viewModel != null) {
                    liveData3 = viewModel.isExpanded;
                } else {
                    liveData3 = null;
                }
                
                super.updateLiveDataRegistration(1, liveData3);
                
                Boolean unboxed1;
                if (liveData3 != null) {
                    unboxed1 = (Boolean) liveData3.getValue();
                } else {
                    unboxed1 = null;
                }
                
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // counts as not expanded.
                final boolean unboxed2 = ViewDataBinding.safeUnbox(unboxed1);
                if (unboxed2) {
                    dirtyFlags |= 640L;
                } else {
                    dirtyFlags |= 320L;
                }
                
                // 4 and 0 are View.INVISIBLE and View.VISIBLE: when expanded, mapLayout shows and
                // footerLayout is hidden; when collapsed it is the reverse.
                footerLayoutVisibility = unboxed2 ? 4 : 0;
                startDateVisible = unboxed2 ? 0 : 4;
            } else {
                footerLayoutVisibility = 0;
                startDateVisible = 0;
            }
            
            if ((dirtyFlags & 44L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.startDate;
                } else {
                    liveData = null;
                }
                
                // Local field 2: changes to startDate come back through onFieldChange as bit 4.
                super.updateLiveDataRegistration(2, liveData);
                
                Calendar unboxed3;
                if (liveData != null) {
                    unboxed3 = (Calendar) liveData.getValue();
                } else {
                    unboxed3 = null;
                }
                
                if (viewModel != null) {
                    // The start date's date text feeds subtitleText and its weekday text feeds
                    // titleText, below.
                    startDate = viewModel.formatDate(unboxed3);
                    startWeekDate = viewModel.formatWeekday(unboxed3);
                } else {
                    startWeekDate = null;
                }
            } else {
                startWeekDate = null;
            }
            
        } else {
            startWeekDate = null;
            footerLayoutVisibility = 0;
            startDateVisible = 0;
        }
        
        // Listeners are set only on a full invalidation, bit 32, because the four dispatchers are
        // final and never change.
        if ((dirtyFlags & 32L) != 0L) {
            final LinearLayout container = this.container;
            // container and detailLayout go through setOnSingleClickListener, while the two
            // buttons use plain setOnClickListener.
            CommonBindingUtils.setOnSingleClickListener(startDateOpenListener, container);
            confirmButton.setOnClickListener(clearListener);
            cancelButton.setOnClickListener(endClickListener);
            final LinearLayout detailLayout = this.detailLayout;
            CommonBindingUtils.setOnSingleClickListener(startClickListener, detailLayout);
        }
        
        if ((dirtyFlags & 42L) != 0L) {
            mapLayout.setVisibility(startDateVisible);
            footerLayout.setVisibility(footerLayoutVisibility);
        }
        
        if ((dirtyFlags & 41L) != 0L) {
            // Both labels are fed from endDate: startDateLabel gets the weekday text and
            // endDateLabel the date text.
            TextViewBindingAdapter.setText(startDateLabel, endWeekDate);
            TextViewBindingAdapter.setText(endDateLabel, endDate);
        }
        
        if ((dirtyFlags & 44L) != 0L) {
            TextViewBindingAdapter.setText(titleText, startWeekDate);
            
            TextViewBindingAdapter.setText(subtitleText, startDate);
        }
        
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because invalidateAll
        // leaves bit 32 set.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: pending bits are replaced by 32, which every mask
            // includes, so no pending update is dropped.
            this.dirtyFlags = 32L;
        }
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object localFieldObj, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is endDate, 1 is
        // isExpanded and 2 is startDate.
        switch (localFieldId) {
            case 0:{
                final LiveData localFieldObj2 = (LiveData) localFieldObj;
                // Only fieldId 0 marks the field dirty; returning true lets the base class request
                // a rebind, while any other id returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = (this.dirtyFlags | 1L);
                    }
                    return true;
                }
                break;
            }
            case 1:{
                final MutableLiveData localFieldObj3 = (MutableLiveData) localFieldObj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = (this.dirtyFlags | 2L);
                    }
                    return true;
                }
                break;
            }
            case 2:{
                final LiveData localFieldObj4 = (LiveData) localFieldObj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = (this.dirtyFlags | 4L);
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // 37 and 12 are the ids the setters pass to notifyPropertyChanged; a non-null value of the
        // wrong type throws ClassCastException at the cast.
        boolean wasSuccessful = true;
        if (37 == variableId) {
            this.setViewModel((MapViewModel) variable);
        } else {
            if (12 != variableId) {
                wasSuccessful = false;
                return wasSuccessful;
            }
            
            this.setFragment((MapHeaderAreaFragment) variable);
        }
        
        return wasSuccessful;
    }
    
}
