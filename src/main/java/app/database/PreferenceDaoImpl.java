/*
 * Stores long values keyed by string in the Preference table, using Room. insert writes one row
 * inside its own transaction through a prebuilt INSERT OR REPLACE adapter. getLongValue reads
 * long_value from the first row whose key matches. Both methods work on the RoomDatabase given to
 * the constructor.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class PreferenceDaoImpl implements PreferenceDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Preference> insertionAdapter;

    public PreferenceDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<Preference>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique or primary-key constraint is
                // deleted and replaced instead of raising an error.
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Preference value) {
                // Null fields bind SQL NULL rather than failing, so a Preference whose longValue
                // is null stores a NULL long_value.
                if (value.key == null) {
                    statement.bindNull(1);
                 } else {
                    statement.bindString(1, value.key);
                 }
                if (value.longValue == null) {
                    statement.bindNull(2);
                 } else {
                    statement.bindLong(2, value.longValue);
                }
            }
        };
    }

    @Override
    public void insert(Preference preference) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(preference);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Long getLongValue(String key) {
        final String _sql = "SELECT long_value FROM Preference where `key`=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        db.assertNotSuspendingTransaction();
        // Only the first row is read. Null comes back both when no row matches and when the stored
        // long_value is NULL, so callers cannot tell those cases apart. A null key binds NULL, and
        // key=NULL never matches in SQL, so that call also returns null.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
