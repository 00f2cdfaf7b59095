/*
 * Screen for extending a reservation and changing its return place. The reservation DTO and
 * maximum extension hour come from the launching intent or the saved state. A time picker writes
 * the chosen hour and minute into string fields. The change and return-place buttons each send one
 * request through reserveApi with the shared apiCallback, using the progress dialog as a busy
 * flag. The callback dismisses the progress dialog and either routes the result by request name or
 * turns the error code into an exception dialog. Clicks on those dialogs return through
 * getDialogClickListener, which may finish the screen or jump back to the map.
 */
package jp.co.velsalio.tcpquickapps.reserve;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingOutDto;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.map.MapBaseActivity;

import unnamed.DialogClickListener;
import unnamed.DialogHost;
import unnamed.DialogHelper;
import unnamed.DeviceUtils;
import unnamed.AccessTokenStore;
import unnamed.ReadMarkService;
import unnamed.ApiRequestCallback;
import unnamed.ExtensionTimePicker;

/**
 * 予約追加設定画面
 */
public class TcpReserveAddSettingActivity extends Activity implements DialogHost.DialogListenerProvider {
	/** 現在の予約情報DTO */
	private ReserveInfoDto reserveInfo = null;

	/**
	 * Read as a String from the intent or saved state and handed to ExtensionTimePicker; it is
	 * saved in onSaveInstanceState so it survives recreation.
	 */
	private String maxExtensionHour;

	/** セッション管理ヘルパークラス */
	private AccessTokenStore sessionHelper = null;

	/** 予約関連API */
	private ReadMarkService reserveApi = null;

	/** プログレスダイアログ */
	private ProgressDialog progressDialog;

	/** 時間選択ダイアログ */
	private ExtensionTimePicker timePicker;

	/** 延長時間 */
	private String extensionHour;
	/**
	 * Both fields hold zero-padded strings, "00" meaning no extension. They are not saved in
	 * onSaveInstanceState, so after recreation the selection starts again at "00".
	 */
	private String extensionMinute;

	/** APIコールバック */
	private final ApiRequestCallback apiCallback = new ApiRequestCallback() {

		// className names which request finished ("reserveExtension" or "returnPlace");
		// handleApiResult uses it to fetch the matching stored result from reserveApi.
		@Override
		public void onSuccess(String className) {
			// キャンセルの場合は何もしない
			if (apiCallback.isCancelled()) {
				return;
			}

			// プログレスを消す
			dismissProgress();

			// 結果画面遷移処理
			handleApiResult(className);
		}

		@Override
		public void onError(String className, String errorCode) {
			// キャンセルの場合は何もしない
			if (apiCallback.isCancelled()) {
				return;
			}

			// プログレスを消す
			dismissProgress();

			// エラーダイアログを出す
			String errorKey;
			// The listed codes are shown as-is, and any other code falls back to CLIENT_E002, e.g.
			// "E099" becomes errorKey "CLIENT_E002". E008 also restarts the session and E017
			// clears the stored access token. The code travels with the dialog, so
			// getDialogClickListener can return to the map for E008 and E017.
			switch (errorCode) {
				case "CLIENT_E001":
				case "CLIENT_E002":
				case "E001":
				case "E024":
				case "E025":
					errorKey = errorCode;
					break;
				case "E008":
					DeviceUtils.restartSession(TcpReserveAddSettingActivity.this);
					errorKey = errorCode;
					break;
				case "E017":
					// セッション切れ
					sessionHelper.clearAccessToken(getApplicationContext());
					errorKey = errorCode;
					break;
				default:
					errorKey = "CLIENT_E002";
					break;
			}
			showExceptionDialog(errorKey);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tcp_reserve_add_setting);

		// 必要な情報の取得を行う
		if (savedInstanceState == null) {
			// setupReturnPlace dereferences reserveInfo, so the "reserveInfo" extra or saved entry
			// must be present. The keys match those written in onSaveInstanceState.
			this.reserveInfo = (ReserveInfoDto) this.getIntent().getSerializableExtra("reserveInfo");
			this.maxExtensionHour = (String) this.getIntent().getSerializableExtra("maxExtensionHour");
		} else {
			this.reserveInfo = (ReserveInfoDto) savedInstanceState.getSerializable("reserveInfo");
			this.maxExtensionHour = (String) savedInstanceState.getSerializable("maxExtensionHour");
		}

		// セッション管理ヘルパーを生成
		this.sessionHelper = new AccessTokenStore();

		// 予約関連APIを生成
		this.reserveApi = new ReadMarkService();

		// サービスデフォルト値
		this.extensionHour = "00";
		this.extensionMinute = "00";

		// setupReturnPlace needs reserveInfo loaded and setupTimePicker needs maxExtensionHour, so
		// both run after the fields above are set. setupActionButtons only touches timePicker when
		// a click happens.
		this.setupBackButton();
		this.setupReturnPlace();
		this.setupTimePicker();
		this.setupActionButtons();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// コールバック再開
		this.apiCallback.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// コールバック中断
		this.apiCallback.pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);

