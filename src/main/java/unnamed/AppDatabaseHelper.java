package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. NEWSTBL keeps the "what's new" items that AppStore.NewsSyncTask fetches
 * (keyed by the server's news id) and TcpNewsActivity lists.
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE NEWSTBL (newsId TEXT PRIMARY KEY, news_title TEXT, news_text TEXT,"
                + " open_date TEXT, url_title TEXT, url_text TEXT, close_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table only caches news that the server still has, so an older layout is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS NEWSTBL");
        onCreate(db);
    }
}
