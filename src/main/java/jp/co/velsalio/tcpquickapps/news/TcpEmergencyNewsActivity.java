/*
 * Shows emergency news as rows of HTML text and reloads it each time the screen resumes. loadNews
 * uses the loading flag to block overlapping loads. It then clears the list, shows a
 * non-cancelable spinner and asks EmergencyNewsLoader for data. The callback either stores the
 * result in a static cache and fills the adapter, or picks an error dialog from the error code.
 * Every alert goes through showDialog, which allows one open dialog at a time: currentDialog
 * blocks later dialogs until an OK button calls dismissDialog.
 */
package jp.co.velsalio.tcpquickapps.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import jp.co.velsalio.tcpapps.logic.json.impl.EmergencyNewsListDto;

import unnamed.EmergencyNewsCallback;
import unnamed.EmergencyNewsLoader;

public class TcpEmergencyNewsActivity extends Activity {

    private ListView newsListView;
    private EmergencyNewsAdapter adapter;

    /**
     * A new instance is created on every loadNews, and both callback paths dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Reassigned in every onCreate. The dialogs are built on it, and showDialog shows
     * nothing unless it is an Activity that is not finishing.
     */
    private Context appContext;
    private Dialog currentDialog;
    /**
     * Set in onPause and cleared in onResume. The error callback reads it so that no dialog opens
     * while the screen is in the background.
     */
    private boolean paused;
    /**
     * True from the start of loadNews until either callback runs, so a resume during a load does
     * not start a second one.
     */
    private boolean loading;

