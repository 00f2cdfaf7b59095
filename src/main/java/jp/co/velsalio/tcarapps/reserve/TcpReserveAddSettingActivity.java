/*
 * Screen for extending a reservation and setting its return place. onCreate reads the reservation
 * and the maximum extension hours from the intent or from restored state, fills the labels, builds
 * a two-column hour and minute drum picker, and hands clicks to listener objects that take this
 * activity. Request outcomes reach resultCallback by tag, which reads the matching result from
 * reserveResponse. That callback closes the progress dialog and, only while the screen is resumed,
 * shows a completion dialog, inline error text or an error dialog. Dialog results come back
 * through getPresenter, which closes the screen after a completed extension or returns to the map
 * screen for the E008 and E017 session errors.
 */
package jp.co.velsalio.tcarapps.reserve;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingOutDto;

import unnamed.BaseTask;
import unnamed.CommonHelper;
import unnamed.DialogHost;
import unnamed.DrumPickerDialog;
import unnamed.ErrorCallback2;
import unnamed.ErrorDialogs;
import unnamed.HourSnapHandler;
import unnamed.LoginManager;
import unnamed.MinuteSnapHandler;
import unnamed.ReserveRequestManager;
import unnamed.ReserveTimeClickListener;
import unnamed.ReserveBackClickListener;
import unnamed.ExtendClickListener;
import unnamed.ReturnPlaceClickListener;
import unnamed.ReturnPlaceSetClickListener;

public class TcpReserveAddSettingActivity extends Activity implements DialogHost {

	/**
	 * Maximum extension hours as a decimal string. onCreate parses it to size the hour column, and
	 * it is saved across recreation together with reserveInfo.
	 */
	public String maxExtensionHour;
	public ReserveInfoDto reserveInfo = null;

	public LoginManager sessionManager = null;
	public ReserveRequestManager reserveResponse = null;

	/**
	 * The currently chosen extension hour and minute strings. They are reset to "00" on create and
	 * after a successful extension, and isExtendTimeSelected reads them.
	 */
	public String extendHour;
	public String extendMinute;

	/**
	 * Set by showProgressDialog; each callback path dismisses it and sets it back to null.
	 */
	public ProgressDialog progressDialog;
	public DrumPickerDialog timePicker;

	/**
	 * Receives request outcomes by tag. The enabledFlag, set by onPause and cleared by onResume,
	 * makes both methods return right after closing the progress dialog while the screen is not in
	 * front.
	 */
	public final BaseTask resultCallback = new BaseTask(0) {

		public final void handleResponse(final String tag) {
			// The progress dialog is closed even when the response is dropped, so the resumed
			// screen is not left behind it.
			if(progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if(this.enabledFlag) {
				return; // 画面遷移済みの場合は無処理
			}

			// The result code picks the outcome. Success shows the completion dialog tagged
			// reserveExtendComplete and resets the selection to zero. A detail error shows the
			// server message inline under the extension field, and the other error kind shows a
			// modal error dialog. Any other code does nothing beyond closing the progress dialog.
			if ("reserveExtension".equals(tag)) {
				final ReserveExtensionOutDto resultDto =
					TcpReserveAddSettingActivity.this.reserveResponse.reserveExtensionResult;
				if (TcpAppsDef.ResultKbn.Success.code().equals(resultDto.getResultKbn())) {
					showResultDialog(getString(R.string.reserve_extension_title),"reserveExtendComplete");
					extendHour = "00";
					extendMinute = "00";
					((TextView) findViewById(R.id.reserve_extend_time_text)).setText(R.string.extend_time_init_value);
				} else if (TcpAppsDef.ResultKbn.ReserveExtensionDetailError.code().equals(resultDto.getResultKbn())) {
					final String kbnNm = getString(R.string.reserve_extend_error_title);
					final String text = resultDto.getErrorMessage();
					// エラー表示追記
					findViewById(R.id.reserve_extend_error_layout).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.reserve_extend_error_header_text)).setText(kbnNm);
					((TextView) findViewById(R.id.reserve_extend_error_value_text)).setText(text);
				} else if (TcpAppsDef.ResultKbn.UnReserveExtensionDetailError.code().equals(resultDto.getResultKbn())) {
					showErrorDialog(getString(R.string.reserve_extension_error_title), resultDto.getErrorMessage());
				}

			} else if ("returnPlace".equals(tag)) {
				final ReturnPlaceSettingOutDto resultDto =
					TcpReserveAddSettingActivity.this.reserveResponse.returnPlaceResult;
				if (TcpAppsDef.ResultKbn.Success.code().equals(resultDto.getResultKbn())) {
					showResultDialog(getString(R.string.return_place_setting_title),"dialog");
				} else if (TcpAppsDef.ResultKbn.ReturnPlaceError.code().equals(resultDto.getResultKbn())) {
					showErrorDialog(getString(R.string.return_place_setting_error_title), resultDto.getErrorMessage());
				}
			}

		}

