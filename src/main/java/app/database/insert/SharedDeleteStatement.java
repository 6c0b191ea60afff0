/*
 * Supplies the SQL for a Room shared statement, chosen by a variant number. Variants 0 and 1 clear
 * NewsletterPollingData, 2 and 3 delete awareness_check rows by contentId, and any other value
 * clears home_carousal.
 */
package app.database.insert;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class SharedDeleteStatement extends SharedSQLiteStatement {
    // Selects which statement d() returns.
    public final int kind;
    public final Object owner;

    public SharedDeleteStatement(Object obj, RoomDatabase appDatabase2, int i) {
        super(appDatabase2);
        this.kind = i;
        this.owner = obj;
    }

    /**
     * SharedSQLiteStatement compiles the returned string; for variants 2 and 3 the caller must
     * bind the contentId to placeholder 1.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM NewsletterPollingData";
            case 1:
                return "DELETE FROM NewsletterPollingData";
            case 2:
                return "DELETE FROM awareness_check where contentId =?";
            case 3:
                return "DELETE FROM awareness_check where contentId =?";
            default:
                return "DELETE FROM home_carousal";
        }
    }
}
