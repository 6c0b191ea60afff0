/*
 * Writes entity objects into SQLite through prepared INSERT statements, covering thirteen tables
 * with a single class. The integer given to the constructor is stored in kind and decides both the
 * SQL text returned by createQuery and the way bind copies the entity's values into that
 * statement. Room's EntityInsertionAdapter base class prepares a statement from createQuery and
 * calls bind for each entity before executing the insert, so for any one instance the column list
 * in the SQL and the order of the bind calls must agree position by position. kind values 0 to 12
 * each have their own SQL and binding. Any other value is handled like People, through bindPeople.
 * Date fields are turned into Long timestamps by the converters of the DbQueriesImpl held in
 * holder.
 */
package app.database.queries2;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblalin.aurora.commons.database.zeus.AppDatabase;
import com.oblalin.aurora.commons.database.zeus.tables.AppConfigTable;
import com.oblalin.aurora.commons.database.zeus.tables.CustomFilterTableZeus;
import com.oblalin.aurora.commons.database.zeus.tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback;
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;
import com.oblalin.aurora.commons.database.zeus.tables.People;
import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel;
import com.oblalin.aurora.commons.database.zeus.tables.PopularSearchResult;
import com.oblalin.aurora.commons.database.zeus.tables.RecentMentions;
import com.oblalin.aurora.commons.database.zeus.tables.RecentTopics;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;
import com.oblalin.aurora.commons.database.core.tables.ReviewRating;
import com.oblalin.aurora.commons.model.zeus.Category;
import com.oblalin.aurora.commons.model.zeus.ImgFile;

import jsonutil.NullSafeJsonConverter;

import androidx.room.EntityInsertionAdapter;

/**
 * One adapter class serves every table: each instance is fixed to one table by kind, which is
 * final and set only in the constructor, so an instance never changes its SQL during its life.
 * bind receives the entity as a plain Object and casts it to the class that kind expects. The
 * caller must therefore pass only entities of that class. For example, passing a People to an
 * instance built with kind 3 throws ClassCastException at the ReviewRating cast, before anything
 * is bound.
 */
public final class MultiInsertAdapter extends EntityInsertionAdapter {
    // Selects which table this adapter inserts into (see d() for the statements).
    public final int kind;
    /**
     * The DbQueriesImpl that created this adapter. In the code shown, only its converters field is
     * read, and only in the cases that store a date: kinds 0, 1, 6, 11 and 12. The same holder
     * object can be shared by many adapters because nothing here writes to it.
     */
    public final DbQueriesImpl holder;

