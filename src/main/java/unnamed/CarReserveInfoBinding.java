/*
 * Abstract data-binding base for the car and reservation block. The generated subclass passes all
 * 24 views of the block to the constructor once, and they stay fixed as final fields. It also
 * declares the two bound variables, a ReserveInputViewModel and a ReserveInfoDto, as public
 * fields. The subclass implements setViewModel and setReserveInfo.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.DataBindingWebView;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

/**
 * Binding base of the car and reservation block (item_car_reserve_info) that every row of the
 * using-car screen includes.
 */
public abstract class CarReserveInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView detailText;
    /**
     * This is the only view typed DataBindingWebView; every other field is a TextView, ImageView,
     * Button or ConstraintLayout.
     */
    @NonNull
    public final DataBindingWebView webView;
    @NonNull
    public final Button primaryActionButton;
    @NonNull
    public final TextView exceedText;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final TextView carNameText;
    @NonNull
    public final ImageView subStateImage;
    @NonNull
    public final TextView stationMapText;
    @NonNull
    public final TextView returnStationMapText;
    @NonNull
    public final Button secondaryActionButton;
    @NonNull
    public final ConstraintLayout noticeLayout;
    @NonNull
    public final TextView registrationHiraText;
    @NonNull
    public final TextView registrationSeqText;
    @NonNull
    public final TextView bookingIdText;
    @NonNull
    public final TextView footerNoteText;
    @NonNull
    public final TextView footerLabelText;
    @NonNull
    public final ConstraintLayout returnStationLayout;
    @NonNull
    public final TextView returnTenpoNameText;
    @NonNull
    public final TextView returnNoteText;
    @NonNull
    public final TextView returnLabelText;
    @NonNull
    public final TextView stationNameText;
    @NonNull
    public final TextView csGuideText;
    /**
     * Public and not final: the subclass setter can replace it, and any caller can read it without
     * a getter. It is null until set.
     */
    @Bindable
    public ReserveInputViewModel viewModel;
    /**
     * Same rules as viewModel: public, replaceable by the setter, and null until set.
     */
    @Bindable
    public ReserveInfoDto reserveInfo;

    /**
     * The views are positional, so the subclass must pass them in exactly this order. Swapping two
     * views of the same type, such as two TextViews, still compiles but binds each one to the
     * wrong widget.
     */
    public CarReserveInfoBinding(DataBindingComponent bindingComponent, View root, TextView noticeText,
            TextView messageText, TextView detailText, DataBindingWebView webView, Button primaryActionButton,
            TextView exceedText, ImageView stateImage, TextView carNameText, ImageView subStateImage,
            TextView stationMapText, TextView returnStationMapText, Button secondaryActionButton,
            ConstraintLayout noticeLayout, TextView registrationHiraText, TextView registrationSeqText,
            TextView bookingIdText, TextView footerNoteText, TextView footerLabelText,
            ConstraintLayout returnStationLayout, TextView returnTenpoNameText, TextView returnNoteText,
            TextView returnLabelText, TextView stationNameText, TextView csGuideText) {
        // One observed local field: the view model.
        super((Object) bindingComponent, root, 1);
        // These are plain assignments with no null checks; the @NonNull on each field holds only
        // if the subclass passes every view.
        this.noticeText = noticeText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.webView = webView;
        this.primaryActionButton = primaryActionButton;
        this.exceedText = exceedText;
        this.stateImage = stateImage;
        this.carNameText = carNameText;
        this.subStateImage = subStateImage;
        this.stationMapText = stationMapText;
        this.returnStationMapText = returnStationMapText;
        this.secondaryActionButton = secondaryActionButton;
        this.noticeLayout = noticeLayout;
        this.registrationHiraText = registrationHiraText;
        this.registrationSeqText = registrationSeqText;
        this.bookingIdText = bookingIdText;
        this.footerNoteText = footerNoteText;
        this.footerLabelText = footerLabelText;
        this.returnStationLayout = returnStationLayout;
        this.returnTenpoNameText = returnTenpoNameText;
        this.returnNoteText = returnNoteText;
        this.returnLabelText = returnLabelText;
        this.stationNameText = stationNameText;
        this.csGuideText = csGuideText;
    }

    /**
     * Abstract: the subclass decides how the value is stored and shown. Null is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable ReserveInputViewModel viewModel);

    /**
     * As with setViewModel, null is allowed by the annotation.
     */
    public abstract void setReserveInfo(@Nullable ReserveInfoDto reserveInfo);
}
