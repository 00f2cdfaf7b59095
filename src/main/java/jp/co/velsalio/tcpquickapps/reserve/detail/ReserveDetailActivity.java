/*
 * Shows the details of one reservation. onCreate binds the layout through data binding and decodes
 * the reservation, passed as a JSON string in the reserveInfo extra, into a ReserveInfoDto. It
 * hands that DTO and three more extras to ReserveDetailViewModel, calls load(), then wires the
 * back button and the title. ReserveInfoListActivity.openReserveDetail sends these extras, so the
 * extra names and the JSON class must match on both sides.
 */
package jp.co.velsalio.tcpquickapps.reserve.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;

import kotlin.Lazy;

import net.arnx.jsonic.JSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityReserveDetailBinding;
import unnamed.tl;
import unnamed.to;

/**
 * 予約詳細
 */
public final class ReserveDetailActivity extends CommonBaseActivity {

	/** ViewModel */
	@NotNull private final Lazy viewModelDelegate =
            new ViewModelLazy<>(to.b(ReserveDetailViewModel.class),
            new ReserveDetailActivity$ViewModelStoreProvider(this), new ReserveDetailActivity$FactoryProvider(this));

	/** 画面バインド情報 */
    @SuppressWarnings("NullableProblems")
    @NotNull public ActivityReserveDetailBinding binding;

	@Override
	protected void onCreate(@Nullable Bundle saved) {
		super.onCreate(saved);

		//ビューのセットアップ
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_reserve_detail);

		//ViewModelのセットアップ
		getViewModel().setCommonPrefs(getCommonPrefs());

		//画面引数を受け取る
		String reserveInfoStr = getIntent().getStringExtra("reserveInfo");
		// A missing extra becomes an empty string, so JSON.decode is given a String rather than
		// null.
		if (reserveInfoStr == null) {
			reserveInfoStr = "";
        }

		//ViewModelに予約情報をセットアップする
		getViewModel().setReserveInfo(JSON.decode(reserveInfoStr, ReserveInfoDto.class));
		// corpFlg and usageExemptNocFlg arrive as strings, and each is passed to tl.a together
		// with "1" before it reaches its setter. carUsed defaults to false when the extra is
		// absent.
		getViewModel().setCorpFlg(tl.a(getIntent().getStringExtra("corpFlg"), "1"));
		getViewModel().setUsageExemptNocFlg(tl.a(getIntent().getStringExtra("usageExemptNocFlg"), "1"));
		getViewModel().setCarUsed(getIntent().getBooleanExtra("carUsed", false));

		// load() runs after every setter so that it works on the full set of inputs. It also runs
		// again each time the activity is recreated.
		getViewModel().load();

		//「戻る」ボタンのイベント設定
		initViews();
	}

	/**
	 * 画面部品の設定を行う。
	 */
	private void initViews() {
		//戻るボタン
		Button btnBack = findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// Closes only this screen and returns to the activity below it in the back stack.
				finish();
			}
		});

		TextView txtTitle = findViewById(R.id.txtTitle);
		txtTitle.setText(R.string.reserve_detail_str1);
	}

	@NotNull public final ReserveDetailViewModel getViewModel() {
		return (ReserveDetailViewModel) this.viewModelDelegate.getValue();
    }
}
