/*
 * Holds the twenty-one views of the using-car layout as final fields, plus two bindable inputs:
 * the activity and the UsingCarViewModel. The constructor takes every view by position. Its order
 * must match the order in which the subclass passes the views, because swapping two views of the
 * same type would still compile but bind the wrong one. The two setters are abstract and are
 * implemented by the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.velsalio.tcarapps.carControl.usingCar.AvailableReserveLinearLayout;
import jp.co.velsalio.tcarapps.carControl.usingCar.ComingSoonReserveLinearLayout;
import jp.co.velsalio.tcarapps.carControl.usingCar.ReturnedReserveLinearLayout;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingReserveLinearLayout;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Binding base of the using-car screen (fragment_using_car): the four reservation lists, their
 * headers, the message areas and the refresh controls.
 */
public abstract class ReserveBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout comingSoonLayout;
    @NonNull
    public final View reserveDivider;
    /**
     * Each of the four reservation lists has its own LinearLayout subclass, so the compiler
     * catches a mix-up between these four, unlike the many ConstraintLayout and View parameters.
     */
    @NonNull
    public final AvailableReserveLinearLayout availableReserveList;
    @NonNull
    public final ConstraintLayout emptyMessageLayout;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ConstraintLayout unlockingLayout;
    /**
     * Typed only as View, like reserveDivider, returnedHeaderLayout and progressView, so any view
     * in the layout would fit here. Only the argument order ties it to the right one.
     */
    @NonNull
    public final View reserveLayout;
    @NonNull
    public final ComingSoonReserveLinearLayout comingSoonList;
    @NonNull
    public final TextView reserveDateText;
    @NonNull
    public final ConstraintLayout usingLabelLayout;
    @NonNull
    public final TextView stateLabel;
    @NonNull
    public final ConstraintLayout reUnlockLayout;
    @NonNull
    public final ConstraintLayout alertLayout;
    @NonNull
    public final View returnedHeaderLayout;
    @NonNull
    public final ReturnedReserveLinearLayout returnedReserveList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View progressView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ConstraintLayout returnedHeaderText;
    @NonNull
    public final UsingReserveLinearLayout usingReserveList;
    /**
     * Public and bindable, but the abstract setters are the route through the subclass; a direct
     * write to the field bypasses whatever the subclass's setter does.
     */
    @Bindable
    public CommonBaseActivity activity;
    @Bindable
    public UsingCarViewModel viewModel;

    public ReserveBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout comingSoonLayout,
            View reserveDivider, AvailableReserveLinearLayout availableReserveList, ConstraintLayout emptyMessageLayout,
            ConstraintLayout loadingLayout, TextView actionButton, ConstraintLayout unlockingLayout, View reserveLayout,
            ComingSoonReserveLinearLayout comingSoonList, TextView reserveDateText, ConstraintLayout usingLabelLayout,
            TextView stateLabel, ConstraintLayout reUnlockLayout, ConstraintLayout alertLayout,
            View returnedHeaderLayout, ReturnedReserveLinearLayout returnedReserveList, ScrollView scrollView,
            View progressView, SwipeRefreshLayout swipeRefresh, ConstraintLayout returnedHeaderText,
            UsingReserveLinearLayout usingReserveList) {
        // Fifteen observed local fields: the view model's LiveData that the layout reads.
        super((Object) bindingComponent, root, 15);
        // Plain assignments in parameter order; each field keeps the view given here for as long
        // as the binding exists.
        this.comingSoonLayout = comingSoonLayout;
        this.reserveDivider = reserveDivider;
        this.availableReserveList = availableReserveList;
        this.emptyMessageLayout = emptyMessageLayout;
        this.loadingLayout = loadingLayout;
        this.actionButton = actionButton;
        this.unlockingLayout = unlockingLayout;
        this.reserveLayout = reserveLayout;
        this.comingSoonList = comingSoonList;
        this.reserveDateText = reserveDateText;
        this.usingLabelLayout = usingLabelLayout;
        this.stateLabel = stateLabel;
        this.reUnlockLayout = reUnlockLayout;
        this.alertLayout = alertLayout;
        this.returnedHeaderLayout = returnedHeaderLayout;
        this.returnedReserveList = returnedReserveList;
        this.scrollView = scrollView;
        this.progressView = progressView;
        this.swipeRefresh = swipeRefresh;
        this.returnedHeaderText = returnedHeaderText;
        this.usingReserveList = usingReserveList;
    }

    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    public abstract void setViewModel(@Nullable UsingCarViewModel viewModel);
}
