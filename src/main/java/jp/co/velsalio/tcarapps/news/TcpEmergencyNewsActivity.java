/*
 * Shows a full-screen list of emergency news entries, each an HTML string rendered with clickable
 * links. onCreate wires the close button and list adapter and records the screen in the static
 * instance. Every onResume empties the list and puts up a blocking loading spinner. Unless a job
 * is already stored in NewsLoader.runningJob, it then starts a new NewsLoadTask through
 * TaskRunner. When a tapped link fails to open, the row's touch handler shows an error dialog
 * through showDialog, which holds at most one dialog in alertDialog.
 */
package jp.co.velsalio.tcarapps.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcpapps.logic.json.impl.EmergencyNewsListDto;

import unnamed.CloseClickListener;
import unnamed.DismissClickListener;
import unnamed.NewsLoadTask;
import unnamed.NewsLoader;
import unnamed.TaskRunner;

/**
 * Lists emergency news items as HTML strings and reloads them on every resume. The static instance
 * refers to the most recently created screen until it is destroyed.
 */
public class TcpEmergencyNewsActivity extends Activity {

    /**
     * Read by showDialog, by the link error dialog builder and by onResume for the spinner text,
     * so those paths expect a screen to have been created.
     */
    public static TcpEmergencyNewsActivity instance;
    public AlertDialog alertDialog;
    public EmergencyNewsAdapter adapter;
    public NewsLoader loader = new NewsLoader();
    /**
     * Replaced on every resume; any spinner still showing is dismissed first so two never stack.
     */
    public ProgressDialog progressDialog;
    public boolean paused;
    public static EmergencyNewsListDto newsList;

    public static final class EmergencyNewsViewHolder {
        public TextView textView;
    }

    public final class EmergencyNewsAdapter extends ArrayAdapter<String> {
        public final LayoutInflater inflater;
        public EmergencyNewsViewHolder holder;

        public EmergencyNewsAdapter(TcpEmergencyNewsActivity activity) {
            super(activity, R.layout.tcp_emergency_news_adapter);
            inflater = (LayoutInflater) activity
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Takes a recycled row's holder from its tag or inflates a new row and tags it. It then
         * parses the item with Html.fromHtml and installs a fresh LinkMovementMethod so links in
         * the text react to touch.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tcp_emergency_news_adapter, parent, false);
                holder = new EmergencyNewsViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.emergency_news_adapter_text);

                convertView.setTag(holder);

            } else {
                holder = (EmergencyNewsViewHolder) convertView.getTag();
            }
            holder.textView.setText(Html.fromHtml(getItem(position)));
            holder.textView.setLinksClickable(true);
            // ACTION_DOWN is consumed without reaching LinkMovementMethod, and every other action
            // is passed on, so a link opens on the later up event. The handler returns true only
            // for the down event or when opening failed, and false otherwise.
            holder.textView.setMovementMethod(new LinkMovementMethod(){
                @Override
                public boolean onTouchEvent(TextView widget, Spannable buffer,
                                            MotionEvent event) {
                    boolean flg = false;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        flg = true;
                    } else {
                        try {
                            super.onTouchEvent(widget, buffer, event);
                        } catch (Exception ex) {
                            // リンクを開けなかった場合はエラーダイアログを表示
                            TcpEmergencyNewsActivity activity = outerActivity();
                            // The builder's context is the static instance, while the strings and
                            // the dismiss listener come from the screen that owns this adapter.
                            AlertDialog.Builder builder = new AlertDialog.Builder(TcpEmergencyNewsActivity.instance);
                            Resources res = activity.getResources();
                            builder.setTitle(res.getString(R.string.dialog_title_error_client));
                            builder.setMessage(res.getString(R.string.dialog_message_error_cannot_open_page));
                            builder.setPositiveButton(res.getString(R.string.dialog_button_ok), new DismissClickListener(activity));
                            builder.setCancelable(false);
                            // Goes through showDialog, so nothing appears if the screen is
                            // finishing or a dialog is already held.
                            activity.showDialog(builder.create());
                            flg = true;
                        }
                    }
                    return flg;
                }
            });
            return convertView;
        }

        private TcpEmergencyNewsActivity outerActivity() {
            return TcpEmergencyNewsActivity.this;
        }
    }

    /**
     * Shows and keeps the dialog only when a screen instance exists, is not finishing and holds no
     * dialog yet; otherwise the dialog is dropped without being shown.
     */
    public final void showDialog(AlertDialog dialog) {
        if (instance != null && !instance.isFinishing() && alertDialog == null) {
            alertDialog = dialog;
            alertDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcp_emergency_news);
        instance = this;
        loader = new NewsLoader();
        adapter = new EmergencyNewsAdapter(this);
        findViewById(R.id.menu_close_button).setOnClickListener(new CloseClickListener(this));
        ((TextView) findViewById(R.id.menu_title)).setText(R.string.emergency_news_title);

        adapter = new EmergencyNewsAdapter(this);
        ((ListView) findViewById(R.id.emergency_news)).setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer screen may already have replaced instance, and clearing only our own reference
        // leaves that one in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Old entries are dropped before loading again, so stale items never sit beside freshly
        // loaded ones.
        adapter.clear();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(instance.getString(R.string.progress_dialog_message_loading));
        // Not cancelable, so Back cannot dismiss the spinner while loading.
        progressDialog.setCancelable(false);
        progressDialog.show();
        NewsLoader newsLoader = loader;
        // A task is built on each resume even when no job ends up started with it.
        NewsLoadTask task = new NewsLoadTask(this);
        // 読み込み中でなければニュース取得を開始
        synchronized (newsLoader) {
            if (NewsLoader.runningJob == null) {
                NewsLoader.LoadJob job = newsLoader.new LoadJob(task);
                // The handle from TaskRunner is kept in the static runningJob, so any resume while
                // it is set, from this or another screen, starts no new job.
                NewsLoader.runningJob = TaskRunner.getInstance().execute(job);
            }
        }
    }
}
