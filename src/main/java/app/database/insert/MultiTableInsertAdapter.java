/*
 * Turns one entity object into the parameters of a single SQLite INSERT OR REPLACE statement for
 * one of several tables, chosen by the kind given at construction. createQuery returns the SQL
 * text for that kind. bind casts the incoming object to the matching entity class and fills the
 * placeholders in the query's column order, handing awareness-check, people-list and home-carousel
 * rows to helper methods that switch on kind again. Nullable strings and numbers become SQL NULL,
 * and nullable Booleans become 1, 0 or NULL. Because kind is final, one instance writes one table
 * with one column layout for its whole life.
 */
package app.database.insert;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblalin.aurora.commons.database.common.entity.SurveyAlert;
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;

import androidx.room.RoomDatabase;

/**
 * Insert adapter for several tables. `kind` picks both the SQL text in createQuery and the field
 * layout in bind, so each kind's query and binder must agree on column count and order.
 */
// A roomdb.StatementAdapter: the home carousel's DAO (FeedDialogHelper) inserts through it under that type.
public final class MultiTableInsertAdapter extends roomdb.StatementAdapter {
    public final Object target;
    // Selects the table and entity type this adapter inserts.
    public final int kind;

    /**
     * kind is not range-checked here. Any value outside 0 to 8, such as 9 or -1, selects the
     * default content layout with the trailing siteId column in both createQuery and bind, so it
     * produces a content insert rather than an error.
     */
    public MultiTableInsertAdapter(Object target, RoomDatabase db, int kind) {
        // The database goes to the base adapter before kind and target are assigned. Java leaves
        // an unassigned final int at 0, so if the base constructor ever called createQuery or
        // bind, it would see kind 0 and the newsletter layout, whatever kind was passed.
        super(db);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every query uses INSERT OR REPLACE. When a new row conflicts with an existing one on a
     * primary key or unique constraint, SQLite deletes the old row and inserts the new one instead
     * of failing the insert.
     */
    @Override
    public final String createQuery() {
        // Kinds pair up by fall-through: 2 and 3 share the awareness_check text, 4 and 5 share
        // people_list_item, and 7 and 8 share home_carousal. Within each pair the binder helpers
        // write the same values in the same order, so the two kinds produce identical rows.
        switch (kind) {
            // Four plain placeholders with no nullif, so every column, the first included, stores
            // exactly what bind puts there.
            case 0: return "INSERT OR REPLACE INTO `NewsletterPollingData` (`blockId`,`newsletterid`,`sessionId`,`createdAt`) VALUES (?,?,?,?)";
            // nullif(?, 0) turns a bound _id of 0 into NULL. With _id 0 the row gets a NULL _id,
            // which SQLite replaces with a fresh rowid when _id is an INTEGER PRIMARY KEY. With
            // _id 7 the value 7 is stored and replaces any row that already has 7.
            case 1: return "INSERT OR REPLACE INTO `survey_alert` (`_id`,`id`,`name`,`hasDismissedNotification`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            case 2:
            // There is no _id column and no nullif here, so the first placeholder takes contentId
            // exactly as bound.
            case 3: return "INSERT OR REPLACE INTO `awareness_check` (`contentId`,`lastSavedQuesId`,`lastSavedQuesPos`,`jsonString`) VALUES (?,?,?,?)";
            case 4:
            // Twenty-six columns in this order. bindPeopleListItem fills indexes 1 to 26 in the
            // same order, so adding or moving a column means editing this list and both branches
            // of that helper together.
            case 5: return "INSERT OR REPLACE INTO `people_list_item` (`_id`,`birthday`,`country`,`img`,`hireDate`,`isFollowing`,`canFavorite`,`city`,`mobile`,`isFavorited`,`sfUserId`,`relevancyScore`,`title`,`isActive`,`url`,`peopleId`,`name`,`canFollow`,`location`,`state`,`id`,`designation`,`department`,`email`,`isHire`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Same column list as the default query minus the final siteId, giving 26 placeholders
            // against 27. Kind 6 binds the imported core ContentEntity and stops at index 26.
            case 6: return "INSERT OR REPLACE INTO `content` (`_id`,`id`,`title`,`type`,`publishedAt`,`modifiedAt`,`excerpt`,`authorName`,`startsAt`,`timezoneName`,`startDate`,`monthDate`,`timezoneIso`,`timezoneOffset`,`endsAt`,`isAllDay`,`isMultiDay`,`imgUrl`,`imgLandscapeUrl`,`contentId`,`hasRead`,`isNorneTo`,`tileType`,`imgContentDocumentId`,`audience`,`siteName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
            // Forty-two columns, with nullif on the first. bindHomeCarousal writes indexes 1 to
            // 42, so the count of question marks here must stay equal to the number of bindings
            // there.
            case 8: return "INSERT OR REPLACE INTO `home_carousal` (`_id`,`id`,`layout`,`title`,`type`,`contentType`,`contentId`,`contentUrl`,`isVideo`,`oembedExit`,`isFaceBookCampaignShared`,`isLinkedinCampaignShared`,`isTwitterCampaignShared`,`startDate`,`endDate`,`monthDate`,`isAllDay`,`startsAt`,`hasRead`,`endsAt`,`isNorneTo`,`publishedAt`,`modifiedAt`,`timezoneName`,`isMultiDay`,`imgUrl`,`campaignUrl`,`peopleId`,`siteId`,`siteName`,`providerName`,`isPrivateSite`,`campaignId`,`html`,`authorName`,`userId`,`isFacebookEnabled`,`isTwitterEnabled`,`isLinkedinEnabled`,`description`,`createddate`,`campaignDefaultDescription`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Reached by any kind other than 0 to 8. The extra siteId column makes 27
            // placeholders, matched by the default branch of bind, which is the only branch that
            // binds index 27.
            default: return "INSERT OR REPLACE INTO `content` (`_id`,`id`,`title`,`type`,`publishedAt`,`modifiedAt`,`excerpt`,`authorName`,`startsAt`,`timezoneName`,`startDate`,`monthDate`,`timezoneIso`,`timezoneOffset`,`endsAt`,`isAllDay`,`isMultiDay`,`imgUrl`,`imgLandscapeUrl`,`contentId`,`hasRead`,`isNorneTo`,`tileType`,`imgContentDocumentId`,`audience`,`siteName`,`siteId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Binds one row into a statement prepared from createQuery's text for the same kind, using
     * SQLite's 1-based parameter indexes. Each cast throws ClassCastException if object is not the
     * entity class for this kind. A null object fails on its first getter or field read, before
     * any parameter is set.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // Every branch binds every placeholder of its query, from 1 up to the last index, so a
        // reused statement never keeps a value from a previous row.
        switch (kind) {
            case 0: {
                // All four values are strings, each bound as text or as SQL NULL when missing.
                NewsletterPollingData type = (NewsletterPollingData) object;
                if (type.getBlockId() == null) statement.bindNull(1); else statement.bindString(1, type.getBlockId());
                if (type.getNewsletterid() == null) statement.bindNull(2); else statement.bindString(2, type.getNewsletterid());
                if (type.getSessionId() == null) statement.bindNull(3); else statement.bindString(3, type.getSessionId());
                if (type.getCreatedAt() == null) statement.bindNull(4); else statement.bindString(4, type.getCreatedAt());
                break;
            }
            case 1: {
                SurveyAlert entity = (SurveyAlert) object;
                // _id is bound without a null check, so a number is always written; the query's
                // nullif then turns a 0 into NULL.
                statement.bindLong(1, (long)entity.get_id());
                if (entity.getId() == null) statement.bindNull(2); else statement.bindString(2, entity.getId());
                if (entity.getName() == null) statement.bindNull(3); else statement.bindString(3, entity.getName());
                // The nullable Boolean is mapped in two steps. true gives 1 and false gives 0,
                // while null gives a null Integer, which the next step turns into SQL NULL. The
                // column therefore keeps three distinct states.
                Boolean flag = entity.getHasDismissedNotification();
                Integer num = flag == null ? null : (flag ? 1 : 0);
                if (num == null) statement.bindNull(4); else statement.bindLong(4, (long)num);
                if (entity.getType() == null) statement.bindNull(5); else statement.bindString(5, entity.getType());
                break;
            }
            // Kinds 2 and 3 both go to bindAwarenessCheck, which switches on kind again to pick
            // its branch.
            case 2: {
                bindAwarenessCheck(statement, (AwarenessCheckEntity) object);
                break;
            }
            case 3: {
                bindAwarenessCheck(statement, (AwarenessCheckEntity) object);
                break;
            }
            // Kinds 4 and 5 both go to bindPeopleListItem, which switches on kind again to pick
            // its branch.
            case 4: {
                bindPeopleListItem(statement, (PeopleListItemEntity) object);
                break;
            }
            case 5: {
                bindPeopleListItem(statement, (PeopleListItemEntity) object);
                break;
            }
            case 6: {
                // This ContentEntity is the imported core class. The default branch uses a
                // different class with the same simple name.
                ContentEntity entity = (ContentEntity) object;
                statement.bindLong(1, (long)entity.get_id());
                if (entity.getId() == null) statement.bindNull(2); else statement.bindString(2, entity.getId());
                if (entity.getTitle() == null) statement.bindNull(3); else statement.bindString(3, entity.getTitle());
                if (entity.getType() == null) statement.bindNull(4); else statement.bindString(4, entity.getType());
                if (entity.getPublishedAt() == null) statement.bindNull(5); else statement.bindString(5, entity.getPublishedAt());
                if (entity.getModifiedAt() == null) statement.bindNull(6); else statement.bindString(6, entity.getModifiedAt());
                if (entity.getExcerpt() == null) statement.bindNull(7); else statement.bindString(7, entity.getExcerpt());
                if (entity.getAuthorName() == null) statement.bindNull(8); else statement.bindString(8, entity.getAuthorName());
                if (entity.getStartsAt() == null) statement.bindNull(9); else statement.bindString(9, entity.getStartsAt());
                if (entity.getTimezoneName() == null) statement.bindNull(10); else statement.bindString(10, entity.getTimezoneName());
                if (entity.getStartDate() == null) statement.bindNull(11); else statement.bindString(11, entity.getStartDate());
                if (entity.getMonthDate() == null) statement.bindNull(12); else statement.bindString(12, entity.getMonthDate());
                if (entity.getTimezoneIso() == null) statement.bindNull(13); else statement.bindString(13, entity.getTimezoneIso());
                // timezoneOffset is the only number in this layout besides _id. It is bound as an
                // integer through longValue, or as NULL when missing.
                if (entity.getTimezoneOffset() == null) statement.bindNull(14); else statement.bindLong(14, entity.getTimezoneOffset().longValue());
                if (entity.getEndsAt() == null) statement.bindNull(15); else statement.bindString(15, entity.getEndsAt());
                // This row has four nullable Booleans: isAllDay, isMultiDay, hasRead and
                // isNorneTo. Each becomes 1, 0 or NULL, at indexes 16, 17, 21 and 22.
                Boolean flag2 = entity.isAllDay();
                Integer num2 = flag2 == null ? null : (flag2 ? 1 : 0);
                if (num2 == null) statement.bindNull(16); else statement.bindLong(16, (long)num2);
                Boolean flag3 = entity.isMultiDay();
                Integer num3 = flag3 == null ? null : (flag3 ? 1 : 0);
                if (num3 == null) statement.bindNull(17); else statement.bindLong(17, (long)num3);
                if (entity.getImgUrl() == null) statement.bindNull(18); else statement.bindString(18, entity.getImgUrl());
                if (entity.getImgLandscapeUrl() == null) statement.bindNull(19); else statement.bindString(19, entity.getImgLandscapeUrl());
                if (entity.getContentId() == null) statement.bindNull(20); else statement.bindString(20, entity.getContentId());
                Boolean flag4 = entity.getHasRead();
                Integer num4 = flag4 == null ? null : (flag4 ? 1 : 0);
                if (num4 == null) statement.bindNull(21); else statement.bindLong(21, (long)num4);
                Boolean flag5 = entity.isNorneTo();
                Integer num5 = flag5 == null ? null : (flag5 ? 1 : 0);
                if (num5 == null) statement.bindNull(22); else statement.bindLong(22, (long)num5);
                if (entity.getTileType() == null) statement.bindNull(23); else statement.bindString(23, entity.getTileType());
                if (entity.getImgContentDocumentId() == null) statement.bindNull(24); else statement.bindString(24, entity.getImgContentDocumentId());
                if (entity.getAudience() == null) statement.bindNull(25); else statement.bindString(25, entity.getAudience());
                // Index 26 is the last placeholder of the kind 6 query, so siteId is not written
                // for this layout.
                if (entity.getSiteName() == null) statement.bindNull(26); else statement.bindString(26, entity.getSiteName());
                break;
            }
            // Kinds 7 and 8 both go to bindHomeCarousal, which switches on kind again to pick its
            // branch.
            case 7: {
                bindHomeCarousal(statement, (HomeCarousalEntity) object);
                break;
            }
            case 8: {
                bindHomeCarousal(statement, (HomeCarousalEntity) object);
                break;
            }
            default: {
                // The class is named in full because the import already uses the simple name
                // ContentEntity. Any kind outside 0 to 8 expects an object of this class.
                com.oblalin.aurora.commons.database.zeus.tables.ContentEntity entity = (com.oblalin.aurora.commons.database.zeus.tables.ContentEntity) object;
                statement.bindLong(1, (long)entity.get_id());
                if (entity.getId() == null) statement.bindNull(2); else statement.bindString(2, entity.getId());
                if (entity.getTitle() == null) statement.bindNull(3); else statement.bindString(3, entity.getTitle());
                if (entity.getType() == null) statement.bindNull(4); else statement.bindString(4, entity.getType());
                if (entity.getPublishedAt() == null) statement.bindNull(5); else statement.bindString(5, entity.getPublishedAt());
                if (entity.getModifiedAt() == null) statement.bindNull(6); else statement.bindString(6, entity.getModifiedAt());
                if (entity.getExcerpt() == null) statement.bindNull(7); else statement.bindString(7, entity.getExcerpt());
                if (entity.getAuthorName() == null) statement.bindNull(8); else statement.bindString(8, entity.getAuthorName());
                if (entity.getStartsAt() == null) statement.bindNull(9); else statement.bindString(9, entity.getStartsAt());
                if (entity.getTimezoneName() == null) statement.bindNull(10); else statement.bindString(10, entity.getTimezoneName());
                if (entity.getStartDate() == null) statement.bindNull(11); else statement.bindString(11, entity.getStartDate());
                if (entity.getMonthDate() == null) statement.bindNull(12); else statement.bindString(12, entity.getMonthDate());
                if (entity.getTimezoneIso() == null) statement.bindNull(13); else statement.bindString(13, entity.getTimezoneIso());
                if (entity.getTimezoneOffset() == null) statement.bindNull(14); else statement.bindLong(14, entity.getTimezoneOffset().longValue());
                if (entity.getEndsAt() == null) statement.bindNull(15); else statement.bindString(15, entity.getEndsAt());
                Boolean flag6 = entity.isAllDay();
                Integer num6 = flag6 == null ? null : (flag6 ? 1 : 0);
                if (num6 == null) statement.bindNull(16); else statement.bindLong(16, (long)num6);
                Boolean flag7 = entity.isMultiDay();
                Integer num7 = flag7 == null ? null : (flag7 ? 1 : 0);
                if (num7 == null) statement.bindNull(17); else statement.bindLong(17, (long)num7);
                if (entity.getImgUrl() == null) statement.bindNull(18); else statement.bindString(18, entity.getImgUrl());
                if (entity.getImgLandscapeUrl() == null) statement.bindNull(19); else statement.bindString(19, entity.getImgLandscapeUrl());
                if (entity.getContentId() == null) statement.bindNull(20); else statement.bindString(20, entity.getContentId());
                Boolean flag8 = entity.getHasRead();
                Integer num8 = flag8 == null ? null : (flag8 ? 1 : 0);
                if (num8 == null) statement.bindNull(21); else statement.bindLong(21, (long)num8);
                Boolean flag9 = entity.isNorneTo();
                Integer num9 = flag9 == null ? null : (flag9 ? 1 : 0);
                if (num9 == null) statement.bindNull(22); else statement.bindLong(22, (long)num9);
                if (entity.getTileType() == null) statement.bindNull(23); else statement.bindString(23, entity.getTileType());
                if (entity.getImgContentDocumentId() == null) statement.bindNull(24); else statement.bindString(24, entity.getImgContentDocumentId());
                if (entity.getAudience() == null) statement.bindNull(25); else statement.bindString(25, entity.getAudience());
                if (entity.getSiteName() == null) statement.bindNull(26); else statement.bindString(26, entity.getSiteName());
                // siteId at index 27 is the only binding this branch adds over kind 6. The first
                // 26 indexes follow the same order and null handling.
                if (entity.getSiteId() == null) statement.bindNull(27); else statement.bindString(27, entity.getSiteId());
                break;
            }
        }
    }

    /**
     * Writes the four awareness_check placeholders. The kind 2 branch and the default, which kind
     * 3 and any other kind reach, bind the same values in the same order, so the result does not
     * depend on kind. Since the method is public, a direct caller must pass a statement prepared
     * from the awareness_check query.
     */
    public final void bindAwarenessCheck(SupportSQLiteStatement statement, AwarenessCheckEntity entity) {
        switch (kind) {
            case 2: {
                if (entity.getContentId() == null) statement.bindNull(1); else statement.bindString(1, entity.getContentId());
                if (entity.getLastSavedQuesId() == null) statement.bindNull(2); else statement.bindString(2, entity.getLastSavedQuesId());
                // lastSavedQuesPos is bound without a null check, so this column always receives a
                // number from this adapter.
                statement.bindLong(3, (long)entity.getLastSavedQuesPos());
                if (entity.getJsonString() == null) statement.bindNull(4); else statement.bindString(4, entity.getJsonString());
                break;
            }
            default: {
                if (entity.getContentId() == null) statement.bindNull(1); else statement.bindString(1, entity.getContentId());
                if (entity.getLastSavedQuesId() == null) statement.bindNull(2); else statement.bindString(2, entity.getLastSavedQuesId());
                statement.bindLong(3, (long)entity.getLastSavedQuesPos());
                if (entity.getJsonString() == null) statement.bindNull(4); else statement.bindString(4, entity.getJsonString());
                break;
            }
        }
    }

    /**
     * Fills all 42 home_carousal placeholders from fields read directly on the entity. Kind 7
     * takes the first branch; kind 8, like any other kind, takes the default, and both bind the
     * same fields in the same order. The order follows the query's column list exactly: for
     * example, hasRead sits at 19 between startsAt and endsAt, and isMultiDay sits at 25 after
     * timezoneName.
     */
    public final void bindHomeCarousal(SupportSQLiteStatement statement, HomeCarousalEntity entity) {
        switch (kind) {
            case 7: {
                // localId feeds the _id column. Through the query's nullif, a localId of 0 is
                // stored as NULL, and any other value is stored as given.
                statement.bindLong(1, (long)entity.localId);
                if (entity.id == null) statement.bindNull(2); else statement.bindString(2, entity.id);
                if (entity.layout == null) statement.bindNull(3); else statement.bindString(3, entity.layout);
                if (entity.title == null) statement.bindNull(4); else statement.bindString(4, entity.title);
                if (entity.type == null) statement.bindNull(5); else statement.bindString(5, entity.type);
                if (entity.contentType == null) statement.bindNull(6); else statement.bindString(6, entity.contentType);
                if (entity.contentId == null) statement.bindNull(7); else statement.bindString(7, entity.contentId);
                if (entity.contentUrl == null) statement.bindNull(8); else statement.bindString(8, entity.contentUrl);
                // These flags have no null branch. Each is written as 1 when true and 0 when
                // false, so these columns never receive NULL from this adapter. The same holds for
                // isPrivateSite at 32 and the three enabled flags at 37 to 39.
                statement.bindLong(9, (long)(entity.isVideo ? 1 : 0));
                statement.bindLong(10, (long)(entity.oembedExit ? 1 : 0));
                statement.bindLong(11, (long)(entity.isFaceBookCampaignShared ? 1 : 0));
                statement.bindLong(12, (long)(entity.isLinkedinCampaignShared ? 1 : 0));
                statement.bindLong(13, (long)(entity.isTwitterCampaignShared ? 1 : 0));
                if (entity.startDate == null) statement.bindNull(14); else statement.bindString(14, entity.startDate);
                if (entity.endDate == null) statement.bindNull(15); else statement.bindString(15, entity.endDate);
                if (entity.monthDate == null) statement.bindNull(16); else statement.bindString(16, entity.monthDate);
                // By contrast, isAllDay, hasRead, isNorneTo and isMultiDay go through the
                // three-way mapping to 1, 0 or NULL, at indexes 17, 19, 21 and 25.
                Boolean flag = entity.isAllDay;
                Integer num = flag == null ? null : (flag ? 1 : 0);
                if (num == null) statement.bindNull(17); else statement.bindLong(17, (long)num);
                if (entity.startsAt == null) statement.bindNull(18); else statement.bindString(18, entity.startsAt);
                Boolean flag2 = entity.hasRead;
                Integer num2 = flag2 == null ? null : (flag2 ? 1 : 0);
                if (num2 == null) statement.bindNull(19); else statement.bindLong(19, (long)num2);
                if (entity.endsAt == null) statement.bindNull(20); else statement.bindString(20, entity.endsAt);
                Boolean flag3 = entity.isNorneTo;
                Integer num3 = flag3 == null ? null : (flag3 ? 1 : 0);
                if (num3 == null) statement.bindNull(21); else statement.bindLong(21, (long)num3);
                if (entity.publishedAt == null) statement.bindNull(22); else statement.bindString(22, entity.publishedAt);
                if (entity.modifiedAt == null) statement.bindNull(23); else statement.bindString(23, entity.modifiedAt);
                if (entity.timezoneName == null) statement.bindNull(24); else statement.bindString(24, entity.timezoneName);
                Boolean flag4 = entity.isMultiDay;
                Integer num4 = flag4 == null ? null : (flag4 ? 1 : 0);
                if (num4 == null) statement.bindNull(25); else statement.bindLong(25, (long)num4);
                if (entity.imgUrl == null) statement.bindNull(26); else statement.bindString(26, entity.imgUrl);
                if (entity.campaignUrl == null) statement.bindNull(27); else statement.bindString(27, entity.campaignUrl);
                if (entity.peopleId == null) statement.bindNull(28); else statement.bindString(28, entity.peopleId);
                if (entity.siteId == null) statement.bindNull(29); else statement.bindString(29, entity.siteId);
                if (entity.siteName == null) statement.bindNull(30); else statement.bindString(30, entity.siteName);
                if (entity.providerName == null) statement.bindNull(31); else statement.bindString(31, entity.providerName);
                // isPrivateSite is written as 1 or 0 with no null branch, like the share flags
                // before it.
                statement.bindLong(32, (long)(entity.isPrivateSite ? 1 : 0));
                if (entity.campaignId == null) statement.bindNull(33); else statement.bindString(33, entity.campaignId);
                if (entity.html == null) statement.bindNull(34); else statement.bindString(34, entity.html);
                if (entity.authorName == null) statement.bindNull(35); else statement.bindString(35, entity.authorName);
                if (entity.userId == null) statement.bindNull(36); else statement.bindString(36, entity.userId);
                statement.bindLong(37, (long)(entity.isFacebookEnabled ? 1 : 0));
                statement.bindLong(38, (long)(entity.isTwitterEnabled ? 1 : 0));
                statement.bindLong(39, (long)(entity.isLinkedinEnabled ? 1 : 0));
                if (entity.description == null) statement.bindNull(40); else statement.bindString(40, entity.description);
                // createdDate goes into the column spelled createddate in the query. SQLite
                // compares column names without regard to case, and index 41 is what ties this
                // value to that column.
                if (entity.createdDate == null) statement.bindNull(41); else statement.bindString(41, entity.createdDate);
                if (entity.campaignDefaultDescription == null) statement.bindNull(42); else statement.bindString(42, entity.campaignDefaultDescription);
                break;
            }
            // Reached by kind 8 and, on a direct call, by any kind other than 7. It writes the
            // same values at the same indexes as the kind 7 branch.
            default: {
                statement.bindLong(1, (long)entity.localId);
                if (entity.id == null) statement.bindNull(2); else statement.bindString(2, entity.id);
                if (entity.layout == null) statement.bindNull(3); else statement.bindString(3, entity.layout);
                if (entity.title == null) statement.bindNull(4); else statement.bindString(4, entity.title);
                if (entity.type == null) statement.bindNull(5); else statement.bindString(5, entity.type);
                if (entity.contentType == null) statement.bindNull(6); else statement.bindString(6, entity.contentType);
                if (entity.contentId == null) statement.bindNull(7); else statement.bindString(7, entity.contentId);
                if (entity.contentUrl == null) statement.bindNull(8); else statement.bindString(8, entity.contentUrl);
                statement.bindLong(9, (long)(entity.isVideo ? 1 : 0));
                statement.bindLong(10, (long)(entity.oembedExit ? 1 : 0));
                statement.bindLong(11, (long)(entity.isFaceBookCampaignShared ? 1 : 0));
                statement.bindLong(12, (long)(entity.isLinkedinCampaignShared ? 1 : 0));
                statement.bindLong(13, (long)(entity.isTwitterCampaignShared ? 1 : 0));
                if (entity.startDate == null) statement.bindNull(14); else statement.bindString(14, entity.startDate);
                if (entity.endDate == null) statement.bindNull(15); else statement.bindString(15, entity.endDate);
                if (entity.monthDate == null) statement.bindNull(16); else statement.bindString(16, entity.monthDate);
                Boolean flag5 = entity.isAllDay;
                Integer num5 = flag5 == null ? null : (flag5 ? 1 : 0);
                if (num5 == null) statement.bindNull(17); else statement.bindLong(17, (long)num5);
                if (entity.startsAt == null) statement.bindNull(18); else statement.bindString(18, entity.startsAt);
                Boolean flag6 = entity.hasRead;
                Integer num6 = flag6 == null ? null : (flag6 ? 1 : 0);
                if (num6 == null) statement.bindNull(19); else statement.bindLong(19, (long)num6);
                if (entity.endsAt == null) statement.bindNull(20); else statement.bindString(20, entity.endsAt);
                Boolean flag7 = entity.isNorneTo;
                Integer num7 = flag7 == null ? null : (flag7 ? 1 : 0);
                if (num7 == null) statement.bindNull(21); else statement.bindLong(21, (long)num7);
                if (entity.publishedAt == null) statement.bindNull(22); else statement.bindString(22, entity.publishedAt);
                if (entity.modifiedAt == null) statement.bindNull(23); else statement.bindString(23, entity.modifiedAt);
                if (entity.timezoneName == null) statement.bindNull(24); else statement.bindString(24, entity.timezoneName);
                Boolean flag8 = entity.isMultiDay;
                Integer num8 = flag8 == null ? null : (flag8 ? 1 : 0);
                if (num8 == null) statement.bindNull(25); else statement.bindLong(25, (long)num8);
                if (entity.imgUrl == null) statement.bindNull(26); else statement.bindString(26, entity.imgUrl);
                if (entity.campaignUrl == null) statement.bindNull(27); else statement.bindString(27, entity.campaignUrl);
                if (entity.peopleId == null) statement.bindNull(28); else statement.bindString(28, entity.peopleId);
                if (entity.siteId == null) statement.bindNull(29); else statement.bindString(29, entity.siteId);
                if (entity.siteName == null) statement.bindNull(30); else statement.bindString(30, entity.siteName);
                if (entity.providerName == null) statement.bindNull(31); else statement.bindString(31, entity.providerName);
                statement.bindLong(32, (long)(entity.isPrivateSite ? 1 : 0));
                if (entity.campaignId == null) statement.bindNull(33); else statement.bindString(33, entity.campaignId);
                if (entity.html == null) statement.bindNull(34); else statement.bindString(34, entity.html);
                if (entity.authorName == null) statement.bindNull(35); else statement.bindString(35, entity.authorName);
                if (entity.userId == null) statement.bindNull(36); else statement.bindString(36, entity.userId);
                statement.bindLong(37, (long)(entity.isFacebookEnabled ? 1 : 0));
                statement.bindLong(38, (long)(entity.isTwitterEnabled ? 1 : 0));
                statement.bindLong(39, (long)(entity.isLinkedinEnabled ? 1 : 0));
                if (entity.description == null) statement.bindNull(40); else statement.bindString(40, entity.description);
                if (entity.createdDate == null) statement.bindNull(41); else statement.bindString(41, entity.createdDate);
                if (entity.campaignDefaultDescription == null) statement.bindNull(42); else statement.bindString(42, entity.campaignDefaultDescription);
                break;
            }
        }
    }

    /**
     * Fills the 26 people_list_item placeholders. Kind 4 takes the first branch; kind 5 and any
     * other kind take the default, and both bind the same fields in the same order. Five of the
     * six flags are nullable Booleans mapped to 1, 0 or NULL; isHire alone is written as 1 or 0
     * with no null branch.
     */
    public final void bindPeopleListItem(SupportSQLiteStatement statement, PeopleListItemEntity entity) {
        switch (kind) {
            case 4: {
                // _id comes from get_id with no null check, and the query's nullif turns a 0 into
                // NULL.
                statement.bindLong(1, (long)entity.get_id());
                if (entity.getBirthday() == null) statement.bindNull(2); else statement.bindString(2, entity.getBirthday());
                if (entity.getCountry() == null) statement.bindNull(3); else statement.bindString(3, entity.getCountry());
                if (entity.getImg() == null) statement.bindNull(4); else statement.bindString(4, entity.getImg());
                if (entity.getHireDate() == null) statement.bindNull(5); else statement.bindString(5, entity.getHireDate());
                // isFollowing, canFavorite, isFavorited, isActive and canFollow each take the
                // three-way mapping, at indexes 6, 7, 10, 14 and 18.
                Boolean flag = entity.isFollowing();
                Integer num = flag == null ? null : (flag ? 1 : 0);
                if (num == null) statement.bindNull(6); else statement.bindLong(6, (long)num);
                Boolean flag2 = entity.getCanFavorite();
                Integer num2 = flag2 == null ? null : (flag2 ? 1 : 0);
                if (num2 == null) statement.bindNull(7); else statement.bindLong(7, (long)num2);
                if (entity.getCity() == null) statement.bindNull(8); else statement.bindString(8, entity.getCity());
                if (entity.getMobile() == null) statement.bindNull(9); else statement.bindString(9, entity.getMobile());
                Boolean flag3 = entity.isFavorited();
                Integer num3 = flag3 == null ? null : (flag3 ? 1 : 0);
                if (num3 == null) statement.bindNull(10); else statement.bindLong(10, (long)num3);
                if (entity.getSfUserId() == null) statement.bindNull(11); else statement.bindString(11, entity.getSfUserId());
                // relevancyScore is the only numeric field besides _id. It is bound as an integer,
                // or as NULL when missing.
                if (entity.getRelevancyScore() == null) statement.bindNull(12); else statement.bindLong(12, (long)entity.getRelevancyScore());
                if (entity.getTitle() == null) statement.bindNull(13); else statement.bindString(13, entity.getTitle());
                Boolean flag4 = entity.isActive();
                Integer num4 = flag4 == null ? null : (flag4 ? 1 : 0);
                if (num4 == null) statement.bindNull(14); else statement.bindLong(14, (long)num4);
                if (entity.getUrl() == null) statement.bindNull(15); else statement.bindString(15, entity.getUrl());
                if (entity.getPeopleId() == null) statement.bindNull(16); else statement.bindString(16, entity.getPeopleId());
                if (entity.getName() == null) statement.bindNull(17); else statement.bindString(17, entity.getName());
                Boolean flag5 = entity.getCanFollow();
                Integer num5 = flag5 == null ? null : (flag5 ? 1 : 0);
                if (num5 == null) statement.bindNull(18); else statement.bindLong(18, (long)num5);
                if (entity.getLocation() == null) statement.bindNull(19); else statement.bindString(19, entity.getLocation());
                if (entity.getState() == null) statement.bindNull(20); else statement.bindString(20, entity.getState());
                // The string id goes to index 21, well after _id at 1 and peopleId at 16. Position
                // alone links each value to its column, so reordering these lines without
                // reordering the query would store values in the wrong columns.
                if (entity.getId() == null) statement.bindNull(21); else statement.bindString(21, entity.getId());
                if (entity.getDesignation() == null) statement.bindNull(22); else statement.bindString(22, entity.getDesignation());
                if (entity.getDepartment() == null) statement.bindNull(23); else statement.bindString(23, entity.getDepartment());
                if (entity.getEmail() == null) statement.bindNull(24); else statement.bindString(24, entity.getEmail());
                // isHire always yields 1 or 0, so this column never receives NULL from this
                // adapter.
                statement.bindLong(25, (long)(entity.isHire() ? 1 : 0));
                if (entity.getType() == null) statement.bindNull(26); else statement.bindString(26, entity.getType());
                break;
            }
            // Reached by kind 5 and, on a direct call, by any kind other than 4. It writes the
            // same values at the same indexes as the kind 4 branch.
            default: {
                statement.bindLong(1, (long)entity.get_id());
                if (entity.getBirthday() == null) statement.bindNull(2); else statement.bindString(2, entity.getBirthday());
                if (entity.getCountry() == null) statement.bindNull(3); else statement.bindString(3, entity.getCountry());
                if (entity.getImg() == null) statement.bindNull(4); else statement.bindString(4, entity.getImg());
                if (entity.getHireDate() == null) statement.bindNull(5); else statement.bindString(5, entity.getHireDate());
                Boolean flag = entity.isFollowing();
                Integer num = flag == null ? null : (flag ? 1 : 0);
                if (num == null) statement.bindNull(6); else statement.bindLong(6, (long)num);
                Boolean flag2 = entity.getCanFavorite();
                Integer num2 = flag2 == null ? null : (flag2 ? 1 : 0);
                if (num2 == null) statement.bindNull(7); else statement.bindLong(7, (long)num2);
                if (entity.getCity() == null) statement.bindNull(8); else statement.bindString(8, entity.getCity());
                if (entity.getMobile() == null) statement.bindNull(9); else statement.bindString(9, entity.getMobile());
                Boolean flag3 = entity.isFavorited();
                Integer num3 = flag3 == null ? null : (flag3 ? 1 : 0);
                if (num3 == null) statement.bindNull(10); else statement.bindLong(10, (long)num3);
                if (entity.getSfUserId() == null) statement.bindNull(11); else statement.bindString(11, entity.getSfUserId());
                if (entity.getRelevancyScore() == null) statement.bindNull(12); else statement.bindLong(12, (long)entity.getRelevancyScore());
                if (entity.getTitle() == null) statement.bindNull(13); else statement.bindString(13, entity.getTitle());
                Boolean flag4 = entity.isActive();
                Integer num4 = flag4 == null ? null : (flag4 ? 1 : 0);
                if (num4 == null) statement.bindNull(14); else statement.bindLong(14, (long)num4);
                if (entity.getUrl() == null) statement.bindNull(15); else statement.bindString(15, entity.getUrl());
                if (entity.getPeopleId() == null) statement.bindNull(16); else statement.bindString(16, entity.getPeopleId());
                if (entity.getName() == null) statement.bindNull(17); else statement.bindString(17, entity.getName());
                Boolean flag5 = entity.getCanFollow();
                Integer num5 = flag5 == null ? null : (flag5 ? 1 : 0);
                // canFollow at 18 is the last nullable flag in this layout; the remaining values
                // are strings plus the non-null isHire.
                if (num5 == null) statement.bindNull(18); else statement.bindLong(18, (long)num5);
                if (entity.getLocation() == null) statement.bindNull(19); else statement.bindString(19, entity.getLocation());
                if (entity.getState() == null) statement.bindNull(20); else statement.bindString(20, entity.getState());
                if (entity.getId() == null) statement.bindNull(21); else statement.bindString(21, entity.getId());
                if (entity.getDesignation() == null) statement.bindNull(22); else statement.bindString(22, entity.getDesignation());
                if (entity.getDepartment() == null) statement.bindNull(23); else statement.bindString(23, entity.getDepartment());
                if (entity.getEmail() == null) statement.bindNull(24); else statement.bindString(24, entity.getEmail());
                statement.bindLong(25, (long)(entity.isHire() ? 1 : 0));
                // type fills index 26, the final placeholder of the people_list_item query.
                if (entity.getType() == null) statement.bindNull(26); else statement.bindString(26, entity.getType());
                break;
            }
        }
    }
}
