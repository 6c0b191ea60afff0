package roomdb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The insert statement of one cache table: subclasses give its SQL and bind an entity's columns;
 * acquire/release hand out the shared compiled statement.
 */
public abstract class StatementAdapter<T> extends EntityInsertionAdapter<T> {

    protected StatementAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
