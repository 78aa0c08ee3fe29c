/*
 * Maps names to work spec ids in the WorkName table, using Room. insert adds one pair in its own
 * transaction through an INSERT OR IGNORE adapter. getNamesForWorkSpecId lists the name of every
 * row stored for one id.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WorkNameDaoImpl implements WorkNameDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<WorkName> insertionAdapter;

    public WorkNameDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<WorkName>(database) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a pair that would break a unique or primary-key constraint is
                // skipped without an error, and the existing row is kept.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkName value) {
                if (value.name == null) {
                    statement.bindNull(1);
                 } else {
                    statement.bindString(1, value.name);
                 }
                if (value.workSpecId == null) {
                    statement.bindNull(2);
                 } else {
                    statement.bindString(2, value.workSpecId);
                }
            }
        };
    }

    @Override
    public void insert(WorkName workName) {
        db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If the adapter throws before
        // setTransactionSuccessful, endTransaction in finally rolls the transaction back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(workName);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<String> getNamesForWorkSpecId(String workSpecId) {
        final String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (workSpecId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workSpecId);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The list capacity is sized from the row count. No matching rows give an empty list,
            // never null. A null workSpecId binds NULL, which matches no row, so it also yields an
            // empty list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
