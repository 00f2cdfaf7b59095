package jp.co.velsalio.tcarapps.common.dialog;

/** Handles a click on a dialog's button with the dialog's model (DialogClickListener2 forwards every button to it). */
public interface DialogController {
    void handleClick(DialogModel model);
}
