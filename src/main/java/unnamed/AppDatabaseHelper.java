package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database ("appdb"): table NEWSTBL holds the news fetched from the server (AppStore's
 * NewsSyncTask writes it, the news screen reads it). newsId is the server's id of a news item.
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE NEWSTBL (newsId TEXT PRIMARY KEY, news_title TEXT, news_text TEXT, "
                + "open_date TEXT, url_title TEXT, url_text TEXT, close_date TEXT)");
    }

    /** An older schema is dropped and created anew; the news are fetched again. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS NEWSTBL");
        onCreate(db);
    }
}
