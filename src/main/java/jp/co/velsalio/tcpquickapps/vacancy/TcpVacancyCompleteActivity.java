/*
 * Shows the result of a vacancy inquiry: receipt number, car class, search range, start date and
 * end date. On first creation the five values come from the launching Intent; after recreation
 * they come from the saved Bundle, which onSaveInstanceState fills with the same keys. Both paths
 * then fill in the title and detail views. The reserve-list button logs an analytics event, opens
 * ReserveInfoListActivity and finishes this screen, while back only finishes it.
 */
package jp.co.velsalio.tcpquickapps.vacancy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.analytics.HitBuilders;

import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;
import jp.co.velsalio.tcpquickapps.reserve.list.ReserveInfoListActivity;

import unnamed.DialogClickListener;
import unnamed.DialogHost;

/**
 * 空き状況照会完了画面
 */
public class TcpVacancyCompleteActivity extends FragmentActivity implements
        DialogHost.DialogListenerProvider {

    // 受付番号
    private String receiptNumber;
    // 車種
    private String carClass;
    // 開始日
    private String startDate;
    // 終了日
    private String endDate;
    // 検索範囲
    private String searchRange;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before setupTitle and showReservationDetails, because both look
        // up their views with findViewById.
        setContentView(2131492998);

        // 新規作成の場合（インテントから値を取り出す）
        if (null == savedInstanceState) {

            // These extra keys must match those the launching screen puts in. A missing extra
            // leaves the field null.
            final Intent i = getIntent();
            receiptNumber = i.getStringExtra("receiptNumber");
            carClass = i.getStringExtra("carClass");
            searchRange = i.getStringExtra("searchRange");
            startDate = i.getStringExtra("startDate");
            endDate = i.getStringExtra("endDate");

            // 以前の状態を復元する場合
        } else {

            // The keys read here must match the ones written in onSaveInstanceState, or a
            // recreated screen shows empty values.
            receiptNumber = savedInstanceState.getString("receiptNumber");
            carClass = savedInstanceState.getString("carClass");
            searchRange = savedInstanceState.getString("searchRange");
            startDate = savedInstanceState.getString("startDate");
            endDate = savedInstanceState.getString("endDate");
        }

        setupTitle();
        showReservationDetails();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // 受付番号
        outState.putString("receiptNumber", receiptNumber);

        // 車種
        outState.putString("carClass", carClass);

        // The start and end date keys have no comment of their own, but they are read back in
        // onCreate under the same names.
        outState.putString("startDate", startDate);

        outState.putString("endDate", endDate);

        // 検索範囲
        outState.putString("searchRange", searchRange);
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen and starts no other.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false keeps any options menu from being shown.
        return false;
    }

    /**
     * 戻るボタン押下時
     * 
     * @param v
     */
    public void onClickBackButton(final View v) {
        // The on-screen back button takes the same path as the system back key.
        onBackPressed();
    }

    /**
     * 予約一覧ボタン押下時
     * 
     * @param v
     */
    public void onClickVacancyListButton(final View v) {

        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(
                new HitBuilders.EventBuilder().setCategory("TcpVacancyCompleteActivity")
                        .setAction("onReserveListPressed").setLabel("").build());
        // finish below removes this screen, so going back from the list does not return here.
        final Intent i = new Intent(getApplication(), ReserveInfoListActivity.class);
        startActivity(i);
        finish();
    }

    private void setupTitle() {
        final TextView titleText = (TextView) findViewById(2131296565);
        titleText.setText(2131624581);
    }

    private void showReservationDetails() {
        final TextView receptNumberTextView = (TextView) findViewById(2131296734);
        // The receipt number is appended to the label text from the layout, after a separator
        // string. Because the current text is read first, a second call would append it again. A
        // null receipt number is appended as the text "null".
        receptNumberTextView.setText(receptNumberTextView.getText() + getString(2131624497) + receiptNumber);

        final TextView startDateTextView = (TextView) findViewById(2131296822);
        startDateTextView.setText(startDate);

        final TextView endDateTextView = (TextView) findViewById(2131296488);
        endDateTextView.setText(endDate);

        final TextView carClassTextView = (TextView) findViewById(2131296386);
        carClassTextView.setText(carClass);

        final TextView searchRangeTextView = (TextView) findViewById(2131296795);
        searchRangeTextView.setText(searchRange);
    }

    @Override
    public DialogClickListener getDialogListener() {
        // Every dialog click is ignored.
        return new DialogClickListener() {
            @Override
            public void onDialogClicked(final String tag, final int which, final String input) {

            }
        };
    }
}
