/*
 * ArrayAdapter whose getView turns each item into one name, chosen by kind, and writes it into the
 * row's text1 view. When no recycled row exists, it inflates the row layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TpTicketDto;

/**
 * Rows of the reserve confirm screen's choice dialogs: plan pack names (kind 0) or e-ticket names
 * (kind 1). A resource of 0 uses the platform's one-line row.
 */
public final class DialogListAdapter extends ArrayAdapter<Object> {
    public final int kind;
    public final int resource;

    public DialogListAdapter(@NonNull Context context, int resource, @NonNull List<?> items, int kind) {
        // The unchecked cast lets one adapter type take either list of DTOs.
        super(context, resource != 0 ? resource : android.R.layout.simple_list_item_1, (List<Object>) items);
        this.kind = kind;
        // The same fallback as the super call is kept, so getView inflates the layout the adapter
        // was built with.
        this.resource = resource != 0 ? resource : android.R.layout.simple_list_item_1;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused as they are; only the text is rewritten.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Object item = getItem(position);
        // Any kind other than 0 reads tickets, and an item of the other type throws
        // ClassCastException. The row layout must contain android.R.id.text1.
        String text = kind == 0 ? ((PlanPackDto) item).getPackGoodsNm() : ((TpTicketDto) item).getETicketNm();
        ((TextView) row.findViewById(android.R.id.text1)).setText(text);
        return row;
    }
}
