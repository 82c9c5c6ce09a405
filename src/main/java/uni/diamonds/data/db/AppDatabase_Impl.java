/*
 * Room database implementation for the two tables SEARCH and SAVE_SEARCH. createOpenHelper wraps a
 * RoomOpenHelper delegate, which creates, drops and validates the schema at version 1 and forwards
 * create and open events to registered callbacks, inside the open helper that the configuration's
 * factory builds. createInvalidationTracker watches both tables so observers learn of changes.
 * clearAllTables empties both tables in one transaction and then reclaims file space. getSearchDao
 * lazily builds one shared SearchDao_Impl.
 */
package uni.diamonds.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in getSearchDao sees a fully built instance published by
     * another thread.
     */
    private volatile SearchDao _searchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The two strings after the delegate are the
        // identity hash, which is compared with the one stored in room_master_table on open, and a
        // legacy hash.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // tsCatId is the non-null primary key, so there is at most one row per category;
                // search_content may be null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH` (`tsCatId` TEXT NOT NULL, `search_content` TEXT, PRIMARY KEY(`tsCatId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `SAVE_SEARCH` (`ssearch_is_notification_on` TEXT, `ssearchId` TEXT NOT NULL, `tscat_name` TEXT, `ssearch_title` TEXT, `ssearch_parameters` TEXT, `ssearch_added_on` TEXT, `isNotificationOn` INTEGER NOT NULL, PRIMARY KEY(`ssearchId`))");
                // Stores the identity hash in a single fixed-key row so that later opens can
                // detect a schema that no longer matches this code.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f33e75c8a86543a2f84709516961260e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Only the two entity tables are dropped; room_master_table stays.
                database.execSQL("DROP TABLE IF EXISTS `SEARCH`");
                database.execSQL("DROP TABLE IF EXISTS `SAVE_SEARCH`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase database) {
                // mCallbacks is null when no callback was registered, so the loop is skipped
                // entirely.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        (mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is set and the invalidation tracker is initialised before any user
                // callback runs, so callbacks see a ready tracker.
                mDatabase = database;
                internalInitInvalidationTracker(database);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        (mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Runs before migration steps, so any FTS sync triggers are removed before tables
                // change.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase database) {
                // Each TableInfo.Column takes a name, type, not-null flag and primary-key
                // position. tsCatId is not null with position 1, the sole key; search_content is
                // nullable with position 0, meaning not part of the key.
                HashMap<String, TableInfo.Column> searchColumns = new HashMap<>(2);
                searchColumns.put("tsCatId", new TableInfo.Column("tsCatId", "TEXT", true, 1));
                searchColumns.put("search_content", new TableInfo.Column("search_content", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> searchForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> searchIndices = new HashSet<>(0);
                TableInfo searchExpected = new TableInfo("SEARCH", searchColumns, searchForeignKeys, searchIndices);
                // Reads the real schema from the database; any difference in columns, foreign keys
                // or indices throws and aborts opening.
                TableInfo searchFound = TableInfo.read(database, "SEARCH");
                if (!searchExpected.equals(searchFound)) {
                    throw new IllegalStateException("Migration didn't properly handle SEARCH(uni.diamonds.data.db.SearchEntity).\n Expected:\n" + searchExpected + "\n Found:\n" + searchFound);
                }
                HashMap<String, TableInfo.Column> saveSearchColumns = new HashMap<>(7);
                saveSearchColumns.put("ssearch_is_notification_on", new TableInfo.Column("ssearch_is_notification_on", "TEXT", false, 0));
                saveSearchColumns.put("ssearchId", new TableInfo.Column("ssearchId", "TEXT", true, 1));
                saveSearchColumns.put("tscat_name", new TableInfo.Column("tscat_name", "TEXT", false, 0));
                saveSearchColumns.put("ssearch_title", new TableInfo.Column("ssearch_title", "TEXT", false, 0));
                saveSearchColumns.put("ssearch_parameters", new TableInfo.Column("ssearch_parameters", "TEXT", false, 0));
                saveSearchColumns.put("ssearch_added_on", new TableInfo.Column("ssearch_added_on", "TEXT", false, 0));
                // The non-null INTEGER isNotificationOn sits beside the separate nullable TEXT
                // column ssearch_is_notification_on.
                saveSearchColumns.put("isNotificationOn", new TableInfo.Column("isNotificationOn", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> saveSearchForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> saveSearchIndices = new HashSet<>(0);
                TableInfo saveSearchExpected = new TableInfo("SAVE_SEARCH", saveSearchColumns, saveSearchForeignKeys, saveSearchIndices);
                TableInfo saveSearchFound = TableInfo.read(database, "SAVE_SEARCH");
                if (!saveSearchExpected.equals(saveSearchFound)) {
                    throw new IllegalStateException("Migration didn't properly handle SAVE_SEARCH(uni.diamonds.data.remote.model.save_search.SaveSearchItem).\n Expected:\n" + saveSearchExpected + "\n Found:\n" + saveSearchFound);
                }
            }
        }, "f33e75c8a86543a2f84709516961260e", "ce8daad6c09463c18e27a6c06190a046");
        Context context = configuration.context;
        // The RoomOpenHelper is the callback, so the factory-built helper routes create, upgrade
        // and open events to the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(helper).build();
        SupportSQLiteOpenHelper openHelper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        return openHelper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only the two entity
        // tables are tracked.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "SEARCH", "SAVE_SEARCH");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread as the base class enforces, because deleting and
        // vacuuming block.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();

        try {
            // Both deletes share one transaction, so on failure neither table is emptied.
            super.beginTransaction();
            database.execSQL("DELETE FROM `SEARCH`");
            database.execSQL("DELETE FROM `SAVE_SEARCH`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs, then VACUUM shrinks the
            // file. VACUUM is skipped while a transaction is still open, for example when the
            // caller holds an outer one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }

        }

    }

    @Override
    public SearchDao getSearchDao() {
        // Fast path with no lock once the DAO exists.
        if (_searchDao != null) {
            return this._searchDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so that two threads racing past the first check
                // cannot each create a SearchDao_Impl.
                if (_searchDao == null) {
                    _searchDao = new SearchDao_Impl(this);
                }

                return this._searchDao;
            }
        }
    }
}
