/*
 * Data binding for a user info panel that shows the card id, plan name and a formatted full name
 * from one UserInfoDto. Setting the user or invalidating sets bits in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and writes the three
 * texts when either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

public final class UserInfoBinding extends AppSettingsBinding {

    /**
     * Maps four layout view ids to the indices 4 to 7; none of these views gets text in
     * executeBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the user changed and bit 2 means everything is invalid; read and written only
     * under this object's lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.guideline_ver_10, 4);
        viewIdMap.put(R.id.barrier3, 5);
        viewIdMap.put(R.id.barrier_1, 6);
        viewIdMap.put(R.id.barrier_2, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String planName;
        String cardId;
        long flags;
        String fullName;
        synchronized (this) {
            // Copied and reset inside the lock, so a change made while binding sets fresh bits
            // instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserInfoDto user = this.mUser;
        // Mask 3 covers both bits: after setUserInfo the flags are 1 and after invalidateAll 2,
        // and either gives a non-zero result.
        if ((flags & 3) != 0) {
            String lastName;
            String firstName;
            if (user != null) {
                lastName = user.getKnjLastNm();
                cardId = user.getDispIcCardId();
                planName = user.getPlanNm();
                firstName = user.getKnjFirstNm();
            } else {
                lastName = null;
                cardId = null;
                planName = null;
                firstName = null;
            }
            // A null user still builds the name, passing null for both parts to
            // member_name_format.
            fullName = String.format(this.nameView.getResources().getString(R.string.member_name_format), new Object[]{lastName, firstName});
        } else {
            planName = null;
            cardId = null;
            fullName = null;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.cardIdView, cardId);
            TextViewBindingAdapter.setText(this.planView, planName);
            TextViewBindingAdapter.setText(this.nameView, fullName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any pending bits are replaced by the full-invalidate
            // bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since nothing observable is tracked.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 35 is handled; any other id returns false, meaning it was not set.
        if (35 == variableId) {
            setUserInfo((UserInfoDto) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setUserInfo(@Nullable UserInfoDto userInfoDto) {
        this.mUser = userInfoDto;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies with the same id 35 that setVariable accepts.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public UserInfoBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, constraintLayout, textView, textView2, textView3);
    }
}
