/*
 * Handles a dialog button press with one of two actions fixed when the listener is built:
 * finishing the host activity, or opening a store page for a fixed package through a VIEW intent.
 * The button index the dialog passes in is not used.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MapDialogActions implements DialogInterface.OnClickListener {
    public final int buttonWhich;
    public final MapBaseFragment fragment;

    public MapDialogActions(MapBaseFragment mapBaseFragment, int i) {
        buttonWhich = i;
        fragment = mapBaseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Value 0 finishes the activity; every other value takes the store-page branch.
        switch (buttonWhich) {
        case 0:
            fragment.requireActivity().finish();
            return;
        default:
            MapBaseFragment mapBaseFragment = fragment;
            try {
                Context context = mapBaseFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The URI is the store URL base string resource followed directly by the package
                // name, with no separator added.
                Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse(context.getString(R.string.store_url_base) + "jp.co.velsalio.tcpquickapps"));
                Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
                mapBaseFragment.startActivity(intent);
                return;
            } catch (Exception e) {
                mapBaseFragment.getCommonActivity().showLoadFailedDialog();
                return;
            }
        }
    }
}
