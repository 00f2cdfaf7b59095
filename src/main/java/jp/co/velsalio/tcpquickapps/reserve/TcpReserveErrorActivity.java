/*
 * Shows a reservation error message, optionally with an underlined link whose URL opens when
 * tapped. The message, link title and URL come from the intent or from saved state and are written
 * back in onSaveInstanceState. The link appears and gets a click handler only when both title and
 * URL are non-null. Backing out and opening the link each log an analytics event first, and a
 * failure to open the URL shows a CLIENT_E003 exception dialog.
 */
package jp.co.velsalio.tcpquickapps.reserve;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;

import unnamed.DialogClickListener;
import unnamed.DialogHost;
import unnamed.DialogHelper;
import unnamed.UrlOpener;

/**
 * 予約エラー画面
 */
public class TcpReserveErrorActivity extends Activity implements DialogHost.DialogListenerProvider {
	/** エラーメッセージ */
	private String errorMessage = null;

	/** リンクURLタイトル */
	private String linkUrlTitle = null;

	/** リンクURL */
	private String linkUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tcp_reserve_error);

		// 引数取得
		if (savedInstanceState == null) {
			// On first launch the values come from intent extras; after recreation they come from
			// the bundle using the same keys.
			this.errorMessage = this.getIntent().getStringExtra("errorMessage");
			this.linkUrlTitle = this.getIntent().getStringExtra("linkUrlTitle");
			this.linkUrl = this.getIntent().getStringExtra("linkUrl");
		} else {
			this.errorMessage = savedInstanceState.getString("errorMessage");
			this.linkUrlTitle = savedInstanceState.getString("linkUrlTitle");
			this.linkUrl = savedInstanceState.getString("linkUrl");
		}

		// setupLinkButton and setupErrorView both test the same null condition, so the listener
		// and the link's visibility always agree.
		this.setupBackButton();
		this.setupLinkButton();
		this.setupErrorView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);

		bundle.putString("errorMessage", this.errorMessage);
		bundle.putString("linkUrlTitle", this.linkUrlTitle);
		bundle.putString("linkUrl", this.linkUrl);
	}

	/**
	 * The header button and onClickBackButton both end here, so every exit logs one
	 * "onBackPressed" event with an empty label.
	 */
	@Override
	public void onBackPressed() {
		// Google Analytics ログ送信
		TcpAppsApplication.getSharedInstance().logAnalyticsEvent(
				new HitBuilders.EventBuilder()
						.setCategory("TcpReserveErrorActivity")
						.setAction("onBackPressed").setLabel("").build()
		);

		// 戻る遷移
		this.finish();
	}

	public void onClickBackButton(View view) {
		this.onBackPressed();
	}

	/**
	 * リンクボタンをセットアップする
	 */
	private void setupLinkButton() {
		// Without both values, no listener is attached and the view is hidden by setupErrorView.
		if (this.linkUrlTitle != null && this.linkUrl != null) {
			this.findViewById(R.id.error_link).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Google Analytics ログ送信
					TcpAppsApplication.getSharedInstance().logAnalyticsEvent(
							new HitBuilders.EventBuilder()
									.setCategory("TcpReserveErrorActivity")
									.setAction("onClickUrl").setLabel(linkUrl).build()
					);

					// Webページへ遷移
					try {
						// Any exception thrown while opening the URL is caught and reported as
						// CLIENT_E003 instead of ending the screen.
						UrlOpener.openUrl(TcpReserveErrorActivity.this, linkUrl);
					} catch (Exception e) {
						showExceptionDialog("CLIENT_E003");
					}
				}
			});
		}
	}

	/**
	 * 戻るボタンをセットアップする
	 */
	private void setupBackButton() {
		final Button btnBack = (Button) this.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		TextView screenTitle = (TextView) this.findViewById(R.id.text_screen_title);
		screenTitle.setText(R.string.error);
	}

	/**
	 * 予約エラーViewをセットアップする
	 */
	private void setupErrorView() {
		// エラーメッセージ設定
		((TextView) this.findViewById(R.id.error_message)).setText(this.errorMessage);

		if (this.linkUrlTitle != null && this.linkUrl != null) {
			// リンクタイトルをテキスト表示
			this.findViewById(R.id.error_link).setVisibility(View.VISIBLE);

			TextView errorLink = (TextView) this.findViewById(R.id.error_link);
			// 下線を追加
			Spannable spannableText = Spannable.Factory.getInstance().newSpannable(this.linkUrlTitle);
			UnderlineSpan uline = new UnderlineSpan();
			// The underline covers the whole title, from index 0 to its length.
			spannableText.setSpan(uline, 0, this.linkUrlTitle.length(), spannableText.getSpanFlags(uline));

			errorLink.setText(spannableText, TextView.BufferType.SPANNABLE);

		} else {
			// リンクタイトルを非表示
			this.findViewById(R.id.error_link).setVisibility(View.GONE);
		}
	}

	/**
	 * エラーダイアログ表示
	 *
	 * @param errorCode       エラーコード
	 */
	private void showExceptionDialog(String errorCode) {
		// ダイアログバンドル生成
		Bundle bundle = DialogHelper.createDialogBundle(getApplicationContext(), errorCode);
		if (bundle != null) {
			// ダイアログ表示
			DialogHelper.showDialog(getFragmentManager(), bundle, "exception_dialog", errorCode);
		}
	}

	@Override
	public DialogClickListener getDialogClickListener() {
		// All dialog clicks are ignored, so the CLIENT_E003 dialog leads to no navigation.
		return new DialogClickListener() {
			@Override
			public void onDialogClicked(String tag, int which, String errorCode) {
			}
		};
	}
}
