package unnamed;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.map.MapBaseFragment;

/** Closes the map screen when the Play services error dialog is cancelled: the map cannot work. */
public final class PlayServicesCancelListener implements DialogInterface.OnCancelListener {
    public final MapBaseFragment fragment;

    public PlayServicesCancelListener(MapBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.requireActivity().finish();
    }
}
