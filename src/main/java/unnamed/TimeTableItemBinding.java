/*
 * Time-box binding whose only binding state is a dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. A static
 * table maps six view ids to indices, and dirtyFlags is read and written only inside synchronized
 * (this) blocks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.view.timetable.HourBoxView;
import jp.co.velsalio.tcarapps.common.view.timetable.TimeBoxView;

public final class TimeTableItemBinding extends TimeBoxBinding {
  @Nullable
  public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

  public long dirtyFlags;

  static {
    // Indices run from 1 to 6 in declaration order, so a default SparseIntArray lookup that
    // returns 0 means the id is not in the table.
    ID_TO_INDEX.put(R.id.hour_box_three_quarters, 1);
    ID_TO_INDEX.put(R.id.label_text, 2);
    ID_TO_INDEX.put(R.id.hour_box_half, 3);
    ID_TO_INDEX.put(R.id.hour_box_quarter, 4);
    ID_TO_INDEX.put(R.id.hour_box_line, 5);
    ID_TO_INDEX.put(R.id.hour_box_text, 6);
  }

  public TimeTableItemBinding(DataBindingComponent component, View view, TimeBoxView timeBox1,
      TimeBoxView timeBox2, TextView label, TimeBoxView timeBox3, TimeBoxView timeBox4) {
    super(component, view, timeBox1, timeBox2, label, timeBox3, timeBox4);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting the flag to 2 makes hasPendingBindings return true until the next executeBindings
      // resets it to 0.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 31 is accepted, and its value is cast to HourBoxView, so a value of the
    // wrong type throws ClassCastException; other ids return false.
    if(31 == variableId) {
      HourBoxView hourBox = (HourBoxView) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
