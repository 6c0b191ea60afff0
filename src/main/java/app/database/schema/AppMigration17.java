/*
 * A Room migration where one class covers many upgrade steps. The constructors store a step number
 * and pass Room a start and end version. When Room upgrades across that range, it calls migrate,
 * which switches on the stored step and runs only that step's SQL. Each branch either creates
 * tables with CREATE TABLE IF NOT EXISTS or adds nullable columns with ALTER TABLE. Only step 13
 * catches a failure. Step is final and set once in a constructor, so an instance never changes
 * what it runs.
 */
package app.database.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.session.CoreUtils;
import app.home2.ViewUtils;

/**
 * The version pair given to super decides when Room runs this migration, and step alone decides
 * which statements run. This lets one class serve several version ranges.
 */
public final class AppMigration17  extends Migration {
    /**
     * The branch selector read by migrate. Values 0 to 18 have their own case, and any other
     * value, such as 19 or -1, falls to the default branch that adds two AppConfigTable columns.
     */
    public final int step;

    // Step 19 migrates 2 -> 3, every other step 18 -> 19.
    public AppMigration17(int step) {
        // Both conditionals test the same flag, so the pair stays consistent. Step 19 gives (2, 3)
        // and then falls to the default case in migrate, while step 7 gives (18, 19) and adds one
        // AppConfigTable column.
        super(step != 19 ? 18
                : 2, step != 19 ? 19
                : 3);
        this.step = step;
    }

    public AppMigration17(int step, int overloadTag) {
        // The versions are fixed at 1 to 2 whatever the second argument holds. Only step is
        // stored, and it alone picks the SQL.
        super(1, 2);
        this.step = step;
    }

