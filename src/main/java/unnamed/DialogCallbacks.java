package unnamed;

/**
 * Callbacks of screens that show dialogs.
 */
public final class DialogCallbacks {

    private DialogCallbacks() {
    }

    /** A screen that supplies the reporter for the events of its dialogs. */
    public interface DialogListener {
        EventReporter createCallback();
    }
}
