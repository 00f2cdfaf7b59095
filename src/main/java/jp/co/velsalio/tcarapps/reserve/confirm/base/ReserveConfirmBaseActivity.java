/*
 * Provides the shared frame for reservation-confirm screens. A subclass supplies the content
 * through createFragment, which onCreate adds to the container only when the activity starts
 * fresh. showError first brings MapBaseActivity to the front, removing the activities above it,
 * and then opens TcpReserveErrorActivity on top with the error's message, link title and link URL.
 */
package jp.co.velsalio.tcarapps.reserve.confirm.base;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.reserve.TcpReserveErrorActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;

import unnamed.ActivityReserveConfirmBinding;

public abstract class ReserveConfirmBaseActivity extends CommonBaseActivity {

  public static final int defaultIndex = 0;

  /**
   * Called only from onCreate, and only when there is no saved state; each call should return a
   * new fragment instance.
   */
  public abstract ReserveConfirmBaseFragment createFragment();

  public final void showError(ErrorInfoDto errorInfo) {
    // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MapBaseActivity and
    // reuses that instance, so the error screen opens directly above the map.
    Intent top = new Intent(this, MapBaseActivity.class);
    top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(top);
    Intent intent = new Intent(this.getApplication(), TcpReserveErrorActivity.class);
    intent.putExtra("errorMessage", errorInfo.getErrorMessage());
    intent.putExtra("linkUrlTitle", errorInfo.getLinkUrlTitle());
    intent.putExtra("linkUrl", errorInfo.getLinkUrl());
    startActivity(intent);
  }

  @Override  // jp.co.velsalio.tcarapps.common.CommonBaseActivity
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is only checked for null and is not kept.
    Intrinsics.checkNotNullParameter((ActivityReserveConfirmBinding) DataBindingUtil.setContentView(this, R.layout.activity_reserve_confirm), "<set-?>");
    // After recreation the FragmentManager restores the earlier fragment, so adding it again here
    // would stack a duplicate.
    if(savedInstanceState == null) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
      FragmentTransaction fragmentTransaction0 = fragmentManager.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(fragmentTransaction0, "beginTransaction()");
      fragmentTransaction0.setReorderingAllowed(true);
      fragmentTransaction0.add(R.id.fragmentContainer, this.createFragment());
      fragmentTransaction0.commit();
    }
  }
}
