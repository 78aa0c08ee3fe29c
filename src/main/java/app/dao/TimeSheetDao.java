/*
 * Stores and reads two kinds of nine-column log rows in a Room database: TimeSheetTaskDraft
 * objects in table time_sheet_day and TimeSheetTask objects in table time_sheet_task. Writes go
 * through two insertion adapters that bind an object's fields, in column order, to an INSERT OR
 * REPLACE statement. The two bulk UPDATE methods set isSync to 1 for the given ids rather than
 * removing rows. Reads turn each cursor row back into an object column by column: the Maybe
 * readers query once per subscription, and the Flowable readers re-query whenever Room reports
 * their table changed. The isSync flag links these paths, since most readers select only isSync =
 * 0 rows and the UPDATE methods take rows out of those results.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.localdata.TimeSheetTask;
import app.localdata.TimeSheetTaskDraft;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the LocationLogStore operations against one RoomDatabase; every public method here
 * overrides a member of that base type.
 */
public final class TimeSheetDao extends LocationLogStore {
  /**
   * Shared by both insertion adapters and every query, so all reads and writes go through the same
   * database and its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Writes TimeSheetTask objects into time_sheet_task; it is only built here, and no method in
   * this class calls it.
   */
  private final EntityInsertionAdapter<TimeSheetTask> __insertionAdapterOfTimeSheetTask;

  /**
   * Writes TimeSheetTaskDraft objects into time_sheet_day; insertLocationLog is its only user.
   */
  private final EntityInsertionAdapter<TimeSheetTaskDraft> __insertionAdapterOfTimeSheetTaskDraft;

