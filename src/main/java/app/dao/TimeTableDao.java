/*
 * Keeps a local copy of time_table rows in a Room database, each with a local id, a pk value
 * exposed as serverId, a parent, and start and end date-times stored as strings. One insertion
 * adapter writes lists with INSERT OR REPLACE, and one shared statement clears the whole table.
 * saveTimeTable runs the inherited TimeTableStore logic inside one transaction, so everything that
 * logic does commits or rolls back together. observeTimeTable reads all rows back once per
 * subscription.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.localdata.TimeTable;

import io.reactivex.Maybe;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TimeTableDao extends TimeTableStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeTable> __insertionAdapterOfTimeTable;

  /**
   * Compiled once and handed out with acquire and release, so repeated clears reuse one prepared
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public TimeTableDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeTable = new EntityInsertionAdapter<TimeTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, and OR REPLACE overwrites any row that clashes
        // on a unique key instead of failing the batch.
        return "INSERT OR REPLACE INTO `time_table` (`id`,`pk`,`parent`,`start_datetime`,`end_datetime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TimeTable value) {
        statement.bindLong(1, value.getId());
        // The serverId property maps to the pk column, and observeTimeTable reads pk back into the
        // same constructor position.
        statement.bindLong(2, value.getServerId());
        statement.bindLong(3, value.getParent());
        if (value.getDateTimeStart() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDateTimeStart());
        }
        if (value.getDateTimeEnd() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDateTimeEnd());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM time_table";
        return _query;
      }
    };
  }

  @Override
  public void saveTimeTable(final List<TimeTable> timeTable) {
    // Runs the base implementation inside a single transaction
    __db.beginTransaction();
    try {
      super.saveTimeTable(timeTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTimeTable(final List<TimeTable> timeTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so if any element fails, none of the list
      // is kept.
      __insertionAdapterOfTimeTable.insert(timeTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTimeTable() {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release in finally, otherwise the shared
    // instance would stay checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned whether the delete committed
      // or threw.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public Maybe<List<TimeTable>> observeTimeTable() {
    final String _sql = "SELECT * FROM time_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<TimeTable>>() {
      @Override
      public List<TimeTable> call() throws Exception {
        // Runs when the Maybe is subscribed and always yields a list, which is empty for an empty
        // table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfDateTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
          final int _cursorIndexOfDateTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
          final List<TimeTable> _result = new ArrayList<TimeTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimeTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfPk);
            final long _tmpParent;
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
            final String _tmpDateTimeStart;
            // Date-times are nullable text, so a NULL column becomes a null String rather than an
            // empty one.
            if (_cursor.isNull(_cursorIndexOfDateTimeStart)) {
              _tmpDateTimeStart = null;
            } else {
              _tmpDateTimeStart = _cursor.getString(_cursorIndexOfDateTimeStart);
            }
            final String _tmpDateTimeEnd;
            if (_cursor.isNull(_cursorIndexOfDateTimeEnd)) {
              _tmpDateTimeEnd = null;
            } else {
              _tmpDateTimeEnd = _cursor.getString(_cursorIndexOfDateTimeEnd);
            }
            _item = new TimeTable(_tmpId,_tmpServerId,_tmpParent,_tmpDateTimeStart,_tmpDateTimeEnd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty list, since all time_table columns are plain integers or strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
