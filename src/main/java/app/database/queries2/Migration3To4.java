/*
 * Moves the Room database schema from version 3 to 4. It drops CustomFilterTable, adds the
 * nullable deploy_env and harnessKey text columns to AppConfigTable, and creates the
 * home_carousal, content, people_list_item and CustomFilterTableZeus tables. The first four
 * statements go through MigrationUtils.execSqlAll and the rest through execSQL one at a time. The
 * helper's onPostMigrate runs last, after every table exists.
 */
package app.database.queries2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import utils.AppUtils;
import dbutils.MigrationUtils;

public final class Migration3To4 extends Migration {
    /**
     * Created with each migration object and used only at the end of migrate.
     */
    public final AppUtils tableHelper;

    public Migration3To4() {
        // Room applies this object when it needs the step from version 3 to version 4.
        super(3, 4);
        this.tableHelper = new AppUtils();
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // DROP TABLE has no IF EXISTS, so it throws if CustomFilterTable is absent, and the
        // migration then fails. The added columns default to NULL, so existing config rows read
        // them as null. The table definitions must match what Room expects for version 4, since
        // Room checks the schema after migrating and refuses to open a mismatch.
        MigrationUtils.execSqlAll(supportSQLiteDatabase, "DROP TABLE `CustomFilterTable`", "ALTER TABLE `AppConfigTable` ADD COLUMN `deploy_env` TEXT DEFAULT NULL", "ALTER TABLE `AppConfigTable` ADD COLUMN `harnessKey` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `home_carousal` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `layout` TEXT, `title` TEXT, `type` TEXT, `contentType` TEXT, `contentId` TEXT, `contentUrl` TEXT, `isVideo` INTEGER NOT NULL, `oembedExit` INTEGER NOT NULL, `isFaceBookCampaignShared` INTEGER NOT NULL, `isLinkedinCampaignShared` INTEGER NOT NULL, `isTwitterCampaignShared` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `monthDate` TEXT, `isAllDay` INTEGER, `startsAt` TEXT, `hasRead` INTEGER, `endsAt` TEXT, `isNorneTo` INTEGER, `publishedAt` TEXT, `modifiedAt` TEXT, `timezoneName` TEXT, `isMultiDay` INTEGER, `imgUrl` TEXT, `campaignUrl` TEXT, `peopleId` TEXT, `siteId` TEXT, `siteName` TEXT, `providerName` TEXT, `isPrivateSite` INTEGER NOT NULL, `campaignId` TEXT, `html` TEXT, `authorName` TEXT, `userId` TEXT, `isFacebookEnabled` INTEGER NOT NULL, `isTwitterEnabled` INTEGER NOT NULL, `isLinkedinEnabled` INTEGER NOT NULL, `description` TEXT, `createddate` TEXT, `campaignDefaultDescription` TEXT)");
        // IF NOT EXISTS leaves an existing table of the same name as it is, even if its columns
        // differ. AUTOINCREMENT on _id keeps SQLite from reusing the ids of deleted rows.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `content` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `title` TEXT, `type` TEXT, `publishedAt` TEXT, `modifiedAt` TEXT, `excerpt` TEXT, `authorName` TEXT, `startsAt` TEXT, `timezoneName` TEXT, `startDate` TEXT, `monthDate` TEXT, `timezoneIso` TEXT, `timezoneOffset` INTEGER, `endsAt` TEXT, `isAllDay` INTEGER, `isMultiDay` INTEGER, `imgUrl` TEXT, `imgLandscapeUrl` TEXT, `contentId` TEXT, `hasRead` INTEGER, `isNorneTo` INTEGER, `tileType` TEXT NOT NULL, `imgContentDocumentId` TEXT, `audience` TEXT, `siteName` TEXT, `siteId` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `people_list_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `birthday` TEXT, `country` TEXT, `img` TEXT, `hireDate` TEXT, `isFollowing` INTEGER, `canFavorite` INTEGER, `city` TEXT, `mobile` TEXT, `isFavorited` INTEGER, `sfUserId` TEXT, `relevancyScore` INTEGER, `title` TEXT, `isActive` INTEGER, `url` TEXT, `peopleId` TEXT, `name` TEXT, `canFollow` INTEGER, `location` TEXT, `state` TEXT, `id` TEXT, `designation` TEXT, `department` TEXT, `email` TEXT, `isHire` INTEGER NOT NULL, `type` TEXT NOT NULL)");
        // Unlike the other new tables, id here is a plain INTEGER primary key with no
        // AUTOINCREMENT.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CustomFilterTableZeus` (`id` INTEGER NOT NULL, `integration_name` TEXT, `label` TEXT, `label_plural` TEXT, `table_name` TEXT, `field_name` TEXT, `mapping_key` TEXT, `is_required` INTEGER, `is_sync_enabled` INTEGER NOT NULL, `is_custom` INTEGER NOT NULL, `is_editable` INTEGER NOT NULL, `is_filterable` INTEGER NOT NULL, `is_displayable` INTEGER NOT NULL, `is_html` INTEGER NOT NULL, `is_select_multi` INTEGER NOT NULL, `sequence` INTEGER, PRIMARY KEY(`id`))");
        AppUtils appUtils = this.tableHelper;
        appUtils.getClass();
        // Runs after all statements, so it sees the full version-4 schema.
        appUtils.onPostMigrate(supportSQLiteDatabase);
    }
}