  /**
   * Builds both insertion adapters once up front, so each insert reuses the adapter's SQL instead
   * of building a statement text per call.
   */
  public TimeSheetDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeSheetTask = new EntityInsertionAdapter<TimeSheetTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an object that has never been saved does not
        // carry 0 as a key. With OR REPLACE, a nonzero id that clashes with an existing row on a
        // unique key replaces that row.
        return "INSERT OR REPLACE INTO `time_sheet_task` (`id`,`idTask`,`dateTime`,`deviceId`,`statusFrom`,`statusTo`,`latitude`,`longitude`,`isSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TimeSheetTask value) {
        // Bind indexes 1 to 9 must follow the column list in createQuery; reordering one side
        // without the other would store values in the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getIdTask());
        statement.bindLong(3, value.getDateTime());
        // Nullable reference fields bind SQL NULL explicitly, because bindString and bindDouble
        // need a non-null value.
        if (value.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDeviceId());
        }
        statement.bindLong(5, value.getStatusFrom());
        statement.bindLong(6, value.getStatusTo());
        // Latitude and longitude are boxed Doubles, so a missing position is kept as NULL rather
        // than 0.0.
        if (value.getLatitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, value.getLongitude());
        }
        final int _tmp;
        // The boolean is stored as an integer, for example true becomes 1 and false becomes 0; the
        // readers map any nonzero value back to true.
        _tmp = value.isSync() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    // Same nine columns as the task adapter, but it targets time_sheet_day and allows a null
    // idTask.
    this.__insertionAdapterOfTimeSheetTaskDraft = new EntityInsertionAdapter<TimeSheetTaskDraft>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `time_sheet_day` (`id`,`idTask`,`dateTime`,`deviceId`,`statusFrom`,`statusTo`,`latitude`,`longitude`,`isSync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TimeSheetTaskDraft value) {
        statement.bindLong(1, value.getId());
        // idTask is a boxed Long on the draft type, so a draft with no task is stored with NULL in
        // idTask.
        if (value.getIdTask() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getIdTask());
        }
        statement.bindLong(3, value.getDateTime());
        if (value.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDeviceId());
        }
        statement.bindLong(5, value.getStatusFrom());
        statement.bindLong(6, value.getStatusTo());
        if (value.getLatitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, value.getLongitude());
        }
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
  }

  /**
   * Reads every time_sheet_day row, synced or not, once for each subscription.
   */
  @Override
  public Maybe<List<TimeSheetTaskDraft>> observeLocationLogs() {
    final String _sql = "SELECT * FROM time_sheet_day";
    // The query has no parameters, hence 0 bind arguments; the acquired statement is kept by the
    // callable and returned to Room's pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs only when the Maybe is subscribed. It always yields a list, which is empty
    // when the table has no rows, so the Maybe succeeds rather than completing empty.
    return Maybe.fromCallable(new Callable<List<TimeSheetTaskDraft>>() {
      @Override
      public List<TimeSheetTaskDraft> call() throws Exception {
        // Queries outside an explicit transaction (false) and with no cancellation signal (null).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdTask = CursorUtil.getColumnIndexOrThrow(_cursor, "idTask");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfStatusFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFrom");
          final int _cursorIndexOfStatusTo = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTo");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          // getCount only sizes the list up front; rows are still added one by one in the loop.
          final List<TimeSheetTaskDraft> _result = new ArrayList<TimeSheetTaskDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimeSheetTaskDraft _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpIdTask;
            // isNull must be checked first, because getLong on a NULL column returns 0 and the
            // nullable idTask would come back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfIdTask)) {
              _tmpIdTask = null;
            } else {
              _tmpIdTask = _cursor.getLong(_cursorIndexOfIdTask);
            }
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final int _tmpStatusFrom;
            _tmpStatusFrom = _cursor.getInt(_cursorIndexOfStatusFrom);
            final int _tmpStatusTo;
            _tmpStatusTo = _cursor.getInt(_cursorIndexOfStatusTo);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final boolean _tmpIsSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            // Reverses the binding in the adapter: 0 reads as false and, for example, 1 or 2 read
            // as true.
            _tmpIsSync = _tmp != 0;
            _item = new TimeSheetTaskDraft(_tmpId,_tmpIdTask,_tmpDateTime,_tmpDeviceId,_tmpStatusFrom,_tmpStatusTo,_tmpLatitude,_tmpLongitude,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a constructor throws.
          _cursor.close();
        }
      }

      // Returns the pooled query statement once the callable is garbage collected; the statement
      // has to outlive single calls because the callable may run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike observeLocationLogs, this reader selects only rows with isSync = 0. It emits a fresh
   * list each time time_sheet_day changes, so rows updated by deleteLocationLogs drop out of the
   * next emission.
   */
  @Override
  public Flowable<List<TimeSheetTaskDraft>> observeLocationLogsStream() {
    final String _sql = "SELECT * FROM time_sheet_day WHERE isSync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which invalidations trigger a re-query, and false means no
    // wrapping transaction; the same statement is reused for every re-run.
    return RxRoom.createFlowable(__db, false, new String[] {"time_sheet_day"}, new Callable<List<TimeSheetTaskDraft>>() {
      @Override
      public List<TimeSheetTaskDraft> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdTask = CursorUtil.getColumnIndexOrThrow(_cursor, "idTask");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfStatusFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFrom");
          final int _cursorIndexOfStatusTo = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTo");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final List<TimeSheetTaskDraft> _result = new ArrayList<TimeSheetTaskDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimeSheetTaskDraft _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpIdTask;
            if (_cursor.isNull(_cursorIndexOfIdTask)) {
              _tmpIdTask = null;
            } else {
              _tmpIdTask = _cursor.getLong(_cursorIndexOfIdTask);
            }
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final int _tmpStatusFrom;
            _tmpStatusFrom = _cursor.getInt(_cursorIndexOfStatusFrom);
            final int _tmpStatusTo;
            _tmpStatusTo = _cursor.getInt(_cursorIndexOfStatusTo);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final boolean _tmpIsSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp != 0;
            _item = new TimeSheetTaskDraft(_tmpId,_tmpIdTask,_tmpDateTime,_tmpDeviceId,_tmpStatusFrom,_tmpStatusTo,_tmpLatitude,_tmpLongitude,_tmpIsSync);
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
   * Inserts or replaces one draft row inside its own transaction, so a failed insert leaves the
   * table unchanged.
   */
  @Override
  public void insertLocationLog(final TimeSheetTaskDraft logTimeSheetDay) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeSheetTaskDraft.insert(logTimeSheetDay);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, whether it commits or
      // rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Same filter as observeLocationLogsStream, but it reads once per subscription and does not
   * follow later changes.
   */
  @Override
  public Maybe<List<TimeSheetTaskDraft>> observeUnsyncedLocationLogs() {
    final String _sql = "SELECT * FROM time_sheet_day WHERE isSync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<TimeSheetTaskDraft>>() {
      @Override
      public List<TimeSheetTaskDraft> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdTask = CursorUtil.getColumnIndexOrThrow(_cursor, "idTask");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfStatusFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFrom");
          final int _cursorIndexOfStatusTo = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTo");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final List<TimeSheetTaskDraft> _result = new ArrayList<TimeSheetTaskDraft>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimeSheetTaskDraft _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpIdTask;
            if (_cursor.isNull(_cursorIndexOfIdTask)) {
              _tmpIdTask = null;
            } else {
              _tmpIdTask = _cursor.getLong(_cursorIndexOfIdTask);
            }
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final int _tmpStatusFrom;
            _tmpStatusFrom = _cursor.getInt(_cursorIndexOfStatusFrom);
            final int _tmpStatusTo;
            _tmpStatusTo = _cursor.getInt(_cursorIndexOfStatusTo);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final boolean _tmpIsSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp != 0;
            _item = new TimeSheetTaskDraft(_tmpId,_tmpIdTask,_tmpDateTime,_tmpDeviceId,_tmpStatusFrom,_tmpStatusTo,_tmpLatitude,_tmpLongitude,_tmpIsSync);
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
   * Reads the time_sheet_task rows still marked unsynced, once per subscription.
   */
  @Override
  public Maybe<List<TimeSheetTask>> observeStatusLogs() {
    final String _sql = "SELECT * FROM time_sheet_task WHERE isSync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<TimeSheetTask>>() {
      @Override
      public List<TimeSheetTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdTask = CursorUtil.getColumnIndexOrThrow(_cursor, "idTask");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfStatusFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFrom");
          final int _cursorIndexOfStatusTo = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTo");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final List<TimeSheetTask> _result = new ArrayList<TimeSheetTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimeSheetTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Here idTask is a primitive long with no null check, so a NULL stored in that column
            // would be read as 0.
            final long _tmpIdTask;
            _tmpIdTask = _cursor.getLong(_cursorIndexOfIdTask);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final int _tmpStatusFrom;
            _tmpStatusFrom = _cursor.getInt(_cursorIndexOfStatusFrom);
            final int _tmpStatusTo;
            _tmpStatusTo = _cursor.getInt(_cursorIndexOfStatusTo);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final boolean _tmpIsSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp != 0;
            _item = new TimeSheetTask(_tmpId,_tmpIdTask,_tmpDateTime,_tmpDeviceId,_tmpStatusFrom,_tmpStatusTo,_tmpLatitude,_tmpLongitude,_tmpIsSync);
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
   * Flowable form of observeStatusLogs. It re-queries whenever time_sheet_task changes, so rows
   * marked by deleteStatusLogs stop appearing.
   */
  @Override
  public Flowable<List<TimeSheetTask>> observeStatusLogsStream() {
    final String _sql = "SELECT * FROM time_sheet_task WHERE isSync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only time_sheet_task, so writes to time_sheet_day never trigger a re-run here.
    return RxRoom.createFlowable(__db, false, new String[] {"time_sheet_task"}, new Callable<List<TimeSheetTask>>() {
      @Override
      public List<TimeSheetTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdTask = CursorUtil.getColumnIndexOrThrow(_cursor, "idTask");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfStatusFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFrom");
          final int _cursorIndexOfStatusTo = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTo");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final List<TimeSheetTask> _result = new ArrayList<TimeSheetTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimeSheetTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpIdTask;
            _tmpIdTask = _cursor.getLong(_cursorIndexOfIdTask);
            final long _tmpDateTime;
            _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final int _tmpStatusFrom;
            _tmpStatusFrom = _cursor.getInt(_cursorIndexOfStatusFrom);
            final int _tmpStatusTo;
            _tmpStatusTo = _cursor.getInt(_cursorIndexOfStatusTo);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final boolean _tmpIsSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp != 0;
            _item = new TimeSheetTask(_tmpId,_tmpIdTask,_tmpDateTime,_tmpDeviceId,_tmpStatusFrom,_tmpStatusTo,_tmpLatitude,_tmpLongitude,_tmpIsSync);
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
   * Despite the name, rows are not removed: each listed id in time_sheet_day gets isSync set to 1,
   * which hides it from the unsynced readers.
   */
  @Override
  public void deleteLocationLogs(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE time_sheet_day SET isSync = 1 WHERE id IN (");
    final int _inputSize = ids.size();
    // Adds one comma-separated ? per id, for example three ids give "(?,?,?)". The SQL text
    // therefore differs with list size and is compiled on every call.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds SQL NULL, which never matches under IN, so it updates nothing. Each id
      // takes the next bind index starting at 1.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the update runs inside the transaction; building and binding the statement above it
    // touches no rows.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same marking as deleteLocationLogs, applied to time_sheet_task ids, and no rows are removed.
   */
  @Override
  public void deleteStatusLogs(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE time_sheet_task SET isSync = 1 WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty list, since every column maps to a type the adapters and readers bind and read directly,
   * with no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
