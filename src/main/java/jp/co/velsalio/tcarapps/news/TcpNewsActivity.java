/*
 * Shows the stored news list, newest first, loaded once in onCreate from the NEWSTBL table through
 * AppStore.dbHelper. Each row becomes an AppStore.NewsRecord added to NewsAdapter, which renders
 * the title, formatted open date, body and an optional link row. Tapping the link logs an
 * analytics event and opens the URL, falling back to an error dialog. When the table has any rows,
 * the KEY_NEW_ARRIVAL preference is set to false. getPresenter hands hosted dialogs a NoOpLogSink,
 * so their results are ignored.
 */
package jp.co.velsalio.tcarapps.news;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import java.util.ArrayList;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;

import unnamed.AlertDialogFragment;
import unnamed.AppStore;
import unnamed.CloseClickListener;
import unnamed.ConfirmPresenter;
import unnamed.ErrorDialogs;
import unnamed.Messages;

public class TcpNewsActivity extends ListActivity implements AlertDialogFragment.DialogHost {
    public static final int defaultFlag = 0;
    public ListView listView;
    public NewsAdapter adapter;
    public static final class NewsViewHolder {
        public TextView titleText;
        public TextView dateText;
        public TextView bodyText;
        public TextView urlTitleText;
        public TextView urlText;
        public TableRow urlRow;
    }

    public final class NewsAdapter extends ArrayAdapter<AppStore.NewsRecord> {
        public final LayoutInflater inflater;
        /**
         * One zero-by-zero instance, shared by all rows, that collapses a link row without
         * removing it.
         */
        public final TableRow.LayoutParams hiddenLayoutParams;
        /**
         * Link row params from the most recently inflated view, used to bring a collapsed row back
         * to its layout size.
         */
        public ViewGroup.LayoutParams emptyLayoutParams;
        public NewsViewHolder holder;

        public NewsAdapter(TcpNewsActivity activity) {
            super(activity, R.layout.tcp_news_adapter);
            inflater = (LayoutInflater) activity
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            hiddenLayoutParams = new TableRow.LayoutParams(0, 0);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tcp_news_adapter,null);
                holder = new NewsViewHolder();
                holder.titleText = (TextView) convertView.findViewById(R.id.title);
                holder.dateText = (TextView) convertView.findViewById(R.id.date);
                holder.bodyText = (TextView) convertView.findViewById(R.id.body);
                holder.urlTitleText = (TextView) convertView.findViewById(R.id.url_title);
                holder.urlText = (TextView) convertView.findViewById(R.id.url);
                holder.urlRow = (TableRow) convertView.findViewById(R.id.url_row);

                convertView.setTag(holder);

                // Captured before any binding can swap in hiddenLayoutParams, so it holds the
                // layout's own params for the link row.
                this.emptyLayoutParams = ((NewsViewHolder) convertView.getTag()).urlRow.getLayoutParams();
            } else {
                holder = (NewsViewHolder) convertView.getTag();
            }

            final AppStore.NewsRecord record = getItem(position);

            holder.titleText.setText(record.title);
            // openDate must read like yyyy/MM/dd HH:mm. Slashes become hyphens and seconds plus
            // millis are appended, giving yyyy-MM-dd HH:mm:00.000, the shape Timestamp.valueOf
            // accepts. Any other shape makes it throw IllegalArgumentException.
            Timestamp timeStamp = Timestamp.valueOf(record.openDate.replaceAll("/","-")  + ":00.000");
            // A new formatter per row; the shown date keeps year, month and day only.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            holder.dateText.setText(sdf.format(timeStamp));
            holder.bodyText.setText(record.text);

