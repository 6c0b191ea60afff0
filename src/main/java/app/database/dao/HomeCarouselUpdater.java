/*
 * Binds one HomeCarousalEntity into a single Room UPDATE statement on the `home_carousal` table,
 * matching the row by its local `_id`. Room's adapter takes the SQL text from createQuery, then
 * calls bind for each entity it updates, runs the statement and releases it for reuse. bind casts
 * the untyped argument and hands it to bindEntity, which fills all 43 placeholders in the exact
 * order the SQL lists its columns. Both values of kind take the same binding path, so one instance
 * handles every update of this entity.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.oblalin.aurora.commons.database.core.dao.HomeDao;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;

/**
 * Extends the raw adapter type, so bind receives a plain Object and must cast it; passing anything
 * other than a HomeCarousalEntity fails with ClassCastException before any placeholder is bound.
 */
@SuppressWarnings("rawtypes")
public final class HomeCarouselUpdater extends EntityDeletionOrUpdateAdapter {
    /**
     * Chosen at construction and read by both switches; every value, 0 or otherwise, reaches code
     * that binds the same 43 values.
     */
    public final int kind;
    /**
     * Kept from the constructor, but no method shown here reads it.
     */
    public final HomeDao dao;

    /**
     * Entry point that Room's adapter calls once per entity, after it has obtained the statement
     * built from createQuery and before it runs the update.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The case 0 branch and the default branch make the same call, so the value of kind never
        // changes which binding runs.
        switch (kind) {
            case 0:
                // The cast to HomeCarousalEntity is what gives bindEntity typed access to the
                // entity's fields.
                bindEntity(statement, (HomeCarousalEntity) o);
                return;
            default:
                bindEntity(statement, (HomeCarousalEntity) o);
                return;
        }
    }

    /**
     * Each placeholder index must match the position of its column in createQuery; inserting,
     * removing or reordering a column means renumbering every later bind here and moving the WHERE
     * index up or down.
     */
    public final void bindEntity(SupportSQLiteStatement statement, HomeCarousalEntity entity) {
        // Placeholders 1-42 are the SET columns, 43 is the `_id` of the WHERE clause.
        switch (kind) {
            // This block and the default block bind the same fields to the same indices, so a
            // change to one must be copied to the other or the two kinds will write different
            // rows.
            case 0: {
                // localId is a primitive, so it is never NULL; binding it to the SET `_id` keeps
                // the key unchanged, because the same value also selects the row.
                statement.bindLong(1, entity.localId);
                // Nullable String columns take the same shape throughout: a null field is written
                // as SQL NULL, because bindString cannot take null. Any other value, the empty
                // string included, is stored as given.
                if (entity.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.id);
                }
                if (entity.layout == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.layout);
                }
                if (entity.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.title);
                }
                if (entity.type == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.type);
                }
                if (entity.contentType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.contentType);
                }
                if (entity.contentId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.contentId);
                }
                if (entity.contentUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.contentUrl);
                }
                // Primitive booleans are stored as integers, true as 1 and false as 0, so these
                // columns never hold NULL.
                statement.bindLong(9, entity.isVideo ? 1L : 0L);
                statement.bindLong(10, entity.oembedExit ? 1L : 0L);
                statement.bindLong(11, entity.isFaceBookCampaignShared ? 1L : 0L);
                statement.bindLong(12, entity.isLinkedinCampaignShared ? 1L : 0L);
                statement.bindLong(13, entity.isTwitterCampaignShared ? 1L : 0L);
                if (entity.startDate == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.startDate);
                }
                if (entity.endDate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.endDate);
                }
                if (entity.monthDate == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.monthDate);
                }
                // Boxed Boolean fields map to three states: null becomes NULL, TRUE becomes 1 and
                // FALSE becomes 0. For example, isAllDay = Boolean.FALSE gives value 0 and binds 0
                // at index 17, while a null isAllDay binds NULL there.
                final Integer value = entity.isAllDay == null ? null : (entity.isAllDay ? 1 : 0);
                if (value == null) {
                    statement.bindNull(17);
                } else {
                    // The Integer is unboxed and widened to long for bindLong; it can only be 0 or
                    // 1 at this point.
                    statement.bindLong(17, value.intValue());
                }
                if (entity.startsAt == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.startsAt);
                }
                // hasRead follows the same three-way mapping at index 19, so a read state that was
                // never set stays NULL instead of becoming 0.
                final Integer value2 = entity.hasRead == null ? null : (entity.hasRead ? 1 : 0);
                if (value2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, value2.intValue());
                }
                if (entity.endsAt == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.endsAt);
                }
                final Integer value3 = entity.isNorneTo == null ? null : (entity.isNorneTo ? 1 : 0);
                if (value3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, value3.intValue());
                }
                if (entity.publishedAt == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.publishedAt);
                }
                if (entity.modifiedAt == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.modifiedAt);
                }
                if (entity.timezoneName == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.timezoneName);
                }
                final Integer value4 = entity.isMultiDay == null ? null : (entity.isMultiDay ? 1 : 0);
                if (value4 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, value4.intValue());
                }
                if (entity.imgUrl == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.imgUrl);
                }
                if (entity.campaignUrl == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.campaignUrl);
                }
                if (entity.peopleId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.peopleId);
                }
                if (entity.siteId == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.siteId);
                }
                if (entity.siteName == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.siteName);
                }
                if (entity.providerName == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.providerName);
                }
                // isPrivateSite is a primitive flag, so index 32 always gets 0 or 1, never NULL.
                statement.bindLong(32, entity.isPrivateSite ? 1L : 0L);
                if (entity.campaignId == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.campaignId);
                }
                if (entity.html == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.html);
                }
                if (entity.authorName == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.authorName);
                }
                if (entity.userId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.userId);
                }
                // The three sharing-enabled flags at indices 37 to 39 are primitives and are
                // written as 1 or 0 in the column order Facebook, Twitter, LinkedIn, matching the
                // SQL.
                statement.bindLong(37, entity.isFacebookEnabled ? 1L : 0L);
                statement.bindLong(38, entity.isTwitterEnabled ? 1L : 0L);
                statement.bindLong(39, entity.isLinkedinEnabled ? 1L : 0L);
                if (entity.description == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.description);
                }
                // The createdDate field goes to the column written `createddate` in the SQL;
                // SQLite compares column names without regard to case.
                if (entity.createdDate == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.createdDate);
                }
                if (entity.campaignDefaultDescription == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.campaignDefaultDescription);
                }
                // Index 43 is the WHERE `_id` placeholder; binding localId here means only the row
                // whose `_id` equals the entity's localId is updated. If no row matches, the
                // statement changes zero rows and raises no error.
                statement.bindLong(43, entity.localId);
                return;
            }
            // Reached for any kind other than 0, and it binds the same 43 values as case 0, so the
            // result is the same row update.
            default:
                // The same localId is bound again at index 385 for the WHERE clause, so SET and
                // WHERE refer to one key value.
                statement.bindLong(1, entity.localId);
                if (entity.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.id);
                }
                if (entity.layout == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.layout);
                }
                if (entity.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.title);
                }
                if (entity.type == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.type);
                }
                if (entity.contentType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.contentType);
                }
                if (entity.contentId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.contentId);
                }
                if (entity.contentUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.contentUrl);
                }
                statement.bindLong(9, entity.isVideo ? 1L : 0L);
                statement.bindLong(10, entity.oembedExit ? 1L : 0L);
                statement.bindLong(11, entity.isFaceBookCampaignShared ? 1L : 0L);
                statement.bindLong(12, entity.isLinkedinCampaignShared ? 1L : 0L);
                statement.bindLong(13, entity.isTwitterCampaignShared ? 1L : 0L);
                if (entity.startDate == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.startDate);
                }
                if (entity.endDate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.endDate);
                }
                if (entity.monthDate == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.monthDate);
                }
                // The boxed flags isAllDay, hasRead, isNorneTo and isMultiDay use the null, 1 or 0
                // mapping at indices 17, 19, 21 and 25.
                final Integer value = entity.isAllDay == null ? null : (entity.isAllDay ? 1 : 0);
                if (value == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.intValue());
                }
                if (entity.startsAt == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.startsAt);
                }
                final Integer value2 = entity.hasRead == null ? null : (entity.hasRead ? 1 : 0);
                if (value2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, value2.intValue());
                }
                if (entity.endsAt == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.endsAt);
                }
                final Integer value3 = entity.isNorneTo == null ? null : (entity.isNorneTo ? 1 : 0);
                if (value3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, value3.intValue());
                }
                if (entity.publishedAt == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.publishedAt);
                }
                if (entity.modifiedAt == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.modifiedAt);
                }
                if (entity.timezoneName == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.timezoneName);
                }
                final Integer value4 = entity.isMultiDay == null ? null : (entity.isMultiDay ? 1 : 0);
                if (value4 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, value4.intValue());
                }
                if (entity.imgUrl == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.imgUrl);
                }
                if (entity.campaignUrl == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.campaignUrl);
                }
                if (entity.peopleId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.peopleId);
                }
                if (entity.siteId == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.siteId);
                }
                if (entity.siteName == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.siteName);
                }
                if (entity.providerName == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.providerName);
                }
                statement.bindLong(32, entity.isPrivateSite ? 1L : 0L);
                if (entity.campaignId == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity.campaignId);
                }
                if (entity.html == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity.html);
                }
                if (entity.authorName == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity.authorName);
                }
                if (entity.userId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity.userId);
                }
                statement.bindLong(37, entity.isFacebookEnabled ? 1L : 0L);
                statement.bindLong(38, entity.isTwitterEnabled ? 1L : 0L);
                statement.bindLong(39, entity.isLinkedinEnabled ? 1L : 0L);
                if (entity.description == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.description);
                }
                if (entity.createdDate == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity.createdDate);
                }
                if (entity.campaignDefaultDescription == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.campaignDefaultDescription);
                }
                // Final bind of this path: index 43, the WHERE key. It falls through to the end of
                // the switch and needs no return.
                statement.bindLong(43, entity.localId);
        }
    }

    /**
     * The database is passed to the Room base class, which uses it to compile and reuse the
     * statement. kind and dao are stored only after super returns, because Java requires the super
     * call first.
     */
    public HomeCarouselUpdater(HomeDao dao, RoomDatabase database, int kind) {
        // The base class holds the RoomDatabase and compiles createQuery's SQL against it when a
        // statement is first needed.
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * Room asks for this SQL text when it compiles the statement. Its 43 question marks line up
     * one for one with the indices that bindEntity fills.
     */
    @Override
    public final String createQuery() {
        // UPDATE OR ABORT means a constraint violation, such as a new `_id` clashing with another
        // row, stops this statement, undoes its own changes and makes the call throw, while
        // earlier statements in the same transaction remain.
        return "UPDATE OR ABORT `home_carousal` SET `_id` = ?,`id` = ?,`layout` = ?,`title` = ?,`type` = ?,`contentType` = ?,`contentId` = ?,`contentUrl` = ?,`isVideo` = ?,`oembedExit` = ?,`isFaceBookCampaignShared` = ?,`isLinkedinCampaignShared` = ?,`isTwitterCampaignShared` = ?,`startDate` = ?,`endDate` = ?,`monthDate` = ?,`isAllDay` = ?,`startsAt` = ?,`hasRead` = ?,`endsAt` = ?,`isNorneTo` = ?,`publishedAt` = ?,`modifiedAt` = ?,`timezoneName` = ?,`isMultiDay` = ?,`imgUrl` = ?,`campaignUrl` = ?,`peopleId` = ?,`siteId` = ?,`siteName` = ?,`providerName` = ?,`isPrivateSite` = ?,`campaignId` = ?,`html` = ?,`authorName` = ?,`userId` = ?,`isFacebookEnabled` = ?,`isTwitterEnabled` = ?,`isLinkedinEnabled` = ?,`description` = ?,`createddate` = ?,`campaignDefaultDescription` = ? WHERE `_id` = ?";
    }
}