    /**
     * Binds the 31 People placeholders in the order of the People column list, which is identical
     * in the kind 7 SQL (INSERT OR ABORT) and the default SQL (INSERT OR REPLACE). Case 7 and
     * default share one body, so the binding is the same whichever of the two statements is in
     * use. Only the conflict behaviour differs between them. The method is public and reads kind,
     * but it gives the same result for every kind value.
     */
    public final void bindPeople(SupportSQLiteStatement supportSQLiteStatement, People people) {
        switch (this.kind) {
            case 7:
            default:
                supportSQLiteStatement.bindLong(1, (long) people.rowId);
                // Every text getter is checked before binding, because Android's bindString
                // rejects a null value. A null is written with bindNull instead, so the column
                // ends up SQL NULL and not an empty string. The same check-then-bind pair repeats
                // for each nullable text column that follows.
                if (people.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, people.getTitle());
                }
                if (people.getStreet() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, people.getStreet());
                }
                if (people.getState() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, people.getState());
                }
                if (people.getSmallPhotoUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, people.getSmallPhotoUrl());
                }
                if (people.getPhoneExtension() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, people.getPhoneExtension());
                }
                if (people.getPhone() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, people.getPhone());
                }
                // peopleId goes to placeholder 8 because it is the eighth name in the People
                // column list. Only the index links a value to a column. If a column is added to
                // or moved in the SQL, every later index here must shift by the same amount, or
                // values land in the wrong columns without any error.
                if (people.getPeopleId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, people.getPeopleId());
                }
                if (people.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, people.getFirstName());
                }
                if (people.getLastName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, people.getLastName());
                }
                if (people.getName() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, people.getName());
                }
                if (people.getMobile() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, people.getMobile());
                }
                if (people.getLocation() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, people.getLocation());
                }
                if (people.getEmail() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, people.getEmail());
                }
                if (people.getCountry() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, people.getCountry());
                }
                if (people.getCity() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, people.getCity());
                }
                if (people.getAbout() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, people.getAbout());
                }
                // SQLite has no boolean type, so a flag is stored as an integer: true is bound as
                // 1 and false as 0. The flag is a primitive read through isFavorited(), so it
                // cannot be null here and the column always gets a number.
                long favorited = people.isFavorited() ? 1 : 0;
                supportSQLiteStatement.bindLong(18, favorited);
                if (people.getDepartment() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, people.getDepartment());
                }
                // The cover image is bound as text through getCoverImageFile. No JSON conversion
                // is applied here, unlike the ImgFile object stored for Latest, so whatever string
                // the getter returns is stored unchanged.
                if (people.getCoverImageFile() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, people.getCoverImageFile());
                }
                if (people.getMediumPhotoUrl() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, people.getMediumPhotoUrl());
                }
                // Placeholder 22 takes the isAppManager flag with the same 1/0 mapping as
                // placeholder 18. It sits between text columns because the binding follows the
                // column list exactly, not a grouping by type.
                long appManager = people.isAppManager() ? 1 : 0;
                supportSQLiteStatement.bindLong(22, appManager);
                if (people.getImZoom() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, people.getImZoom());
                }
                if (people.getImSkype() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, people.getImSkype());
                }
                if (people.getImMicrosoftTeam() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, people.getImMicrosoftTeam());
                }
                if (people.getImSlack() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, people.getImSlack());
                }
                if (people.getEmployeeNumber() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, people.getEmployeeNumber());
                }
                if (people.getDivision() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, people.getDivision());
                }
                if (people.getCompanyName() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, people.getCompanyName());
                }
                if (people.getBirthday() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, people.getBirthday());
                }
                // isActivated fills placeholder 31, the last one. After this every index from 1 to
                // 31 has been bound on this path. A statement that Room reuses for the next entity
                // therefore keeps no value left over from the previous bind.
                supportSQLiteStatement.bindLong(31, people.isActivated() ? 1 : 0);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Returns the INSERT text for this instance's kind. Kinds 0, 1, 7, 8, 9 and 10 use INSERT
        // OR ABORT with nullif on the first column: a constraint conflict cancels that statement
        // and the insert call throws. Kinds 2 to 6, 11, 12 and the default use INSERT OR REPLACE:
        // SQLite removes any row that clashes on a unique or primary key and then inserts the new
        // one, so repeating an insert with the same key leaves one row, not two.
        switch (this.kind) {
            // RecentMentions has ten placeholders, matching bind case 0. isPrivateSite is the
            // tenth and the only column RecentTopics does not have.
            case 0:
                return "INSERT OR ABORT INTO `RecentMentions` (`postion`,`userId`,`url`,`type`,`name`,`img`,`department`,`id`,`date`,`isPrivateSite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            // RecentTopics has the same first nine columns as RecentMentions, in the same order,
            // so bind case 1 repeats case 0's indices 1 to 9 and stops there.
            case 1:
                return "INSERT OR ABORT INTO `RecentTopics` (`postion`,`userId`,`url`,`type`,`name`,`img`,`department`,`id`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            // HelpFeedback has four placeholders. The position column is bound without nullif, so
            // the caller's value is stored as given, including 0. Under OR REPLACE, a conflicting
            // row is replaced rather than failing the insert.
            case 2:
                return "INSERT OR REPLACE INTO `HelpFeedback` (`position`,`feedbackDescriptionValue`,`feedbackHowCanWeHelp`,`feedbackEmailProductResearchValue`) VALUES (?,?,?,?)";
            // ReviewRating has five placeholders. position is again bound as given, without
            // nullif, and OR REPLACE overwrites a row that clashes on a key.
            case 3:
                return "INSERT OR REPLACE INTO `ReviewRating` (`position`,`appInstallDate`,`shownCount`,`LastShownDate`,`alreadyRated`) VALUES (?,?,?,?,?)";
            // CustomFilterTableZeus has sixteen placeholders. id is bound directly, so the stored
            // id is always the entity's own value. An id of 0 is kept as 0 instead of becoming a
            // generated key.
            case 4:
                return "INSERT OR REPLACE INTO `CustomFilterTableZeus` (`id`,`integration_name`,`label`,`label_plural`,`table_name`,`field_name`,`mapping_key`,`is_required`,`is_sync_enabled`,`is_custom`,`is_editable`,`is_filterable`,`is_displayable`,`is_html`,`is_select_multi`,`sequence`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // AppConfigTable has 51 placeholders, all bound by case 5 in column order. Because OR
            // REPLACE is used, writing the configuration row again with the same key replaces it
            // instead of adding a second copy.
            case 5:
                return "INSERT OR REPLACE INTO `AppConfigTable` (`position`,`baseurl_internal_link`,`smallPhotoUrl`,`primaryColor`,`darkPrimaryColor`,`userName`,`BrandColor_Internal`,`OrgIdFromEmail`,`orgName`,`MobileContentCSS`,`MobileContentJS`,`getErrorMessage`,`BrandingCSS`,`OrgSfInstanceUrl`,`SimpplrUserActive`,`SegmentId`,`Bundle_code`,`mydepartment`,`peopleCategoryNameSingular`,`peopleCategoryNamePlural`,`splashImgUrl`,`segmentAttributeValue`,`segmentColumnName`,`headerBacgroundColor`,`headerPreset`,`alertBackgroundColor`,`feedMode`,`alerttextColor`,`facebookAppId`,`feedPlaceholder`,`brandcolor`,`CarouslLayoutTypeForOffline`,`sfUserId`,`baseurl`,`PackageVersion`,`instance_url`,`signature`,`fcmToken`,`pollTimeStamp_AppConfig`,`pollTimeStamp_People`,`peopleId`,`ClientId`,`csec`,`AccessToken`,`RefreshToken`,`isAppInstalledTime`,`isFileUploadAllowd`,`deploy_env`,`harnessKey`,`appName`,`enterpriseSearch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Latest has 61 placeholders. Unlike People, its postion column is a plain ? with no
            // nullif, so the rowId bound in case 6 is stored exactly. Two entities with the same
            // rowId replace one another under OR REPLACE.
            case 6:
                return "INSERT OR REPLACE INTO `Latest` (`postion`,`date`,`category`,`siteId`,`name`,`members`,`memberCount`,`followerCount`,`managerCount`,`isShowInSimpplrEnabled`,`isPageEnabled`,`isOwner`,`isMember`,`isMandatory`,`isManager`,`isFollower`,`isFileEnabled`,`isFeedEnabled`,`isFeatured`,`isFavorited`,`isEventEnabled`,`isDeleted`,`isAlbumEnabled`,`isActivated`,`isAccessRequested`,`isAboutEnabled`,`imgUrl`,`img`,`contentDocumentId`,`chatterGroupId`,`categoryName`,`categoryId`,`access`,`about`,`itemType`,`url`,`title`,`imgThumbnail`,`id`,`editUrl`,`description`,`aboutUrl`,`informationTitle`,`information`,`imgFile`,`isPublic`,`isPrivate`,`isListed`,`isInMandatorySubscription`,`isContentManager`,`isBroadcast`,`isActive`,`hasPages`,`hasEvents`,`hasContent`,`hasAlbums`,`canEdit`,`canCreatePage`,`canCreateEvent`,`canCreateAlbum`,`canActivateDeactivate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Same column list as the default People statement. The only difference is the
            // conflict clause: this kind aborts on a clashing key where the default replaces the
            // existing row.
            case 7:
                return "INSERT OR ABORT INTO `People` (`postion`,`title`,`street`,`state`,`smallPhotoUrl`,`phoneExtension`,`phone`,`peopleId`,`firstName`,`lastName`,`name`,`mobile`,`location`,`email`,`country`,`city`,`about`,`isFavorited`,`department`,`coverImageFile`,`mediumPhotoUrl`,`isAppManager`,`imZoom`,`imSkype`,`imMicrosoftTeam`,`imSlack`,`employeeNumber`,`division`,`companyName`,`birthday`,`isActivated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // FileAttachmentRecentSearches has two placeholders: a nullif key and the dataJson
            // column. Case 8 fills dataJson from the entity's query field.
            case 8:
                return "INSERT OR ABORT INTO `FileAttachmentRecentSearches` (`postion`,`dataJson`) VALUES (nullif(?, 0),?)";
            // HomeCaching has three placeholders. Case 9 always binds 0 to the first one, so
            // nullif turns it into NULL on every insert. Each call therefore adds a new row; OR
            // ABORT only fails on a conflict with some other constraint.
            case 9:
                return "INSERT OR ABORT INTO `HomeCaching` (`postion`,`type`,`dataJson`) VALUES (nullif(?, 0),?,?)";
            // PopularSearchResult has four placeholders. Case 10 always binds 0 to the key as
            // well, so every insert gets a fresh id. name, url and count come from the entity.
            case 10:
                return "INSERT OR ABORT INTO `PopularSearchResult` (`postion`,`url`,`name`,`count`) VALUES (nullif(?, 0),?,?,?)";
            // Recent_search has eleven placeholders and no generated-key column. Every value comes
            // from the entity, and OR REPLACE resolves a clash on whatever key the table declares.
            case 11:
                return "INSERT OR REPLACE INTO `Recent_search` (`name`,`name_type`,`date`,`contentId`,`isRecent_orlocal`,`type`,`img`,`siteId`,`peopleId`,`startsAt`,`access`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            // PeopleTabModel has 41 placeholders. The date comes first, and there is no nullif
            // column, so no value is generated by SQLite in this statement.
            case 12:
                return "INSERT OR REPLACE INTO `PeopleTabModel` (`date`,`itemType`,`peopleCount`,`isComingFromSearch`,`videoCallProvider`,`url`,`sfUserId`,`peopleId`,`nickname`,`firstName`,`lastName`,`name`,`location`,`isFollowing`,`isFavorited`,`isActive`,`id`,`hireDate`,`hasConnectedSharePointAccount`,`hasConnectedOneDriveAccount`,`hasConnectedGoogleDriveAccount`,`hasConnectedDropboxAccount`,`email`,`country`,`canFollow`,`birthday`,`division`,`companyName`,`about`,`videoCallUsername`,`title`,`state`,`phoneExtension`,`phone`,`mobile`,`city`,`department`,`mediumPhotoUrl`,`smallPhotoUrl`,`img`,`profileImageUrlOriginal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Any kind other than 0 to 12 gets this People statement with OR REPLACE. bind sends
            // the same kinds to bindPeople, so the SQL and the binding still agree for values such
            // as 13 or -1.
            default:
                return "INSERT OR REPLACE INTO `People` (`postion`,`title`,`street`,`state`,`smallPhotoUrl`,`phoneExtension`,`phone`,`peopleId`,`firstName`,`lastName`,`name`,`mobile`,`location`,`email`,`country`,`city`,`about`,`isFavorited`,`department`,`coverImageFile`,`mediumPhotoUrl`,`isAppManager`,`imZoom`,`imSkype`,`imMicrosoftTeam`,`imSlack`,`employeeNumber`,`division`,`companyName`,`birthday`,`isActivated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                RecentMentions recentMentions = (RecentMentions) obj;
                // postion is widened from int to long for bindLong. The RecentMentions SQL wraps
                // this placeholder in nullif, so a postion of 0 lets SQLite choose the id, while 4
                // is stored as 4 and aborts the insert if that id already exists.
                supportSQLiteStatement.bindLong(1, (long) recentMentions.postion);
                if (recentMentions.userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recentMentions.userId);
                }
                if (recentMentions.url == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recentMentions.url);
                }
                if (recentMentions.type == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recentMentions.type);
                }
                if (recentMentions.name == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, recentMentions.name);
                }
                if (recentMentions.img == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, recentMentions.img);
                }
                if (recentMentions.department == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recentMentions.department);
                }
                if (recentMentions.id == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, recentMentions.id);
                }
                // The date is turned into a Long by the holder's converters. The binding handles a
                // null result: a null Long is stored as NULL, and any other value is unboxed into
                // bindLong. The converter's own rule for turning the date into a number is not
                // part of this class.
                Long mentionDate = this.holder.converters.dateToTimestamp(recentMentions.date);
                if (mentionDate == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, mentionDate.longValue());
                }
                // isPrivateSite is read as a number and widened to long, not mapped from a
                // boolean. A value of 2 would be stored as 2, not clamped to 1.
                supportSQLiteStatement.bindLong(10, (long) recentMentions.isPrivateSite);
                return;
            case 1:
                RecentTopics recentTopics = (RecentTopics) obj;
                // Same binding as case 0 for indices 1 to 9, reading the RecentTopics fields. The
                // RecentTopics statement has no tenth placeholder, so nothing more is bound after
                // the date.
                supportSQLiteStatement.bindLong(1, (long) recentTopics.postion);
                if (recentTopics.userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recentTopics.userId);
                }
                if (recentTopics.url == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recentTopics.url);
                }
                if (recentTopics.type == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recentTopics.type);
                }
                if (recentTopics.name == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, recentTopics.name);
                }
                if (recentTopics.img == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, recentTopics.img);
                }
                if (recentTopics.department == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recentTopics.department);
                }
                if (recentTopics.id == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, recentTopics.id);
                }
                // The RecentTopics date goes through the same converter and null check as
                // RecentMentions before filling placeholder 9.
                Long topicDate = this.holder.converters.dateToTimestamp(recentTopics.date);
                if (topicDate == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, topicDate.longValue());
                }
                return;
            case 2:
                HelpFeedback helpFeedback = (HelpFeedback) obj;
                // getPosition is widened and bound as given. With OR REPLACE and no nullif, 0 is a
                // real key value here, not a request for a new id.
                supportSQLiteStatement.bindLong(1, (long) helpFeedback.getPosition());
                if (helpFeedback.getFeedbackDescriptionValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, helpFeedback.getFeedbackDescriptionValue());
                }
                // This getter returns a nullable Integer. intValue is called only after the null
                // check, because unboxing a null Integer would throw NullPointerException.
                if (helpFeedback.getFeedbackHowCanWeHelp() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, (long) helpFeedback.getFeedbackHowCanWeHelp().intValue());
                }
                if (helpFeedback.getFeedbackEmailProductResearchValue() == null) {
                    supportSQLiteStatement.bindNull(4);
                    // Each branch of the last column returns by itself, which ends the case the
                    // same way the plain return does in other cases.
                    return;
                } else {
                    supportSQLiteStatement.bindLong(4, (long) helpFeedback.getFeedbackEmailProductResearchValue().intValue());
                    return;
                }
            case 3:
                ReviewRating reviewRating = (ReviewRating) obj;
                supportSQLiteStatement.bindLong(1, (long) reviewRating.getPosition());
                if (reviewRating.getAppInstallDate() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, reviewRating.getAppInstallDate());
                }
                // shownCount is a primitive read, widened to long, and always bound. Unlike the
                // two text date columns around it, the column is never NULL.
                supportSQLiteStatement.bindLong(3, (long) reviewRating.getShownCount());
                if (reviewRating.getLastShownDate() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, reviewRating.getLastShownDate());
                }
                // getAlreadyRated is handed straight to bindLong. Java widens any narrower
                // integral type it returns, so the stored number equals the getter's value.
                supportSQLiteStatement.bindLong(5, reviewRating.getAlreadyRated());
                return;
            case 4:
                CustomFilterTableZeus customFilterTableZeus = (CustomFilterTableZeus) obj;
                // id is bound without null handling or nullif. The cast widens the field, so it
                // must be a primitive numeric field, and the row key always equals the entity's
                // id.
                supportSQLiteStatement.bindLong(1, (long) customFilterTableZeus.id);
                if (customFilterTableZeus.integration_name == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, customFilterTableZeus.integration_name);
                }
                if (customFilterTableZeus.label == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, customFilterTableZeus.label);
                }
                if (customFilterTableZeus.label_plural == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, customFilterTableZeus.label_plural);
                }
                if (customFilterTableZeus.table_name == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, customFilterTableZeus.table_name);
                }
                if (customFilterTableZeus.field_name == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, customFilterTableZeus.field_name);
                }
                if (customFilterTableZeus.mapping_key == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, customFilterTableZeus.mapping_key);
                }
                // is_required is a nullable Integer. It is stored as NULL when unset, or as its
                // int value otherwise. The other is_ flags that follow are primitives and always
                // get a number.
                if (customFilterTableZeus.is_required == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, (long) customFilterTableZeus.is_required.intValue());
                }
                // These seven flags are bound as numbers widened to long, with no 1/0 mapping. A
                // flag holding any integer keeps that exact value in the column.
                supportSQLiteStatement.bindLong(9, (long) customFilterTableZeus.is_sync_enabled);
                supportSQLiteStatement.bindLong(10, (long) customFilterTableZeus.is_custom);
                supportSQLiteStatement.bindLong(11, (long) customFilterTableZeus.is_editable);
                supportSQLiteStatement.bindLong(12, (long) customFilterTableZeus.is_filterable);
                supportSQLiteStatement.bindLong(13, (long) customFilterTableZeus.is_displayable);
                supportSQLiteStatement.bindLong(14, (long) customFilterTableZeus.is_html);
                supportSQLiteStatement.bindLong(15, (long) customFilterTableZeus.is_select_multi);
                // sequence is a nullable Integer handled like is_required: a null stays NULL, and
                // a value is unboxed only after the check.
                if (customFilterTableZeus.sequence == null) {
                    supportSQLiteStatement.bindNull(16);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(16, (long) customFilterTableZeus.sequence.intValue());
                    return;
                }
            case 5:
                AppConfigTable appConfigTable = (AppConfigTable) obj;
                // position is the first AppConfigTable column and is bound as given. OR REPLACE
                // means a second write with the same position overwrites the earlier configuration
                // row.
                supportSQLiteStatement.bindLong(1, (long) appConfigTable.position);
                if (appConfigTable.baseurl_internal_link == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, appConfigTable.baseurl_internal_link);
                }
                if (appConfigTable.smallPhotoUrl == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, appConfigTable.smallPhotoUrl);
                }
                if (appConfigTable.primaryColor == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, appConfigTable.primaryColor);
                }
                if (appConfigTable.darkPrimaryColor == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, appConfigTable.darkPrimaryColor);
                }
                if (appConfigTable.userName == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, appConfigTable.userName);
                }
                if (appConfigTable.BrandColor_Internal == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, appConfigTable.BrandColor_Internal);
                }
                if (appConfigTable.OrgIdFromEmail == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, appConfigTable.OrgIdFromEmail);
                }
                if (appConfigTable.orgName == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, appConfigTable.orgName);
                }
                if (appConfigTable.MobileContentCSS == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, appConfigTable.MobileContentCSS);
                }
                if (appConfigTable.MobileContentJS == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, appConfigTable.MobileContentJS);
                }
                if (appConfigTable.getErrorMessage == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, appConfigTable.getErrorMessage);
                }
                if (appConfigTable.BrandingCSS == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, appConfigTable.BrandingCSS);
                }
                if (appConfigTable.OrgSfInstanceUrl == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, appConfigTable.OrgSfInstanceUrl);
                }
                // Placeholder 15 takes appUserActive even though the SQL names that column
                // differently. The pairing is set only by the index, so names in the column list
                // and field names here do not have to match.
                if (appConfigTable.appUserActive == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, appConfigTable.appUserActive);
                }
                if (appConfigTable.SegmentId == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, appConfigTable.SegmentId);
                }
                if (appConfigTable.Bundle_code == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, appConfigTable.Bundle_code);
                }
                if (appConfigTable.mydepartment == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, appConfigTable.mydepartment);
                }
                if (appConfigTable.peopleCategoryNameSingular == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, appConfigTable.peopleCategoryNameSingular);
                }
                if (appConfigTable.peopleCategoryNamePlural == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, appConfigTable.peopleCategoryNamePlural);
                }
                if (appConfigTable.splashImgUrl == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, appConfigTable.splashImgUrl);
                }
                if (appConfigTable.segmentAttributeValue == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, appConfigTable.segmentAttributeValue);
                }
                if (appConfigTable.segmentColumnName == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, appConfigTable.segmentColumnName);
                }
                if (appConfigTable.headerBacgroundColor == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, appConfigTable.headerBacgroundColor);
                }
                if (appConfigTable.headerPreset == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, appConfigTable.headerPreset);
                }
                if (appConfigTable.alertBackgroundColor == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, appConfigTable.alertBackgroundColor);
                }
                if (appConfigTable.feedMode == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, appConfigTable.feedMode);
                }
                if (appConfigTable.alerttextColor == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, appConfigTable.alerttextColor);
                }
                if (appConfigTable.facebookAppId == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, appConfigTable.facebookAppId);
                }
                if (appConfigTable.feedPlaceholder == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, appConfigTable.feedPlaceholder);
                }
                if (appConfigTable.brandcolor == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, appConfigTable.brandcolor);
                }
                if (appConfigTable.CarouslLayoutTypeForOffline == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, appConfigTable.CarouslLayoutTypeForOffline);
                }
                if (appConfigTable.sfUserId == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, appConfigTable.sfUserId);
                }
                if (appConfigTable.baseurl == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, appConfigTable.baseurl);
                }
                if (appConfigTable.PackageVersion == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, appConfigTable.PackageVersion);
                }
                if (appConfigTable.instance_url == null) {
                    supportSQLiteStatement.bindNull(36);
                } else {
                    supportSQLiteStatement.bindString(36, appConfigTable.instance_url);
                }
                if (appConfigTable.signature == null) {
                    supportSQLiteStatement.bindNull(37);
                } else {
                    supportSQLiteStatement.bindString(37, appConfigTable.signature);
                }
                if (appConfigTable.fcmToken == null) {
                    supportSQLiteStatement.bindNull(38);
                } else {
                    supportSQLiteStatement.bindString(38, appConfigTable.fcmToken);
                }
                // The two poll timestamps are stored as text strings, not through the date
                // converter. Their values are written exactly as the fields hold them.
                if (appConfigTable.pollTimeStamp_AppConfig == null) {
                    supportSQLiteStatement.bindNull(39);
                } else {
                    supportSQLiteStatement.bindString(39, appConfigTable.pollTimeStamp_AppConfig);
                }
                if (appConfigTable.pollTimeStamp_People == null) {
                    supportSQLiteStatement.bindNull(40);
                } else {
                    supportSQLiteStatement.bindString(40, appConfigTable.pollTimeStamp_People);
                }
                if (appConfigTable.peopleId == null) {
                    supportSQLiteStatement.bindNull(41);
                } else {
                    supportSQLiteStatement.bindString(41, appConfigTable.peopleId);
                }
                if (appConfigTable.ClientId == null) {
                    supportSQLiteStatement.bindNull(42);
                } else {
                    supportSQLiteStatement.bindString(42, appConfigTable.ClientId);
                }
                if (appConfigTable.csec == null) {
                    supportSQLiteStatement.bindNull(43);
                } else {
                    supportSQLiteStatement.bindString(43, appConfigTable.csec);
                }
                if (appConfigTable.AccessToken == null) {
                    supportSQLiteStatement.bindNull(44);
                } else {
                    supportSQLiteStatement.bindString(44, appConfigTable.AccessToken);
                }
                if (appConfigTable.RefreshToken == null) {
                    supportSQLiteStatement.bindNull(45);
                } else {
                    supportSQLiteStatement.bindString(45, appConfigTable.RefreshToken);
                }
                if (appConfigTable.isAppInstalledTime == null) {
                    supportSQLiteStatement.bindNull(46);
                } else {
                    supportSQLiteStatement.bindString(46, appConfigTable.isAppInstalledTime);
                }
                if (appConfigTable.isFileUploadAllowd == null) {
                    supportSQLiteStatement.bindNull(47);
                } else {
                    supportSQLiteStatement.bindString(47, appConfigTable.isFileUploadAllowd);
                }
                if (appConfigTable.deploy_env == null) {
                    supportSQLiteStatement.bindNull(48);
                } else {
                    supportSQLiteStatement.bindString(48, appConfigTable.deploy_env);
                }
                if (appConfigTable.harnessKey == null) {
                    supportSQLiteStatement.bindNull(49);
                } else {
                    supportSQLiteStatement.bindString(49, appConfigTable.harnessKey);
                }
                if (appConfigTable.appName == null) {
                    supportSQLiteStatement.bindNull(50);
                } else {
                    supportSQLiteStatement.bindString(50, appConfigTable.appName);
                }
                // enterpriseSearch fills placeholder 51, the last in the AppConfigTable statement.
                // Both branches return, so case 5 never falls into case 6.
                if (appConfigTable.enterpriseSearch == null) {
                    supportSQLiteStatement.bindNull(51);
                    return;
                } else {
                    supportSQLiteStatement.bindString(51, appConfigTable.enterpriseSearch);
                    return;
                }
            case 6:
                Latest latest = (Latest) obj;
                // rowId is bound directly into postion. The Latest SQL has no nullif, so 0 is
                // stored as 0 and never triggers a generated id. Under OR REPLACE, two Latest rows
                // with the same rowId replace each other.
                supportSQLiteStatement.bindLong(1, (long) latest.rowId);
                // lastUpdated fills the column named date, through the same converter as the other
                // entities. A null result leaves the column NULL.
                Long latestDate = this.holder.converters.dateToTimestamp(latest.lastUpdated);
                if (latestDate == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, latestDate.longValue());
                }
                // The category object is turned into a string by NullSafeJsonConverter.toJson before storage; if that
                // yields null the column is set to NULL.
                Category category = latest.getCategory();
                // A new converter is created for each conversion, so no converter state carries
                // over from one row or field to the next.
                String categoryJson = new NullSafeJsonConverter().toJson(category);
                if (categoryJson == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, categoryJson);
                }
                if (latest.getSiteId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, latest.getSiteId());
                }
                if (latest.getName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, latest.getName());
                }
                // The four counts are primitives, widened to long and always bound. A count of 0
                // is stored as 0, never NULL.
                supportSQLiteStatement.bindLong(6, (long) latest.getMembers());
                supportSQLiteStatement.bindLong(7, (long) latest.getMemberCount());
                supportSQLiteStatement.bindLong(8, (long) latest.getFollowerCount());
                supportSQLiteStatement.bindLong(9, (long) latest.getManagerCount());
                // Placeholders 10 to 26 are seventeen flags, each stored as 1 for true and 0 for
                // false. Their order must follow the column list, from the show-in-app flag at 10
                // through isAboutEnabled at 26.
                supportSQLiteStatement.bindLong(10, latest.isShowInAppEnabled() ? 1 : 0);
                supportSQLiteStatement.bindLong(11, latest.isPageEnabled() ? 1 : 0);
                supportSQLiteStatement.bindLong(12, latest.isOwner() ? 1 : 0);
                supportSQLiteStatement.bindLong(13, latest.isMember() ? 1 : 0);
                supportSQLiteStatement.bindLong(14, latest.isMandatory() ? 1 : 0);
                supportSQLiteStatement.bindLong(15, latest.isManager() ? 1 : 0);
                supportSQLiteStatement.bindLong(16, latest.isFollower() ? 1 : 0);
                supportSQLiteStatement.bindLong(17, latest.isFileEnabled() ? 1 : 0);
                supportSQLiteStatement.bindLong(18, latest.isFeedEnabled() ? 1 : 0);
                supportSQLiteStatement.bindLong(19, latest.isFeatured() ? 1 : 0);
                supportSQLiteStatement.bindLong(20, latest.isFavorited() ? 1 : 0);
                supportSQLiteStatement.bindLong(21, latest.isEventEnabled() ? 1 : 0);
                supportSQLiteStatement.bindLong(22, latest.isDeleted() ? 1 : 0);
                supportSQLiteStatement.bindLong(23, latest.isAlbumEnabled() ? 1 : 0);
                supportSQLiteStatement.bindLong(24, latest.isActivated() ? 1 : 0);
                supportSQLiteStatement.bindLong(25, latest.isAccessRequested() ? 1 : 0);
                supportSQLiteStatement.bindLong(26, latest.isAboutEnabled() ? 1 : 0);
                if (latest.getImgUrl() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, latest.getImgUrl());
                }
                if (latest.getImg() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, latest.getImg());
                }
                if (latest.getContentDocumentId() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, latest.getContentDocumentId());
                }
                if (latest.getChatterGroupId() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, latest.getChatterGroupId());
                }
                if (latest.getCategoryName() == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, latest.getCategoryName());
                }
                if (latest.getCategoryId() == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, latest.getCategoryId());
                }
                if (latest.getAccess() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, latest.getAccess());
                }
                if (latest.getAbout() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, latest.getAbout());
                }
                // itemType is read as a field, not through a getter, but is otherwise bound like
                // the other nullable text columns.
                if (latest.itemType == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, latest.itemType);
                }
                if (latest.getUrl() == null) {
                    supportSQLiteStatement.bindNull(36);
                } else {
                    supportSQLiteStatement.bindString(36, latest.getUrl());
                }
                if (latest.getTitle() == null) {
                    supportSQLiteStatement.bindNull(37);
                } else {
                    supportSQLiteStatement.bindString(37, latest.getTitle());
                }
                if (latest.getImgThumbnail() == null) {
                    supportSQLiteStatement.bindNull(38);
                } else {
                    supportSQLiteStatement.bindString(38, latest.getImgThumbnail());
                }
                if (latest.getId() == null) {
                    supportSQLiteStatement.bindNull(39);
                } else {
                    supportSQLiteStatement.bindString(39, latest.getId());
                }
                if (latest.getEditUrl() == null) {
                    supportSQLiteStatement.bindNull(40);
                } else {
                    supportSQLiteStatement.bindString(40, latest.getEditUrl());
                }
                if (latest.getDescription() == null) {
                    supportSQLiteStatement.bindNull(41);
                } else {
                    supportSQLiteStatement.bindString(41, latest.getDescription());
                }
                if (latest.getAboutUrl() == null) {
                    supportSQLiteStatement.bindNull(42);
                } else {
                    supportSQLiteStatement.bindString(42, latest.getAboutUrl());
                }
                if (latest.getInformationTitle() == null) {
                    supportSQLiteStatement.bindNull(43);
                } else {
                    supportSQLiteStatement.bindString(43, latest.getInformationTitle());
                }
                if (latest.getInformation() == null) {
                    supportSQLiteStatement.bindNull(44);
                } else {
                    supportSQLiteStatement.bindString(44, latest.getInformation());
                }
                // Same conversion as for category: the ImgFile object is stored as the string
                // NullSafeJsonConverter.toJson returns, or NULL when that is null.
                ImgFile imgFile = latest.getImgFile();
                // imgFile uses the same converter pattern as category, with another new instance.
                // The result fills placeholder 45.
                String imgFileJson = new NullSafeJsonConverter().toJson(imgFile);
                if (imgFileJson == null) {
                    supportSQLiteStatement.bindNull(45);
                } else {
                    supportSQLiteStatement.bindString(45, imgFileJson);
                }
                // Placeholders 46 to 61 are sixteen more flags with the same 1/0 mapping.
                // canActivateDeactivate at 61 is the last, so all 61 placeholders are set before
                // the return.
                supportSQLiteStatement.bindLong(46, latest.isPublic() ? 1 : 0);
                supportSQLiteStatement.bindLong(47, latest.isPrivate() ? 1 : 0);
                supportSQLiteStatement.bindLong(48, latest.isListed() ? 1 : 0);
                supportSQLiteStatement.bindLong(49, latest.isInMandatorySubscription() ? 1 : 0);
                supportSQLiteStatement.bindLong(50, latest.isContentManager() ? 1 : 0);
                supportSQLiteStatement.bindLong(51, latest.isBroadcast() ? 1 : 0);
                supportSQLiteStatement.bindLong(52, latest.isActive() ? 1 : 0);
                supportSQLiteStatement.bindLong(53, latest.hasPages() ? 1 : 0);
                supportSQLiteStatement.bindLong(54, latest.hasEvents() ? 1 : 0);
                supportSQLiteStatement.bindLong(55, latest.hasContent() ? 1 : 0);
                supportSQLiteStatement.bindLong(56, latest.hasAlbums() ? 1 : 0);
                supportSQLiteStatement.bindLong(57, latest.canEdit() ? 1 : 0);
                supportSQLiteStatement.bindLong(58, latest.canCreatePage() ? 1 : 0);
                supportSQLiteStatement.bindLong(59, latest.canCreateEvent() ? 1 : 0);
                supportSQLiteStatement.bindLong(60, latest.canCreateAlbum() ? 1 : 0);
                supportSQLiteStatement.bindLong(61, latest.canActivateDeactivate() ? 1 : 0);
                return;
            case 8:
                FileAttachmentRecentSearches fileAttachmentRecentSearches = (FileAttachmentRecentSearches) obj;
                // rowId goes through the nullif placeholder of the FileAttachmentRecentSearches
                // SQL: 0 means a new id, and any other value is stored as given and aborts the
                // insert on a clash.
                supportSQLiteStatement.bindLong(1, (long) fileAttachmentRecentSearches.rowId);
                if (fileAttachmentRecentSearches.query == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    // The dataJson column is filled from the query field as a string, with no
                    // conversion. A null query is stored as NULL.
                    supportSQLiteStatement.bindString(2, fileAttachmentRecentSearches.query);
                    return;
                }
            case 9:
                HomeCaching homeCaching = (HomeCaching) obj;
                // 0 lets SQLite assign the row id through nullif(?, 0)
                supportSQLiteStatement.bindLong(1, 0);
                // The cacheKey field fills the column named type, the second placeholder. Callers
                // that read this table back by type are reading this key.
                if (homeCaching.cacheKey == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, homeCaching.cacheKey);
                }
                // cachedValue fills dataJson as text, so the cache stores whatever string the
                // entity holds. A null leaves dataJson NULL.
                if (homeCaching.cachedValue == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, homeCaching.cachedValue);
                    return;
                }
            case 10:
                PopularSearchResult popularSearchResult = (PopularSearchResult) obj;
                // 0 lets SQLite assign the row id through nullif(?, 0)
                supportSQLiteStatement.bindLong(1, 0);
                // The search result's url and name are nullable text columns at placeholders 2 and
                // 3, after the constant 0 key.
                if (popularSearchResult.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, popularSearchResult.getUrl());
                }
                if (popularSearchResult.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, popularSearchResult.getName());
                }
                // count is a nullable Integer. A null count stays NULL rather than 0, so readers
                // can tell "unknown" from "zero".
                if (popularSearchResult.getCount() == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(4, (long) popularSearchResult.getCount().intValue());
                    return;
                }
            case 11:
                Recent_search recent_search = (Recent_search) obj;
                // Recent_search has no generated key, so binding starts with name at placeholder 1
                // instead of a row id.
                if (recent_search.name == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, recent_search.name);
                }
                if (recent_search.name_type == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recent_search.name_type);
                }
                // The search date goes through the holder's converter into placeholder 3, the same
                // way as for the other entities with a date.
                Long searchDate = this.holder.converters.dateToTimestamp(recent_search.date);
                if (searchDate == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, searchDate.longValue());
                }
                if (recent_search.contentId == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recent_search.contentId);
                }
                // isRecent_orlocal is a primitive boolean, stored as 1 or 0.
                supportSQLiteStatement.bindLong(5, recent_search.isRecent_orlocal ? 1 : 0);
                if (recent_search.type == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, recent_search.type);
                }
                // The image is read through getImg while the neighbouring fields are read
                // directly. Placeholder 7 receives it with the usual null check.
                if (recent_search.getImg() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recent_search.getImg());
                }
                if (recent_search.siteId == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, recent_search.siteId);
                }
                if (recent_search.peopleId == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, recent_search.peopleId);
                }
                if (recent_search.startsAt == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, recent_search.startsAt);
                }
                if (recent_search.access == null) {
                    supportSQLiteStatement.bindNull(11);
                    return;
                } else {
                    supportSQLiteStatement.bindString(11, recent_search.access);
                    return;
                }
            case 12:
                PeopleTabModel peopleTabModel = (PeopleTabModel) obj;
                // The date is the first PeopleTabModel column, and a null from the converter
                // stores NULL.
                Long tabDate = this.holder.converters.dateToTimestamp(peopleTabModel.getDate());
                if (tabDate == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, tabDate.longValue());
                }
                if (peopleTabModel.itemType == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, peopleTabModel.itemType);
                }
                // peopleCount is bound without a cast, so its type is already long or widens to
                // it. The column is always numeric.
                supportSQLiteStatement.bindLong(3, peopleTabModel.peopleCount);
                // isComingFromSearch is a primitive boolean mapped to 1 or 0, so it is never NULL,
                // unlike the Boolean flags further on.
                supportSQLiteStatement.bindLong(4, peopleTabModel.isComingFromSearch ? 1 : 0);
                if (peopleTabModel.getVideoCallProvider() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, peopleTabModel.getVideoCallProvider());
                }
                if (peopleTabModel.getUrl() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, peopleTabModel.getUrl());
                }
                if (peopleTabModel.getSfUserId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, peopleTabModel.getSfUserId());
                }
                if (peopleTabModel.getPeopleId() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, peopleTabModel.getPeopleId());
                }
                if (peopleTabModel.getNickname() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, peopleTabModel.getNickname());
                }
                if (peopleTabModel.getFirstName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, peopleTabModel.getFirstName());
                }
                if (peopleTabModel.getLastName() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, peopleTabModel.getLastName());
                }
                if (peopleTabModel.getName() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, peopleTabModel.getName());
                }
                if (peopleTabModel.getLocation() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, peopleTabModel.getLocation());
                }
                // Nullable Boolean flags keep three states: null becomes NULL, TRUE becomes 1 and
                // FALSE becomes 0. For example, getIsFollowing() returning FALSE gives following =
                // 0 and binds 0 at placeholder 14. Going through an Integer first avoids unboxing
                // a null Boolean, which would throw.
                Integer following;
                if (peopleTabModel.getIsFollowing() == null) {
                    following = null;
                } else {
                    following = Integer.valueOf(peopleTabModel.getIsFollowing().booleanValue() ? 1 : 0);
                }
                if (following == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, (long) following.intValue());
                }
                // The same three-state mapping for the favorited flag at placeholder 15.
                Integer favorited;
                if (peopleTabModel.getIsFavorited() == null) {
                    favorited = null;
                } else {
                    favorited = Integer.valueOf(peopleTabModel.getIsFavorited().booleanValue() ? 1 : 0);
                }
                if (favorited == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, (long) favorited.intValue());
                }
                // The same three-state mapping for the active flag at placeholder 16.
                Integer active;
                if (peopleTabModel.getIsActive() == null) {
                    active = null;
                } else {
                    active = Integer.valueOf(peopleTabModel.getIsActive().booleanValue() ? 1 : 0);
                }
                if (active == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, (long) active.intValue());
                }
                if (peopleTabModel.getId() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, peopleTabModel.getId());
                }
                if (peopleTabModel.getHireDate() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, peopleTabModel.getHireDate());
                }
                // Placeholders 19 to 22 hold the four connected-account flags, each with the same
                // null, 1 or 0 mapping, in the order of the column list.
                Integer sharePointConnected;
                if (peopleTabModel.getHasConnectedSharePointAccount() == null) {
                    sharePointConnected = null;
                } else {
                    sharePointConnected = Integer.valueOf(peopleTabModel.getHasConnectedSharePointAccount().booleanValue() ? 1 : 0);
                }
                if (sharePointConnected == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, (long) sharePointConnected.intValue());
                }
                Integer oneDriveConnected;
                if (peopleTabModel.getHasConnectedOneDriveAccount() == null) {
                    oneDriveConnected = null;
                } else {
                    oneDriveConnected = Integer.valueOf(peopleTabModel.getHasConnectedOneDriveAccount().booleanValue() ? 1 : 0);
                }
                if (oneDriveConnected == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindLong(20, (long) oneDriveConnected.intValue());
                }
                Integer googleDriveConnected;
                if (peopleTabModel.getHasConnectedGoogleDriveAccount() == null) {
                    googleDriveConnected = null;
                } else {
                    googleDriveConnected = Integer.valueOf(peopleTabModel.getHasConnectedGoogleDriveAccount().booleanValue() ? 1 : 0);
                }
                if (googleDriveConnected == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindLong(21, (long) googleDriveConnected.intValue());
                }
                Integer dropboxConnected;
                if (peopleTabModel.getHasConnectedDropboxAccount() == null) {
                    dropboxConnected = null;
                } else {
                    dropboxConnected = Integer.valueOf(peopleTabModel.getHasConnectedDropboxAccount().booleanValue() ? 1 : 0);
                }
                if (dropboxConnected == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindLong(22, (long) dropboxConnected.intValue());
                }
                if (peopleTabModel.getEmail() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, peopleTabModel.getEmail());
                }
                if (peopleTabModel.getCountry() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, peopleTabModel.getCountry());
                }
                // canFollow is mapped the same way, only written with the Integer set to null
                // first and filled only when the Boolean is present. The result at placeholder 25
                // is identical to the earlier pattern.
                Integer canFollow = null;
                if (peopleTabModel.getCanFollow() != null) {
                    canFollow = Integer.valueOf(peopleTabModel.getCanFollow().booleanValue() ? 1 : 0);
                }
                if (canFollow == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindLong(25, (long) canFollow.intValue());
                }
                if (peopleTabModel.getBirthday() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, peopleTabModel.getBirthday());
                }
                if (peopleTabModel.getDivision() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, peopleTabModel.getDivision());
                }
                if (peopleTabModel.getCompanyName() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, peopleTabModel.getCompanyName());
                }
                if (peopleTabModel.getAbout() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, peopleTabModel.getAbout());
                }
                if (peopleTabModel.getVideoCallUsername() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, peopleTabModel.getVideoCallUsername());
                }
                if (peopleTabModel.getTitle() == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, peopleTabModel.getTitle());
                }
                if (peopleTabModel.getState() == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, peopleTabModel.getState());
                }
                if (peopleTabModel.getPhoneExtension() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, peopleTabModel.getPhoneExtension());
                }
                if (peopleTabModel.getPhone() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, peopleTabModel.getPhone());
                }
                if (peopleTabModel.getMobile() == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, peopleTabModel.getMobile());
                }
                if (peopleTabModel.getCity() == null) {
                    supportSQLiteStatement.bindNull(36);
                } else {
                    supportSQLiteStatement.bindString(36, peopleTabModel.getCity());
                }
                if (peopleTabModel.getDepartment() == null) {
                    supportSQLiteStatement.bindNull(37);
                } else {
                    supportSQLiteStatement.bindString(37, peopleTabModel.getDepartment());
                }
                if (peopleTabModel.getMediumPhotoUrl() == null) {
                    supportSQLiteStatement.bindNull(38);
                } else {
                    supportSQLiteStatement.bindString(38, peopleTabModel.getMediumPhotoUrl());
                }
                // smallPhotoUrl is read as a field rather than through a getter, and is bound at
                // placeholder 39 with the usual null check.
                if (peopleTabModel.smallPhotoUrl == null) {
                    supportSQLiteStatement.bindNull(39);
                } else {
                    supportSQLiteStatement.bindString(39, peopleTabModel.smallPhotoUrl);
                }
                if (peopleTabModel.getImg() == null) {
                    supportSQLiteStatement.bindNull(40);
                } else {
                    supportSQLiteStatement.bindString(40, peopleTabModel.getImg());
                }
                // The original profile image URL fills placeholder 41, the last one, and both
                // branches return to end case 12.
                if (peopleTabModel.getProfileImageUrlOriginal() == null) {
                    supportSQLiteStatement.bindNull(41);
                    return;
                } else {
                    supportSQLiteStatement.bindString(41, peopleTabModel.getProfileImageUrlOriginal());
                    return;
                }
            // Kind 7 and every value outside 0 to 12 arrive here. Both the kind 7 SQL and the
            // default SQL expect the same People columns, so one cast and one binding method serve
            // both.
            default:
                bindPeople(supportSQLiteStatement, (People) obj);
                return;
        }
    }

    /**
     * Creates an adapter bound to the given database for the table selected by i. i is not
     * range-checked: any value outside 0 to 12 produces the default People REPLACE behaviour
     * rather than an error.
     */
    public MultiInsertAdapter(DbQueriesImpl dbQueriesImpl, AppDatabase appDatabase, int i) {
        // The database is handed to EntityInsertionAdapter, which uses it to prepare statements
        // from createQuery.
        super(appDatabase);
        // kind is assigned once here and read on every createQuery and bind call. No setter
        // exists, so the SQL and the binding of an instance cannot drift apart after construction.
        this.kind = i;
        this.holder = dbQueriesImpl;
    }
}
