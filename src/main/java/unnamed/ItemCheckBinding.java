/*
 * Abstract data-binding base for a row with a check box, a title and a subtitle. It holds four
 * bindable values: a click listener, a secondary click listener, an item and a text. The getters
 * return them as stored, while the setters are abstract, so a concrete subclass decides how each
 * value reaches the views. inflate builds an instance through DataBindingUtil from a fixed layout
 * resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.R;

public abstract class ItemCheckBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public BiometricRegistration mItem;
    @Bindable
    public View.OnClickListener mSecondaryClickListener;
    @Bindable
    public String mText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Nullable
    public BiometricRegistration getItem() {
        return mItem;
    }

    @Nullable
    public View.OnClickListener getSecondaryClickListener() {
        return mSecondaryClickListener;
    }

    @Nullable
    public String getText() {
        return mText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setItem(@Nullable BiometricRegistration biometricRegistration);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setText(@Nullable String str);

    @NonNull
    public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is taken as this type, so the layout's generated binding must extend
        // ItemCheckBinding or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_biometric_login_selector, root, attachToRoot);
    }

    public ItemCheckBinding(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox2, TextView textView, TextView textView2) {
        // Zero is the number of observable fields this binding watches.
        super((Object) dataBindingComponent, view, 0);
        this.checkBox = checkBox2;
        this.title = textView;
        this.subtitle = textView2;
    }
}