            // Null, empty or all-space urlText collapses the link row to zero size rather than
            // removing it, because this view may later be recycled for an entry that has a link.
            if (record.urlText == null || record.urlText.trim().length() <= 0) {
                holder.urlRow.setLayoutParams(hiddenLayoutParams);
            } else {
                // Height 0 means an earlier binding collapsed this recycled row, so its params are
                // restored; a row already at normal size is left alone.
                if (holder.urlRow.getLayoutParams().height == 0) {
                    holder.urlRow.setLayoutParams(emptyLayoutParams);
                }
                // Without a usable urlTitle the label falls back to the detail_url string.
                if (record.urlTitle == null || record.urlTitle.trim().length() <= 0) {
                    holder.urlTitleText.setText(R.string.detail_url);
                } else {
                    holder.urlTitleText.setText(record.urlTitle);
                }
                holder.urlText.setText(record.urlText);
            }
            // Replaced at every binding so it captures this position's record, not the one a
            // recycled view showed before; it is set even when the row is collapsed.
            holder.urlText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    TcpAppsApplication.instance.logAnalyticsEvent(
                            new HitBuilders.EventBuilder()
                                    .setCategory(TcpNewsActivity.class.getSimpleName())
                                    .setAction("onClickUrl")
                                    .setLabel(record.urlText)
                                    .build()
                    );
                    try {
                        Messages.openUrl(outerActivity(), record.urlText);
                    } catch (Exception e) {
                        // Any exception while opening the URL shows the CLIENT_E003 error dialog
                        // instead of escaping the click.
                        ErrorDialogs.showDialog(outerActivity().getFragmentManager(), ErrorDialogs.buildErrorBundle(TcpAppsApplication.instance, "CLIENT_E003"), "exception_dialog");
                    }
                }
            });

            return convertView;
        }

        private TcpNewsActivity outerActivity() {
            return TcpNewsActivity.this;
        }
    }

    @Override
    public ConfirmPresenter getPresenter() {
        // Each call returns a new NoOpLogSink, so confirmations from hosted dialogs have no
        // effect.
        return new NoOpLogSink();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcp_news);

        adapter = new NewsAdapter(this);
        setListAdapter(adapter);

        ListView listView = getListView();
        // The layout's empty view carries its own close button and title, so they are wired here
        // as well as the header ones below.
        View emptyView = listView.getEmptyView();

        TextView emptyTitleTextView = (TextView)emptyView.findViewById(R.id.empty_content_title);
        emptyTitleTextView.setText(R.string.news_empty_message_text);

        Button btn = (Button)emptyView.findViewById(R.id.menu_close_button);
        btn.setOnClickListener(new CloseClickListener(this));
        TextView emptyTextView = (TextView)emptyView.findViewById(R.id.menu_title);
        emptyTextView.setText(R.string.news_title);

        Button btn2 = (Button) findViewById(R.id.menu_close_button);
        btn2.setOnClickListener(new CloseClickListener(this));
        TextView textView = (TextView) findViewById(R.id.menu_title);
        textView.setText(R.string.news_title);

        this.listView = (ListView) findViewById(android.R.id.list);
        adapter = new NewsAdapter( this);
        this.listView.setAdapter(adapter);
        // ニュースを取得
        TcpAppsApplication appContext = (TcpAppsApplication) TcpNewsActivity.this.getApplicationContext();
        // Created before AppStore.dbHelper and AppStore.appContext are read below.
        if (TcpAppsApplication.appHelper == null) {
            TcpAppsApplication.appHelper = new AppStore(appContext);
        }
        ArrayList<AppStore.NewsRecord> newsList = new ArrayList<>();
        // Reads every news row with no filter, ordered by the stored open_date value descending,
        // so the adapter runs newest to oldest.
        Cursor cursor = AppStore.dbHelper.getReadableDatabase()
                .query("NEWSTBL",
                new String[]{"newsId", "news_title", "news_text", "open_date", "url_title", "url_text"}, null, null,
                null, null, "open_date desc");
        // moveToFirst is false for an empty table, which skips both the loop and the clearing of
        // the new-arrival flag; the cursor is closed in either branch.
        if (cursor.moveToFirst()) {
            do {
                AppStore.NewsRecord record = new AppStore.NewsRecord();
                record.openDate = "";
                record.title = "";
                record.text = "";
                record.urlTitle = "";
                record.urlText = "";
                record.openDate = cursor.getString(cursor.getColumnIndex("open_date"));
                record.title = cursor.getString(cursor.getColumnIndex("news_title"));
                record.text = cursor.getString(cursor.getColumnIndex("news_text"));
                record.urlTitle = cursor.getString(cursor.getColumnIndex("url_title"));
                record.urlText = cursor.getString(cursor.getColumnIndex("url_text"));
                newsList.add(record);
            } while (cursor.moveToNext());
            cursor.close();
            // 新着フラグを解除
            SharedPreferences.Editor editor = AppStore.appContext.getSharedPreferences("NEW_ARRIVAL", Context.MODE_PRIVATE).edit();
            editor.putBoolean("KEY_NEW_ARRIVAL", false);
            editor.apply();
        } else {
            cursor.close();
        }

        // ニュース一覧をセット
        for (AppStore.NewsRecord record : newsList) {
            // Entries are added only after the cursor is closed, and each add notifies the list to
            // redraw.
            adapter.add(record);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
