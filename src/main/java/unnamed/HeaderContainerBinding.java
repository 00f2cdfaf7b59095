/*
 * Looks up the header's button and title and the fragment container by id, and hands the container
 * to the superclass. The protected constructor maps the views, then the private one casts them by
 * index and binds the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import jp.co.velsalio.tcarapps.R;

/**
 * Base of the bindings of screens made of a header (back button and title) over the container of the screen's
 * fragment. No variables.
 */
public abstract class HeaderContainerBinding extends NoVariableContainerBinding {
    @Nullable
    public static final SparseIntArray headerViewsWithIds = new SparseIntArray();

    static {
        // These are positions 1 to 3 of the four-slot array that mapBindings fills; the casts
        // below read these indexes.
        headerViewsWithIds.put(R.id.header_button, 1);
        headerViewsWithIds.put(R.id.header_title, 2);
        headerViewsWithIds.put(R.id.fragmentContainer, 3);
    }

    @NonNull
    public final Button headerButton;
    @NonNull
    public final TextView headerTitle;

    protected HeaderContainerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Builds a bindings array of 4 using the id table above, so each view lands at its listed
        // index.
        this(component, root, mapBindings(component, root, 4, null, headerViewsWithIds));
    }

    private HeaderContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FragmentContainerView) bindings[3]);
        this.headerButton = (Button) bindings[1];
        this.headerTitle = (TextView) bindings[2];
        bindRoot(root);
    }
}