		@Override
		public final void onError(final String errorCode) {
			if(progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if(this.enabledFlag) {
				return; // 画面遷移済みの場合は無処理
			}

			// Known server and client codes are shown as they are. E008 first wipes the
			// "first_time" preferences and E017 first logs out. Any other code, for example E099,
			// is replaced by CLIENT_E002 before the dialog is built. A null errorCode would throw
			// NullPointerException in the String switch.
			String errorDialogCode = errorCode;
			switch (errorCode) {
			case "E001":
			case "E024":
			case "E025":
			case "CLIENT_E001":
			case "CLIENT_E002":
				break;
			case "E008":
				SharedPreferences.Editor pref = getSharedPreferences("first_time", MODE_PRIVATE).edit();
				pref.clear();
				pref.commit();
				break;
			case "E017":
				TcpReserveAddSettingActivity.this.sessionManager.logout(getApplicationContext());
				break;
			default:
				errorDialogCode = "CLIENT_E002";
			}
			// The exception_dialog tag is what lets getPresenter send E008 and E017 dismissals
			// back to the map screen.
			final String exceptionTag = "exception_dialog";
			final Bundle errorBundle =
				ErrorDialogs.buildErrorBundle(getApplicationContext(), errorDialogCode);
			ErrorDialogs.showDialog(getFragmentManager(), errorBundle, exceptionTag);
		}
	};

