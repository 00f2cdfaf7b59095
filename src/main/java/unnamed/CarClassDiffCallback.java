/*
 * DiffUtil callback that compares the class list held in an OldAdapterState with a new list of
 * CarClassDto. Two items count as the same item when the objects are equal, using a null-safe
 * equals. Their contents count as the same when their class IDs match. DiffUtil asks about
 * contents only for pairs it has already judged to be the same item.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;

public final class CarClassDiffCallback extends DiffUtil.Callback {
    public final OldAdapterState oldState;
    public final List<CarClassDto> newList;

    public CarClassDiffCallback(OldAdapterState oldState, List<? extends CarClassDto> newList) {
        super();

        this.oldState = oldState;
        // Unchecked cast of the wildcard list, which is safe here because elements are only read,
        // never added.
        this.newList = (List<CarClassDto>) newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldState.classes.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int i, int j) {
        return Intrinsics.areEqual(this.oldState.classes.get(i), this.newList.get(j));
    }

    @Override
    public boolean areContentsTheSame(int i, int j) {
        // Each element of oldState.classes must be a CarClassDto, or this cast throws
        // ClassCastException.
        return ((CarClassDto) this.oldState.classes.get(i)).getClassId() == this.newList.get(j)
                .getClassId();
    }
}
