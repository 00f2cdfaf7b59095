/*
 * Shows the reservation-complete screen. onCreate inflates the layout and copies three Intent
 * extras into ReserveCompleteViewModel: the reservation number, the corp flag and the
 * nearest-reservation flag. It then calls load() and sets the title. The ViewModel is created
 * lazily on the first getViewModel() call, through ViewModelLazy and this package's two provider
 * classes.
 */
package jp.co.velsalio.tcpquickapps.reserve.complete;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.to;

/**
 * 予約完了画面Activityクラス
 */
public final class ReserveCompleteActivity extends CommonBaseActivity {

	/**
	 * Resolved on the first getValue(), so it must not be read before onCreate, while the activity
	 * has no ViewModelStore yet.
	 */
	@NotNull private final Lazy viewModelDelegate =
            new ViewModelLazy<>(to.b(ReserveCompleteViewModel.class),
            new ReserveCompleteActivity$ViewModelStoreProvider(this), new ReserveCompleteActivity$FactoryProvider(this));

	@Override
	protected void onCreate(@Nullable Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.activity_reserve_complete);

		//ViewModelのセットアップ
		getViewModel().setCommonPrefs(getCommonPrefs());
        // Absent extras fall back to 0 for reserveNo, null for corpFlg and false for
        // nearestReserveFlg. The setters run before load() so that load() sees their values.
        getViewModel().setReserveNo(getIntent().getIntExtra("reserveNo", 0));
        getViewModel().setCorpFlg(getIntent().getStringExtra("corpFlg"));
        getViewModel().setNearestReserveFlg(getIntent().getBooleanExtra("nearestReserveFlg", false));

        //画面部品の初期化処理を呼び出す
		getViewModel().load();

		//タイトル制御
		initTitle();
	}

	/**
	 * タイトルを設定する。
	 */
	private void initTitle() {
		//タイトルの設定
		TextView txtTitle = findViewById(R.id.txtTitle);
		txtTitle.setText(R.string.reserve_complete_str1);
	}

	/**
	 * Returns the same instance on every call once it has been created, including after the
	 * activity is recreated, because the instance lives in the activity's ViewModelStore.
	 */
	@NotNull public final ReserveCompleteViewModel getViewModel() {
        return (ReserveCompleteViewModel) this.viewModelDelegate.getValue();
    }

}
