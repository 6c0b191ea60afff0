package androidx.appcompat.view.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's shared statement under the short member names its subclasses and callers use. */
public abstract class e_2 extends SharedSQLiteStatement {
    public e_2(RoomDatabase database) {
        super(database);
    }

    /** The SQL of this statement. */
    public abstract String d();

    @Override
    protected String createQuery() {
        return d();
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void j(SupportSQLiteStatement statement) {
        release(statement);
    }
}
