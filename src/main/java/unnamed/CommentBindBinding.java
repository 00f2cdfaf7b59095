package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of the comment_bind layout, one comment line that many screens include (reserve
 * confirm, start using, lost item, registration screens) or inflate on their own
 * (StdEquipmentCommentLinearLayout). The line shows the comment variable (BR id 8, "comment").
 */
public abstract class CommentBindBinding extends DirtyFlagsBinding {
    @Bindable
    public String comment;

    public CommentBindBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount, 0x2L);
    }

    public abstract void setComment(@Nullable String comment);
}
