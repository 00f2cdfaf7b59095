/*
 * Binds the map screen's root, menu and three buttons to a MapBaseActivity and a MapViewModel.
 * Dirty bits: 1 is the view model's isOpen LiveData (observed in slot 0), 2 the activity, 4 the
 * view model, and 8 is the bit handed to the superclass as 8L. A pass with bit 1, 4 or 8
 * re-registers isOpen and sets the menu's visibility; bit 8 also attaches the click dispatchers. A
 * click reaches handleClick through ClickDispatcher, which closes the menu and opens the matching
 * screen.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.map.MapViewModel;

/**
 * Binding of the map screen (activity_map_base): the map and station sheet containers and the
 * map's menu, shown while the view model's isOpen is true, with the buttons for the car in use,
 * the reservation list and help.
 */
public final class ActivityMapBaseBinding extends DirtyFlagsBinding implements ClickDispatcher.ClickHandler {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id only: the map, fragment and guide containers take slots 4-6.
        sViewsWithIds.put(R.id.map_base_container, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.guide_container, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout menu;
    @NonNull
    public final Button usingCarButton;
    @NonNull
    public final Button reserveListButton;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @Nullable
    public MapBaseActivity activity;
    @Nullable
    public MapViewModel viewModel;

    @NonNull
    private final ClickDispatcher usingCarListener;
    @NonNull
    private final ClickDispatcher reserveListListener;
    @NonNull
    private final ClickDispatcher helpListener;

    public ActivityMapBaseBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // Eight slots: 0 is the root, 1-3 the buttons, 4-6 the id-only containers and 7 the menu.
        this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private ActivityMapBaseBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, 8L);
        rootLayout = (ConstraintLayout) bindings[0];
        menu = (LinearLayout) bindings[7];
        usingCarButton = (Button) bindings[1];
        reserveListButton = (Button) bindings[2];
        helpButton = (Button) bindings[3];
        fragmentContainer = (FragmentContainerView) bindings[5];
        rootLayout.setTag(null);
        menu.setTag(null);
        usingCarButton.setTag(null);
        reserveListButton.setTag(null);
        helpButton.setTag(null);
        setRootTag(view);
        // Each dispatcher carries the action number that handleClick switches on: 1 for the car in
        // use, 2 for the reservation list, 3 for help.
        usingCarListener = new ClickDispatcher(this, 1);
        reserveListListener = new ClickDispatcher(this, 2);
        helpListener = new ClickDispatcher(this, 3);
        invalidateAll();
    }

    public void setActivity(@Nullable MapBaseActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // bind never tests bit 2; the activity is read from the field when a click happens.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable MapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside mask 13, so the next pass re-registers the new view model's
            // isOpen.
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void handleClick(int action) {
        // Read once into a local, so the null check and the call below use the same activity even
        // if setActivity runs meanwhile.
        MapBaseActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        // The menu is closed before any action. For example, tapping help while isOpen is true
        // sets it to false, which hides the menu through slot 0, and then opens help.
        if (viewModel != null) {
            viewModel.isOpen.setValue(false);
        }
        switch (action) {
            case 1:
                activity.openUsingCar();
                break;
            case 2:
                activity.openReserveList();
                break;
            // Any action other than 1 or 2, including 3, opens help.
            default:
                activity.openHelp();
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null value is accepted for either id and clears that variable; a value of the wrong
        // type for its id returns false.
        if (variable == null || variable instanceof MapBaseActivity) {
            if (variableId == 9) {
                setActivity((MapBaseActivity) variable);
                return true;
            }
        }
        if (variable == null || variable instanceof MapViewModel) {
            if (variableId == 37) {
                setViewModel((MapViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void bind(long dirtyFlags) {
        // The menu shows while isOpen (observed in slot 0) is true.
        if ((dirtyFlags & 13L) != 0L) {
            // Mask 13 is 1 + 4 + 8.
            MutableLiveData<Boolean> isOpen = viewModel != null ? viewModel.isOpen : null;
            // Replaces the LiveData observed in slot 0, so the current view model's isOpen is
            // watched and the previous one is dropped; passing null only unregisters.
            updateLiveDataRegistration(0, isOpen);
            // safeUnbox turns null into false, so a missing view model or an unset isOpen hides
            // the menu.
            menu.setVisibility(ViewDataBinding.safeUnbox(isOpen != null ? isOpen.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        // The listeners read the activity when clicked, so they are set once, on the first pass.
        if ((dirtyFlags & 8L) != 0L) {
            CommonBindingUtils.setOnSingleClickListener(usingCarListener, usingCarButton);
            CommonBindingUtils.setOnSingleClickListener(reserveListListener, reserveListButton);
            CommonBindingUtils.setOnSingleClickListener(helpListener, helpButton);
        }
    }
}
