/*
 * Fetches news in the background and keeps a local table of it. NewsSyncTask reads the saved fetch
 * date and requests news with it. It then updates each item in NEWSTBL by newsId, or inserts it
 * and raises a new-arrival flag. Afterwards it deletes expired rows and pushes that flag into the
 * fragment's view model. The task uses the static context and helper that the constructor sets,
 * and its callback must be set before the task finishes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import jp.co.velsalio.tcpapps.logic.NewsLogic;

public final class AppStore {

    public static Context appContext;
    public static AppDatabaseHelper dbHelper;

    public final ReservationPrefs repository;

    public AppStore(Context context) {
        appContext = context;
        dbHelper = new AppDatabaseHelper(context, "appdb", null, 2);
        repository = new ReservationPrefs(context);
    }

    public final class NewsSyncTask extends AsyncLoadTask {
        public MapBaseFragment.NewsCallback callback;

        @Override
        public final void onPreExecute() {

        }

        @Override
        public final Boolean doInBackground(Object[] params) {
            // Set only when a row is inserted, not when an existing one is updated.
            boolean isEnabledUpdate = false;
            try {
                SharedPreferences getPrefs = appContext.getSharedPreferences("GET_DATE", Context.MODE_PRIVATE);
                String keyGetDate = getPrefs.getString("KEY_GET_DATE", "");

                NewsLogic api = LogicProvider.INSTANCE.getLogic(NewsLogic.class);

                List<List<String>> newsList = api.getNewsList("4", keyGetDate);
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                String getDate = "";
                int listPos = 0;

                // Row 0 holds just the new fetch date in column 0. Each later row is one item:
                // title in 0, text in 1, id in 3, open date in 4, URL title and text in 6 and 7,
                // close date in 8.
                for (List<String> content : newsList) {

                    if (listPos == 0) {
                        getDate = content.get(0);
                    } else {
                        // <BR>削除
                        String newsText = content.get(1).replaceAll("<BR>", "\n").replaceAll("<br>", "\n");

                        ContentValues values = new ContentValues();
                        values.put("news_title", content.get(0));
                        values.put("news_text", newsText);
                        values.put("open_date", content.get(4));
                        values.put("url_title", content.get(6));
                        values.put("url_text", content.get(7));
                        values.put("close_date", content.get(8));

                        // update returns the matched row count; 0 means the id is new, so a full
                        // row including newsId is inserted instead.
                        if (db.update("NEWSTBL", values, "newsId = ?", new String[]{content.get(3)}) < 1L) {
                            ContentValues insertValues = new ContentValues();
                            insertValues.put("newsId", content.get(3));
                            insertValues.put("news_title", content.get(0));
                            insertValues.put("news_text", newsText);
                            insertValues.put("open_date", content.get(4));
                            insertValues.put("url_title", content.get(6));
                            insertValues.put("url_text", content.get(7));
                            insertValues.put("close_date", content.get(8));

                            db.insert("NEWSTBL", null, insertValues);
                            isEnabledUpdate = true;
                        }
                    }
                    listPos ++;
                }

                if (isEnabledUpdate) {
                    SharedPreferences newArrivalPref = appContext.getSharedPreferences("NEW_ARRIVAL", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = newArrivalPref.edit();
                    editor.putBoolean("KEY_NEW_ARRIVAL", true);
                    editor.apply();
                }

                // Saved on every successful pass, even with no inserts, so the next sync sends
                // this date in place of the old one.
                SharedPreferences.Editor editor = getPrefs.edit();
                editor.putString("KEY_GET_DATE", getDate);
                editor.apply();

            } catch (Exception e) {
                // Any failure, such as a row too short for index 8, reports false, and writes
                // already made are kept.
                return false;
            }
            return true;
        }

        @Override
        public final void onPostExecute(Object result) {
            // 古いニュースを削除
            if ((Boolean) result) {
                // Runs only after a success. The SQL turns slashes into dashes before a text
                // comparison with the stored fetch date, and rows with no close date are deleted
                // too.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.delete("NEWSTBL",
                        "close_date is null or replace(close_date, '/', '-') < ?",
                        new String[] {repository.getPref("GET_DATE", "KEY_GET_DATE")});

            }

            // Read even after a failed sync, so a flag set by an earlier run still reaches the
            // view.
            SharedPreferences preferences = appContext.getSharedPreferences("NEW_ARRIVAL", Context.MODE_PRIVATE);
            boolean isChecked = preferences.getBoolean("KEY_NEW_ARRIVAL", false);
            // Throws NullPointerException if callback was never set.
            callback.fragment.getViewModel().newArrival.setValue(isChecked);

        }

        @Override
        public final Context getContext() {
            return appContext;
        }

    }

    public static class EmptyMarker {}

    public static final class NewsRecord {
        public String title;
        public String text;
        public String openDate;
        public String urlTitle;
        public String urlText;
    }
}
