package app.database;

import android.database.Cursor;

import androidx.room.r0_2;
import androidx.room.u0_2;

@SuppressWarnings("unchecked")
public final class PreferenceDaoImpl implements PreferenceDao {
    private final r0_2 db;

    private final androidx.room.q_2<Preference> insertionAdapter;

    public PreferenceDaoImpl(r0_2 database) {
        this.db = database;
        this.insertionAdapter = new androidx.room.q_2<Preference>(database) {
            @Override
            public String d() {
                // OR REPLACE: a row whose key clashes with an existing unique or primary key
                // replaces that row, so insert also serves as an update.
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void g(t0.k_2 statement, Preference value) {
                // Null fields take their own branch instead of n or B, so a null key or longValue
                // never reaches those calls.
                if (value.key == null) {
                    statement.T(1);
                 } else {
                    statement.n(1, value.key);
                 }
                if (value.longValue == null) {
                    statement.T(2);
                 } else {
                    statement.B(2, value.longValue);
                }
            }
        };
    }

    @Override
    public void insert(Preference preference) {
        db.d();
        db.e();
        // db.j() sits in finally so it runs even when i() throws; db.D() is reached only after i()
        // returns normally.
        try {
            insertionAdapter.i(preference);
            db.D();
        } finally {
            db.j();
        }
    }

    @Override
    public Long getLongValue(String key) {
        // Returns null both when no row has this key and when the stored long_value is NULL. A
        // null key matches no row, since SQL = never holds for NULL.
        final String _sql = "SELECT long_value FROM Preference where `key`=?";
        final u0_2 _statement = u0_2.g(_sql, 1);
        if (key == null) {
            _statement.T(1);
        } else {
            _statement.n(1, key);
        }
        db.d();
        final Cursor _cursor = r0.c_2.b(db, _statement, false, null);
        try {
            final Long _result;
            // Only the first row is read; any further matches are ignored.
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
            // Both run in finally, so the cursor is closed and y() is called even when reading
            // throws.
            _cursor.close();
            _statement.y();
        }
    }
}