		// 予約情報
		bundle.putSerializable("reserveInfo", this.reserveInfo);
		// Only the reservation and the maximum hour are kept; the chosen extension time is rebuilt
		// as "00" in onCreate.
		bundle.putSerializable("maxExtensionHour", this.maxExtensionHour);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public void onBackPressed() {
		// 戻る遷移
		finish();
	}

	/**
	 * API結果画面による遷移処理
	 *
	 * @param className 遷移元APIの識別名
	 */
	private void handleApiResult(String className) {
		// For an extension, success shows a completion dialog tagged "reserveExtendComplete",
		// which the dialog listener answers by finishing the screen, and resets the selection. A
		// detail error is shown inline, and an un-extension error appears as a dialog.
		// Return-place success uses tag "dialog", which does not finish the screen. Any other
		// result code shows nothing.
		if ("reserveExtension".equals(className)) {
			// 予約延長APIの結果取得
			ReserveExtensionOutDto dto = this.reserveApi.getReserveExtensionResult();
			if (TcpAppsDef.ResultKbn.Success.code().equals(dto.getResultKbn())) {
				showCompleteDialog(getString(R.string.reserve_complete_message), "reserveExtendComplete");

				// 延長時間をリセット
				this.resetExtensionTime();

			} else if (TcpAppsDef.ResultKbn.ReserveExtensionDetailError.code().equals(dto.getResultKbn())) {
				showErrorView(getString(R.string.error_reservation_limit), dto.getErrorMessage());
			} else if (TcpAppsDef.ResultKbn.UnReserveExtensionDetailError.code().equals(dto.getResultKbn())) {
				showErrorDialog(getString(R.string.dialog_title_confirm2), dto.getErrorMessage());
			}
		} else if ("returnPlace".equals(className)) {
			// 返却場所設定の結果取得
			ReturnPlaceSettingOutDto dto = this.reserveApi.getReturnPlaceResult();
			if (TcpAppsDef.ResultKbn.Success.code().equals(dto.getResultKbn())) {
				showCompleteDialog(getString(R.string.reserve_return_place_change), "dialog");

			} else if (TcpAppsDef.ResultKbn.ReturnPlaceError.code().equals(dto.getResultKbn())) {
				showErrorDialog(getString(R.string.reserve_return_place_modify_error), dto.getErrorMessage());
			}
		}
	}

	/**
	 * 予約エラー情報を隠す
	 */
	private void hideErrorView() {
		findViewById(R.id.error_layout).setVisibility(View.GONE);
	}