    public AppMigration17(int startVersion, int endVersion, int step) {
        // An explicit range for steps whose versions fit neither fixed constructor. Start and end
        // go to Room unchanged.
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Every case ends in break and nothing falls through, so a step runs only its own
        // statements.
        switch (step) {
            case 0:
                // IF NOT EXISTS makes a rerun harmless when the table exists, but an existing
                // table keeps its old columns. contentId is the key, so there is one saved row per
                // content item.
                database.execSQL("CREATE TABLE IF NOT EXISTS `awareness_check` (`contentId` TEXT NOT NULL, `lastSavedQuesId` TEXT NOT NULL, `lastSavedQuesPos` INTEGER NOT NULL, `jsonString` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
                // sessionId is the only NOT NULL column and the primary key, while blockId,
                // newsletterid and createdAt may be null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `NewsletterPollingData` (`blockId` TEXT, `newsletterid` TEXT, `sessionId` TEXT NOT NULL, `createdAt` TEXT, PRIMARY KEY(`sessionId`))");
                break;
            case 1:
                // In SQLite, ADD COLUMN fails if the table is missing or already has the column.
                // This branch does not catch that, so the error leaves migrate.
                database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN simpplrRestServicesBaseUrl TEXT");
                break;
            case 2:
                database.execSQL("CREATE TABLE IF NOT EXISTS `CustomFilterTable` (`syncSource` TEXT,`singular` TEXT, `plural` TEXT, `onOff` INTEGER NOT NULL, `itemOrder` INTEGER NOT NULL, `isEditable` INTEGER NOT NULL, `fieldName` TEXT NOT NULL, `displayPeopleFilter` INTEGER NOT NULL, `columnName` TEXT NOT NULL, PRIMARY KEY(`columnName`) )");
                break;
            case 3:
                // This is the step 0 table with createdAt listed first. If the table already
                // exists, IF NOT EXISTS leaves it as it is, whatever its column order.
                database.execSQL("CREATE TABLE IF NOT EXISTS `NewsletterPollingData` (createdAt TEXT, `blockId` TEXT,`newsletterid` TEXT, `sessionId` TEXT NOT NULL, PRIMARY KEY(`sessionId`))");
                break;
            case 4:
                database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN listenerSuiteAPIURL TEXT");
                break;
            case 5:
                // Three tables and one AppConfigTable column are passed to ViewUtils.execSqlAll
                // together with the database. Each new table has an autoincremented _id key, so
                // rows may repeat the same id text.
                ViewUtils.execSqlAll(database, "CREATE TABLE IF NOT EXISTS `home_carousal` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `layout` TEXT, `title` TEXT, `type` TEXT, `contentType` TEXT, `contentId` TEXT, `contentUrl` TEXT, `isVideo` INTEGER NOT NULL, `oembedExit` INTEGER NOT NULL, `isFaceBookCampaignShared` INTEGER NOT NULL, `isLinkedinCampaignShared` INTEGER NOT NULL, `isTwitterCampaignShared` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `monthDate` TEXT, `isAllDay` INTEGER, `startsAt` TEXT, `hasRead` INTEGER, `endsAt` TEXT, `isNorneTo` INTEGER, `publishedAt` TEXT, `modifiedAt` TEXT, `timezoneName` TEXT, `isMultiDay` INTEGER, `imgUrl` TEXT, `campaignUrl` TEXT, `peopleId` TEXT, `siteId` TEXT, `siteName` TEXT, `providerName` TEXT, `isPrivateSite` INTEGER NOT NULL, `campaignId` TEXT, `html` TEXT, `authorName` TEXT, `userId` TEXT, `isFacebookEnabled` INTEGER NOT NULL, `isTwitterEnabled` INTEGER NOT NULL, `isLinkedinEnabled` INTEGER NOT NULL, `description` TEXT, `createddate` TEXT, `campaignDefaultDescription` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `content` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `title` TEXT, `type` TEXT, `publishedAt` TEXT, `modifiedAt` TEXT, `excerpt` TEXT, `authorName` TEXT, `startsAt` TEXT, `timezoneName` TEXT, `startDate` TEXT, `monthDate` TEXT, `timezoneIso` TEXT, `timezoneOffset` INTEGER, `endsAt` TEXT, `isAllDay` INTEGER, `isMultiDay` INTEGER, `imgUrl` TEXT, `imgLandscapeUrl` TEXT, `contentId` TEXT, `hasRead` INTEGER, `isNorneTo` INTEGER, `tileType` TEXT NOT NULL, `imgContentDocumentId` TEXT,`audience` TEXT, `siteName` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `people_list_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `birthday` TEXT, `country` TEXT, `img` TEXT, `hireDate` TEXT, `isFollowing` INTEGER, `canFavorite` INTEGER, `city` TEXT, `mobile` TEXT, `isFavorited` INTEGER, `sfUserId` TEXT, `relevancyScore` INTEGER, `title` TEXT, `isActive` INTEGER, `url` TEXT, `peopleId` TEXT, `name` TEXT, `canFollow` INTEGER, `location` TEXT, `state` TEXT, `id` TEXT, `designation` TEXT, `department` TEXT, `email` TEXT, `type` TEXT NOT NULL, `isHire` INTEGER NOT NULL)",
                        "ALTER TABLE AppConfigTable ADD COLUMN enterpriseSearch TEXT");
                break;
            case 6:
                database.execSQL("CREATE TABLE IF NOT EXISTS `awareness_check` (`contentId` TEXT NOT NULL, `lastSavedQuesId` TEXT NOT NULL, `lastSavedQuesPos` INTEGER NOT NULL, `jsonString` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
                break;
            case 7:
                database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN simpplrMicroServiceUrl TEXT");
                break;
            case 8:
                // postion is an autoincrement key, so each stored search gets a new row number,
                // and dataJson carries the entry itself.
                database.execSQL("CREATE TABLE IF NOT EXISTS `FileAttachmentRecentSearches` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataJson` TEXT)");
                break;
            case 9:
                // RecentMentions and RecentTopics share a layout, except that only RecentMentions
                // has isPrivateSite, which is NOT NULL, so inserts into it must supply that value.
                database.execSQL("CREATE TABLE IF NOT EXISTS `RecentMentions` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER, `isPrivateSite` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `RecentTopics` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `url` TEXT, `type` TEXT, `name` TEXT, `img` TEXT, `department` TEXT, `id` TEXT, `date` INTEGER)");
                break;
            case 10:
                // peopleId is the NOT NULL key, so there is one row per person. date, itemType,
                // peopleCount and isComingFromSearch are also required.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PeopleTabModel` (`date` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `peopleCount` INTEGER NOT NULL, `isComingFromSearch` INTEGER NOT NULL, `videoCallProvider` TEXT, `url` TEXT, `sfUserId` TEXT, `peopleId` TEXT NOT NULL, `nickname` TEXT, `name` TEXT, `location` TEXT, `isFollowing` INTEGER, `isFavorited` INTEGER, `isActive` INTEGER, `id` TEXT, `hireDate` TEXT, `hasConnectedSharePointAccount` INTEGER, `hasConnectedOneDriveAccount` INTEGER, `hasConnectedGoogleDriveAccount` INTEGER, `hasConnectedDropboxAccount` INTEGER, `email` TEXT, `country` TEXT, `canFollow` INTEGER, `birthday` TEXT, `division` TEXT, `companyName` TEXT, `about` TEXT, `videoCallUsername` TEXT, `title` TEXT, `state` TEXT, `phoneExtension` TEXT, `phone` TEXT, `mobile` TEXT, `city` TEXT, `department` TEXT, `mediumPhotoUrl` TEXT, `smallPhotoUrl` TEXT, `img` TEXT, PRIMARY KEY(`peopleId`))");
                break;
            case 11:
                // Each of the three tables is keyed by an integer position without autoincrement,
                // so every insert must give its row position.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AppConfigTable` (`position` INTEGER NOT NULL,`smallPhotoUrl` TEXT, `appName` TEXT, `primaryColor` TEXT, `userName` TEXT, `BrandColor_Internal` TEXT, `OrgIdFromEmail` TEXT, `orgName` TEXT, `MobileContentCSS` TEXT, `MobileContentJS` TEXT, `getErrorMessage` TEXT, `BrandingCSS` TEXT, `OrgSfInstanceUrl` TEXT, `SimpplrUserActive` TEXT, `SegmentId` TEXT, `Bundle_code` TEXT, `mydepartment` TEXT, `peopleCategoryNameSingular` TEXT, `peopleCategoryNamePlural` TEXT, `splashImgUrl` TEXT, `segmentAttributeValue` TEXT, `segmentColumnName` TEXT, `headerBacgroundColor` TEXT, `headerPreset` TEXT, `alertBackgroundColor` TEXT, `feedMode` TEXT, `alerttextColor` TEXT, `facebookAppId` TEXT, `feedPlaceholder` TEXT, `brandcolor` TEXT, `CarouslLayoutTypeForOffline` TEXT, `sfUserId` TEXT, `baseurl` TEXT, `PackageVersion` TEXT, `instance_url` TEXT,`signature` TEXT, `fcmToken` TEXT, `peopleId` TEXT, `ClientId` TEXT, `csec` TEXT, `AccessToken` TEXT, `RefreshToken` TEXT, `isAppInstalledTime` TEXT, `loggedInUserId` TEXT, `isFileUploadAllowd` TEXT, `pollTimeStamp_AppConfig` TEXT, `pollTimeStamp_People` TEXT, PRIMARY KEY(`position`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `HelpFeedback` (`position` INTEGER NOT NULL, `feedbackDescriptionValue` TEXT, `feedbackHowCanWeHelp` INTEGER, `feedbackEmailProductResearchValue` INTEGER, PRIMARY KEY(`position`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ReviewRating` (`position` INTEGER NOT NULL, `appInstallDate` TEXT, `LastShownDate` TEXT,  `shownCount` INTEGER NOT NULL, `alreadyRated` INTEGER NOT NULL, PRIMARY KEY(`position`))");
                break;
            case 12:
                // Four People columns are added through one helper call. Each ADD COLUMN fails in
                // SQLite if that column already exists.
                ViewUtils.execSqlAll(database, "ALTER TABLE People ADD COLUMN segmentId TEXT",
                        "ALTER TABLE People ADD COLUMN videoCallUsername TEXT",
                        "ALTER TABLE People ADD COLUMN videoCallProvider TEXT",
                        "ALTER TABLE People ADD COLUMN coverImageFile TEXT");
                break;
            case 13:
                try {
                    // If Recent_search already has access, SQLite rejects this with a message
                    // starting "duplicate column name:", which the catch below accepts.
                    database.execSQL("ALTER TABLE Recent_search ADD COLUMN access TEXT");
                } catch (Exception exception) {
                    // A column that already exists is tolerated; other errors are rethrown.
                    if (null != exception.getMessage()) {
                        // The message is logged before the check, so even a tolerated duplicate
                        // leaves a log entry. An exception with a null message skips both the log
                        // and the rethrow and ends the step without error.
                        CoreUtils.logError("AppError", "Migration error : " + exception.getMessage());
                        if (!exception.getMessage()
                                .startsWith("duplicate column name:")) {
                            // Any other message, for example a missing Recent_search table,
                            // propagates out of migrate.
                            throw exception;
                        }
                    }
                }
                break;
            case 14:
                // siteId is declared inline as the NOT NULL primary key, so there is one row per
                // site. Most flag columns are NOT NULL integers, so every insert must set them.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Latest` (`category` TEXT,`isPublic` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `isListed` INTEGER NOT NULL, `isInMandatorySubscription` INTEGER NOT NULL, `isContentManager` INTEGER NOT NULL, `isBroadcast` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `hasPages` INTEGER NOT NULL, `hasEvents` INTEGER NOT NULL, `hasContent` INTEGER NOT NULL, `hasAlbums` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `canCreatePage` INTEGER NOT NULL, `canCreateEvent` INTEGER NOT NULL, `canCreateAlbum` INTEGER NOT NULL, `canActivateDeactivate` INTEGER NOT NULL, `imgFile` TEXT, `url` TEXT, `title` TEXT, `imgThumbnail` TEXT, `id` TEXT, `editUrl` TEXT, `description` TEXT, `aboutUrl` TEXT, `informationTitle` TEXT, `information` TEXT, `img` TEXT, `itemType` TEXT ,`followerCount` INTEGER NOT NULL,`categoryId` TEXT,`isFeedEnabled` INTEGER NOT NULL,`isShowInSimpplrEnabled` INTEGER NOT NULL,`isFileEnabled` INTEGER NOT NULL,`isAlbumEnabled` INTEGER NOT NULL,`isFavorited` INTEGER NOT NULL,`isPageEnabled` INTEGER NOT NULL,`isAboutEnabled` INTEGER NOT NULL,`isDeleted` INTEGER NOT NULL,`categoryName` TEXT,`about` TEXT, `postion` INTEGER NOT NULL, `siteId` TEXT PRIMARY KEY NOT NULL ,`date` INTEGER, `isEventEnabled` INTEGER NOT NULL, `imgUrl` TEXT, `memberCount` INTEGER NOT NULL, `name` TEXT, `access` TEXT, `chatterGroupId` TEXT, `contentDocumentId` TEXT, `isActivated` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `isOwner` INTEGER  NOT NULL, `isMember` INTEGER  NOT NULL, `isFollower` INTEGER  NOT NULL, `isMandatory` INTEGER  NOT NULL, `isManager` INTEGER NOT NULL, `isAccessRequested` INTEGER NOT NULL)");
                break;
            case 15:
                // Each of steps 15 and 16 adds a single nullable TEXT column. Rows already present
                // read null there until written.
                database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN userEmail TEXT");
                break;
            case 16:
                database.execSQL("ALTER TABLE AppConfigTable ADD COLUMN confluenceCustomKBName TEXT");
                break;
            case 17:
                // DEFAULT NULL means rows that existed before this step read null for harnessKey.
                database.execSQL("ALTER TABLE `AppConfigTable` ADD COLUMN `harnessKey` TEXT DEFAULT NULL");
                break;
            case 18:
                // Same columns and key as step 2. Running both is harmless, since the second
                // CREATE does nothing once the table exists.
                database.execSQL("CREATE TABLE IF NOT EXISTS `CustomFilterTable` (`syncSource` TEXT, `singular` TEXT, `plural` TEXT, `onOff` INTEGER NOT NULL, `itemOrder` INTEGER NOT NULL, `isEditable` INTEGER NOT NULL, `fieldName` TEXT NOT NULL, `displayPeopleFilter` INTEGER NOT NULL, `columnName` TEXT NOT NULL, PRIMARY KEY(`columnName`))");
                break;
            default:
                // Reached by step 19 and any step without its own case. There is no catch here, so
                // if the first ALTER fails, the second is not attempted.
                database.execSQL("ALTER TABLE `AppConfigTable` ADD COLUMN `darkPrimaryColor` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `AppConfigTable` ADD COLUMN `enterpriseSearch` TEXT DEFAULT NULL");
                break;
        }
    }
}
