/*
 * Stores and reads two SQLite tables, SEARCH and SAVE_SEARCH, through the Room database passed to
 * the constructor. The constructor builds reusable statement adapters once. Each write method then
 * runs one adapter or shared statement inside a transaction, and that transaction commits only if
 * setTransactionSuccessful runs before endTransaction. The whole-table reads return LiveData that
 * re-runs a cursor query whenever the invalidation tracker reports a change to the named table,
 * while getSearchId queries once on the calling thread. SaveSearchItem rows store their parameters
 * as a string produced by TypeRoomConverter and their notification flag as the integer 0 or 1.
 */
package uni.diamonds.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uni.diamonds.data.remote.model.save_search.SaveSearchItem;
import uni.diamonds.data.remote.model.save_search.SsearchParameters;

/**
 * The adapter fields are declared with raw types while the constructor assigns typed subclasses,
 * so the insert and handle calls on them are unchecked; the annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public final class SearchDao_Impl implements SearchDao {
  /**
   * Every adapter, shared statement and query runs against this database, which also owns the
   * transactions and the invalidation tracker used by the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a SEARCH row that clashes with an existing key or unique value
   * replaces the old row instead of failing the transaction.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchEntity;

  private final EntityInsertionAdapter __insertionAdapterOfSaveSearchItem;

  /**
   * Deletion matches rows on ssearchId alone, so the other fields of the item passed in play no
   * part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSaveSearchItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSaveSearchItem;

  /**
   * Shared statements are compiled once and lent out through acquire and release, so each clear
   * method must return the statement after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSearchTable;

  private final SharedSQLiteStatement __preparedStmtOfClearSaveSearchTable;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntity = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here fixes the bind indexes below: 1 is tsCatId and 2 is
        // search_content.
        return "INSERT OR REPLACE INTO `SEARCH`(`tsCatId`,`search_content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntity value) {
        // Each nullable String is checked first, so a null field is stored as SQL NULL instead of
        // being passed to bindString.
        if (value.getTsCatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTsCatId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
      }
    };
    this.__insertionAdapterOfSaveSearchItem = new EntityInsertionAdapter<SaveSearchItem>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders map in order to bind indexes 1 to 7; reordering a column here
        // without changing bind would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `SAVE_SEARCH`(`ssearch_is_notification_on`,`ssearchId`,`tscat_name`,`ssearch_title`,`ssearch_parameters`,`ssearch_added_on`,`isNotificationOn`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveSearchItem value) {
        if (value.getSsearchIsNotificationOn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsearchIsNotificationOn());
        }
        if (value.getSsearchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSsearchId());
        }
        if (value.getTscatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTscatName());
        }
        if (value.getSsearchTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSsearchTitle());
        }
        final String _tmp;
        // The parameters object is turned into one string column by TypeRoomConverter; if the
        // converter returns null, the column is stored as NULL.
        _tmp = TypeRoomConverter.toSavedDetails(value.getSsearchParameters());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getSsearchAddedOn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSsearchAddedOn());
        }
        final int _tmp_1;
        // The boolean is stored as an integer, for example true becomes 1; the read paths turn any
        // nonzero value back into true.
        _tmp_1 = value.isNotificationOn() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__deletionAdapterOfSaveSearchItem = new EntityDeletionOrUpdateAdapter<SaveSearchItem>(__db) {
      @Override
      public String createQuery() {
        // A null ssearchId binds NULL, and in SQL "= NULL" is never true, so such an item deletes
        // no row.
        return "DELETE FROM `SAVE_SEARCH` WHERE `ssearchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveSearchItem value) {
        if (value.getSsearchId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsearchId());
        }
      }
    };
    this.__updateAdapterOfSaveSearchItem = new EntityDeletionOrUpdateAdapter<SaveSearchItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation. The WHERE clause uses
        // index 8, bound to the same ssearchId that is written at index 2, so an update never
        // changes a row's id; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `SAVE_SEARCH` SET `ssearch_is_notification_on` = ?,`ssearchId` = ?,`tscat_name` = ?,`ssearch_title` = ?,`ssearch_parameters` = ?,`ssearch_added_on` = ?,`isNotificationOn` = ? WHERE `ssearchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveSearchItem value) {
        if (value.getSsearchIsNotificationOn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsearchIsNotificationOn());
        }
        if (value.getSsearchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSsearchId());
        }
        if (value.getTscatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTscatName());
        }
        if (value.getSsearchTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSsearchTitle());
        }
        final String _tmp;
        _tmp = TypeRoomConverter.toSavedDetails(value.getSsearchParameters());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getSsearchAddedOn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSsearchAddedOn());
        }
        final int _tmp_1;
        _tmp_1 = value.isNotificationOn() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Index 8 binds the WHERE key and repeats the id bound at index 2.
        if (value.getSsearchId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSsearchId());
        }
      }
    };
    this.__preparedStmtOfClearSearchTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every SEARCH row is removed.
        final String _query = "DELETE FROM SEARCH";
        return _query;
      }
    };
    this.__preparedStmtOfClearSaveSearchTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SAVE_SEARCH";
        return _query;
      }
    };
  }

  @Override
  public void insertFilters(SearchEntity... values) {
    // The suspending-transaction check runs before beginTransaction, so a call from the wrong
    // context fails before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows are written in one transaction, so a failure on any row rolls back the
      // whole batch; an empty array writes nothing but still commits.
      __insertionAdapterOfSearchEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSaveSearchData(SaveSearchItem... values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveSearchItem.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SaveSearchItem saveItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's ssearchId and runs the delete inside this transaction.
      __deletionAdapterOfSaveSearchItem.handle(saveItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SaveSearchItem saveItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Without the transaction's commit, a failed constraint under OR ABORT leaves the row
      // unchanged when endTransaction rolls back.
      __updateAdapterOfSaveSearchItem.handle(saveItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSearchTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it is returned to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSearchTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSearchTable.release(_stmt);
    }
  }

  @Override
  public void clearSaveSearchTable() {
    __db.assertNotSuspendingTransaction();
    // The same acquire, execute, release order as clearSearchTable, applied to SAVE_SEARCH.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSaveSearchTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSaveSearchTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchEntity>> getSearchData() {
    final String _sql = "SELECT * FROM SEARCH";
    // The query takes zero arguments, so nothing is bound to the statement before it is handed to
    // the LiveData callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the SEARCH table re-trigger this query; the false flag runs each query
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SEARCH"}, false, new Callable<List<SearchEntity>>() {
      @Override
      public List<SearchEntity> call() throws Exception {
        // The callable can run many times over the life of the LiveData, and each run opens and
        // closes its own cursor on the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTsCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "tsCatId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "search_content");
          // The list is sized from the cursor's row count, so a table with no rows yields an empty
          // list, not null.
          final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchEntity _item;
            _item = new SearchEntity();
            final String _tmpTsCatId;
            _tmpTsCatId = _cursor.getString(_cursorIndexOfTsCatId);
            _item.setTsCatId(_tmpTsCatId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released after one run because later invalidations reuse it, so it
      // is released only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SaveSearchItem getSearchId(String ssearchId) {
    final String _sql = "SELECT * FROM SAVE_SEARCH WHERE ssearchId = ?";
    // The statement has one argument slot, filled at index 1 with the id or with NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ssearchId binds NULL, which "= ?" never matches, so the method then returns null.
    if (ssearchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssearchId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread, unlike the LiveData reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSsearchIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearch_is_notification_on");
      final int _cursorIndexOfSsearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearchId");
      final int _cursorIndexOfTscatName = CursorUtil.getColumnIndexOrThrow(_cursor, "tscat_name");
      final int _cursorIndexOfSsearchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearch_title");
      final int _cursorIndexOfSsearchParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearch_parameters");
      final int _cursorIndexOfSsearchAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearch_added_on");
      final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationOn");
      final SaveSearchItem _result;
      // Only the first matching row is read; if no row matches, the result is null, so callers
      // must handle a missing item.
      if(_cursor.moveToFirst()) {
        final String _tmpSsearchIsNotificationOn;
        _tmpSsearchIsNotificationOn = _cursor.getString(_cursorIndexOfSsearchIsNotificationOn);
        final String _tmpSsearchId;
        _tmpSsearchId = _cursor.getString(_cursorIndexOfSsearchId);
        final String _tmpTscatName;
        _tmpTscatName = _cursor.getString(_cursorIndexOfTscatName);
        final String _tmpSsearchTitle;
        _tmpSsearchTitle = _cursor.getString(_cursorIndexOfSsearchTitle);
        final SsearchParameters _tmpSsearchParameters;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSsearchParameters);
        _tmpSsearchParameters = TypeRoomConverter.fromSavedDetails(_tmp);
        // The constructor's argument order is notification string, tscat name, id, title,
        // parameters, which differs from the column order. The added-on date and the boolean flag
        // are applied afterwards through setters.
        _result = new SaveSearchItem(_tmpSsearchIsNotificationOn,_tmpTscatName,_tmpSsearchId,_tmpSsearchTitle,_tmpSsearchParameters);
        final String _tmpSsearchAddedOn;
        _tmpSsearchAddedOn = _cursor.getString(_cursorIndexOfSsearchAddedOn);
        _result.setSsearchAddedOn(_tmpSsearchAddedOn);
        final boolean _tmpIsNotificationOn;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotificationOn);
        // Any nonzero stored value reads back as true.
        _tmpIsNotificationOn = _tmp_1 != 0;
        _result.setNotificationOn(_tmpIsNotificationOn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the statement in finally frees both even when column
      // lookup throws for a missing column.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SaveSearchItem>> getSaveSearchData() {
    final String _sql = "SELECT * FROM SAVE_SEARCH";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the SAVE_SEARCH table re-trigger this query, and each run rebuilds the full
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SAVE_SEARCH"}, false, new Callable<List<SaveSearchItem>>() {
      @Override
      public List<SaveSearchItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfSsearchIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearch_is_notification_on");
          final int _cursorIndexOfSsearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearchId");
          final int _cursorIndexOfTscatName = CursorUtil.getColumnIndexOrThrow(_cursor, "tscat_name");
          final int _cursorIndexOfSsearchTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearch_title");
          final int _cursorIndexOfSsearchParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearch_parameters");
          final int _cursorIndexOfSsearchAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ssearch_added_on");
          final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationOn");
          // The list is sized from the row count; an empty table produces an empty list.
          final List<SaveSearchItem> _result = new ArrayList<SaveSearchItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SaveSearchItem _item;
            final String _tmpSsearchIsNotificationOn;
            _tmpSsearchIsNotificationOn = _cursor.getString(_cursorIndexOfSsearchIsNotificationOn);
            final String _tmpSsearchId;
            _tmpSsearchId = _cursor.getString(_cursorIndexOfSsearchId);
            final String _tmpTscatName;
            _tmpTscatName = _cursor.getString(_cursorIndexOfTscatName);
            final String _tmpSsearchTitle;
            _tmpSsearchTitle = _cursor.getString(_cursorIndexOfSsearchTitle);
            final SsearchParameters _tmpSsearchParameters;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSsearchParameters);
            _tmpSsearchParameters = TypeRoomConverter.fromSavedDetails(_tmp);
            // The field mapping here matches getSearchId, so a change to SaveSearchItem's
            // constructor must be made in both places.
            _item = new SaveSearchItem(_tmpSsearchIsNotificationOn,_tmpTscatName,_tmpSsearchId,_tmpSsearchTitle,_tmpSsearchParameters);
            final String _tmpSsearchAddedOn;
            _tmpSsearchAddedOn = _cursor.getString(_cursorIndexOfSsearchAddedOn);
            _item.setSsearchAddedOn(_tmpSsearchAddedOn);
            final boolean _tmpIsNotificationOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotificationOn);
            _tmpIsNotificationOn = _tmp_1 != 0;
            _item.setNotificationOn(_tmpIsNotificationOn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getSearchData, the statement is released only when the callable is finalized,
      // because each invalidation re-runs the query with it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
