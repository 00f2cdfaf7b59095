/*
 * Abstract data binding base that holds a layout's button, guide layout and scroll view plus a
 * bindable viewModel. Subclasses must implement setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView;
import jp.co.velsalio.tcarapps.stationServiceGuide.ServiceGuideLinearLayout;

public abstract class ServiceGuideBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ServiceGuideLinearLayout guideLayout;
    @NonNull
    public final TouchUpScrollView scrollView;
    @Bindable
    public StationServiceGuideViewModel viewModel;


    public ServiceGuideBinding(DataBindingComponent dataBindingComponent, View view, Button button, ServiceGuideLinearLayout serviceGuideLayout, TouchUpScrollView touchUpScrollView) {
        // The last argument is the number of observable local fields this binding tracks, here
        // one.
        super((Object) dataBindingComponent, view, 1);
        this.button = button;
        this.guideLayout = serviceGuideLayout;
        this.scrollView = touchUpScrollView;
    }

    /**
     * Returns the model last stored in viewModel, or null if none has been stored.
     */
    @Nullable
    public StationServiceGuideViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable StationServiceGuideViewModel stationServiceGuideViewModel);
}
