/*
 * Hosts the reservation and vacancy list screen and the navigation out of it. onCreate only
 * inflates the layout and wires the back button and the title; it never reads
 * ReserveInfoListViewModel, so the ViewModel is first created when a method below reads it.
 * returnToUsingCar replaces this screen with UsingCarActivity. openReserveDetail sends one
 * reservation as JSON, plus flags from the ViewModel's info DTO, to ReserveDetailActivity.
 * openMapScreen turns a vacancy into a MapParameterDto and sends it as JSON to MapBaseActivity.
 */
package jp.co.velsalio.tcpquickapps.reserve.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpquickapps.common.dto.MapParameterDto;
import jp.co.velsalio.tcpquickapps.map.MapBaseActivity;
import jp.co.velsalio.tcpquickapps.reserve.detail.ReserveDetailActivity;

import kotlin.Lazy;

import net.arnx.jsonic.JSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.tl;
import unnamed.to;

/**
 * 車両予約/駐車時状態
 *  予約情報一覧
 */
public final class ReserveInfoListActivity extends CommonBaseActivity {

	@NotNull private final Lazy viewModelDelegate =
            new ViewModelLazy<>(to.b(ReserveInfoListViewModel.class),
            new ReserveInfoListActivity$ViewModelStoreProvider(this), new ReserveInfoListActivity$FactoryProvider(this));

	@Override
	protected void onCreate(@Nullable Bundle saved) {
		super.onCreate(saved);
		//画面を作成する
		setContentView(R.layout.activity_reserve_info_list);

		initViews();
	}

	/**
	 * 画面部品の設定を行う。
	 */
	private void initViews() {
		//カスタムタイトルバーの「戻る」ボタンイベント設定
		Button btnBack = findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Goes through normal back handling instead of calling finish(), so any back-press
				// override in the class hierarchy still applies.
				onBackPressed();
            }
		});
		TextView txtTitle = findViewById(R.id.txtTitle);
		txtTitle.setText(R.string.reserve_info_list);
	}

	/**
	 * 車両操作画面に戻る。
	 */
	public final void returnToUsingCar() {
		Intent intent = new Intent(getApplication(), UsingCarActivity.class);
		startActivity(intent);
		// Finishing right after startActivity takes this screen off the back stack, so pressing
		// back in UsingCarActivity does not return here.
		finish();
	}

	/**
	 * 予約の詳細を表示する
	 *
	 * @param reserveInfo 予約情報
	 */
	public final void openReserveDetail(@NotNull ReserveInfoDto reserveInfo) {
		tl.d(reserveInfo, "reserveInfo");
		Intent intent = new Intent(getApplication(), ReserveDetailActivity.class);
		// Encoded with JSONIC; ReserveDetailActivity decodes it back into the same ReserveInfoDto
		// class.
		intent.putExtra("reserveInfo", JSON.encode(reserveInfo));
		// The first read of getViewModel() here creates the ViewModel if nothing has read it yet.
		// Both flags are sent as strings, and the receiver passes each one to tl.a with "1".
		intent.putExtra("corpFlg", getViewModel().getInfoDto().getCorpFlg());
		intent.putExtra("usageExemptNocFlg", getViewModel().getInfoDto().getUsageExemptNocFlg());
		// The receiver reads this value with getBooleanExtra, defaulting to false. It is built by
		// passing the reservation's kind and the InUse code to tl.a.
		intent.putExtra("carUsed", tl.a(reserveInfo.getReserveInfoKbn(), TcpAppsDef.ReserveInfoKbn.InUse.code()));
		this.startActivity(intent);
	}

	/**
	 * 空車情報の地図を表示する
	 */
	public final void openMapScreen(VacantInfoDto vacantInfoDto) {
		tl.d(vacantInfoDto, "vacantInfoDto");
		Intent intent = new Intent(getApplication(), MapBaseActivity.class);

		MapParameterDto dto = new MapParameterDto();

		String classNm = vacantInfoDto.getCarClassNm();
		// A class name equal to the UNSPECIFIED alias is left unset in the DTO. Any other value,
		// including null, is copied.
		if (!TextUtils.equals(classNm, TcpAppsDef.CarClassKbn.UNSPECIFIED.alias())) {
			dto.setClassNm(classNm);
		}

		// useTime is sent as its decimal text; for example, 30 becomes "30".
		dto.setUseTime(String.valueOf(vacantInfoDto.getUseTime()));
		dto.setLat(vacantInfoDto.getStationLat());
		dto.setLon(vacantInfoDto.getStationLon());
		// Produces twelve digits: a four-digit year, then month, day, 24-hour hour and minute. It
		// uses the device's default time zone, because the locale does not change the zone.
		dto.setStartDate((new SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN)).format(vacantInfoDto.getStartDate()));

		// If a MapBaseActivity already exists in the task, every activity above it is closed, this
		// screen included, and that instance comes to the top; in the standard launch mode it is
		// recreated with this intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		intent.putExtra("urlParam", JSON.encode(dto));
		this.startActivity(intent);
	}

	/**
	 * Resolves the lazy ViewModel, so it may only be called once onCreate has started.
	 */
	@NotNull private ReserveInfoListViewModel getViewModel() {
		return (ReserveInfoListViewModel) this.viewModelDelegate.getValue();
    }
}
