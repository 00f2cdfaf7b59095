/*
 * Holds typed references to the guidance screen's scroll view, link text and close button for the
 * code that shows the screen. A static table tells mapBindings where in its result array each
 * id-only view goes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView;

/**
 * Binding of the biometric login guidance (fragment_biometric_guidance): its views are reached by
 * id only; the layout has no variables. DataBinderMapperImpl maps the views and builds it.
 */
public final class FragmentBiometricGuidanceBinding extends NoVariableBinding {
    /**
     * Filled once in the static block below, before any instance can be built.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a layout id to its slot in the array mapBindings fills. The builder
        // reads the views from slots 1 to 5, so renumbering an entry hands the wrong view to a
        // field.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.guidanceContent, 2);
        sViewsWithIds.put(R.id.guidanceButtons, 3);
        sViewsWithIds.put(R.id.linkText, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
    }

    @NonNull
    public final TextView linkText;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TouchUpScrollView scrollView;

    /**
     * Only three of the five id-mapped views are kept as fields; guidanceContent and
     * guidanceButtons are resolved but not stored.
     */
    public FragmentBiometricGuidanceBinding(DataBindingComponent component, View root, TextView linkText,
                                            Button closeButton, TouchUpScrollView scrollView) {
        super(component, root, 0);
        this.linkText = linkText;
        this.closeButton = closeButton;
        this.scrollView = scrollView;
    }
}
