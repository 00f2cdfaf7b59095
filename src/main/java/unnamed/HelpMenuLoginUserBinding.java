package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

/**
 * Binding of the logged-in member's block on the help menu (help_menu_login_user): name (1), card
 * number (2) and plan (3) bound from the user; the settings button (4), the note (5) and the
 * barrier (6) have ids only.
 */
public final class HelpMenuLoginUserBinding extends InfoRowBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.helpUtilityLinkLayout, 4);
        sViewsWithIds.put(R.id.helpUserNote, 5);
        sViewsWithIds.put(R.id.helpUserBarrier, 6);
    }

    // Dirty-flag bits: 1 user changed, 2 everything invalidated.
    public HelpMenuLoginUserBinding(DataBindingComponent bindingComponent, View root, TextView thirdText,
                                    TextView secondText, TextView firstText) {
        super(bindingComponent, root, thirdText, secondText, firstText);
    }

    @Override
    public void setUser(@Nullable UserInfoDto user) {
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
        if (35 == variableId) {
            setUser((UserInfoDto) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 3) != 0) {
            UserInfoDto user = mUser;
            String lastName = user != null ? user.getKnjLastNm() : null;
            String firstName = user != null ? user.getKnjFirstNm() : null;
            String fullName = firstText.getResources().getString(R.string.member_name_format, lastName, firstName);
            TextViewBindingAdapter.setText(firstText, fullName);
            TextViewBindingAdapter.setText(secondText, user != null ? user.getDispIcCardId() : null);
            TextViewBindingAdapter.setText(thirdText, user != null ? user.getPlanNm() : null);
        }
    }
}