    /**
     * Static, so the last loaded list is shared by all instances of this activity. showNews reads
     * this cache, not the JSON string handed to the success callback.
     */
    private static EmergencyNewsListDto cachedNews;
    private EmergencyNewsLoader loader = new EmergencyNewsLoader();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492990);
        
        appContext = this;
        this.loader = new EmergencyNewsLoader();

        adapter = new EmergencyNewsAdapter(this);

        setupHeader();
        setupListView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
        // Runs on every resume, including the first one after onCreate, so returning to the screen
        // always reloads the list from the loader.
        loadNews();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only flips the flag. A load that is already in progress is not cancelled here.
        this.paused = true;
    }
	

    private void setupHeader() {
        View backButton = findViewById(2131296562);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleView = (TextView) findViewById(2131296565);
        titleView.setText(2131624163);
    }


    private void setupListView() {
        adapter = new EmergencyNewsAdapter(this);
        newsListView = (ListView) findViewById(2131296609);
        newsListView.setAdapter(adapter);
    }


    private void showNews() {
        // A null list and an empty list both lead to the no-news dialog. Otherwise each entry is
        // appended in order to the adapter, which loadNews emptied beforehand.
        if (cachedNews == null
                || cachedNews.getEmergencyNewsList().size() == 0) {
            showDialog(createNoNewsDialog());
        } else {
            // アダプタにデータ設定
            for (int i = 0; cachedNews.getEmergencyNewsList().size() > i; i++) {
                adapter.add(cachedNews.getEmergencyNewsList().get(i));
            }
        }
    }


    /**
     * データを読み込む。
     */
    protected void loadNews() {
        // Returning early means a second call during a pending load does nothing, not even
        // clearing the list.
        if (loading) {
            return;
        }
        loading = true;
        // Cleared before the request, so rows from the previous load are not shown twice when
        // showNews appends the new result.
        adapter.clear();
        this.showProgress();
        this.loader.load(new EmergencyNewsCallback() {
            @Override
            public void onSuccess(String newsJson) {
                loading = false;
                // The cache is taken from the loader's own state after success. showNews runs
                // before the spinner is dismissed.
                cachedNews = loader.getNews();
                showNews();
                progressDialog.dismiss();
            }


            @Override
            public void onError(String ui, String code) {
                loading = false;
                progressDialog.dismiss();
                // Only the error path checks paused. A load that fails while the screen is in the
                // background ends with no dialog, and the next onResume starts a new load.
                if (!paused) {
                    Dialog dialog;
                    // Only the code CLIENT_E001 selects the network-error dialog. Any other code,
                    // including null, gets the server-error dialog.
                    if ("CLIENT_E001".equals(code)) {
                        dialog = createNetworkErrorDialog();
                    } else {
                        dialog = createServerErrorDialog();
                    }
                    showDialog(dialog);
                }
            }
        });
    }


    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Uses appContext, which onCreate sets to this activity, so this must not run before
        // onCreate.
        progressDialog.setMessage(appContext
                .getString(2131624116));
        // Not cancelable, so the back key cannot remove the spinner; only the dismiss calls in the
        // callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * This overload takes a Dialog, unlike Activity.showDialog(int). The dialog is shown only when
     * appContext is an activity that is not finishing and no other dialog is tracked. Otherwise it
     * is dropped, not queued: for example, a link error raised while the server-error dialog is
     * open shows nothing.
     */
    public void showDialog(Dialog dialog) {
        Context context = appContext;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && currentDialog == null) {
                currentDialog = dialog;
                dialog.show();
            }

        }
    }


    /**
     * Only clears the tracking field. The AlertDialog button press already closes the dialog
     * itself; clearing the field lets the next showDialog call through.
     */
    private void dismissDialog() {
        currentDialog = null;
    }


    /**
     * ニュースデータなしのダイアログ。
     * 
     * @return ニュースデータなしのダイアログ
     */
    private Dialog createNoNewsDialog() {
        // ビルダー生成
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);

        // リソースオブジェ取得
        Resources resources = getResources();

        // メッセージ設定
        builder.setMessage(resources
                .getString(2131624109));

        // OKボタン押下時のリスナをセット
        builder.setPositiveButton(resources.getString(2131624052),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        // Confirming the no-news dialog ends the activity.
                        finish();
                    }
                });

        // バックキーでダイアログを閉じないようにする
        builder.setCancelable(false);

        // All four dialogs are non-cancelable, and each OK button calls dismissDialog. So whenever
        // a dialog closes, currentDialog is cleared too.
        return builder.create();
    }


    /**
     * 通信エラーのダイアログ。
     * 
     * @return 通信エラーのダイアログ
     */
    private AlertDialog createLinkErrorDialog() {
        // ビルダー生成
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);

        // リソースオブジェ取得
        Resources resources = getResources();

        // タイトル設定
        builder.setTitle(resources
                .getString(2131624141));

        // メッセージ設定
        builder.setMessage(resources
                .getString(2131624092));

        // OKボタン押下時のリスナをセット
        builder.setPositiveButton(resources.getString(2131624052),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the other three dialogs, OK here only clears the guard and leaves
                        // the activity open, so the list stays usable after a link fails.
                        dismissDialog();
                    }
                });

        // バックキーでダイアログを閉じないようにする
        builder.setCancelable(false);

        return builder.create();
    }


    /**
     * ネットワークエラーのダイアログ。
     * 
     * @return ネットワークエラーのダイアログ
     */
    private Dialog createNetworkErrorDialog() {
        // ビルダー生成
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);

        // リソースオブジェ取得
        Resources resources = getResources();

        // タイトル設定
        builder.setTitle(resources
                .getString(2131624142));

        // メッセージ設定
        builder.setMessage(resources
                .getString(2131624093));
        // Only the network-error dialog carries the system alert icon.
        builder.setIcon(resources.getDrawable(android.R.drawable.ic_dialog_alert));

        // OKボタン押下時のリスナをセット
        builder.setPositiveButton(resources.getString(2131624052),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        // Both the network-error and server-error dialogs close the screen on OK.
                        // The next visit starts a new load through onResume.
                        finish();
                    }
                });

        // バックキーでダイアログを閉じないようにする
        builder.setCancelable(false);

        return builder.create();
    }


    /**
     * サーバーエラーのダイアログ。
     * 
     * @return サーバーエラーのダイアログ
     */
    private Dialog createServerErrorDialog() {
        // ビルダー生成
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);

        // リソースオブジェ取得
        Resources resources = getResources();

        // タイトル設定
        builder.setTitle(resources
                .getString(2131624143));

        // メッセージ設定
        builder.setMessage(resources
                .getString(2131624094));

        // OKボタン押下時のリスナをセット
        builder.setPositiveButton(resources.getString(2131624052),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        finish();
                    }
                });

        // バックキーでダイアログを閉じないようにする
        builder.setCancelable(false);

        return builder.create();
    }


    /**
     * アダプタクラス。
     * <p>
     * アラートリストアクティビティのアダプタ。
     * </p>
     */
    private class EmergencyNewsAdapter extends ArrayAdapter<String> {

        /** レイアウトインフレータ。 */
        private LayoutInflater inflater;

        /** 描画パーツホルダー */
        private EmergencyNewsViewHolder holder;


        /**
         * コンストラクタ。
         * <p>
         * コンストラクタ。
         * </p>
         * 
         * @param context 操作元のActivityにセットされているコンテキスト。
         */
        public EmergencyNewsAdapter(Context context) {
            // Each item is an HTML string. The same row layout resource passed to the superclass
            // is the one inflated in getView.
            super(context, 2131492955);
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        /**
         * 行データのセットを行う。
         * 
         * @see android.widget.ArrayAdapter#getView(int,android.view.View,
         *      android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // when the View is null
            if (convertView == null) {
                // some method has to match this convertView to the row
                convertView = inflater.inflate(2131492955,
                        parent, false);

                // create instance to access View
                holder = new EmergencyNewsViewHolder();

                // holder is an adapter field reassigned on every getView call, so it only refers
                // to the row currently being bound.
                holder.bodyView = (TextView) convertView.findViewById(2131296676);
                // The tag lets a recycled row skip findViewById on later binds.
                convertView.setTag(holder);
            } else {
                // when it has been made once, take the instance from tag
                holder = (EmergencyNewsViewHolder) convertView.getTag();
            }

            // Html.fromHtml turns the item's markup into spans, so anchors become links that the
            // movement method below can click.
            holder.bodyView.setText(Html.fromHtml(getItem(position)));
            holder.bodyView.setLinksClickable(true);
            // A new movement method is attached on every bind, recycled rows included.
            holder.bodyView.setMovementMethod(new LinkMovementMethod() {
                @Override
                public boolean onTouchEvent(TextView widget, Spannable buffer,
                        MotionEvent event) {
                    // Claiming ACTION_DOWN keeps the gesture with this view, so the following
                    // ACTION_UP arrives; LinkMovementMethod clicks a link on that up event.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // タッチダウン時は true を返す
                        return true;
                    }
                    // Any exception from the base handling, for example while opening a link,
                    // shows the link-error dialog and consumes the event.
                    try {
                        // スーパークラスの処理を実施することにより、
                        // 選択されたリンクの処理が続行される。
                        super.onTouchEvent(widget, buffer, event);
                    } catch (Exception e) {
                        showDialog(createLinkErrorDialog());
                        return true;
                    }
                    // After the base class has run, false is returned whatever the base class
                    // returned.
                    return false;
                }
            });

            return convertView;
        }
    }


    /**
     * 描画パーツの保持クラス。
     */
    private static class EmergencyNewsViewHolder {
        /** 記事本文の表示領域 */
        TextView bodyView;
    }

}
