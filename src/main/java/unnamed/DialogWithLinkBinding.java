package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_with_link: a scrolling message (binding_1) with a link line under it
 * (binding_2), the content of a dialog. Built by the mapper; its texts and the link's click are set
 * on the views.
 */
public final class DialogWithLinkBinding extends NoVariableBinding {
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ScrollView scrollView;

    public DialogWithLinkBinding(DataBindingComponent bindingComponent, View root, TextView linkText, TextView messageText,
            ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.linkText = linkText;
        this.messageText = messageText;
        this.scrollView = scrollView;
    }
}
