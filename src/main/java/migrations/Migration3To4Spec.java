package migrations;

import androidx.room.DeleteTable;
import androidx.room.migration.AutoMigrationSpec;

/**
 * Room's automatic 3 to 4 migration of the variant-2 database: version 4 replaces the old
 * CustomFilterTable (by CustomFilterTableZeus), so the old table is dropped.
 */
@DeleteTable(tableName = "CustomFilterTable")
public final class Migration3To4Spec implements AutoMigrationSpec {
}
