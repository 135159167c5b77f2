/*
 * Lazily builds one process-wide greenDAO DaoSession over search.db, opened through a
 * SQLiteOpenHelper with MyApp.instance as the context. Only the search-history DAO is registered,
 * with no identity scope, so each query builds fresh entity objects. getInstance is synchronized,
 * so concurrent first calls create only one instance.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvatix.sandbox.app.MyApp;
import com.galvatix.sandbox.db.dao.DaoSession;
import com.galvatix.sandbox.db.dao.SearchAtyHistoryEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/** Opens the search database (search.db) once and holds its greenDAO session. */
public final class DatabaseManager {

    private static DatabaseManager instance;
    private final DaoSession daoSession;

    private DatabaseManager(Context context) {
        // getWritableDatabase opens the file on the calling thread and runs Helper.onCreate to
        // create the history table the first time.
        StandardDatabase db = new StandardDatabase(new Helper(context).getWritableDatabase());
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(SearchAtyHistoryEntityDao.class, new DaoConfig(db, SearchAtyHistoryEntityDao.class));
        daoSession = new DaoSession(db, IdentityScopeType.None, configs);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            // MyApp.instance must already be set when this first runs.
            instance = new DatabaseManager(MyApp.instance);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "search.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            SearchAtyHistoryEntityDao.createTable(new StandardDatabase(db), false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
