/*
 * Handles a pick in the e-ticket dialog: the entry at the tapped position becomes the view model's
 * ticketInfo, and then the dialog closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.TpTicketDto;

/**
 * A pick in the e-ticket dialog: the ticket (or, at position 0, the "none" entry) becomes the
 * reservation's ticket.
 */
public final class TicketItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final ReserveConfirmBaseFragment fragment;
    public final List<TpTicketDto> list;

    public TicketItemClickListener(AlertDialog dialog, ReserveConfirmBaseFragment fragment, List<TpTicketDto> list) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes the list directly, so the list must hold its entries in the
        // same order as the dialog's rows. A position past the end of the list throws.
        fragment.getViewModel().ticketInfo.setValue(list.get(position));
        // The dialog closes only after the pick is stored.
        dialog.dismiss();
    }
}
