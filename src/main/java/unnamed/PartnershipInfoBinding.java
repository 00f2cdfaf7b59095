/*
 * Binds a PartnershipInfoHolder to a layout with three text views: description, link and title.
 * setInfo records the holder, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock and refreshes the texts and the link's visibility
 * on bit 0x1 or 0x2. It attaches the click listener and underline only on full invalidation (bit
 * 0x2). A click on the link reaches handleClick through ClickDispatcher and opens the holder's
 * description URL in its activity.
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.PartnershipPreferentialInfoDto;

public final class PartnershipInfoBinding extends PartnershipBaseBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickDispatcher clickCallback;

    static {
        viewIdMap.put(R.id.partnership_bottom_sheet, 4);
    }

    public PartnershipInfoBinding(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Asks for 5 slots: the root at 0, the three text views at 1 to 3, and the bottom sheet at
        // 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private PartnershipInfoBinding(final DataBindingComponent component, final View view, final Object[] mapBindings) {
        super(component, view, (TextView) mapBindings[2], (TextView) mapBindings[3], (TextView) mapBindings[1]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // The root and the three text views have their tags cleared after mapBindings has used
        // them to locate the views.
        this.descriptionTextView.setTag(null);
        this.descriptionUrlTextView.setTag(null);
        this.descriptionTitleTextView.setTag(null);
        this.setRootTag(view);
        // Click id 1 is passed back to handleClick, which does not read it because this binding
        // has one clickable view.
        this.clickCallback = new ClickDispatcher(this, 1);
        // Must come after clickCallback is assigned, because the rebind it schedules attaches that
        // listener.
        this.invalidateAll();
    }

    @Override
    public final void handleClick(final int n) {
        final PartnershipInfoHolder info = this.mInfo;
        // If the holder, its activity or its DTO is null, the click does nothing.
        if (info != null) {
            final CommonBaseActivity activity = info.activity;
            if (activity != null) {
                final PartnershipPreferentialInfoDto dto = info.dto;
                if (dto != null) {
                    activity.openUrl(dto.getDescriptionUrl());
                }
            }
        }
    }

    @Override
    public final void setInfo(@Nullable final PartnershipInfoHolder mInfo) {
        // Observes the holder as local field 0, so changes to it arrive through onFieldChange.
        this.updateRegistration(0, mInfo);
        this.mInfo = mInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 24 is the variable id that setVariable routes to this method.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and reset under the lock. A change arriving during binding then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PartnershipInfoHolder mInfo = this.mInfo;
        // 0x3 covers both a new holder (0x1) and full invalidation (0x2).
        final long infoDirty = dirtyFlags & 0x3L;
        String descriptionText = null;
        int urlVisibility = 0;
        String descriptionTitle;
        if (infoDirty != 0x0L) {
            PartnershipPreferentialInfoDto dto;
            int hasUrl;
            if (mInfo != null) {
                dto = mInfo.dto;
                final String descriptionUrl = dto.getDescriptionUrl();
                // A non-empty URL yields 0 ^ 1 = 1 and a null or empty URL yields 1 ^ 1 = 0, so
                // hasUrl is 1 exactly when there is a link to show.
                hasUrl = (descriptionUrl != null && descriptionUrl.length() != 0 ? 0 : 1) ^ 1;
            } else {
                dto = null;
                hasUrl = 0;
            }
            if (infoDirty != 0x0L) {
                dirtyFlags |= hasUrl != 0 ? 0x8L : 0x4L;
            }
            if (dto != null) {
                descriptionText = dto.getDescriptionText();
                descriptionTitle = dto.getDescriptionTitle();
            } else {
                descriptionTitle = null;
            }
            // The link is hidden when there is no description URL
            if (hasUrl == 0) {
                // 8 is View.GONE, so the link takes no layout space; with a URL, urlVisibility
                // stays 0, View.VISIBLE.
                urlVisibility = 8;
            }
        } else {
            descriptionTitle = null;
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionTextView, descriptionText);
            this.descriptionUrlTextView.setVisibility(urlVisibility);
            TextViewBindingAdapter.setText(this.descriptionTitleTextView, descriptionTitle);
        }
        // The listener and underline don't depend on the holder, so they are set only on full
        // invalidation, not on every setInfo.
        if ((0x2L & dirtyFlags) != 0x0L) {
            this.descriptionUrlTextView.setOnClickListener(this.clickCallback);
            CommonBindingUtils.setUnderLine(this.descriptionUrlTextView, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bits from the initial -1.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them. 0x2 alone still makes
            // executeBindings refresh everything, because both of its checks include that bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the holder registered in setInfo, is observed; other ids report no
        // change.
        if (n != 0) {
            return false;
        }
        return this.onChangeInfo((PartnershipInfoHolder) o, n2);
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (24 == n) {
            this.setInfo((PartnershipInfoHolder) o);
        } else {
            b = false;
        }
        return b;
    }

    private boolean onChangeInfo(final PartnershipInfoHolder partnershipInfoHolder, final int n) {
        boolean b = false;
        // Change id 0 marks the holder dirty; other ids return false, so no rebind is requested.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }}
