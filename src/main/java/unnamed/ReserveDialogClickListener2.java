/*
 * Dialog click handler for ReserveInfoListFragment: types 0 and 1 reload the reservation list, and
 * any other type finishes the hosting activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment;

public final class ReserveDialogClickListener2 implements DialogInterface.OnClickListener {

    public final ReserveInfoListFragment fragment;
    public final int type;

    public ReserveDialogClickListener2(ReserveInfoListFragment reserveInfoListFragment, int i) {
        this.type = i;
        this.fragment = reserveInfoListFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // checkNotNullParameter throws a NullPointerException for a null dialog before the
                // reload starts.
                Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
                this.fragment.loadReserveInfoList();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
                this.fragment.loadReserveInfoList();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached.
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
