package unnamed;

/**
 * Hears the button of an AlertDialogFragment: which button (DialogInterface.BUTTON_*), the dialog's tag, and the
 * error code the dialog was shown for (null if none).
 */
public interface ConfirmPresenter {
    void onResult(int which, String tag, String code);
}
