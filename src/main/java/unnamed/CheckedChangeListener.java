package unnamed;

import android.widget.CompoundButton;

/** A check box listener of a binding: hands each change of the box to the binding. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /** The binding that handles the change. */
    public interface Listener {
        void handleCheckedChange(CompoundButton button);
    }

    public final Listener listener;

    public CheckedChangeListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        listener.handleCheckedChange(button);
    }
}
