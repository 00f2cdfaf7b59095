package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the comment_bind layout, one comment line that many screens include (reserve
 * confirm, start using, lost item, registration screens) or inflate on their own
 * (StdEquipmentCommentLinearLayout). The line shows the text variable.
 */
public abstract class CommentBindBinding extends ViewDataBinding {
    @Bindable
    public String text;

    public CommentBindBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
