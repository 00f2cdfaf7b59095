/*
 * Dialog click listener that forwards a button press to a DialogController together with the
 * stored DialogModel.
 */
package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.dialog.DialogController;
import jp.co.velsalio.tcarapps.common.dialog.DialogModel;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogController controller;
    public final DialogModel viewModel;

    /**
     * Only stores the three values; the controller is first called when a dialog button is
     * pressed.
     */
    public DialogClickListener2(DialogController controller, DialogModel viewModel, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Copies both fields into locals once, and every branch below uses these locals.
        DialogModel viewModel = this.viewModel;
        DialogController controller = this.controller;
        // Every kind behaves the same way. It reads CommonBaseActivity.finishOnCreate and passes the
        // model to controller.handleClick. The clicked button index "which" is not used.
        switch (kind) {
            case 0:
                {
                    boolean flag = CommonBaseActivity.finishOnCreate;
                    // handleClick receives only the model. The DialogInterface is not passed on,
                    // and this listener does not dismiss it.
                    controller.handleClick(viewModel);
                    return;
                }
            case 1:
                {
                    boolean flag = CommonBaseActivity.finishOnCreate;
                    controller.handleClick(viewModel);
                    return;
                }
            case 2:
                {
                    boolean flag = CommonBaseActivity.finishOnCreate;
                    controller.handleClick(viewModel);
                    return;
                }
            default:
                {
                    boolean flag = CommonBaseActivity.finishOnCreate;
                    controller.handleClick(viewModel);
                    return;
                }
        }
    }
}
