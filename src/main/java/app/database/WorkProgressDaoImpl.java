package app.database;

import androidx.room.r0_2;
import androidx.room.y0_2;

@SuppressWarnings("unchecked")
public final class WorkProgressDaoImpl implements WorkProgressDao {
    private final r0_2 db;

    private final androidx.room.q_2<WorkProgress> insertionAdapter;

    private final y0_2 deleteByIdStatement;

    private final y0_2 deleteAllStatement;

    public WorkProgressDaoImpl(r0_2 database) {
        this.db = database;
        this.insertionAdapter = new androidx.room.q_2<WorkProgress>(database) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
            }

            @Override
            public void g(t0.k_2 statement, WorkProgress value) {
                if (value.workSpecId == null) {
                    statement.T(1);
                 } else {
                    statement.n(1, value.workSpecId);
                 }
                final byte[] _tmp;
                // progress goes through androidx.work.b_2.k first; a null result takes the
                // separate branch for column 2.
                _tmp = androidx.work.b_2.k(value.progress);
                if (_tmp == null) {
                    statement.T(2);
                 } else {
                    statement.H(2, _tmp);
                }
            }
        };
        this.deleteByIdStatement = new y0_2(database) {
            @Override
            public String d() {
                return "DELETE from WorkProgress where work_spec_id=?";
            }
        };
        this.deleteAllStatement = new y0_2(database) {
            @Override
            public String d() {
                return "DELETE FROM WorkProgress";
            }
        };
    }

    @Override
    public void deleteByWorkSpecId(String workSpecId) {
        db.d();
        // The statement is taken before db.e() and given back through f(_stmt) in finally, after
        // db.j(), so it is returned even when p() throws.
        final t0.k_2 _stmt = deleteByIdStatement.a();
        // A null workSpecId matches no row in the WHERE clause, so nothing is deleted.
        if (workSpecId == null) {
            _stmt.T(1);
        } else {
            _stmt.n(1, workSpecId);
        }
        db.e();
        try {
            _stmt.p();
            db.D();
        } finally {
            db.j();
            deleteByIdStatement.f(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        db.d();
        // No WHERE clause: every WorkProgress row is removed, with the same acquire and finally
        // order as deleteByWorkSpecId.
        final t0.k_2 _stmt = deleteAllStatement.a();
        db.e();
        try {
            _stmt.p();
            db.D();
        } finally {
            db.j();
            deleteAllStatement.f(_stmt);
        }
    }
}