	/**
	 * 予約エラー情報を表示する
	 *
	 * @param title   タイトル
	 * @param message メッセージ
	 */
	private void showErrorView(String title, String message) {
		findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.error_title)).setText(title);
		((TextView) findViewById(R.id.error_detail)).setText(message);
	}

	/**
	 * Returns false for a null or empty field; otherwise true when either part is nonzero. For
	 * example, "00"/"30" gives true and "00"/"00" gives false.
	 */
	private boolean hasExtensionTime() {
		if (isEmptyValue(this.extensionHour) || isEmptyValue(this.extensionMinute)) {
			return false;
		}
		return Integer.parseInt(this.extensionHour) != 0 || Integer.parseInt(this.extensionMinute) != 0;
	}

	/**
	 * 時間選択ダイアログをセットアップする
	 */
	private void setupTimePicker() {
		// The picker starts at 0:00; the extension-time click handler presets it from the current
		// selection before each show.
		this.timePicker = new ExtensionTimePicker(this, 0, 0, this.maxExtensionHour);
		this.timePicker.setOnSetListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int hour = Integer.parseInt(TcpReserveAddSettingActivity.this.timePicker.getSelectedHour());
				int minute = Integer.parseInt(TcpReserveAddSettingActivity.this.timePicker.getSelectedMinute());
				TextView extensionDisp = (TextView) findViewById(R.id.extension_time_disp);
				// Choosing 0:00 is stored as no extension. Otherwise the picker's strings are
				// stored unchanged. The label uses the parsed hour without padding and the minute
				// string as returned, e.g. "01"/"30" is formatted with "1" and "30".
				if (hour == 0 && minute == 0) {
					extensionDisp.setText(R.string.reserve_not_extension);
					TcpReserveAddSettingActivity.this.extensionHour = "00";
					TcpReserveAddSettingActivity.this.extensionMinute = "00";
				} else {
					TcpReserveAddSettingActivity.this.extensionHour = TcpReserveAddSettingActivity.this.timePicker.getSelectedHour();
					TcpReserveAddSettingActivity.this.extensionMinute = TcpReserveAddSettingActivity.this.timePicker.getSelectedMinute();
					extensionDisp.setText(getString(R.string.extension_time, String.valueOf(hour), TcpReserveAddSettingActivity.this.extensionMinute));
				}
				TcpReserveAddSettingActivity.this.timePicker.dismiss();
			}
		});
	}

	/**
	 * 延長情報をリセットする
	 */
	private void resetExtensionTime() {
		this.extensionHour = "00";
		this.extensionMinute = "00";
		TextView extensionDisp = (TextView) this.findViewById(R.id.extension_time_disp);
		extensionDisp.setText(R.string.reserve_not_extension);
	}

	/**
	 * 戻るボタンをセットアップする
	 */
	private void setupBackButton() {
		// Also sets the shared header title for this screen.
		final Button btnBack = (Button) this.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		TextView screenTitle = (TextView) this.findViewById(R.id.text_screen_title);
		screenTitle.setText(R.string.reserve_setting);
	}

	/**
	 * 返却場所情報をセットアップする
	 */
	private void setupReturnPlace() {
		// 返却場所の有無で表示調整
		if (!this.reserveInfo.isReturnPlaceFlg()) {
			((View) findViewById(R.id.return_place_is_visible)).setVisibility(View.GONE);
		} else {
			((View) findViewById(R.id.return_place_is_visible)).setVisibility(View.VISIBLE);
			// 返却場所未設定の場合は出発駅名
			TextView returnPlaceDisp = (TextView) findViewById(R.id.return_place_disp);
			// The return-place row appears only when the reservation flag is set. It shows the
			// return store name when a return store code exists, otherwise the station name.
			if (!this.isEmptyValue(reserveInfo.getReturnTenpoCd())) {
				returnPlaceDisp.setText(this.reserveInfo.getReturnTenpoNm());
			} else {
				returnPlaceDisp.setText(this.reserveInfo.getStationNm());
			}
		}

		// エラー表示をクリア
		this.hideErrorView();

		// 延長時間をリセット
		this.resetExtensionTime();
	}

	/**
	 * 変更・確認ボタンをセットアップする
	 */
	private void setupActionButtons() {
		// 延長選択
		this.findViewById(R.id.extension_time_disp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 時間選択ダイアログを表示
				if (hasExtensionTime()) {
					// Reopens the picker on the current choice, or 0:00 when nothing is chosen.
					timePicker.setTime(Integer.parseInt(extensionHour), Integer.parseInt(extensionMinute));
				} else {
					timePicker.setTime(0, 0);
				}
				timePicker.show();
			}
		});

		// 変更ボタン
		this.findViewById(R.id.change_extension_billion).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 既に通信中であれば何もしない
				if (isProgressShowing()) {
					return;
				}

				// エラー表示をクリア
				hideErrorView();

				// 延長時間が選択されていればプログレスを表示してAPI呼び出し
				if (hasExtensionTime()) {
					// The progress dialog is shown before the request so the busy guard is already
					// active if the callback or another tap comes quickly.
					showProgress();
					requestExtension();
				} else {
					showNoTimeSelectedError();
				}
			}
		});

		// 返却場所設定ボタン
		this.findViewById(R.id.change_return_place).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 既に通信中であれば何もしない
				if (isProgressShowing()) {
					return;
				}

				// エラー表示をクリア
				hideErrorView();

				// プログレスを表示
				showProgress();

				// 返却場所設定API
				ReturnPlaceSettingInDto dto = new ReturnPlaceSettingInDto();
				// This request carries only the device id and booking id; unlike the extension
				// request it includes no access token.
				dto.setSmartPhoneId(DeviceUtils.getSmartPhoneId((ContextWrapper) getApplicationContext()));
				dto.setBookingId(reserveInfo.getBookingId());
				reserveApi.requestReturnPlace(dto, apiCallback);
			}
		});
	}

	/**
	 * 予約延長APIの呼び出し
	 */
	private void requestExtension() {
		// The hour and minute strings are parsed into ints, e.g. "01"/"30" is sent as 1 and 30.
		// The callback later reads the result back from reserveApi under "reserveExtension".
		ReserveExtensionInDto dto = new ReserveExtensionInDto();
		dto.setSmartPhoneId(DeviceUtils.getSmartPhoneId((ContextWrapper) getApplicationContext()));
		dto.setAccessToken(this.sessionHelper.getAccessToken(getApplicationContext()));
		dto.setBookingId(this.reserveInfo.getBookingId());
		dto.setExtendHour(Integer.parseInt(this.extensionHour));
		dto.setExtendMinute(Integer.parseInt(this.extensionMinute));
		this.reserveApi.requestReserveExtension(dto, this.apiCallback);
	}

	/**
	 * エラーダイアログ表示
	 *
	 * @param errorCode       エラーコード
	 */
	private void showExceptionDialog(String errorCode) {
		// ダイアログバンドル生成
		Bundle bundle = DialogHelper.createDialogBundle(getApplicationContext(), errorCode);
		// When DialogHelper builds no bundle for the code, no dialog is shown at all.
		if (bundle != null) {
			// ダイアログ表示
			DialogHelper.showDialog(getFragmentManager(), bundle, "exception_dialog", errorCode);
		}
	}

	/**
	 * エラーダイアログ表示
	 *
	 * @param title      タイトル
	 * @param strMessage メッセージ
	 */
	private void showErrorDialog(String title ,String strMessage) {
		// Builds a non-cancelable dialog from a custom layout; its single negative button only
		// closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Resources r = getResources();
		builder.setTitle(title);
		// 渡されたmessageを表示する
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_billion_error,
				(ViewGroup) this.findViewById(R.id.billion_error_dialog));
		TextView message = (TextView) layout.findViewById(R.id.message);
		message.setText(strMessage);
		builder.setView(layout);

		builder.setCancelable(false);

		builder.setNegativeButton(r.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * 完了ダイアログ表示
	 *
	 * @param message  メッセージ
	 * @param dialogTag ダイアログタグ
	 */
	private void showCompleteDialog(String message, String dialogTag) {
		// ダイアログバンドル生成
		Bundle bundle = new Bundle();
		// No error code is passed, so the dialog listener acts on these dialogs only by their tag.
		bundle.putString(getString(R.string.key_title), getString(R.string.dialog_title_confirm));
		bundle.putString(getString(R.string.key_message), message);
		bundle.putString(getString(R.string.key_positive_button), getString(R.string.dialog_ok));

		// ダイアログ表示
		DialogHelper.showDialog(getFragmentManager(), bundle, dialogTag, null);
	}

	/**
	 * 時間未選択エラーダイアログ表示
	 */
	private void showNoTimeSelectedError() {
		// ダイアログバンドル生成
		Bundle bundle = new Bundle();
		// Shows a message and OK button without a title, tagged "error_dialog".
		bundle.putString(getString(R.string.key_message), getString(R.string.reserve_not_select_time_error));
		bundle.putString(getString(R.string.key_positive_button), getString(R.string.dialog_ok));
		DialogHelper.showDialog(getFragmentManager(), bundle, "error_dialog", null);
	}

	/**
	 * プログレスが表示中か判定する
	 *
	 * @return 表示中*true*、非表示*false*
	 */
	private boolean isProgressShowing() {
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * プログレスを表示する
	 */
	private void showProgress() {
		// A new non-cancelable dialog is created on each call; the user cannot dismiss it, so it
		// stays until dismissProgress clears the field in the callback.
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(getString(R.string.loading));
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}

	/**
	 * プログレスを消す
	 */
	private void dismissProgress() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}

	/**
	 * 文字列が空である判定
	 *
	 * @return 空である*true*、空でない*false*
	 */
	private boolean isEmptyValue(final String value) {
		// Treats null and "" alike as empty.
		if (value == null) {
			return true;
		}
		return value.isEmpty();
	}

	@Override
	public DialogClickListener getDialogClickListener() {
		return new DialogClickListener() {
			@Override
			public void onDialogClicked(String tag, int which, String errorCode) {
				// The completion tag finishes the screen whatever button was pressed. For other
				// dialogs, only a positive click or any click on "exception_dialog" goes on. If
				// the code is E008 or E017, the map activity is started with CLEAR_TOP and this
				// screen finishes.
				if ("reserveExtendComplete".equals(tag)) {
					// 完了ダイアログの場合画面終了
					finish();
				} else {
					// OKボタン押下か例外ダイアログ以外は何もしない
					if (which != DialogInterface.BUTTON_POSITIVE &&
							!"exception_dialog".equals(tag)) {
						return;
					}

					// エラーコード確認
					if ("E008".equals(errorCode) || "E017".equals(errorCode)) {
						// セッション切れの場合はマップ画面に遷移
						Intent intent = new Intent(getApplication(), MapBaseActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

						// 本画面終了
						finish();
					}
				}
			}
		};
	}
}
