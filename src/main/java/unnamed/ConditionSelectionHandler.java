/*
 * Handles a car class choice and updates the view model's filters only when the chosen class ID
 * differs from the current one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionFragment;

public final class ConditionSelectionHandler implements Function2<Object, Object, Object> {
    public final SelectConditionFragment fragment;

    public ConditionSelectionHandler(SelectConditionFragment selectConditionFragment) {
        this.fragment = selectConditionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num;
        if (obj != null) {
            // The ID can arrive as any object and is parsed from its string form. A non-numeric
            // value throws NumberFormatException, and null becomes a null ID.
            num = Integer.valueOf(Integer.parseInt(obj.toString()));
        } else {
            num = null;
        }
        SelectConditionFragment selectConditionFragment = this.fragment;
        if (Intrinsics.areEqual(selectConditionFragment.getViewModel().selectedCarClassId, num)) {
            return Unit.INSTANCE;
        }
        // A null label obj2 is passed on as the string "null".
        selectConditionFragment.getViewModel().setCarClassFilter(String.valueOf(obj2), num);
        // Choosing a new class also clears the ride capacity and car model filters.
        selectConditionFragment.getViewModel().setRideCapacityFilter(null, null);
        selectConditionFragment.getViewModel().setCarModelFilter(null, null);
        return Unit.INSTANCE;
    }
}
