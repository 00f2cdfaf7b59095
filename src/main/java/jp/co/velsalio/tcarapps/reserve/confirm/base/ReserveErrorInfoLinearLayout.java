/*
 * Renders a list of error strings as stacked rows: setList clears the layout and inflates one
 * item_reserve_error row per string, in list order.
 */
package jp.co.velsalio.tcarapps.reserve.confirm.base;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.Iterator;
import java.util.List;

import unnamed.StringBindingBase;

public final class ReserveErrorInfoLinearLayout extends LinearLayout {

  public ReserveErrorInfoLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * A null or empty list leaves the layout empty; items are not checked, so a null string is
   * passed to setText unchanged.
   */
  public final void setList(List<String> list) {
    this.removeAllViews();
    if(!CollectionUtils.isEmpty(list)) {
      Intrinsics.checkNotNull(list);
      Iterator iterator = list.iterator();
      while(iterator.hasNext()) {
        String item = (String)iterator.next();
        // The row is inflated without a parent and not attached, then added explicitly by addView.
        StringBindingBase binding0 = (StringBindingBase)DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.item_reserve_error, null, false);
        Intrinsics.checkNotNullExpressionValue(binding0, "inflate(...)");
        binding0.setText(item);
        this.addView(binding0.getRoot());
      }
    }
  }
}
