/*
 * Error screen showing a message and, when both a link title and a link URL are given, an
 * underlined clickable link. These values come from intent extras on first start and from saved
 * state after recreation. Back presses log an analytics event before closing, and dialog results
 * are ignored through NoOpResultListener.
 */
package jp.co.velsalio.tcarapps.reserve;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.HitBuilders;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;

import unnamed.CoroutineLaunch;
import unnamed.AlertDialogFragment.DialogHost;
import unnamed.ErrorBackClickListener;
import unnamed.ConfirmPresenter;
import unnamed.ReserveErrorClickListener;

public class TcpReserveErrorActivity extends Activity implements DialogHost {

	/**
	 * 各種データ退避用文字列
	 */
	public String errorMessage = null;
	/**
	 * The link title and URL; the link is shown only when both are non-null.
	 */
	public String linkUrlTitle = null;
	public String linkUrl = null;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_error_layout);

		if(null == savedInstanceState) {
			errorMessage = this.getIntent().getStringExtra("errorMessage");
			linkUrlTitle = this.getIntent().getStringExtra("linkUrlTitle");
			linkUrl = this.getIntent().getStringExtra("linkUrl");
		} else{
			errorMessage = savedInstanceState.getString("errorMessage");
			linkUrlTitle = savedInstanceState.getString("linkUrlTitle");
			linkUrl = savedInstanceState.getString("linkUrl");
		}

		/* 前の画面に戻るボタン */
		Button back = (Button) findViewById(R.id.reserve_back_btn);
		back.setOnClickListener(new ErrorBackClickListener(this));

		/* メニューラベル */
		final TextView reserveLabelText = (TextView) findViewById(R.id.reserve_title_label_text);
		reserveLabelText.setText(R.string.service_error);

		// The listener is attached only in the same case in which the link is made visible below.
		if (linkUrlTitle != null && linkUrl != null) {
			findViewById(R.id.txt_link).setOnClickListener(new ReserveErrorClickListener(this));
		}

		((TextView)findViewById(R.id.reserve_error_message)).setText(errorMessage);

		if (linkUrlTitle != null && linkUrl != null) {
			findViewById(R.id.txt_link).setVisibility(View.VISIBLE);
			TextView linkUrlString = (TextView) findViewById(R.id.txt_link);
			// The underline covers the whole title, from index 0 to its length.
			Spannable spanStr = Spannable.Factory.getInstance().newSpannable(linkUrlTitle);
			UnderlineSpan span = new UnderlineSpan();
			spanStr.setSpan(span, 0, linkUrlTitle.length(), spanStr.getSpanFlags(span));
			linkUrlString.setText(spanStr, TextView.BufferType.SPANNABLE);
		} else {
			findViewById(R.id.txt_link).setVisibility(View.GONE);
		}

		// Sets the static selectionReset flag each time this screen is created.
		CoroutineLaunch.selectionReset = true;
	}

	/**
	 * Routes through onBackPressed, so this path also logs the analytics event.
	 */
	public void onClickBackButton(View view) {
		this.onBackPressed();
		return;
	}

	@Override
	public final void onBackPressed() {
		// The event carries the class name as its category, onBackPressed as its action and an
		// empty label.
		TcpAppsApplication.instance.logAnalyticsEvent(
				new HitBuilders.EventBuilder()
						.setCategory("TcpReserveErrorActivity")
						.setAction("onBackPressed")
						.setLabel("")
						.build());
		finish();
	}

	@Override
	public final void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("errorMessage", errorMessage);
		outState.putString("linkUrlTitle", linkUrlTitle);
		outState.putString("linkUrl", linkUrl);
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		return false;
	}

	@Override
	public final ConfirmPresenter getPresenter() {
		// Returns a listener that ignores every dialog result, so dialogs on this screen trigger
		// no navigation.
		return new NoOpResultListener();
	}
}