	// 延長時間が選択されているか
	public static boolean isExtendTimeSelected(final TcpReserveAddSettingActivity ac) {
		// True only when both parts are non-empty and not both zero: "00" and "15" give true,
		// while "00" and "00" give false. Non-numeric text makes parseInt throw
		// NumberFormatException.
		final String hour = ac.extendHour;
		if (hour != null && !hour.isEmpty()) {
			final String minute = ac.extendMinute;
			if (minute != null && !minute.isEmpty()
					&& (Integer.parseInt(ac.extendHour) != 0 || Integer.parseInt(ac.extendMinute) != 0)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows a non-cancelable alert with the given title and the message placed in the
	 * server_error_dialog layout. Its single cancel button uses NoOpClickListener, so pressing it
	 * only closes the dialog.
	 */
	public final void showErrorDialog(final String exceptionType, final String errorMessage) {
		final AlertDialog.Builder b = new AlertDialog.Builder(this);
		final Resources res = getResources();
		b.setTitle(exceptionType);
		final LayoutInflater factory = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		final View view = factory.inflate(R.layout.server_error_dialog, (ViewGroup) findViewById(R.id.layout_root));
		((TextView) view.findViewById(R.id.txt_dicription)).setText(errorMessage);
		b.setView(view);
		b.setCancelable(false);
		b.setNegativeButton(res.getString(R.string.cancel), new NoOpClickListener());
		final AlertDialog alert = b.create();
		alert.show();
	}

	/**
	 * Builds the button dialog's arguments (the completed message, the title and an OK button) and
	 * shows it through ErrorDialogs with code as the tag. "reserveExtendComplete" is the tag that
	 * getPresenter finishes on.
	 */
	public final void showResultDialog(final String title, final String code) {
		final Bundle message = new Bundle();
		message.putString(getString(R.string.fragment_alert_button_dialog_param_key_negative), getString(R.string.completed));
		message.putString(getString(R.string.fragment_alert_button_dialog_param_key_title),title);
		message.putString(getString(R.string.fragment_alert_button_dialog_param_key_negative_btn), getString(R.string.ok));
		ErrorDialogs.showDialog(getFragmentManager(), message, code);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_add_setting_layout);

		// A fresh start reads the intent extras, while a recreation reads the copies stored by
		// onSaveInstanceState. reserveInfo must be non-null, since it is dereferenced below
		// without a check.
		if (savedInstanceState == null) {
			this.reserveInfo = (ReserveInfoDto) this.getIntent().getSerializableExtra("reserveInfo");
			maxExtensionHour = (String) this.getIntent().getSerializableExtra("maxExtensionHour");
		} else {
 			this.reserveInfo = (ReserveInfoDto) savedInstanceState.getSerializable("reserveInfo");
 			maxExtensionHour = (String) savedInstanceState.getSerializable("maxExtensionHour");
 		}

		this.sessionManager = new LoginManager();
		this.reserveResponse = new ReserveRequestManager();

		this.extendHour = "00";
		this.extendMinute = "00";

		/* 前の画面に戻るボタン */
		Button back = (Button) findViewById(R.id.reserve_back_btn);
		back.setOnClickListener(new ReserveBackClickListener(this));

		/* メニューラベル */
		final TextView reserveLabelText = (TextView) findViewById(R.id.reserve_title_label_text);
		reserveLabelText.setText(R.string.reserve_add_setting);

		/* 返却店舗表示 */
		if(!this.reserveInfo.isReturnPlaceFlg()) {
			findViewById(R.id.reserve_set_return_place_layout).setVisibility(View.GONE);
		} else {
			findViewById(R.id.reserve_set_return_place_layout).setVisibility(View.VISIBLE);
			final TextView setReturnPlaceValue = (TextView) findViewById(R.id.reserve_set_return_place_value);
			final String returnTenpoCd = this.reserveInfo.getReturnTenpoCd();
			if (returnTenpoCd != null && !returnTenpoCd.isEmpty()) {
				setReturnPlaceValue.setText(this.reserveInfo.getReturnTenpoNm());
			} else {
				setReturnPlaceValue.setText(this.reserveInfo.getStationNm());
			}
		}

		findViewById(R.id.reserve_extend_error_layout).setVisibility(View.GONE);
		this.extendHour = "00";
		this.extendMinute = "00";
		((TextView)findViewById(R.id.reserve_extend_time_text)).setText(R.string.extend_time_init_value);

		final DrumPickerDialog picker = new DrumPickerDialog(this, R.style.DrumPickerDialogTheme);
		picker.hourValues = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
		picker.minuteValues = new String[]{"00", "15", "30", "45"};
		picker.hourSnapHandler = new HourSnapHandler(picker);
		picker.minuteSnapHandler = new MinuteSnapHandler(picker);

		// 延長可能な最大時間に合わせて時間の選択肢を作成（100時間以上は3桁でゼロ埋め）
		final int maxHour = Integer.parseInt(maxExtensionHour);
		picker.hourValues = new String[maxHour + 1];
		for (int hour = 0; maxHour >= hour; hour++) {
			if (100 <= maxHour) {
				if (10 > hour) {
					picker.hourValues[hour] = CommonHelper.concat(hour, "00");
				} else if (100 > hour && hour >= 10) {
					picker.hourValues[hour] = CommonHelper.concat(hour, "0");
				} else {
					picker.hourValues[hour] = String.valueOf(hour);
				}
			} else if (10 > hour) {
				picker.hourValues[hour] = CommonHelper.concat(hour, "0");
			} else {
				picker.hourValues[hour] = String.valueOf(hour);
			}
		}
		// Window features must be requested before setContentView, and the drum views can only be
		// found after it.
		picker.requestWindowFeature(Window.FEATURE_NO_TITLE);
		picker.setContentView(R.layout.drum_picker_dialog);
		picker.okButton = (Button) picker.findViewById(R.id.drum_picker_ok_btn);
		picker.hourLayout = (LinearLayout) picker.findViewById(R.id.drum_hour_layout);
		picker.minuteLayout = (LinearLayout) picker.findViewById(R.id.drum_minute_layout);
		picker.hourScrollView = (CustomScrollView) picker.findViewById(R.id.drum_hour_scroll);
		picker.minuteScrollView = (CustomScrollView) picker.findViewById(R.id.drum_minute_scroll);

		// 時間・分のドラム項目を作成
		for (int column = 0; column < 2; column++) {
			ViewGroup layout;
			String[] values;
			if (column == 0) {
				layout = picker.hourLayout;
				values = picker.hourValues;
			} else {
				layout = picker.minuteLayout;
				values = picker.minuteValues;
			}
			for (int index = 0; index < values.length; index++) {
				final View item = picker.getLayoutInflater().inflate(R.layout.drum_item, null);
				((TextView) item.findViewById(R.id.drum_item_value)).setText(values[index]);
				if (column > 0) {
					((TextView) item.findViewById(R.id.drum_item_unit)).setText(R.string.extend_minute_unit);
				}
				layout.addView(item);
			}
			// 先頭と末尾に余白用の項目を追加
			picker.topPaddingView = picker.getLayoutInflater().inflate(R.layout.drum_item, null);
			final View bottomPaddingView = picker.getLayoutInflater().inflate(R.layout.drum_item, null);
			layout.addView(picker.topPaddingView, 0);
			layout.addView(bottomPaddingView, layout.getChildCount());
		}
		// The picker itself listens to both scroll views. Both columns start at position 0,
		// matching the "00" selection set above.
		picker.hourScrollView.setOnScrollViewListener(picker);
		picker.minuteScrollView.setOnScrollViewListener(picker);
		picker.hourPosition = 0;
		picker.minutePosition = 0;
		// timePicker is stored before the listeners that take this activity are attached.
		this.timePicker = picker;
		final ReserveTimeClickListener positiveClickListener = new ReserveTimeClickListener(this);
		picker.okButton.setOnClickListener(positiveClickListener);

		findViewById(R.id.reserve_extend_time_text)
			.setOnClickListener(new ExtendClickListener(this));

		// 返却場所設定
		findViewById(R.id.return_place_layout).setOnClickListener(new ReturnPlaceClickListener(this));
		findViewById(R.id.reserve_return_setting_btn).setOnClickListener(new ReturnPlaceSetClickListener(this));
	}

	/**
	 * Not cancellable. It stays until a response or error callback dismisses it and nulls the
	 * field, also when that callback arrives while paused.
	 */
	public static void showProgressDialog (final TcpReserveAddSettingActivity ac) {
		ac.progressDialog = new ProgressDialog(ac);
		ac.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		final String message = ac.getString(R.string.progress_dialog_message);
		ac.progressDialog.setMessage(message);
		ac.progressDialog.setCancelable(false);
		ac.progressDialog.show();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Cleared on resume so that callbacks arriving while the screen is in front are handled.
		this.resultCallback.enabledFlag = false;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Set on pause so that callbacks arriving in the background only close the progress
		// dialog.
		this.resultCallback.enabledFlag = true;
		return;
	}

	@Override
	public final void onBackPressed() {
		// Closes the screen directly, without passing to super.
		finish();
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public final void onStop() {
		super.onStop();
		return;
	}

	@Override
	public final void onSaveInstanceState(@NonNull final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same keys that onCreate reads back on recreation.
		outState.putSerializable("reserveInfo", this.reserveInfo);
		outState.putSerializable("maxExtensionHour", this.maxExtensionHour);
	}

	@Override
	public final ErrorCallback2 getPresenter() {

		// A completed extension (tag reserveExtendComplete) finishes the screen. For an OK result
		// or the exception dialog, error E008 or E017 starts the map screen with CLEAR_TOP,
		// removing the activities above it, and closes this one. Other results change nothing.
		return new ErrorCallback2(){

			@Override
			public final void onResult(final int resultCode, final String tag, final String errorCode) {

				if("reserveExtendComplete".equals(tag)) {
					finish();
				} else if(resultCode == Activity.RESULT_OK || "exception_dialog".equals(tag)) {
					if("E008".equals(errorCode) ||
						"E017".equals(errorCode) ) {
						final Intent intent = new Intent(getApplication(), MapBaseActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}
				}
			}
		};
	}
}
