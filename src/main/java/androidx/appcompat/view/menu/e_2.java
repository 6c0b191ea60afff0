package androidx.appcompat.view.menu;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's shared statement under the short member names its subclasses and callers use. */
public abstract class e_2 extends SharedSQLiteStatement {
    private final RoomDatabase database;

    public e_2(RoomDatabase database) {
        super(database);
        this.database = database;
    }

    /** A new compiled statement of this SQL, not the shared one. */
    public SupportSQLiteStatement c() {
        return database.compileStatement(d());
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
