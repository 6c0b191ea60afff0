/*
 * Defines three Room schemas as string tables and drives Room's open helper from them.
 * createAllTables turns each row into a CREATE TABLE statement with createSql, and
 * onValidateSchema builds the TableInfo Room expects with expectedInfo and compares it, table by
 * table, with what TableInfo.read finds in the file. Both read the same rows, so editing a row
 * changes the created table and the expected table together. kind is fixed at construction, and
 * tables() maps it to one list for every callback; the create, open and destructive-migration
 * events are forwarded to the AppDatabase2 instance.
 */
package app.database.schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import app.callbacks5.AppDatabase2;

/**
 * Open-helper delegate shared by the app's Room databases; kind picks the schema: 0 the common
 * database, 1 the core database, 2 the zeus database. Each table row is: table name, primary key
 * column (with AUTOINCREMENT when the key is generated), then its columns in entity order.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Each column entry is "name TYPE" or "name TYPE NOT NULL"; createSql and expectedInfo split
     * it into at most three parts at spaces, so the constraint must be the third part and a column
     * name cannot contain a space.
     */
    private static final String[][] COMMON_TABLES = {
            {"survey_alert", "_id AUTOINCREMENT", "_id INTEGER NOT NULL", "id TEXT", "name TEXT", "hasDismissedNotification INTEGER", "type TEXT"},
            {"awareness_check", "contentId", "contentId TEXT NOT NULL", "lastSavedQuesId TEXT NOT NULL", "lastSavedQuesPos INTEGER NOT NULL", "jsonString TEXT NOT NULL"},
            {"NewsletterPollingData", "sessionId", "blockId TEXT", "newsletterid TEXT", "sessionId TEXT NOT NULL", "createdAt TEXT"}
    };

    /**
     * The same table names recur in the third list with different columns (PeopleTabModel has a
     * NOT NULL date here and a nullable one there), so a file built under one kind fails
     * validation under the other.
     */
    private static final String[][] CORE_TABLES = {
            {"Latest", "siteId", "postion INTEGER NOT NULL", "date INTEGER", "category TEXT", "siteId TEXT NOT NULL", "name TEXT", "memberCount INTEGER NOT NULL", "followerCount INTEGER NOT NULL", "isShowInSimpplrEnabled INTEGER NOT NULL", "isPageEnabled INTEGER NOT NULL", "isOwner INTEGER NOT NULL", "isMember INTEGER NOT NULL", "isMandatory INTEGER NOT NULL", "isManager INTEGER NOT NULL", "isFollower INTEGER NOT NULL", "isFileEnabled INTEGER NOT NULL", "isFeedEnabled INTEGER NOT NULL", "isFeatured INTEGER NOT NULL", "isFavorited INTEGER NOT NULL", "isEventEnabled INTEGER NOT NULL", "isDeleted INTEGER NOT NULL", "isAlbumEnabled INTEGER NOT NULL", "isActivated INTEGER NOT NULL", "isAccessRequested INTEGER NOT NULL", "isAboutEnabled INTEGER NOT NULL", "imgUrl TEXT", "img TEXT", "contentDocumentId TEXT", "chatterGroupId TEXT", "categoryName TEXT", "categoryId TEXT", "access TEXT", "about TEXT", "itemType TEXT", "url TEXT", "title TEXT", "imgThumbnail TEXT", "id TEXT", "editUrl TEXT", "description TEXT", "aboutUrl TEXT", "informationTitle TEXT", "information TEXT", "imgFile TEXT", "isPublic INTEGER NOT NULL", "isPrivate INTEGER NOT NULL", "isListed INTEGER NOT NULL", "isInMandatorySubscription INTEGER NOT NULL", "isContentManager INTEGER NOT NULL", "isBroadcast INTEGER NOT NULL", "isActive INTEGER NOT NULL", "hasPages INTEGER NOT NULL", "hasEvents INTEGER NOT NULL", "hasContent INTEGER NOT NULL", "hasAlbums INTEGER NOT NULL", "canEdit INTEGER NOT NULL", "canCreatePage INTEGER NOT NULL", "canCreateEvent INTEGER NOT NULL", "canCreateAlbum INTEGER NOT NULL", "canActivateDeactivate INTEGER NOT NULL"},
            {"PeopleTabModel", "peopleId", "date INTEGER NOT NULL", "itemType TEXT NOT NULL", "peopleCount INTEGER NOT NULL", "isComingFromSearch INTEGER NOT NULL", "videoCallProvider TEXT", "url TEXT", "sfUserId TEXT", "peopleId TEXT NOT NULL", "nickname TEXT", "name TEXT", "location TEXT", "isFollowing INTEGER", "isFavorited INTEGER", "isActive INTEGER", "id TEXT", "hireDate TEXT", "hasConnectedSharePointAccount INTEGER", "hasConnectedOneDriveAccount INTEGER", "hasConnectedGoogleDriveAccount INTEGER", "hasConnectedDropboxAccount INTEGER", "email TEXT", "country TEXT", "canFollow INTEGER", "birthday TEXT", "division TEXT", "companyName TEXT", "about TEXT", "videoCallUsername TEXT", "title TEXT", "state TEXT", "phoneExtension TEXT", "phone TEXT", "mobile TEXT", "city TEXT", "department TEXT", "mediumPhotoUrl TEXT", "smallPhotoUrl TEXT", "img TEXT"},
            {"FileAttachmentRecentSearches", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "dataJson TEXT"},
            {"HomeCaching", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "type TEXT", "dataJson TEXT"},
            {"People", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "title TEXT", "street TEXT", "state TEXT", "smallPhotoUrl TEXT", "sfUserId TEXT", "phoneExtension TEXT", "phone TEXT", "peopleId TEXT", "name TEXT", "mobile TEXT", "mediumPhotoUrl TEXT", "location TEXT", "isFollowing INTEGER NOT NULL", "isUnlistedManager INTEGER NOT NULL", "isAppManager INTEGER NOT NULL", "isSysAdmin INTEGER NOT NULL", "isFavorited INTEGER NOT NULL", "isDeleted INTEGER NOT NULL", "isActivated INTEGER NOT NULL", "email TEXT", "department TEXT", "country TEXT", "city TEXT", "canFollow INTEGER NOT NULL", "canFavorite INTEGER NOT NULL", "about TEXT", "userType TEXT", "showInSimpplr TEXT", "segmentId TEXT", "videoCallUsername TEXT", "videoCallProvider TEXT", "coverImageFile TEXT"},
            {"PopularSearchResult", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "url TEXT", "name TEXT", "count INTEGER"},
            {"Recent_search", "name", "name TEXT NOT NULL", "name_type TEXT", "date INTEGER", "contentId TEXT", "isRecent_orlocal TEXT", "type TEXT", "img TEXT", "siteId TEXT", "peopleId TEXT", "startsAt TEXT", "access TEXT"},
            {"RecentMentions", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "userId TEXT", "url TEXT", "type TEXT", "name TEXT", "img TEXT", "department TEXT", "id TEXT", "date INTEGER", "isPrivateSite INTEGER NOT NULL"},
            {"RecentTopics", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "userId TEXT", "url TEXT", "type TEXT", "name TEXT", "img TEXT", "department TEXT", "id TEXT", "date INTEGER"},
            {"AppConfigTable", "position", "position INTEGER NOT NULL", "confluenceCustomKBName TEXT", "smallPhotoUrl TEXT", "primaryColor TEXT", "darkPrimaryColor TEXT", "userName TEXT", "BrandColor_Internal TEXT", "OrgIdFromEmail TEXT", "orgName TEXT", "MobileContentCSS TEXT", "MobileContentJS TEXT", "getErrorMessage TEXT", "BrandingCSS TEXT", "OrgSfInstanceUrl TEXT", "SimpplrUserActive TEXT", "SegmentId TEXT", "Bundle_code TEXT", "mydepartment TEXT", "peopleCategoryNameSingular TEXT", "peopleCategoryNamePlural TEXT", "splashImgUrl TEXT", "segmentAttributeValue TEXT", "segmentColumnName TEXT", "headerBacgroundColor TEXT", "headerPreset TEXT", "alertBackgroundColor TEXT", "feedMode TEXT", "alerttextColor TEXT", "facebookAppId TEXT", "feedPlaceholder TEXT", "brandcolor TEXT", "CarouslLayoutTypeForOffline TEXT", "sfUserId TEXT", "baseurl TEXT", "PackageVersion TEXT", "instance_url TEXT", "signature TEXT", "fcmToken TEXT", "pollTimeStamp_AppConfig TEXT", "pollTimeStamp_People TEXT", "peopleId TEXT", "ClientId TEXT", "csec TEXT", "AccessToken TEXT", "RefreshToken TEXT", "isAppInstalledTime TEXT", "loggedInUserId TEXT", "isFileUploadAllowd TEXT", "appName TEXT", "userEmail TEXT", "simpplrRestServicesBaseUrl TEXT", "enterpriseSearch TEXT", "simpplrMicroServiceUrl TEXT", "zeusMicroServiceUrl TEXT", "globalSearchBaseUrl TEXT", "garlanixOrgId TEXT", "harnessKey TEXT", "listenerSuiteAPIURL TEXT"},
            {"HelpFeedback", "position", "position INTEGER NOT NULL", "feedbackDescriptionValue TEXT", "feedbackHowCanWeHelp INTEGER", "feedbackEmailProductResearchValue INTEGER"},
            {"ReviewRating", "position", "position INTEGER NOT NULL", "appInstallDate TEXT", "shownCount INTEGER NOT NULL", "LastShownDate TEXT", "alreadyRated INTEGER NOT NULL"},
            {"CustomFilterTable", "columnName", "syncSource TEXT", "singular TEXT", "plural TEXT", "onOff INTEGER NOT NULL", "itemOrder INTEGER NOT NULL", "isEditable INTEGER NOT NULL", "fieldName TEXT NOT NULL", "displayPeopleFilter INTEGER NOT NULL", "columnName TEXT NOT NULL"},
            {"NewsletterPollingData", "sessionId", "blockId TEXT", "newsletterid TEXT", "sessionId TEXT NOT NULL", "createdAt TEXT"},
            {"home_carousal", "_id AUTOINCREMENT", "_id INTEGER NOT NULL", "id TEXT", "layout TEXT", "title TEXT", "type TEXT", "contentType TEXT", "contentId TEXT", "contentUrl TEXT", "isVideo INTEGER NOT NULL", "oembedExit INTEGER NOT NULL", "isFaceBookCampaignShared INTEGER NOT NULL", "isLinkedinCampaignShared INTEGER NOT NULL", "isTwitterCampaignShared INTEGER NOT NULL", "startDate TEXT", "endDate TEXT", "monthDate TEXT", "isAllDay INTEGER", "startsAt TEXT", "hasRead INTEGER", "endsAt TEXT", "isNorneTo INTEGER", "publishedAt TEXT", "modifiedAt TEXT", "timezoneName TEXT", "isMultiDay INTEGER", "imgUrl TEXT", "campaignUrl TEXT", "peopleId TEXT", "siteId TEXT", "siteName TEXT", "providerName TEXT", "isPrivateSite INTEGER NOT NULL", "campaignId TEXT", "html TEXT", "authorName TEXT", "userId TEXT", "isFacebookEnabled INTEGER NOT NULL", "isTwitterEnabled INTEGER NOT NULL", "isLinkedinEnabled INTEGER NOT NULL", "description TEXT", "createddate TEXT", "campaignDefaultDescription TEXT"},
            {"content", "_id AUTOINCREMENT", "_id INTEGER NOT NULL", "id TEXT", "title TEXT", "type TEXT", "publishedAt TEXT", "modifiedAt TEXT", "excerpt TEXT", "authorName TEXT", "startsAt TEXT", "timezoneName TEXT", "startDate TEXT", "monthDate TEXT", "timezoneIso TEXT", "timezoneOffset INTEGER", "endsAt TEXT", "isAllDay INTEGER", "isMultiDay INTEGER", "imgUrl TEXT", "imgLandscapeUrl TEXT", "contentId TEXT", "hasRead INTEGER", "isNorneTo INTEGER", "tileType TEXT NOT NULL", "imgContentDocumentId TEXT", "audience TEXT", "siteName TEXT"},
            {"people_list_item", "_id AUTOINCREMENT", "_id INTEGER NOT NULL", "birthday TEXT", "country TEXT", "img TEXT", "hireDate TEXT", "isFollowing INTEGER", "canFavorite INTEGER", "city TEXT", "mobile TEXT", "isFavorited INTEGER", "sfUserId TEXT", "relevancyScore INTEGER", "title TEXT", "isActive INTEGER", "url TEXT", "peopleId TEXT", "name TEXT", "canFollow INTEGER", "location TEXT", "state TEXT", "id TEXT", "designation TEXT", "department TEXT", "email TEXT", "isHire INTEGER NOT NULL", "type TEXT NOT NULL"},
            {"awareness_check", "contentId", "contentId TEXT NOT NULL", "lastSavedQuesId TEXT NOT NULL", "lastSavedQuesPos INTEGER NOT NULL", "jsonString TEXT NOT NULL"}
    };

    /**
     * Latest keys on siteId here as well, and its postion is a plain NOT NULL column; in tables
     * such as People and RecentMentions, postion is the AUTOINCREMENT key.
     */
    private static final String[][] ZEUS_TABLES = {
            {"Latest", "siteId", "postion INTEGER NOT NULL", "date INTEGER", "category TEXT", "siteId TEXT NOT NULL", "name TEXT", "members INTEGER NOT NULL", "memberCount INTEGER NOT NULL", "followerCount INTEGER NOT NULL", "managerCount INTEGER NOT NULL", "isShowInSimpplrEnabled INTEGER NOT NULL", "isPageEnabled INTEGER NOT NULL", "isOwner INTEGER NOT NULL", "isMember INTEGER NOT NULL", "isMandatory INTEGER NOT NULL", "isManager INTEGER NOT NULL", "isFollower INTEGER NOT NULL", "isFileEnabled INTEGER NOT NULL", "isFeedEnabled INTEGER NOT NULL", "isFeatured INTEGER NOT NULL", "isFavorited INTEGER NOT NULL", "isEventEnabled INTEGER NOT NULL", "isDeleted INTEGER NOT NULL", "isAlbumEnabled INTEGER NOT NULL", "isActivated INTEGER NOT NULL", "isAccessRequested INTEGER NOT NULL", "isAboutEnabled INTEGER NOT NULL", "imgUrl TEXT", "img TEXT", "contentDocumentId TEXT", "chatterGroupId TEXT", "categoryName TEXT", "categoryId TEXT", "access TEXT", "about TEXT", "itemType TEXT", "url TEXT", "title TEXT", "imgThumbnail TEXT", "id TEXT", "editUrl TEXT", "description TEXT", "aboutUrl TEXT", "informationTitle TEXT", "information TEXT", "imgFile TEXT", "isPublic INTEGER NOT NULL", "isPrivate INTEGER NOT NULL", "isListed INTEGER NOT NULL", "isInMandatorySubscription INTEGER NOT NULL", "isContentManager INTEGER NOT NULL", "isBroadcast INTEGER NOT NULL", "isActive INTEGER NOT NULL", "hasPages INTEGER NOT NULL", "hasEvents INTEGER NOT NULL", "hasContent INTEGER NOT NULL", "hasAlbums INTEGER NOT NULL", "canEdit INTEGER NOT NULL", "canCreatePage INTEGER NOT NULL", "canCreateEvent INTEGER NOT NULL", "canCreateAlbum INTEGER NOT NULL", "canActivateDeactivate INTEGER NOT NULL"},
            {"PeopleTabModel", "peopleId", "date INTEGER", "itemType TEXT", "peopleCount TEXT", "isComingFromSearch TEXT", "videoCallProvider TEXT", "url TEXT", "sfUserId TEXT", "peopleId TEXT NOT NULL", "nickname TEXT", "firstName TEXT", "lastName TEXT", "name TEXT", "location TEXT", "isFollowing INTEGER", "isFavorited INTEGER", "isActive INTEGER", "id TEXT", "hireDate TEXT", "hasConnectedSharePointAccount INTEGER", "hasConnectedOneDriveAccount INTEGER", "hasConnectedGoogleDriveAccount INTEGER", "hasConnectedDropboxAccount INTEGER", "email TEXT", "country TEXT", "canFollow INTEGER", "birthday TEXT", "division TEXT", "companyName TEXT", "about TEXT", "videoCallUsername TEXT", "title TEXT", "state TEXT", "phoneExtension TEXT", "phone TEXT", "mobile TEXT", "city TEXT", "department TEXT", "mediumPhotoUrl TEXT", "smallPhotoUrl TEXT", "img TEXT", "profileImageUrlOriginal TEXT"},
            {"FileAttachmentRecentSearches", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "dataJson TEXT"},
            {"HomeCaching", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "type TEXT", "dataJson TEXT"},
            {"People", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "title TEXT", "street TEXT", "state TEXT", "smallPhotoUrl TEXT", "phoneExtension TEXT", "phone TEXT", "peopleId TEXT NOT NULL", "firstName TEXT", "lastName TEXT", "name TEXT", "mobile TEXT", "location TEXT", "email TEXT", "country TEXT", "city TEXT", "about TEXT", "isFavorited INTEGER NOT NULL", "department TEXT", "coverImageFile TEXT", "mediumPhotoUrl TEXT", "isAppManager INTEGER NOT NULL", "imZoom TEXT", "imSkype TEXT", "imMicrosoftTeam TEXT", "imSlack TEXT", "employeeNumber TEXT", "division TEXT", "companyName TEXT", "birthday TEXT", "isActivated INTEGER NOT NULL"},
            {"PopularSearchResult", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "url TEXT", "name TEXT", "count INTEGER"},
            {"Recent_search", "name", "name TEXT NOT NULL", "name_type TEXT", "date INTEGER", "contentId TEXT", "isRecent_orlocal TEXT", "type TEXT", "img TEXT", "siteId TEXT", "peopleId TEXT", "startsAt TEXT", "access TEXT"},
            {"RecentMentions", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "userId TEXT", "url TEXT", "type TEXT", "name TEXT", "img TEXT", "department TEXT", "id TEXT", "date INTEGER", "isPrivateSite INTEGER NOT NULL"},
            {"RecentTopics", "postion AUTOINCREMENT", "postion INTEGER NOT NULL", "userId TEXT", "url TEXT", "type TEXT", "name TEXT", "img TEXT", "department TEXT", "id TEXT", "date INTEGER"},
            {"AppConfigTable", "position", "position INTEGER NOT NULL", "baseurl_internal_link TEXT", "smallPhotoUrl TEXT", "primaryColor TEXT", "darkPrimaryColor TEXT", "userName TEXT", "BrandColor_Internal TEXT", "OrgIdFromEmail TEXT", "orgName TEXT", "MobileContentCSS TEXT", "MobileContentJS TEXT", "getErrorMessage TEXT", "BrandingCSS TEXT", "OrgSfInstanceUrl TEXT", "SimpplrUserActive TEXT", "SegmentId TEXT", "Bundle_code TEXT", "mydepartment TEXT", "peopleCategoryNameSingular TEXT", "peopleCategoryNamePlural TEXT", "splashImgUrl TEXT", "segmentAttributeValue TEXT", "segmentColumnName TEXT", "headerBacgroundColor TEXT", "headerPreset TEXT", "alertBackgroundColor TEXT", "feedMode TEXT", "alerttextColor TEXT", "facebookAppId TEXT", "feedPlaceholder TEXT", "brandcolor TEXT", "CarouslLayoutTypeForOffline TEXT", "sfUserId TEXT", "baseurl TEXT", "PackageVersion TEXT", "instance_url TEXT", "signature TEXT", "fcmToken TEXT", "pollTimeStamp_AppConfig TEXT", "pollTimeStamp_People TEXT", "peopleId TEXT", "ClientId TEXT", "csec TEXT", "AccessToken TEXT", "RefreshToken TEXT", "isAppInstalledTime TEXT", "isFileUploadAllowd TEXT", "deploy_env TEXT", "harnessKey TEXT", "appName TEXT", "enterpriseSearch TEXT"},
            {"HelpFeedback", "position", "position INTEGER NOT NULL", "feedbackDescriptionValue TEXT", "feedbackHowCanWeHelp INTEGER", "feedbackEmailProductResearchValue INTEGER"},
            {"home_carousal", "_id AUTOINCREMENT", "_id INTEGER NOT NULL", "id TEXT", "layout TEXT", "title TEXT", "type TEXT", "contentType TEXT", "contentId TEXT", "contentUrl TEXT", "isVideo INTEGER NOT NULL", "oembedExit INTEGER NOT NULL", "isFaceBookCampaignShared INTEGER NOT NULL", "isLinkedinCampaignShared INTEGER NOT NULL", "isTwitterCampaignShared INTEGER NOT NULL", "startDate TEXT", "endDate TEXT", "monthDate TEXT", "isAllDay INTEGER", "startsAt TEXT", "hasRead INTEGER", "endsAt TEXT", "isNorneTo INTEGER", "publishedAt TEXT", "modifiedAt TEXT", "timezoneName TEXT", "isMultiDay INTEGER", "imgUrl TEXT", "campaignUrl TEXT", "peopleId TEXT", "siteId TEXT", "siteName TEXT", "providerName TEXT", "isPrivateSite INTEGER NOT NULL", "campaignId TEXT", "html TEXT", "authorName TEXT", "userId TEXT", "isFacebookEnabled INTEGER NOT NULL", "isTwitterEnabled INTEGER NOT NULL", "isLinkedinEnabled INTEGER NOT NULL", "description TEXT", "createddate TEXT", "campaignDefaultDescription TEXT"},
            {"content", "_id AUTOINCREMENT", "_id INTEGER NOT NULL", "id TEXT", "title TEXT", "type TEXT", "publishedAt TEXT", "modifiedAt TEXT", "excerpt TEXT", "authorName TEXT", "startsAt TEXT", "timezoneName TEXT", "startDate TEXT", "monthDate TEXT", "timezoneIso TEXT", "timezoneOffset INTEGER", "endsAt TEXT", "isAllDay INTEGER", "isMultiDay INTEGER", "imgUrl TEXT", "imgLandscapeUrl TEXT", "contentId TEXT", "hasRead INTEGER", "isNorneTo INTEGER", "tileType TEXT NOT NULL", "imgContentDocumentId TEXT", "audience TEXT", "siteName TEXT", "siteId TEXT"},
            {"people_list_item", "_id AUTOINCREMENT", "_id INTEGER NOT NULL", "birthday TEXT", "country TEXT", "img TEXT", "hireDate TEXT", "isFollowing INTEGER", "canFavorite INTEGER", "city TEXT", "mobile TEXT", "isFavorited INTEGER", "sfUserId TEXT", "relevancyScore INTEGER", "title TEXT", "isActive INTEGER", "url TEXT", "peopleId TEXT", "name TEXT", "canFollow INTEGER", "location TEXT", "state TEXT", "id TEXT", "designation TEXT", "department TEXT", "email TEXT", "isHire INTEGER NOT NULL", "type TEXT NOT NULL"},
            {"ReviewRating", "position", "position INTEGER NOT NULL", "appInstallDate TEXT", "shownCount INTEGER NOT NULL", "LastShownDate TEXT", "alreadyRated INTEGER NOT NULL"},
            {"CustomFilterTableZeus", "id", "id INTEGER NOT NULL", "integration_name TEXT", "label TEXT", "label_plural TEXT", "table_name TEXT", "field_name TEXT", "mapping_key TEXT", "is_required INTEGER", "is_sync_enabled INTEGER NOT NULL", "is_custom INTEGER NOT NULL", "is_editable INTEGER NOT NULL", "is_filterable INTEGER NOT NULL", "is_displayable INTEGER NOT NULL", "is_html INTEGER NOT NULL", "is_select_multi INTEGER NOT NULL", "sequence INTEGER"}
    };

    /**
     * Receives the create, open and destructive-migration callbacks.
     */
    public final AppDatabase2 database;
    /**
     * tables() maps 0 and 1 to their own lists and every other value to the third list.
     */
    public final int kind;

    /**
     * version goes to RoomOpenHelper.Delegate; kind selects the schema for every later callback.
     */
    public SchemaDelegate(AppDatabase2 database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    /**
     * Called by each callback rather than stored; the lists are static, so each call for a given
     * kind returns the same array.
     */
    private String[][] tables() {
        switch (kind) {
            case 0: return COMMON_TABLES;
            case 1: return CORE_TABLES;
            default: return ZEUS_TABLES;
        }
    }

    /** CREATE TABLE statement for one table row, in the form Room writes it. */
    static String createSql(String[] table) {
        // AUTOINCREMENT keys are declared inline on their column, and every other key is added as
        // a PRIMARY KEY clause at the end. {"HomeCaching", "postion AUTOINCREMENT", "postion
        // INTEGER NOT NULL", "type TEXT", "dataJson TEXT"} gives CREATE TABLE IF NOT EXISTS
        // `HomeCaching` (`postion` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT,
        // `dataJson` TEXT).
        boolean auto = table[1].endsWith(" AUTOINCREMENT");
        // Strips the marker so key is the bare column name compared below.
        String key = auto ? table[1].substring(0, table[1].length() - " AUTOINCREMENT".length()) : table[1];
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
        for (int i = 2; i < table.length; i++) {
            // The limit of 3 keeps "NOT NULL" together as col[2].
            String[] col = table[i].split(" ", 3);
            if (i > 2) sql.append(", ");
            sql.append('`').append(col[0]).append("` ").append(col[1]);
            // The key column's own NOT NULL is replaced by the full inline key clause, so it is
            // not written twice.
            if (auto && col[0].equals(key)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT NOT NULL");
            } else if (col.length > 2) {
                sql.append(' ').append(col[2]);
            }
        }
        // {"HelpFeedback", "position", "position INTEGER NOT NULL", ...} ends with , PRIMARY
        // KEY(`position`)). The key need not be the first column: CustomFilterTable lists
        // columnName last.
        if (!auto) sql.append(", PRIMARY KEY(`").append(key).append("`)");
        return sql.append(')').toString();
    }

    /** The table as Room expects to find it, for comparing with what the file holds. */
    static TableInfo expectedInfo(String[] table) {
        // Splitting drops the marker, so "postion AUTOINCREMENT" gives postion and a plain key
        // such as "position" is unchanged.
        String key = table[1].split(" ")[0];
        HashMap<String, TableInfo.Column> columns = new HashMap<>(table.length - 2);
        for (int i = 2; i < table.length; i++) {
            String[] col = table[i].split(" ", 3);
            // A column is NOT NULL when it has a third part or is the key. primaryKeyPosition 1
            // marks the single key column and 0 marks the rest; type strings pass through as
            // written, and no default value is expected.
            boolean notNull = col.length > 2 || col[0].equals(key);
            columns.put(col[0], new TableInfo.Column(col[0], col[1], notNull, col[0].equals(key) ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // No foreign keys or indices are expected, so a table in the file that has either compares
        // unequal.
        return new TableInfo(table[0], columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves any table that is already present untouched, with its existing
        // columns.
        for (String[] table : tables()) {
            db.execSQL(createSql(table));
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : tables()) {
            // Drops the tables by name in list order; tables in the file that are not in the list
            // remain.
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        // Called after all the drops, with the same db.
        database.dispatchDestructiveMigration(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.dispatchCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.dispatchOpen(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper that removes the triggers it keeps for FTS tables, run before migrations.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Stops at the first table, in list order, whose expected and found info differ; the
        // message names that table and prints both versions, and Room reports it when the open
        // fails.
        for (String[] table : tables()) {
            TableInfo expected = expectedInfo(table);
            // For a table missing from the file, TableInfo.read finds no columns, so it also
            // compares unequal.
            TableInfo existing = TableInfo.read(db, table[0]);
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + ".\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        // Every listed table matched; tables in the file that are not in the list are not checked.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
