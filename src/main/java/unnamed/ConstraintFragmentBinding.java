/*
 * Data binding for a layout whose root is a ConstraintLayout holding a fragment container, with no
 * variables or observed fields. The constructor maps the views, marks the binding dirty and
 * requests a rebind. executeBindings then just clears the dirty flag, because there is nothing to
 * bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.co.velsalio.tcarapps.R;

public final class ConstraintFragmentBinding extends EmptyViewBinding {

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    // Gives the fragment container slot 1 in the mapped view array; slot 0 holds the root layout.
    viewIdToIndex.put(R.id.fragmentContainer, 1);
  }

  /**
   * Nonzero while a rebind is pending; it starts at -1 so that a fresh binding reports pending
   * work even before invalidateAll sets it to 1.
   */
  public long pendingFlags = -1L;

  public ConstraintFragmentBinding(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, view, 0);
    // Requests two slots: the root and the one id listed in the static map.
    final Object[] viewIds = ViewDataBinding.mapBindings(bindingComponent, view, 2,
      null, viewIdToIndex);
    final FragmentContainerView fragmentContainer = (FragmentContainerView) viewIds[1];
    ((ConstraintLayout) viewIds[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(
    int fieldId,
    Object object,
    int field) {
    return false;
  }


  /**
   * Accepts every variable id and ignores the value, reporting it as handled.
   */
  @Override
  public boolean setVariable(int variableId,
                             @Nullable Object object) {    return true;
  }
}
