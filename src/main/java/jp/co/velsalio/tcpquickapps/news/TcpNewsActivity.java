/*
 * Lists push-delivered news items, read once in onCreate from the application's push helper. Each
 * row shows a title, the date reformatted to year, month and day, and a summary. When the item has
 * a URL, the row also shows a detail text and a clickable URL; rows without a URL shrink that part
 * to zero size. Tapping a URL logs an analytics event and opens it, and shows an error dialog if
 * opening throws. When the list is empty, the ListActivity empty view supplies its own title,
 * message and back button.
 */
package jp.co.velsalio.tcpquickapps.news;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;

import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogHost;
import unnamed.NewsRepository;
import unnamed.UrlOpener;

/**
 * アラートリストアクティビティのクラス。
 */
public class TcpNewsActivity extends ListActivity implements DialogHost.DialogListenerProvider {

    /**
     * After onCreate, this refers to the adapter created in setupListView, which is the one
     * attached to the list.
     */
    NewsAdapter adapter;    // リストビューのアダプタ
    private ListView newsListView;

    /** タイトル。 */
    private TextView titleView = null;

    /** 戻るボタン。 */
    private Button backButton = null;

    private TextView emptyMessageView = null;

    /**
     * アクティビティのライフサイクルメソッド。
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493002);

        this.adapter = new NewsAdapter(this);
        this.setListAdapter(adapter);
        // The layout must contain an empty view, since setupEmptyView looks up views inside it. It
        // runs before setupButtons because both methods assign backButton and titleView, so the
        // fields end up holding the header views.
        this.setupEmptyView();

        this.setupButtons();
        // Runs after setListAdapter and replaces the adapter on the same list, so the news added
        // below goes to the adapter that is actually shown.
        this.setupListView();

        TcpAppsApplication application = (TcpAppsApplication) getApplicationContext();

        // The list is filled only here. Neither onStart nor any other method reads the push helper
        // again.
        for (NewsRepository.NewsItem item : application.getPushHelper().getNews()) {
            adapter.add(item);
        }
    }


    /**
     * アクティビティのライフサイクルメソッド。
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * アクティビティのライフサイクルメソッド。
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * ボタンのセットアップを行う。
     */
    private void setupButtons() {

        // ボタン取得
        this.backButton = (Button) findViewById(2131296562);
        // タイトル上のボタン押下のリスナをセット
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TcpNewsActivity.this.finish();
            }
        });

        // TextView取得
        this.titleView = (TextView) findViewById(2131296565);
        // お知らせタイトルを設定
        this.titleView.setText(2131624304);
    }

    /**
     * リストが空の場合に表示するViewの設定。
     */
    private void setupEmptyView() {

        // リストが空の場合に表示するViewを取得。
        View emptyView = this.getListView().getEmptyView();

        // メッセージの表示領域を取得。
        this.emptyMessageView = (TextView) emptyView
                .findViewById(2131296683);
        // リストが空の場合に表示するメッセージを設定する。
        this.emptyMessageView.setText(2131624303);

        // ボタンを取得。
        this.backButton = (Button) emptyView.findViewById(2131296562);
        // 戻るボタン押下時のリスナをセットする。
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TcpNewsActivity.this.finish();
            }
        });

        // TextView取得。
        this.titleView = (TextView) emptyView.findViewById(2131296565);
        // 画面タイトルを設定する。
        this.titleView.setText(2131624304);

    }


    /**
     * リストビューのセットアップを行う。
     */
    private void setupListView() {
        // リストビュー取得
        newsListView = (ListView) findViewById(android.R.id.list);
        this.adapter = new NewsAdapter(this);
        newsListView.setAdapter(this.adapter);// アダプタを設定

    }

    /**
     * 文字列が未設定かを返す。
     * @param str 文字列
     * @return 文字列が未設定ならtrue, 未設定でなければfalse
     */
    private boolean isBlank(String str) {
        // True for null, empty and whitespace-only strings. For example, "  " trims to length 0
        // and counts as blank.
        return (str == null
                || str.trim().length() <= 0);
    }

    /**
     * スルーするリスナ。
     */
    @Override
    public DialogClickListener createDialogListener() {
        // The returned listener ignores the code, button and suffix of every click.
        return new DialogClickListener() {

            @Override
            public void onDialogClicked(String code, int which, String suffix) {
                // ここでは何もしない。
            }

        };
    }

    /**
     * アダプタクラス。
     * <p>アラートリストアクティビティのアダプタ。</p>
     */
    private class NewsAdapter extends ArrayAdapter<NewsRepository.NewsItem> {

        /** レイアウトインフレータ。 */
        private LayoutInflater inflater;

        /** 描画パーツのホルダー。 */
        private NewsRowViewHolder holder;

        // use when url is not blank
        private ViewGroup.LayoutParams savedLayoutParams;

        // use when url is blank
        TableRow.LayoutParams emptyLayoutParams;

        /**
         * コンストラクタ。
         * <p>コンストラクタ。</p>
         * 
         * @param context 操作元のActivityにセットされているコンテキスト。
         */
        public NewsAdapter(Context context) {
            // The row layout resource passed to the superclass is the same one getView inflates.
            super(context, 2131492962);
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // One zero-by-zero params object, shared by every row whose item has no URL, collapses
            // that row's TableRow.
            this.emptyLayoutParams = new TableRow.LayoutParams(0 , 0);
        }


        /**
         * {@inheritDoc}
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // when the View is null
            if (convertView == null) {
                // some method has to match this convertView to the row
                convertView = inflater.inflate(2131492962, null);

                // create instance to access View
                holder = new NewsRowViewHolder();

                holder.titleView = (TextView) convertView.findViewById(2131296677);
                holder.dateView = (TextView) convertView.findViewById(2131296674);
                holder.summaryView = (TextView) convertView.
                        findViewById(2131296675);
                holder.detailView = (TextView) convertView.findViewById(2131296679);
                holder.urlView = (TextView) convertView.findViewById(2131296678);
                holder.rowLayout = (TableRow) convertView.findViewById(2131296849);

                convertView.setTag(holder);
                // Captured from each newly inflated row, so it holds the original params of the
                // most recent one. Any collapsed row is later restored with these.
                savedLayoutParams = holder.rowLayout.getLayoutParams();
            } else {
                // when it has been made once, take the instance from tag
                holder = (NewsRowViewHolder) convertView.getTag();
            }

            // Declared final so the click listener below captures this row's item.
            final NewsRepository.NewsItem newsItem = getItem(position);

            // 1. タイトル
            holder.titleView.setText(newsItem.getTitle());

            // 2. 登録日時
            String ds = newsItem.getDate().replaceAll("/", "-");
            // 秒ミル秒部分を手付で補充
            Timestamp ts = Timestamp.valueOf(ds + ":00.000");

            // Timestamp.valueOf above needs the yyyy-mm-dd hh:mm:ss form. So the item date must be
            // year/month/day followed by hours:minutes; any other shape makes getView throw
            // IllegalArgumentException. The pattern here keeps only year, month and day, so the
            // padded seconds never appear.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy\u5e74MM\u6708dd\u65e5");
            // 日付フォーマット指定
            holder.dateView.setText(sdf.format(ts));

            // 3. 概略
            holder.summaryView.setText(newsItem.getSummary());

            // 4.URL非表示:行の大きさを0にする
            if(isBlank(newsItem.getUrl())) {
                // Detail and URL texts are not set for such items; the zero-size row hides
                // whatever a recycled view still holds.
                holder.rowLayout.setLayoutParams(emptyLayoutParams);
            } else {
                // A height of 0 marks a row collapsed by an earlier bind of an item without a URL.
                // Restoring the saved params makes it visible again before the new texts are set.
                if (holder.rowLayout.getLayoutParams().height == 0) {
                    // URLブランク→マスト指定の流れで戻す
                    holder.rowLayout.setLayoutParams(savedLayoutParams);
                }

                // 5. DETAIL
                if (isBlank(newsItem.getDetail())) {
                    // A blank detail falls back to a fixed string resource.
                    holder.detailView.setText(2131624305);
                } else {
                    holder.detailView.setText(newsItem.getDetail());
                }

                holder.urlView.setText(newsItem.getUrl());
            }

            // Set on every bind, replacing any listener left from a recycled row's earlier item.
            holder.urlView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The analytics event is sent before the open attempt, so it is recorded even
                    // when opening fails.
                    TcpAppsApplication.getSharedInstance().logAnalyticsEvent(
                            new HitBuilders.EventBuilder()
                            .setCategory("TcpNewsActivity")
                            .setAction("onClickUrl")
                            .setLabel(newsItem.getUrl())
                            .build());

                    try {
                        UrlOpener.openUrl(TcpNewsActivity.this, newsItem.getUrl());
                    } catch(Exception e) {
                       // Any exception from UrlOpener ends in an error dialog for code
                       // CLIENT_E003, shown through the fragment manager under the tag
                       // exception_dialog.
                       Bundle exceptionBundle =
                               DialogHelper.createBundle(TcpAppsApplication.getInstance(), "CLIENT_E003");
                       DialogHelper.showErrorDialog(
                                                   getFragmentManager()
                                                   , exceptionBundle
                                                   , "exception_dialog"
                                                   , "CLIENT_E003");

                    }
                }

            });

            return convertView;
        }
    }


    /**
     * 描画パーツの保持クラス。
     * <p>描画パーツの保持クラス。</p>
     */
    private static class NewsRowViewHolder {
        /** 記事タイトル表示領域。 */
        TextView titleView;
        /** 記事掲載日表示領域。 */
        TextView dateView;
        /** 記事概要表示領域。  */
        TextView summaryView;
        /** 記事詳細表示領域。  */
        TextView detailView;
        /** 記事URL表示領域。  */
        TextView urlView;
        /**
         * The row whose layout params getView swaps to hide or show the URL part.
         */
        TableRow rowLayout;
    }



}
