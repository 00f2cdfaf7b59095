/*
 * Binds the help screen's list of seventeen included layouts as one unit. Each include is
 * registered as contained, and every pass, pending check, invalidation and lifecycle change is
 * forwarded to all of them through included(). setUser sets bit 1, and the next executeBindings
 * then rebinds only the member block. invalidateAll sets bit 2, which also fills the two group
 * titles and the twelve row titles from string resources.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

/**
 * Binding of the help screen (activity_help, TcpHelpActivity). The list (binding_1) includes, in
 * this order: the visitor block (baseDataBinding), the member block (infoRow), the member group
 * title (contentOne), two rows, the information group title (contentTwo), ten rows and the log-out
 * block (baseBinding). The rows get their titles and the member block the bound user.
 */
public final class ActivityHelpBinding extends UserInfoBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Nineteen slots: 0 is the root, 1 the list view and 2-18 the includes. setIncludes
        // attaches all seventeen includes to view 1, and its three arrays line up one to one
        // (layout name, binding index, layout id).
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {
            "help_menu_anonymous", "help_menu_login_user", "help_menu_group_row", "help_menu_row",
            "help_menu_row", "help_menu_group_row", "help_menu_row", "help_menu_row", "help_menu_row",
            "help_menu_row", "help_menu_row", "help_menu_row", "help_menu_row", "help_menu_row",
            "help_menu_row", "help_menu_row", "help_menu_logout"
        }, new int[] {
            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18
        }, new int[] {
            R.layout.help_menu_anonymous, R.layout.help_menu_login_user, R.layout.help_menu_group_row,
            R.layout.help_menu_row, R.layout.help_menu_row, R.layout.help_menu_group_row,
            R.layout.help_menu_row, R.layout.help_menu_row, R.layout.help_menu_row, R.layout.help_menu_row,
            R.layout.help_menu_row, R.layout.help_menu_row, R.layout.help_menu_row, R.layout.help_menu_row,
            R.layout.help_menu_row, R.layout.help_menu_row, R.layout.help_menu_logout
        });
    }

    /** Row titles, in the order of titleOne..titleTwelve. */
    private static final int[] ROW_TITLES = {
        R.string.help_row_mypage, R.string.help_row_news, R.string.help_row_guide, R.string.help_row_terms,
        R.string.help_row_privacy, R.string.help_row_contract, R.string.help_row_inquiry,
        R.string.help_row_licence, R.string.help_row_member_club, R.string.help_row_contact,
        R.string.help_row_business, R.string.help_row_magazine
    };

    /** Bit 1: user changed; bit 2: everything invalidated. */
    public long mDirtyFlags;

    public ActivityHelpBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree into the 19-slot array, placing each included layout's
        // binding at the index sIncludes gives it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, null));
    }

    private ActivityHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the superclass by position: 2 is the visitor block, 3 the member block,
        // 4 and 7 the group titles, 18 the log-out block, and 5, 6 and 8-17 the twelve rows in
        // order. Any change to the layout order must be mirrored in this call.
        super(bindingComponent, root,
                (TitleBinding) bindings[5], (TitleBinding) bindings[6], (TitleBinding) bindings[8],
                (TitleBinding) bindings[9], (ContentViewModel) bindings[4], (ContentViewModel) bindings[7],
                (BaseBinding) bindings[18], (TitleBinding) bindings[10], (TitleBinding) bindings[11],
                (TitleBinding) bindings[12], (TitleBinding) bindings[13], (TitleBinding) bindings[14],
                (TitleBinding) bindings[15], (TitleBinding) bindings[16], (InfoRowBinding) bindings[3],
                (BaseDataBinding) bindings[2], (TitleBinding) bindings[17]);
        // Each include is registered as contained, so its own changes request a rebind of this
        // binding and are carried out in this binding's pass.
        for (ViewDataBinding included : included()) {
            setContainedBinding(included);
        }
        setRootTag(root);
        // Sets bit 2 at creation, so the first pass fills every title as well as the member block.
        invalidateAll();
    }

    private ViewDataBinding[] included() {
        // Builds a fresh array on each call; the constructor, executeBindings, hasPendingBindings,
        // invalidateAll and setLifecycleOwner all rely on it listing every include.
        return new ViewDataBinding[] {
            baseDataBinding, infoRow, contentOne, titleOne, titleTwo, contentTwo, titleThree, titleFour,
            titleFive, titleSix, titleSeven, titleEight, titleNine, titleTen, titleEleven, titleTwelve, baseBinding
        };
    }

    private TitleBinding[] rows() {
        // Same order as ROW_TITLES: row i gets ROW_TITLES[i], and rows().length drives the loop in
        // executeBindings, so ROW_TITLES must have at least as many entries.
        return new TitleBinding[] {
            titleOne, titleTwo, titleThree, titleFour, titleFive, titleSix, titleSeven, titleEight, titleNine,
            titleTen, titleEleven, titleTwelve
        };
    }

    @Override
    public void setUser(@Nullable UserInfoDto user) {
        // The field is written before the flag is set, so a pass that sees bit 1 reads the new
        // user.
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 35 is the user variable's id, as in UserInfoBinding.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the user variable is accepted. Any other id returns false, so the caller knows the
        // value was not taken.
        if (35 == variableId) {
            setUser((UserInfoDto) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setUser that arrives during the pass
            // sets bit 1 again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 covers bits 1 and 2. For example, after setUser alone the flags are 1: only this
        // branch runs and the titles are left untouched. After invalidateAll the flags are 2, so
        // both branches run.
        if ((dirtyFlags & 3) != 0) {
            infoRow.setUser(mUser);
        }
        if ((dirtyFlags & 2) != 0) {
            Resources resources = getRoot().getResources();
            contentOne.setText(resources.getString(R.string.help_group_member));
            contentTwo.setText(resources.getString(R.string.help_group_info));
            TitleBinding[] rows = rows();
            for (int i = 0; i < rows.length; i++) {
                rows[i].setTitle(resources.getString(ROW_TITLES[i]));
            }
        }
        // Runs the includes' pending bindings now, so their views are current when this pass
        // returns.
        for (ViewDataBinding included : included()) {
            ViewDataBinding.executeBindingsOn(included);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include counts as pending even when this binding's own flags are clear.
        for (ViewDataBinding included : included()) {
            if (included.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving bit 2 alone, because a bit-2 pass already rebinds
            // the user.
            mDirtyFlags = 2;
        }
        for (ViewDataBinding included : included()) {
            included.invalidateAll();
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The included bindings ask for a pass through this binding (setContainedBinding).
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so the LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding included : included()) {
            included.setLifecycleOwner(lifecycleOwner);
        }
    }
}
