package app.database;

import android.database.Cursor;

import androidx.room.r0_2;
import androidx.room.u0_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WorkNameDaoImpl implements WorkNameDao {
    private final r0_2 db;

    private final androidx.room.q_2<WorkName> insertionAdapter;

    public WorkNameDaoImpl(r0_2 database) {
        this.db = database;
        this.insertionAdapter = new androidx.room.q_2<WorkName>(database) {
            @Override
            public String d() {
                // OR IGNORE: a row that breaks a unique or primary key constraint is dropped
                // without error and the existing row is kept.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void g(t0.k_2 statement, WorkName value) {
                if (value.name == null) {
                    statement.T(1);
                 } else {
                    statement.n(1, value.name);
                 }
                if (value.workSpecId == null) {
                    statement.T(2);
                 } else {
                    statement.n(2, value.workSpecId);
                }
            }
        };
    }

    @Override
    public void insert(WorkName workName) {
        db.d();
        db.e();
        // db.j() sits in finally so it runs even when i() throws; db.D() is reached only after i()
        // returns normally.
        try {
            insertionAdapter.i(workName);
            db.D();
        } finally {
            db.j();
        }
    }

    @Override
    public List<String> getNamesForWorkSpecId(String workSpecId) {
        // A null workSpecId matches no row, since SQL = never holds for NULL. That case and no
        // match both return an empty list, never null.
        final String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
        final u0_2 _statement = u0_2.g(_sql, 1);
        if (workSpecId == null) {
            _statement.T(1);
        } else {
            _statement.n(1, workSpecId);
        }
        db.d();
        final Cursor _cursor = r0.c_2.b(db, _statement, false, null);
        try {
            // Presized to the row count, so adding every row never grows the list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run in finally, so the cursor is closed and y() is called even when iteration
            // throws.
            _cursor.close();
            _statement.y();
        }
    }
}
