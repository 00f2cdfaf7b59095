/*
 * Abstract binding for the hour_box_view layout that exposes a title and four TimeBoxView boxes;
 * inflate lets DataBindingUtil create the concrete binding for that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import jp.co.velsalio.tcarapps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.common.view.timetable.TimeBoxView;

public abstract class TimeBoxBinding extends ViewDataBinding {
    public static final int sDefaultFlags;
    @NonNull
    public final TimeBoxView firstBox;
    @NonNull
    public final TimeBoxView secondBox;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TimeBoxView thirdBox;
    @NonNull
    public final TimeBoxView fourthBox;

    static {
        sDefaultFlags = 0;
    }

    @NonNull
    public static TimeBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.hour_box_view, parent, attachToParent);
    }

    public TimeBoxBinding(DataBindingComponent dataBindingComponent, View view, TimeBoxView timeBoxView, TimeBoxView timeBoxView2, TextView textView, TimeBoxView timeBoxView3, TimeBoxView timeBoxView4) {
        // Zero local observable fields are passed, so this base class registers no observables.
        super((Object) dataBindingComponent, view, 0);
        this.firstBox = timeBoxView;
        this.secondBox = timeBoxView2;
        this.titleView = textView;
        this.thirdBox = timeBoxView3;
        this.fourthBox = timeBoxView4;
    }
}
