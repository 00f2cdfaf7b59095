package jp.co.velsalio.tcarapps.common.dialog;

/** The model of a dialog, handed to its {@link DialogController} when a button is clicked. */
public interface DialogModel {
}
