package dbutils;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a migration's statements in order on the database being migrated.
 */
public final class MigrationUtils {
    private MigrationUtils() {
    }

    public static void execSqlAll(SupportSQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
