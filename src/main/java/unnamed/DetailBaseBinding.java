/*
 * Abstract base that the lost-item screen's concrete binding extends. Its constructor receives
 * sixteen views already found in the layout and keeps them in final fields, so they cannot be
 * replaced later. The activity and the view model are the layout's two bindable variables, and the
 * concrete binding implements their setters.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Binding base of the lost-item screen (fragment_lost_item): the car texts, the unlock and lock
 * controls of the lost-item box and the pull-to-refresh.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView buttonTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView noticeTextView;
    @NonNull
    public final TextView errorMessageTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView footerTextView;
    @NonNull
    public final Button actuatorButton;
    @NonNull
    public final Button unlockButton;
    @NonNull
    public final ImageView actuatorImage;
    @NonNull
    public final ImageView unlockImage;
    @NonNull
    public final TextView actuatorLabel;
    @NonNull
    public final TextView unlockLabel;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Held as a plain View, so only View methods are available through this field.
     */
    @NonNull
    public final View lockCover;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bindable variable set through setActivity.
     */
    @Bindable
    public CommonBaseActivity mActivity;
    /**
     * Bindable variable set through setViewModel; the observed fields named in the constructor
     * come from this model.
     */
    @Bindable
    public LostItemViewModel mViewModel;

    /**
     * Many parameters share the type TextView, so passing two of them in swapped order still
     * compiles but wires the wrong views. The concrete binding must keep this order.
     */
    public DetailBaseBinding(DataBindingComponent bindingComponent, View root, TextView messageTextView,
            TextView buttonTextView, TextView subtitleTextView, TextView noticeTextView,
            TextView errorMessageTextView, TextView titleTextView, TextView footerTextView, Button actuatorButton,
            Button unlockButton, ImageView actuatorImage, ImageView unlockImage, TextView actuatorLabel,
            TextView unlockLabel, ScrollView scrollView, View lockCover, SwipeRefreshLayout swipeRefreshLayout) {
        // Twelve observed local fields: the view model's LiveData that the layout reads.
        super((Object) bindingComponent, root, 12);
        // Each field is assigned exactly once here, and nothing else in the class writes them.
        this.messageTextView = messageTextView;
        this.buttonTextView = buttonTextView;
        this.subtitleTextView = subtitleTextView;
        this.noticeTextView = noticeTextView;
        this.errorMessageTextView = errorMessageTextView;
        this.titleTextView = titleTextView;
        this.footerTextView = footerTextView;
        this.actuatorButton = actuatorButton;
        this.unlockButton = unlockButton;
        this.actuatorImage = actuatorImage;
        this.unlockImage = unlockImage;
        this.actuatorLabel = actuatorLabel;
        this.unlockLabel = unlockLabel;
        this.scrollView = scrollView;
        this.lockCover = lockCover;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Null is accepted, per the annotation.
     */
    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    /**
     * Null is accepted, per the annotation; the concrete binding decides what the layout shows
     * without a model.
     */
    public abstract void setViewModel(@Nullable LostItemViewModel viewModel);
}
