/*
 * Supplies the SQL that a Room shared statement compiles for survey_alert. Variant 0 clears the
 * whole table; any other variant deletes the one row whose id the caller binds to the single
 * placeholder.
 */
package app.database.insert;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class SharedStatementPool extends SharedSQLiteStatement {
    // Selects which statement createQuery() returns.
    public final int kind;

    public SharedStatementPool(RoomDatabase appDatabase2, int i) {
        super(appDatabase2);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM survey_alert";
            default:
                return "DELETE FROM survey_alert WHERE id = ?";
        }
    }
}
