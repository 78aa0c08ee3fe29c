/*
 * Keeps serialized work progress keyed by work spec id in the WorkProgress table, using Room. The
 * constructor prepares an INSERT OR REPLACE adapter that converts progress with
 * Data.toByteArrayInternalV0, plus two shared DELETE statements. deleteByWorkSpecId and deleteAll
 * each run one of those statements inside their own transaction.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;

@SuppressWarnings("unchecked")
public final class WorkProgressDaoImpl implements WorkProgressDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<WorkProgress> insertionAdapter;

    /**
     * A SharedSQLiteStatement compiles its query once and hands the same statement out again after
     * release, which is why every acquire needs a matching release.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public WorkProgressDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<WorkProgress>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique or primary-key constraint is
                // replaced rather than rejected.
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkProgress value) {
                if (value.workSpecId == null) {
                    statement.bindNull(1);
                 } else {
                    statement.bindString(1, value.workSpecId);
                 }
                final byte[] _tmp;
                // progress goes through Data.toByteArrayInternalV0 first; a null result takes the
                // separate branch for column 2.
                _tmp = Data.toByteArrayInternalV0(value.progress);
                if (_tmp == null) {
                    statement.bindNull(2);
                 } else {
                    statement.bindBlob(2, _tmp);
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from WorkProgress where work_spec_id=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM WorkProgress";
            }
        };
    }

    @Override
    public void deleteByWorkSpecId(String workSpecId) {
        db.assertNotSuspendingTransaction();
        // The statement is taken before db.beginTransaction() and given back through release(_stmt) in finally, after
        // db.endTransaction(), so it is returned even when executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        // A null workSpecId binds NULL; work_spec_id=NULL is never true in SQL, so that call
        // deletes nothing.
        if (workSpecId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, workSpecId);
        }
        db.beginTransaction();
        try {
            // setTransactionSuccessful comes only after the delete returns, so endTransaction
            // rolls back a delete that throws.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // This query has no placeholder, so nothing is bound before it runs; it removes every row
        // of WorkProgress.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
