/*
 * Turns one entity object into one row insert for the Room table chosen by an integer kind that is
 * fixed when the adapter is built. Room's EntityInsertionAdapter gets the SQL text from
 * createQuery, compiles it once, and then calls bind for each entity to fill the positional
 * placeholders before running the insert. Both methods switch on the same kind, so each bind
 * branch has to fill exactly the placeholders, in order, of the statement its kind returns. Along
 * the way, dates go through the owner's dateConverter into Long values and booleans become 1 or 0.
 * Nested objects become JSON text through NullSafeJsonConverter, and null references become SQL
 * NULL. Kinds 0 to 12 each name one table, and any other kind falls through to a People insert
 * that uses OR REPLACE.
 */
package app.database.queries;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblalin.aurora.commons.database.core.AppDatabase;
import com.oblalin.aurora.commons.database.core.tables.AppConfigTable;
import com.oblalin.aurora.commons.database.core.tables.CustomFilterTable;
import com.oblalin.aurora.commons.database.core.tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback;
import com.oblalin.aurora.commons.database.core.tables.HomeCaching;
import com.oblalin.aurora.commons.database.core.tables.People;
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel;
import com.oblalin.aurora.commons.database.core.tables.PopularSearchResult;
import com.oblalin.aurora.commons.database.core.tables.RecentMentions;
import com.oblalin.aurora.commons.database.core.tables.RecentTopics;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.commons.database.core.tables.ReviewRating;
import com.oblalin.aurora.commons.model.home.Latest;
import com.oblalin.aurora.commons.model.profile.CoverImageFile;
import com.oblalin.aurora.commons.model.site.Category;
import com.oblalin.aurora.commons.model.site.ImgFile;

import jsonutil.NullSafeJsonConverter;

import androidx.room.EntityInsertionAdapter;

	/**
	 * Insert adapter shared by several tables; {@code kind} selects the table,
	 * its INSERT statement and how an entity is bound to it.
	 */
	public final class MultiTableInsertAdapter extends EntityInsertionAdapter {
	  /**
	   * Picks both the SQL text in createQuery and the branch in bind. Being final keeps the two
	   * from drifting apart for one instance, which matters because the compiled statement is
	   * reused for every row this adapter inserts. Values 0 to 12 map to specific tables. Any
	   * other value, negative ones included, takes the default People statement with OR REPLACE.
	   */
	  public final int kind;

	  /**
	   * Supplies the shared dateConverter used by the RecentMentions, RecentTopics, Latest,
	   * Recent_search and PeopleTabModel branches (kinds 0, 1, 6, 11 and 12). Those branches
	   * dereference it, so a null owner only fails once one of those kinds binds a row.
	   */
	  public final DatabaseQueriesImpl owner;

	  /**
	   * Fills the 38 placeholders of the kind 12 PeopleTabModel insert. The entity arrives as
	   * Object and is cast on the first line, so a value of any other class throws
	   * ClassCastException before anything is bound. The parameter order follows the column list
	   * in createQuery, not the field order of the model: date is index 1 and img is index 38.
	   */
	  private void bindPeopleTabModel(SupportSQLiteStatement stmt, Object entity) {
	    PeopleTabModel _it = (PeopleTabModel)entity;
	    // The record date becomes a Long through the owner's converter. When the converter yields
	    // null, the date column gets SQL NULL rather than 0, so readers can tell a missing date
	    // from a zero timestamp.
	    Long _tmp = this.owner.dateConverter.dateToTimestamp(_it.getRecordDate());
	    if (_tmp== null) {
	      stmt.bindNull(1);
	    } else {
	      stmt.bindLong(1, _tmp);
	    }
	    if (_it.itemType== null) {
	      stmt.bindNull(2);
	    } else {
	      stmt.bindString(2, _it.itemType);
	    }
	    // peopleCount is bound as a long without a null check, so this column is never written as
	    // NULL from here.
	    stmt.bindLong(3, _it.peopleCount);
	    // isComingFromSearch is mapped straight to 1 for true and 0 for false. There is no null
	    // branch, unlike the tri-state flags further down.
	    final int _tmp_1 =_it.isComingFromSearch ? 1: 0;
	    stmt.bindLong(4, _tmp_1);
	    if (_it.getVideoCallProvider()== null) {
	      stmt.bindNull(5);
	    } else {
	      stmt.bindString(5, _it.getVideoCallProvider());
	    }
	    if (_it.getUrl()== null) {
	      stmt.bindNull(6);
	    } else {
	      stmt.bindString(6, _it.getUrl());
	    }
	    if (_it.getSfUserId()== null) {
	      stmt.bindNull(7);
	    } else {
	      stmt.bindString(7, _it.getSfUserId());
	    }
	    if (_it.getPeopleId()== null) {
	      stmt.bindNull(8);
	    } else {
	      stmt.bindString(8, _it.getPeopleId());
	    }
	    if (_it.getNickname()== null) {
	      stmt.bindNull(9);
	    } else {
	      stmt.bindString(9, _it.getNickname());
	    }
	    if (_it.getName()== null) {
	      stmt.bindNull(10);
	    } else {
	      stmt.bindString(10, _it.getName());
	    }
	    if (_it.getLocation()== null) {
	      stmt.bindNull(11);
	    } else {
	      stmt.bindString(11, _it.getLocation());
	    }
	    // Following is read as a nullable Boolean and kept tri-state: null stays NULL, true
	    // becomes 1 and false becomes 0. For example, a person whose following flag was never
	    // filled stores NULL in isFollowing, which differs from an explicit 0. The getter is
	    // called a second time inside the else branch, so it has to return the same non-null value
	    // on both calls.
	    Boolean _tmp_2 =_it.getFollowing();
	    Integer _tmp_3;
	    if (_tmp_2 == null) {
	      _tmp_3 = null;
	    } else {
	      final int _tmp_4 =_it.getFollowing()? 1: 0;
	      _tmp_3 = _tmp_4;
	    }
	    if (_tmp_3 == null) {
	      stmt.bindNull(12);
	    } else {
	      stmt.bindLong(12, _tmp_3);
	    }
	    // Favorited uses the same three-way mapping into column 13. A null getter result is
	    // checked before the second call unboxes it.
	    Boolean _tmp_5 =_it.getFavorited();
	    Integer _tmp_6;
	    if (_tmp_5 == null) {
	      _tmp_6 = null;
	    } else {
	      final int _tmp_7 =_it.getFavorited()? 1: 0;
	      _tmp_6 = _tmp_7;
	    }
	    if (_tmp_6 == null) {
	      stmt.bindNull(13);
	    } else {
	      stmt.bindLong(13, _tmp_6);
	    }
	    // Active follows the same null, 1 or 0 mapping into isActive, which is column 14.
	    Boolean _tmp_8 =_it.getActive();
	    Integer _tmp_9;
	    if (_tmp_8 == null) {
	      _tmp_9 = null;
	    } else {
	      final int _tmp_10 =_it.getActive()? 1: 0;
	      _tmp_9 = _tmp_10;
	    }
	    if (_tmp_9 == null) {
	      stmt.bindNull(14);
	    } else {
	      stmt.bindLong(14, _tmp_9);
	    }
	    // The id string is bound as text in column 15, after the three tri-state flags. Moving it
	    // would shift every later index.
	    if (_it.getId()== null) {
	      stmt.bindNull(15);
	    } else {
	      stmt.bindString(15, _it.getId());
	    }
	    if (_it.getHireDate()== null) {
	      stmt.bindNull(16);
	    } else {
	      stmt.bindString(16, _it.getHireDate());
	    }
	    // The four connected-account flags fill columns 17 to 20, and each repeats the tri-state
	    // pattern. Their getter names lack the has prefix that the SQL column names carry, so
	    // renaming either side means checking the column list in createQuery by position, not by
	    // name.
	    Boolean _tmp_11 =_it.getConnectedSharePointAccount();
	    Integer _tmp_12;
	    if (_tmp_11 == null) {
	      _tmp_12 = null;
	    } else {
	      final int _tmp_13 =_it.getConnectedSharePointAccount()? 1: 0;
	      _tmp_12 = _tmp_13;
	    }
	    if (_tmp_12 == null) {
	      stmt.bindNull(17);
	    } else {
	      stmt.bindLong(17, _tmp_12);
	    }
	    // Second of the four account flags, column 18, with the same null, 1 or 0 mapping.
	    Boolean _tmp_14 =_it.getConnectedOneDriveAccount();
	    Integer _tmp_15;
	    if (_tmp_14 == null) {
	      _tmp_15 = null;
	    } else {
	      final int _tmp_16 =_it.getConnectedOneDriveAccount()? 1: 0;
	      _tmp_15 = _tmp_16;
	    }
	    if (_tmp_15 == null) {
	      stmt.bindNull(18);
	    } else {
	      stmt.bindLong(18, _tmp_15);
	    }
	    // Third account flag, column 19. It calls its getter twice like the others, so the getter
	    // has to be stable between the two calls.
	    Boolean _tmp_17 =_it.getConnectedGoogleDriveAccount();
	    Integer _tmp_18;
	    if (_tmp_17 == null) {
	      _tmp_18 = null;
	    } else {
	      final int _tmp_19 =_it.getConnectedGoogleDriveAccount()? 1: 0;
	      _tmp_18 = _tmp_19;
	    }
	    if (_tmp_18 == null) {
	      stmt.bindNull(19);
	    } else {
	      stmt.bindLong(19, _tmp_18);
	    }
	    // Last account flag, column 20. After this, binding returns to plain nullable strings
	    // starting with email at 21.
	    Boolean _tmp_20 =_it.getConnectedDropboxAccount();
	    Integer _tmp_21;
	    if (_tmp_20 == null) {
	      _tmp_21 = null;
	    } else {
	      final int _tmp_22 =_it.getConnectedDropboxAccount()? 1: 0;
	      _tmp_21 = _tmp_22;
	    }
	    if (_tmp_21 == null) {
	      stmt.bindNull(20);
	    } else {
	      stmt.bindLong(20, _tmp_21);
	    }
	    if (_it.getEmail()== null) {
	      stmt.bindNull(21);
	    } else {
	      stmt.bindString(21, _it.getEmail());
	    }
	    if (_it.getCountry()== null) {
	      stmt.bindNull(22);
	    } else {
	      stmt.bindString(22, _it.getCountry());
	    }
	    // canFollow is the only tri-state flag after the account flags. It fills column 23 between
	    // country and birthday.
	    Boolean _tmp_23 =_it.getCanFollow();
	    Integer _tmp_24;
	    if (_tmp_23 == null) {
	      _tmp_24 = null;
	    } else {
	      final int _tmp_25 =_it.getCanFollow()? 1: 0;
	      _tmp_24 = _tmp_25;
	    }
	    if (_tmp_24 == null) {
	      stmt.bindNull(23);
	    } else {
	      stmt.bindLong(23, _tmp_24);
	    }
	    // Birthday and the hire date at 16 are stored as the entity's own strings. They are not
	    // converted through dateConverter, so no timestamp conversion applies to them.
	    if (_it.getBirthday()== null) {
	      stmt.bindNull(24);
	    } else {
	      stmt.bindString(24, _it.getBirthday());
	    }
	    if (_it.getDivision()== null) {
	      stmt.bindNull(25);
	    } else {
	      stmt.bindString(25, _it.getDivision());
	    }
	    if (_it.getCompanyName()== null) {
	      stmt.bindNull(26);
	    } else {
	      stmt.bindString(26, _it.getCompanyName());
	    }
	    if (_it.getAbout()== null) {
	      stmt.bindNull(27);
	    } else {
	      stmt.bindString(27, _it.getAbout());
	    }
	    if (_it.getVideoCallUsername()== null) {
	      stmt.bindNull(28);
	    } else {
	      stmt.bindString(28, _it.getVideoCallUsername());
	    }
	    if (_it.getTitle()== null) {
	      stmt.bindNull(29);
	    } else {
	      stmt.bindString(29, _it.getTitle());
	    }
	    if (_it.getState()== null) {
	      stmt.bindNull(30);
	    } else {
	      stmt.bindString(30, _it.getState());
	    }
	    if (_it.getPhoneExtension()== null) {
	      stmt.bindNull(31);
	    } else {
	      stmt.bindString(31, _it.getPhoneExtension());
	    }
	    if (_it.getPhone()== null) {
	      stmt.bindNull(32);
	    } else {
	      stmt.bindString(32, _it.getPhone());
	    }
	    if (_it.getMobile()== null) {
	      stmt.bindNull(33);
	    } else {
	      stmt.bindString(33, _it.getMobile());
	    }
	    if (_it.getCity()== null) {
	      stmt.bindNull(34);
	    } else {
	      stmt.bindString(34, _it.getCity());
	    }
	    if (_it.getDepartment()== null) {
	      stmt.bindNull(35);
	    } else {
	      stmt.bindString(35, _it.getDepartment());
	    }
	    if (_it.getMediumPhotoUrl()== null) {
	      stmt.bindNull(36);
	    } else {
	      stmt.bindString(36, _it.getMediumPhotoUrl());
	    }
	    // smallPhotoUrl is read as a field rather than through a getter, unlike its neighbours. A
	    // null still becomes NULL in column 37.
	    if (_it.smallPhotoUrl== null) {
	      stmt.bindNull(37);
	    } else {
	      stmt.bindString(37, _it.smallPhotoUrl);
	    }
	    // img fills the last of the 38 placeholders. Adding a column here means adding it to the
	    // column list and a placeholder in the kind 12 SQL, with a bind at the matching index.
	    if (_it.getImg()== null) {
	      stmt.bindNull(38);
	    } else {
	      stmt.bindString(38, _it.getImg());
	    }
	  }

	  /**
	   * Returns the SQL text for this adapter's kind. Tables with a postion column in kinds 0, 1
	   * and 7 to 10, and the default, wrap that placeholder in nullif(?, 0), so a bound 0 is
	   * written as NULL. For example, a RecentMentions row bound with postion 0 inserts NULL
	   * there, while postion 5 inserts 5. OR ABORT makes a constraint conflict fail the statement
	   * and leave existing rows alone. OR REPLACE deletes the conflicting row and inserts the new
	   * one instead.
	   */
	  @Override
	  public final String createQuery() {
	    switch (this.kind) {
	      // RecentMentions has ten columns. Its bind branch ends with isPrivateSite at index 10.
	      case 0: {
	        return "INSERT OR ABORT INTO `RecentMentions` (`postion`,`userId`,`url`,`type`,`name`,`img`,`department`,`id`,`date`,`isPrivateSite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
	      }
	      // RecentTopics uses the same first nine columns as RecentMentions but has no
	      // isPrivateSite, so its bind branch stops at index 9.
	      case 1: {
	        return "INSERT OR ABORT INTO `RecentTopics` (`postion`,`userId`,`url`,`type`,`name`,`img`,`department`,`id`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
	      }
	      case 2: {
	        // HelpFeedback has no nullif around position, so a position of 0 is written as 0
	        // rather than NULL.
	        return "INSERT OR REPLACE INTO `HelpFeedback` (`position`,`feedbackDescriptionValue`,`feedbackHowCanWeHelp`,`feedbackEmailProductResearchValue`) VALUES (?,?,?,?)";
	      }
	      case 3: {
	        // ReviewRating likewise inserts position as given. It has five columns, matched by
	        // bind indexes 1 to 5 in kind 3.
	        return "INSERT OR REPLACE INTO `ReviewRating` (`position`,`appInstallDate`,`shownCount`,`LastShownDate`,`alreadyRated`) VALUES (?,?,?,?,?)";
	      }
	      case 4: {
	        // CustomFilterTable has no position column at all. All nine values come from the
	        // entity, starting with syncSource.
	        return "INSERT OR REPLACE INTO `CustomFilterTable` (`syncSource`,`singular`,`plural`,`onOff`,`itemOrder`,`isEditable`,`fieldName`,`displayPeopleFilter`,`columnName`) VALUES (?,?,?,?,?,?,?,?,?)";
	      }
	      case 5: {
	        // The 58 columns here match bind indexes 1 to 58 in kind 5. Several column names
	        // differ from the entity fields bound to them; errorMessage, for example, fills the
	        // getErrorMessage column at index 12. The order of this list, not the names, decides
	        // which field goes where.
	        return "INSERT OR REPLACE INTO `AppConfigTable` (`position`,`confluenceCustomKBName`,`smallPhotoUrl`,`primaryColor`,`darkPrimaryColor`,`userName`,`BrandColor_Internal`,`OrgIdFromEmail`,`orgName`,`MobileContentCSS`,`MobileContentJS`,`getErrorMessage`,`BrandingCSS`,`OrgSfInstanceUrl`,`SimpplrUserActive`,`SegmentId`,`Bundle_code`,`mydepartment`,`peopleCategoryNameSingular`,`peopleCategoryNamePlural`,`splashImgUrl`,`segmentAttributeValue`,`segmentColumnName`,`headerBacgroundColor`,`headerPreset`,`alertBackgroundColor`,`feedMode`,`alerttextColor`,`facebookAppId`,`feedPlaceholder`,`brandcolor`,`CarouslLayoutTypeForOffline`,`sfUserId`,`baseurl`,`PackageVersion`,`instance_url`,`signature`,`fcmToken`,`pollTimeStamp_AppConfig`,`pollTimeStamp_People`,`peopleId`,`ClientId`,`csec`,`AccessToken`,`RefreshToken`,`isAppInstalledTime`,`loggedInUserId`,`isFileUploadAllowd`,`appName`,`userEmail`,`simpplrRestServicesBaseUrl`,`enterpriseSearch`,`simpplrMicroServiceUrl`,`zeusMicroServiceUrl`,`globalSearchBaseUrl`,`garlanixOrgId`,`harnessKey`,`listenerSuiteAPIURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	      }
	      case 6: {
	        // Latest has 59 columns, and postion is inserted as given without nullif. Category and
	        // imgFile are stored as JSON text, and the 33 flag columns as 1 or 0.
	        return "INSERT OR REPLACE INTO `Latest` (`postion`,`date`,`category`,`siteId`,`name`,`memberCount`,`followerCount`,`isShowInSimpplrEnabled`,`isPageEnabled`,`isOwner`,`isMember`,`isMandatory`,`isManager`,`isFollower`,`isFileEnabled`,`isFeedEnabled`,`isFeatured`,`isFavorited`,`isEventEnabled`,`isDeleted`,`isAlbumEnabled`,`isActivated`,`isAccessRequested`,`isAboutEnabled`,`imgUrl`,`img`,`contentDocumentId`,`chatterGroupId`,`categoryName`,`categoryId`,`access`,`about`,`itemType`,`url`,`title`,`imgThumbnail`,`id`,`editUrl`,`description`,`aboutUrl`,`informationTitle`,`information`,`imgFile`,`isPublic`,`isPrivate`,`isListed`,`isInMandatorySubscription`,`isContentManager`,`isBroadcast`,`isActive`,`hasPages`,`hasEvents`,`hasContent`,`hasAlbums`,`canEdit`,`canCreatePage`,`canCreateEvent`,`canCreateAlbum`,`canActivateDeactivate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	      }
	      case 7: {
	        // Kind 7 inserts People with OR ABORT, while the default kind uses the same columns
	        // with OR REPLACE. Both bind through bindPeople. The last of the 33 columns holds the
	        // cover image as JSON text.
	        return "INSERT OR ABORT INTO `People` (`postion`,`title`,`street`,`state`,`smallPhotoUrl`,`sfUserId`,`phoneExtension`,`phone`,`peopleId`,`name`,`mobile`,`mediumPhotoUrl`,`location`,`isFollowing`,`isUnlistedManager`,`isAppManager`,`isSysAdmin`,`isFavorited`,`isDeleted`,`isActivated`,`email`,`department`,`country`,`city`,`canFollow`,`canFavorite`,`about`,`userType`,`showInSimpplr`,`segmentId`,`videoCallUsername`,`videoCallProvider`,`coverImageFile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	      }
	      case 8: {
	        // Two columns only: postion under nullif and dataJson.
	        return "INSERT OR ABORT INTO `FileAttachmentRecentSearches` (`postion`,`dataJson`) VALUES (nullif(?, 0),?)";
	      }
	      case 9: {
	        // HomeCaching has three columns. Its bind branch always passes 0 for postion.
	        return "INSERT OR ABORT INTO `HomeCaching` (`postion`,`type`,`dataJson`) VALUES (nullif(?, 0),?,?)";
	      }
	      case 10: {
	        // PopularSearchResult also always receives 0 for postion from bind. count is a
	        // nullable number.
	        return "INSERT OR ABORT INTO `PopularSearchResult` (`postion`,`url`,`name`,`count`) VALUES (nullif(?, 0),?,?,?)";
	      }
	      case 11: {
	        // Recent_search has eleven columns and no nullif. The date column is filled through
	        // dateConverter.
	        return "INSERT OR REPLACE INTO `Recent_search` (`name`,`name_type`,`date`,`contentId`,`isRecent_orlocal`,`type`,`img`,`siteId`,`peopleId`,`startsAt`,`access`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	      }
	      case 12: {
	        // The 38 columns here must stay in step with the indexes in bindPeopleTabModel. Its
	        // boolean columns hold NULL, 1 or 0.
	        return "INSERT OR REPLACE INTO `PeopleTabModel` (`date`,`itemType`,`peopleCount`,`isComingFromSearch`,`videoCallProvider`,`url`,`sfUserId`,`peopleId`,`nickname`,`name`,`location`,`isFollowing`,`isFavorited`,`isActive`,`id`,`hireDate`,`hasConnectedSharePointAccount`,`hasConnectedOneDriveAccount`,`hasConnectedGoogleDriveAccount`,`hasConnectedDropboxAccount`,`email`,`country`,`canFollow`,`birthday`,`division`,`companyName`,`about`,`videoCallUsername`,`title`,`state`,`phoneExtension`,`phone`,`mobile`,`city`,`department`,`mediumPhotoUrl`,`smallPhotoUrl`,`img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	      }
	      // Any kind other than 0 to 12 lands here. It uses the same People columns as kind 7 but
	      // with OR REPLACE, so a row with a conflicting key overwrites the old one instead of
	      // raising.
	      default: {
	        return "INSERT OR REPLACE INTO `People` (`postion`,`title`,`street`,`state`,`smallPhotoUrl`,`sfUserId`,`phoneExtension`,`phone`,`peopleId`,`name`,`mobile`,`mediumPhotoUrl`,`location`,`isFollowing`,`isUnlistedManager`,`isAppManager`,`isSysAdmin`,`isFavorited`,`isDeleted`,`isActivated`,`email`,`department`,`country`,`city`,`canFollow`,`canFavorite`,`about`,`userType`,`showInSimpplr`,`segmentId`,`videoCallUsername`,`videoCallProvider`,`coverImageFile`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	      }
	    }
	  }

	  /**
	   * Binds a People entity to the 33 placeholders shared by kind 7 and the default kind. Both
	   * switch branches bind the same values at the same indexes. The default label comes first in
	   * the source, but Java matches case 7 by value, so only kind 7 enters the second branch and
	   * every other kind enters the first.
	   */
	  public final void bindPeople(SupportSQLiteStatement stmt, People it) {
	    switch (this.kind) {
	      default: {
	        // itemId goes to postion, which the SQL wraps in nullif. An itemId of 0 therefore
	        // inserts NULL there, while an itemId of 42 is stored as 42.
	        stmt.bindLong(1, it.itemId);
	        if (it.getTitle()== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, it.getTitle());
	        }
	        if (it.getStreet()== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, it.getStreet());
	        }
	        if (it.getState()== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindString(4, it.getState());
	        }
	        if (it.getSmallPhotoUrl()== null) {
	          stmt.bindNull(5);
	        } else {
	          stmt.bindString(5, it.getSmallPhotoUrl());
	        }
	        if (it.getSfUserId()== null) {
	          stmt.bindNull(6);
	        } else {
	          stmt.bindString(6, it.getSfUserId());
	        }
	        if (it.getPhoneExtension()== null) {
	          stmt.bindNull(7);
	        } else {
	          stmt.bindString(7, it.getPhoneExtension());
	        }
	        if (it.getPhone()== null) {
	          stmt.bindNull(8);
	        } else {
	          stmt.bindString(8, it.getPhone());
	        }
	        if (it.getPeopleId()== null) {
	          stmt.bindNull(9);
	        } else {
	          stmt.bindString(9, it.getPeopleId());
	        }
	        if (it.getName()== null) {
	          stmt.bindNull(10);
	        } else {
	          stmt.bindString(10, it.getName());
	        }
	        if (it.getMobile()== null) {
	          stmt.bindNull(11);
	        } else {
	          stmt.bindString(11, it.getMobile());
	        }
	        if (it.getMediumPhotoUrl()== null) {
	          stmt.bindNull(12);
	        } else {
	          stmt.bindString(12, it.getMediumPhotoUrl());
	        }
	        if (it.getLocation()== null) {
	          stmt.bindNull(13);
	        } else {
	          stmt.bindString(13, it.getLocation());
	        }
	        // The seven flags in columns 14 to 20 are mapped to 1 or 0 with no null branch, so
	        // these columns never receive NULL from this method.
	        final int _tmp =it.isFollowing()? 1: 0;
	        stmt.bindLong(14, _tmp);
	        final int _tmp_1 =it.isUnlistedManager()? 1: 0;
	        stmt.bindLong(15, _tmp_1);
	        final int _tmp_2 =it.isAppManager()? 1: 0;
	        stmt.bindLong(16, _tmp_2);
	        final int _tmp_3 =it.isSysAdmin()? 1: 0;
	        stmt.bindLong(17, _tmp_3);
	        final int _tmp_4 =it.isFavorited()? 1: 0;
	        stmt.bindLong(18, _tmp_4);
	        final int _tmp_5 =it.isDeleted()? 1: 0;
	        stmt.bindLong(19, _tmp_5);
	        final int _tmp_6 =it.isActivated()? 1: 0;
	        stmt.bindLong(20, _tmp_6);
	        if (it.getEmail()== null) {
	          stmt.bindNull(21);
	        } else {
	          stmt.bindString(21, it.getEmail());
	        }
	        if (it.getDepartment()== null) {
	          stmt.bindNull(22);
	        } else {
	          stmt.bindString(22, it.getDepartment());
	        }
	        if (it.getCountry()== null) {
	          stmt.bindNull(23);
	        } else {
	          stmt.bindString(23, it.getCountry());
	        }
	        if (it.getCity()== null) {
	          stmt.bindNull(24);
	        } else {
	          stmt.bindString(24, it.getCity());
	        }
	        // canFollow and canFavorite fill columns 25 and 26 the same way, as 1 or 0.
	        final int _tmp_7 =it.canFollow()? 1: 0;
	        stmt.bindLong(25, _tmp_7);
	        final int _tmp_8 =it.canFavorite()? 1: 0;
	        stmt.bindLong(26, _tmp_8);
	        if (it.getAbout()== null) {
	          stmt.bindNull(27);
	        } else {
	          stmt.bindString(27, it.getAbout());
	        }
	        if (it.getUserType()== null) {
	          stmt.bindNull(28);
	        } else {
	          stmt.bindString(28, it.getUserType());
	        }
	        // The show-in-app value is a string, not a flag. It is bound as text or NULL in column
	        // 29.
	        if (it.getShowInApp()== null) {
	          stmt.bindNull(29);
	        } else {
	          stmt.bindString(29, it.getShowInApp());
	        }
	        if (it.getSegmentId()== null) {
	          stmt.bindNull(30);
	        } else {
	          stmt.bindString(30, it.getSegmentId());
	        }
	        if (it.getVideoCallUsername()== null) {
	          stmt.bindNull(31);
	        } else {
	          stmt.bindString(31, it.getVideoCallUsername());
	        }
	        if (it.getVideoCallProvider()== null) {
	          stmt.bindNull(32);
	        } else {
	          stmt.bindString(32, it.getVideoCallProvider());
	        }
	        // A null cover image skips the NullSafeJsonConverter call and stores NULL. Only a non-null object is
	        // passed on. The resulting string, or NULL if that call returns null, goes in column
	        // 33.
	        CoverImageFile coverImageFile = it.getCoverImageFile();
	        String _tmp_9;
	        if (coverImageFile == null) {
	          _tmp_9 = null;
	        } else {
	          _tmp_9 = new NullSafeJsonConverter().toJson(coverImageFile, CoverImageFile.class);
	        }
	        if (_tmp_9== null) {
	          stmt.bindNull(33);
	        } else {
	          stmt.bindString(33, _tmp_9);
	        }
	        return;
	      }
	      case 7: {
	        // Same bindings as the default branch, index for index. A change to one branch needs
	        // the same change in the other.
	        stmt.bindLong(1, it.itemId);
	        if (it.getTitle()== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, it.getTitle());
	        }
	        if (it.getStreet()== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, it.getStreet());
	        }
	        if (it.getState()== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindString(4, it.getState());
	        }
	        if (it.getSmallPhotoUrl()== null) {
	          stmt.bindNull(5);
	        } else {
	          stmt.bindString(5, it.getSmallPhotoUrl());
	        }
	        if (it.getSfUserId()== null) {
	          stmt.bindNull(6);
	        } else {
	          stmt.bindString(6, it.getSfUserId());
	        }
	        if (it.getPhoneExtension()== null) {
	          stmt.bindNull(7);
	        } else {
	          stmt.bindString(7, it.getPhoneExtension());
	        }
	        if (it.getPhone()== null) {
	          stmt.bindNull(8);
	        } else {
	          stmt.bindString(8, it.getPhone());
	        }
	        if (it.getPeopleId()== null) {
	          stmt.bindNull(9);
	        } else {
	          stmt.bindString(9, it.getPeopleId());
	        }
	        if (it.getName()== null) {
	          stmt.bindNull(10);
	        } else {
	          stmt.bindString(10, it.getName());
	        }
	        if (it.getMobile()== null) {
	          stmt.bindNull(11);
	        } else {
	          stmt.bindString(11, it.getMobile());
	        }
	        if (it.getMediumPhotoUrl()== null) {
	          stmt.bindNull(12);
	        } else {
	          stmt.bindString(12, it.getMediumPhotoUrl());
	        }
	        if (it.getLocation()== null) {
	          stmt.bindNull(13);
	        } else {
	          stmt.bindString(13, it.getLocation());
	        }
	        // Flags 14 to 20 again become 1 or 0 without a null branch.
	        final int _tmp_10 =it.isFollowing()? 1: 0;
	        stmt.bindLong(14, _tmp_10);
	        final int _tmp_11 =it.isUnlistedManager()? 1: 0;
	        stmt.bindLong(15, _tmp_11);
	        final int _tmp_12 =it.isAppManager()? 1: 0;
	        stmt.bindLong(16, _tmp_12);
	        final int _tmp_13 =it.isSysAdmin()? 1: 0;
	        stmt.bindLong(17, _tmp_13);
	        final int _tmp_14 =it.isFavorited()? 1: 0;
	        stmt.bindLong(18, _tmp_14);
	        final int _tmp_15 =it.isDeleted()? 1: 0;
	        stmt.bindLong(19, _tmp_15);
	        final int _tmp_16 =it.isActivated()? 1: 0;
	        stmt.bindLong(20, _tmp_16);
	        if (it.getEmail()== null) {
	          stmt.bindNull(21);
	        } else {
	          stmt.bindString(21, it.getEmail());
	        }
	        if (it.getDepartment()== null) {
	          stmt.bindNull(22);
	        } else {
	          stmt.bindString(22, it.getDepartment());
	        }
	        if (it.getCountry()== null) {
	          stmt.bindNull(23);
	        } else {
	          stmt.bindString(23, it.getCountry());
	        }
	        if (it.getCity()== null) {
	          stmt.bindNull(24);
	        } else {
	          stmt.bindString(24, it.getCity());
	        }
	        final int _tmp_17 =it.canFollow()? 1: 0;
	        stmt.bindLong(25, _tmp_17);
	        final int _tmp_18 =it.canFavorite()? 1: 0;
	        stmt.bindLong(26, _tmp_18);
	        if (it.getAbout()== null) {
	          stmt.bindNull(27);
	        } else {
	          stmt.bindString(27, it.getAbout());
	        }
	        if (it.getUserType()== null) {
	          stmt.bindNull(28);
	        } else {
	          stmt.bindString(28, it.getUserType());
	        }
	        if (it.getShowInApp()== null) {
	          stmt.bindNull(29);
	        } else {
	          stmt.bindString(29, it.getShowInApp());
	        }
	        if (it.getSegmentId()== null) {
	          stmt.bindNull(30);
	        } else {
	          stmt.bindString(30, it.getSegmentId());
	        }
	        if (it.getVideoCallUsername()== null) {
	          stmt.bindNull(31);
	        } else {
	          stmt.bindString(31, it.getVideoCallUsername());
	        }
	        if (it.getVideoCallProvider()== null) {
	          stmt.bindNull(32);
	        } else {
	          stmt.bindString(32, it.getVideoCallProvider());
	        }
	        // Same cover image handling as the first branch. A new NullSafeJsonConverter is
	        // created for each bound row.
	        CoverImageFile coverImageFile = it.getCoverImageFile();
	        String _tmp_19;
	        if (coverImageFile == null) {
	          _tmp_19 = null;
	        } else {
	          _tmp_19 = new NullSafeJsonConverter().toJson(coverImageFile, CoverImageFile.class);
	        }
	        if (_tmp_19== null) {
	          stmt.bindNull(33);
	        } else {
	          stmt.bindString(33, _tmp_19);
	        }
	        return;
	      }
	    }
	  }

	  /**
	   * Called by EntityInsertionAdapter once per entity, after it has compiled the SQL from
	   * createQuery and before it runs the insert. value is cast to the entity class of this kind,
	   * so an entity from another table throws ClassCastException. Each branch binds every index
	   * from 1 up to the column count of its statement, so no value from the previous row stays on
	   * the reused statement.
	   */
	  @Override
	  public final void bind(SupportSQLiteStatement stmt, Object value) {
	    switch (this.kind) {
	      case 0: {
	        RecentMentions _it = (RecentMentions)value;
	        // postion is bound as given, and the SQL turns 0 into NULL. A caller that sets a
	        // nonzero postion has that value inserted, and under OR ABORT the insert fails if it
	        // clashes with a constraint.
	        stmt.bindLong(1, _it.postion);
	        if (_it.userId== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.userId);
	        }
	        if (_it.url== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, _it.url);
	        }
	        if (_it.type== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindString(4, _it.type);
	        }
	        if (_it.name== null) {
	          stmt.bindNull(5);
	        } else {
	          stmt.bindString(5, _it.name);
	        }
	        if (_it.img== null) {
	          stmt.bindNull(6);
	        } else {
	          stmt.bindString(6, _it.img);
	        }
	        if (_it.department== null) {
	          stmt.bindNull(7);
	        } else {
	          stmt.bindString(7, _it.department);
	        }
	        if (_it.id== null) {
	          stmt.bindNull(8);
	        } else {
	          stmt.bindString(8, _it.id);
	        }
	        Long _tmp;
	        // A null date, or one the converter maps to null, is stored as NULL in column 9.
	        _tmp = this.owner.dateConverter.dateToTimestamp(_it.date);
	        if (_tmp== null) {
	          stmt.bindNull(9);
	        } else {
	          stmt.bindLong(9, _tmp);
	        }
	        // isPrivateSite is bound as a number without a 1 or 0 conversion, so the stored value
	        // is whatever number the entity holds.
	        stmt.bindLong(10, _it.isPrivateSite);
	        return;
	      }
	      case 1: {
	        RecentTopics _it = (RecentTopics)value;
	        // Same layout as RecentMentions up to index 8. Only the date follows, at 9.
	        stmt.bindLong(1, _it.postion);
	        if (_it.userId== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.userId);
	        }
	        if (_it.url== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, _it.url);
	        }
	        if (_it.type== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindString(4, _it.type);
	        }
	        if (_it.name== null) {
	          stmt.bindNull(5);
	        } else {
	          stmt.bindString(5, _it.name);
	        }
	        if (_it.img== null) {
	          stmt.bindNull(6);
	        } else {
	          stmt.bindString(6, _it.img);
	        }
	        if (_it.department== null) {
	          stmt.bindNull(7);
	        } else {
	          stmt.bindString(7, _it.department);
	        }
	        if (_it.id== null) {
	          stmt.bindNull(8);
	        } else {
	          stmt.bindString(8, _it.id);
	        }
	        Long _tmp_1;
	        // The date is converted through the owner's converter as in kind 0. A null result
	        // stores NULL.
	        _tmp_1 = this.owner.dateConverter.dateToTimestamp(_it.date);
	        if (_tmp_1== null) {
	          stmt.bindNull(9);
	        } else {
	          stmt.bindLong(9, _tmp_1);
	        }
	        return;
	      }
	      case 2: {
	        HelpFeedback _it = (HelpFeedback)value;
	        // position is bound without nullif, so 0 is stored as 0.
	        stmt.bindLong(1, _it.getPosition());
	        if (_it.getFeedbackDescriptionValue()== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.getFeedbackDescriptionValue());
	        }
	        if (_it.getFeedbackHowCanWeHelp()== null) {
	          stmt.bindNull(3);
	        } else {
	          // The help choice and the research-consent value are nullable numbers. Each is bound
	          // as a long, or as NULL when absent.
	          stmt.bindLong(3, _it.getFeedbackHowCanWeHelp());
	        }
	        if (_it.getFeedbackEmailProductResearchValue()== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindLong(4, _it.getFeedbackEmailProductResearchValue());
	        }
	        return;
	      }
	      case 3: {
	        ReviewRating _it = (ReviewRating)value;
	        // position is bound as given. The install and last-shown dates are plain strings
	        // stored as they are, not converted through dateConverter.
	        stmt.bindLong(1, _it.getPosition());
	        if (_it.getAppInstallDate()== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.getAppInstallDate());
	        }
	        // shownCount and alreadyRated, at 3 and 5, are numbers bound without null checks.
	        stmt.bindLong(3, _it.getShownCount());
	        if (_it.getLastShownDate()== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindString(4, _it.getLastShownDate());
	        }
	        stmt.bindLong(5, _it.getAlreadyRated());
	        return;
	      }
	      case 4: {
	        CustomFilterTable _it = (CustomFilterTable)value;
	        // CustomFilterTable has no key placeholder using nullif. syncSource, singular and
	        // plural are nullable text.
	        if (_it.getSyncSource()== null) {
	          stmt.bindNull(1);
	        } else {
	          stmt.bindString(1, _it.getSyncSource());
	        }
	        if (_it.getSingular()== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.getSingular());
	        }
	        if (_it.getPlural()== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, _it.getPlural());
	        }
	        // onOff, itemOrder, isEditable and displayPeopleFilter are numbers bound as longs
	        // without null checks. isEditable is stored as the number itself, not a converted
	        // boolean.
	        stmt.bindLong(4, _it.getOnOff());
	        stmt.bindLong(5, _it.getItemOrder());
	        stmt.bindLong(6, _it.isEditable());
	        if (_it.getFieldName()== null) {
	          stmt.bindNull(7);
	        } else {
	          stmt.bindString(7, _it.getFieldName());
	        }
	        stmt.bindLong(8, _it.getDisplayPeopleFilter());
	        if (_it.getColumnName()== null) {
	          stmt.bindNull(9);
	        } else {
	          stmt.bindString(9, _it.getColumnName());
	        }
	        return;
	      }
	      case 5: {
	        AppConfigTable _it = (AppConfigTable)value;
	        // position is bound as given. Every later column in this branch is a nullable string
	        // bound as text or NULL.
	        stmt.bindLong(1, _it.position);
	        if (_it.confluenceCustomKBName== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.confluenceCustomKBName);
	        }
	        if (_it.smallPhotoUrl== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, _it.smallPhotoUrl);
	        }
	        if (_it.primaryColor== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindString(4, _it.primaryColor);
	        }
	        if (_it.darkPrimaryColor== null) {
	          stmt.bindNull(5);
	        } else {
	          stmt.bindString(5, _it.darkPrimaryColor);
	        }
	        if (_it.userName== null) {
	          stmt.bindNull(6);
	        } else {
	          stmt.bindString(6, _it.userName);
	        }
	        if (_it.BrandColor_Internal== null) {
	          stmt.bindNull(7);
	        } else {
	          stmt.bindString(7, _it.BrandColor_Internal);
	        }
	        if (_it.OrgIdFromEmail== null) {
	          stmt.bindNull(8);
	        } else {
	          stmt.bindString(8, _it.OrgIdFromEmail);
	        }
	        if (_it.orgName== null) {
	          stmt.bindNull(9);
	        } else {
	          stmt.bindString(9, _it.orgName);
	        }
	        if (_it.MobileContentCSS== null) {
	          stmt.bindNull(10);
	        } else {
	          stmt.bindString(10, _it.MobileContentCSS);
	        }
	        if (_it.MobileContentJS== null) {
	          stmt.bindNull(11);
	        } else {
	          stmt.bindString(11, _it.MobileContentJS);
	        }
	        // errorMessage fills index 12, the column listed as getErrorMessage in createQuery.
	        if (_it.errorMessage== null) {
	          stmt.bindNull(12);
	        } else {
	          stmt.bindString(12, _it.errorMessage);
	        }
	        if (_it.BrandingCSS== null) {
	          stmt.bindNull(13);
	        } else {
	          stmt.bindString(13, _it.BrandingCSS);
	        }
	        if (_it.OrgSfInstanceUrl== null) {
	          stmt.bindNull(14);
	        } else {
	          stmt.bindString(14, _it.OrgSfInstanceUrl);
	        }
	        // userActive is a string here and fills column 15 as text. It is not a 1 or 0 flag.
	        if (_it.userActive== null) {
	          stmt.bindNull(15);
	        } else {
	          stmt.bindString(15, _it.userActive);
	        }
	        if (_it.SegmentId== null) {
	          stmt.bindNull(16);
	        } else {
	          stmt.bindString(16, _it.SegmentId);
	        }
	        if (_it.Bundle_code== null) {
	          stmt.bindNull(17);
	        } else {
	          stmt.bindString(17, _it.Bundle_code);
	        }
	        if (_it.mydepartment== null) {
	          stmt.bindNull(18);
	        } else {
	          stmt.bindString(18, _it.mydepartment);
	        }
	        if (_it.peopleCategoryNameSingular== null) {
	          stmt.bindNull(19);
	        } else {
	          stmt.bindString(19, _it.peopleCategoryNameSingular);
	        }
	        if (_it.peopleCategoryNamePlural== null) {
	          stmt.bindNull(20);
	        } else {
	          stmt.bindString(20, _it.peopleCategoryNamePlural);
	        }
	        if (_it.splashImgUrl== null) {
	          stmt.bindNull(21);
	        } else {
	          stmt.bindString(21, _it.splashImgUrl);
	        }
	        if (_it.segmentAttributeValue== null) {
	          stmt.bindNull(22);
	        } else {
	          stmt.bindString(22, _it.segmentAttributeValue);
	        }
	        if (_it.segmentColumnName== null) {
	          stmt.bindNull(23);
	        } else {
	          stmt.bindString(23, _it.segmentColumnName);
	        }
	        if (_it.headerBacgroundColor== null) {
	          stmt.bindNull(24);
	        } else {
	          stmt.bindString(24, _it.headerBacgroundColor);
	        }
	        if (_it.headerPreset== null) {
	          stmt.bindNull(25);
	        } else {
	          stmt.bindString(25, _it.headerPreset);
	        }
	        if (_it.alertBackgroundColor== null) {
	          stmt.bindNull(26);
	        } else {
	          stmt.bindString(26, _it.alertBackgroundColor);
	        }
	        if (_it.feedMode== null) {
	          stmt.bindNull(27);
	        } else {
	          stmt.bindString(27, _it.feedMode);
	        }
	        if (_it.alerttextColor== null) {
	          stmt.bindNull(28);
	        } else {
	          stmt.bindString(28, _it.alerttextColor);
	        }
	        if (_it.facebookAppId== null) {
	          stmt.bindNull(29);
	        } else {
	          stmt.bindString(29, _it.facebookAppId);
	        }
	        if (_it.feedPlaceholder== null) {
	          stmt.bindNull(30);
	        } else {
	          stmt.bindString(30, _it.feedPlaceholder);
	        }
	        if (_it.brandcolor== null) {
	          stmt.bindNull(31);
	        } else {
	          stmt.bindString(31, _it.brandcolor);
	        }
	        if (_it.CarouslLayoutTypeForOffline== null) {
	          stmt.bindNull(32);
	        } else {
	          stmt.bindString(32, _it.CarouslLayoutTypeForOffline);
	        }
	        // From 33 onwards the columns hold identifiers, URLs and tokens, each stored as text
	        // or NULL under the same rule.
	        if (_it.sfUserId== null) {
	          stmt.bindNull(33);
	        } else {
	          stmt.bindString(33, _it.sfUserId);
	        }
	        if (_it.baseurl== null) {
	          stmt.bindNull(34);
	        } else {
	          stmt.bindString(34, _it.baseurl);
	        }
	        if (_it.PackageVersion== null) {
	          stmt.bindNull(35);
	        } else {
	          stmt.bindString(35, _it.PackageVersion);
	        }
	        if (_it.instance_url== null) {
	          stmt.bindNull(36);
	        } else {
	          stmt.bindString(36, _it.instance_url);
	        }
	        if (_it.signature== null) {
	          stmt.bindNull(37);
	        } else {
	          stmt.bindString(37, _it.signature);
	        }
	        if (_it.fcmToken== null) {
	          stmt.bindNull(38);
	        } else {
	          stmt.bindString(38, _it.fcmToken);
	        }
	        if (_it.pollTimeStamp_AppConfig== null) {
	          stmt.bindNull(39);
	        } else {
	          stmt.bindString(39, _it.pollTimeStamp_AppConfig);
	        }
	        if (_it.pollTimeStamp_People== null) {
	          stmt.bindNull(40);
	        } else {
	          stmt.bindString(40, _it.pollTimeStamp_People);
	        }
	        if (_it.peopleId== null) {
	          stmt.bindNull(41);
	        } else {
	          stmt.bindString(41, _it.peopleId);
	        }
	        if (_it.ClientId== null) {
	          stmt.bindNull(42);
	        } else {
	          stmt.bindString(42, _it.ClientId);
	        }
	        if (_it.csec== null) {
	          stmt.bindNull(43);
	        } else {
	          stmt.bindString(43, _it.csec);
	        }
	        if (_it.AccessToken== null) {
	          stmt.bindNull(44);
	        } else {
	          stmt.bindString(44, _it.AccessToken);
	        }
	        if (_it.RefreshToken== null) {
	          stmt.bindNull(45);
	        } else {
	          stmt.bindString(45, _it.RefreshToken);
	        }
	        if (_it.isAppInstalledTime== null) {
	          stmt.bindNull(46);
	        } else {
	          stmt.bindString(46, _it.isAppInstalledTime);
	        }
	        if (_it.loggedInUserId== null) {
	          stmt.bindNull(47);
	        } else {
	          stmt.bindString(47, _it.loggedInUserId);
	        }
	        if (_it.isFileUploadAllowd== null) {
	          stmt.bindNull(48);
	        } else {
	          stmt.bindString(48, _it.isFileUploadAllowd);
	        }
	        if (_it.appName== null) {
	          stmt.bindNull(49);
	        } else {
	          stmt.bindString(49, _it.appName);
	        }
	        if (_it.userEmail== null) {
	          stmt.bindNull(50);
	        } else {
	          stmt.bindString(50, _it.userEmail);
	        }
	        // restServicesBaseUrl and microServiceUrl, at 51 and 53, fill columns whose names
	        // carry an extra prefix. Index position, not name, links them.
	        if (_it.restServicesBaseUrl== null) {
	          stmt.bindNull(51);
	        } else {
	          stmt.bindString(51, _it.restServicesBaseUrl);
	        }
	        if (_it.enterpriseSearch== null) {
	          stmt.bindNull(52);
	        } else {
	          stmt.bindString(52, _it.enterpriseSearch);
	        }
	        if (_it.microServiceUrl== null) {
	          stmt.bindNull(53);
	        } else {
	          stmt.bindString(53, _it.microServiceUrl);
	        }
	        if (_it.zeusMicroServiceUrl== null) {
	          stmt.bindNull(54);
	        } else {
	          stmt.bindString(54, _it.zeusMicroServiceUrl);
	        }
	        if (_it.globalSearchBaseUrl== null) {
	          stmt.bindNull(55);
	        } else {
	          stmt.bindString(55, _it.globalSearchBaseUrl);
	        }
	        if (_it.garlanixOrgId== null) {
	          stmt.bindNull(56);
	        } else {
	          stmt.bindString(56, _it.garlanixOrgId);
	        }
	        if (_it.harnessKey== null) {
	          stmt.bindNull(57);
	        } else {
	          stmt.bindString(57, _it.harnessKey);
	        }
	        // listenerSuiteAPIURL is the 58th and last value for AppConfigTable.
	        if (_it.listenerSuiteAPIURL== null) {
	          stmt.bindNull(58);
	        } else {
	          stmt.bindString(58, _it.listenerSuiteAPIURL);
	        }
	        return;
	      }
	      case 6: {
	        Latest _it = (Latest)value;
	        // Latest's postion has no nullif in its SQL, so a 0 here is stored as 0.
	        stmt.bindLong(1, _it.getPostion());
	        Long _tmp_2;
	        // The date goes through the shared converter, and a null result becomes NULL in column
	        // 2.
	        _tmp_2 = this.owner.dateConverter.dateToTimestamp(_it.getDate());
	        if (_tmp_2== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindLong(2, _tmp_2);
	        }
	        String _tmp_3;
	        // The category is passed to NullSafeJsonConverter even when it is null. Column 3 is NULL only when that
	        // call returns null.
	        Category _tmp_4 = _it.getCategory();
	        _tmp_3 = new NullSafeJsonConverter().toJson(_tmp_4);
	        if (_tmp_3== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, _tmp_3);
	        }
	        if (_it.getSiteId()== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindString(4, _it.getSiteId());
	        }
	        if (_it.getName()== null) {
	          stmt.bindNull(5);
	        } else {
	          stmt.bindString(5, _it.getName());
	        }
	        // memberCount and followerCount are bound as longs without null checks.
	        stmt.bindLong(6, _it.getMemberCount());
	        stmt.bindLong(7, _it.getFollowerCount());
	        // Columns 8 to 24 hold 17 flags, each stored as 1 or 0 with no null branch.
	        final int _tmp_5 =_it.getIsShowInSimpplrEnabled()? 1: 0;
	        stmt.bindLong(8, _tmp_5);
	        final int _tmp_6 =_it.getIsPageEnabled()? 1: 0;
	        stmt.bindLong(9, _tmp_6);
	        final int _tmp_7 =_it.getIsOwner()? 1: 0;
	        stmt.bindLong(10, _tmp_7);
	        final int _tmp_8 =_it.getIsMember()? 1: 0;
	        stmt.bindLong(11, _tmp_8);
	        final int _tmp_9 =_it.getIsMandatory()? 1: 0;
	        stmt.bindLong(12, _tmp_9);
	        final int _tmp_10 =_it.getIsManager()? 1: 0;
	        stmt.bindLong(13, _tmp_10);
	        final int _tmp_11 =_it.isFollower()? 1: 0;
	        stmt.bindLong(14, _tmp_11);
	        final int _tmp_12 =_it.getIsFileEnabled()? 1: 0;
	        stmt.bindLong(15, _tmp_12);
	        final int _tmp_13 =_it.getIsFeedEnabled()? 1: 0;
	        stmt.bindLong(16, _tmp_13);
	        final int _tmp_14 =_it.getIsFeatured()? 1: 0;
	        stmt.bindLong(17, _tmp_14);
	        final int _tmp_15 =_it.getIsFavorited()? 1: 0;
	        stmt.bindLong(18, _tmp_15);
	        final int _tmp_16 =_it.getIsEventEnabled()? 1: 0;
	        stmt.bindLong(19, _tmp_16);
	        final int _tmp_17 =_it.getIsDeleted()? 1: 0;
	        stmt.bindLong(20, _tmp_17);
	        final int _tmp_18 =_it.getIsAlbumEnabled()? 1: 0;
	        stmt.bindLong(21, _tmp_18);
	        final int _tmp_19 =_it.getIsActivated()? 1: 0;
	        stmt.bindLong(22, _tmp_19);
	        final int _tmp_20 =_it.getIsAccessRequested()? 1: 0;
	        stmt.bindLong(23, _tmp_20);
	        final int _tmp_21 =_it.getIsAboutEnabled()? 1: 0;
	        stmt.bindLong(24, _tmp_21);
	        // Columns 25 to 42 are nullable strings, each stored as text or NULL.
	        if (_it.getImgUrl()== null) {
	          stmt.bindNull(25);
	        } else {
	          stmt.bindString(25, _it.getImgUrl());
	        }
	        if (_it.getImg()== null) {
	          stmt.bindNull(26);
	        } else {
	          stmt.bindString(26, _it.getImg());
	        }
	        if (_it.getContentDocumentId()== null) {
	          stmt.bindNull(27);
	        } else {
	          stmt.bindString(27, _it.getContentDocumentId());
	        }
	        if (_it.getChatterGroupId()== null) {
	          stmt.bindNull(28);
	        } else {
	          stmt.bindString(28, _it.getChatterGroupId());
	        }
	        if (_it.getCategoryName()== null) {
	          stmt.bindNull(29);
	        } else {
	          stmt.bindString(29, _it.getCategoryName());
	        }
	        if (_it.getCategoryId()== null) {
	          stmt.bindNull(30);
	        } else {
	          stmt.bindString(30, _it.getCategoryId());
	        }
	        if (_it.getAccess()== null) {
	          stmt.bindNull(31);
	        } else {
	          stmt.bindString(31, _it.getAccess());
	        }
	        if (_it.getAbout()== null) {
	          stmt.bindNull(32);
	        } else {
	          stmt.bindString(32, _it.getAbout());
	        }
	        if (_it.getItemType()== null) {
	          stmt.bindNull(33);
	        } else {
	          stmt.bindString(33, _it.getItemType());
	        }
	        if (_it.getUrl()== null) {
	          stmt.bindNull(34);
	        } else {
	          stmt.bindString(34, _it.getUrl());
	        }
	        if (_it.getTitle()== null) {
	          stmt.bindNull(35);
	        } else {
	          stmt.bindString(35, _it.getTitle());
	        }
	        if (_it.getImgThumbnail()== null) {
	          stmt.bindNull(36);
	        } else {
	          stmt.bindString(36, _it.getImgThumbnail());
	        }
	        if (_it.getId()== null) {
	          stmt.bindNull(37);
	        } else {
	          stmt.bindString(37, _it.getId());
	        }
	        if (_it.getEditUrl()== null) {
	          stmt.bindNull(38);
	        } else {
	          stmt.bindString(38, _it.getEditUrl());
	        }
	        if (_it.getDescription()== null) {
	          stmt.bindNull(39);
	        } else {
	          stmt.bindString(39, _it.getDescription());
	        }
	        if (_it.getAboutUrl()== null) {
	          stmt.bindNull(40);
	        } else {
	          stmt.bindString(40, _it.getAboutUrl());
	        }
	        if (_it.getInformationTitle()== null) {
	          stmt.bindNull(41);
	        } else {
	          stmt.bindString(41, _it.getInformationTitle());
	        }
	        if (_it.getInformation()== null) {
	          stmt.bindNull(42);
	        } else {
	          stmt.bindString(42, _it.getInformation());
	        }
	        String _tmp_22;
	        // Like category, imgFile is passed to NullSafeJsonConverter without a null check first. Column 43 is
	        // NULL only if that call returns null.
	        ImgFile _tmp_23 = _it.getImgFile();
	        _tmp_22 = new NullSafeJsonConverter().toJson(_tmp_23);
	        if (_tmp_22== null) {
	          stmt.bindNull(43);
	        } else {
	          stmt.bindString(43, _tmp_22);
	        }
	        // The remaining 16 flags fill columns 44 to 59. The last one, canActivateDeactivate,
	        // closes the 59 placeholders.
	        final int _tmp_24 =_it.getIsPublic()? 1: 0;
	        stmt.bindLong(44, _tmp_24);
	        final int _tmp_25 =_it.getIsPrivate()? 1: 0;
	        stmt.bindLong(45, _tmp_25);
	        final int _tmp_26 =_it.getIsListed()? 1: 0;
	        stmt.bindLong(46, _tmp_26);
	        final int _tmp_27 =_it.getIsInMandatorySubscription()? 1: 0;
	        stmt.bindLong(47, _tmp_27);
	        final int _tmp_28 =_it.getIsContentManager()? 1: 0;
	        stmt.bindLong(48, _tmp_28);
	        final int _tmp_29 =_it.getIsBroadcast()? 1: 0;
	        stmt.bindLong(49, _tmp_29);
	        final int _tmp_30 =_it.getIsActive()? 1: 0;
	        stmt.bindLong(50, _tmp_30);
	        final int _tmp_31 =_it.getHasPages()? 1: 0;
	        stmt.bindLong(51, _tmp_31);
	        final int _tmp_32 =_it.getHasEvents()? 1: 0;
	        stmt.bindLong(52, _tmp_32);
	        final int _tmp_33 =_it.getHasContent()? 1: 0;
	        stmt.bindLong(53, _tmp_33);
	        final int _tmp_34 =_it.getHasAlbums()? 1: 0;
	        stmt.bindLong(54, _tmp_34);
	        final int _tmp_35 =_it.getCanEdit()? 1: 0;
	        stmt.bindLong(55, _tmp_35);
	        final int _tmp_36 =_it.getCanCreatePage()? 1: 0;
	        stmt.bindLong(56, _tmp_36);
	        final int _tmp_37 =_it.getCanCreateEvent()? 1: 0;
	        stmt.bindLong(57, _tmp_37);
	        final int _tmp_38 =_it.getCanCreateAlbum()? 1: 0;
	        stmt.bindLong(58, _tmp_38);
	        final int _tmp_39 =_it.getCanActivateDeactivate()? 1: 0;
	        stmt.bindLong(59, _tmp_39);
	        return;
	      }
	      case 7: {
	        // The cast happens here, and the bindings themselves are shared with the default kind
	        // through bindPeople.
	        bindPeople(stmt, (People)value);
	        return;
	      }
	      case 8: {
	        FileAttachmentRecentSearches _it = (FileAttachmentRecentSearches)value;
	        // recordId goes to postion under nullif, so a recordId of 0 yields NULL there.
	        // fileName fills the dataJson column at index 2.
	        stmt.bindLong(1, _it.recordId);
	        if (_it.fileName== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.fileName);
	        }
	        return;
	      }
	      case 9: {
	        HomeCaching _it = (HomeCaching)value;
	        // 0 becomes NULL through nullif, so the key is generated
	        stmt.bindLong(1, 0L);
	        // cacheKey fills the type column and cacheValue fills dataJson, following the column
	        // order in createQuery.
	        if (_it.cacheKey== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.cacheKey);
	        }
	        if (_it.cacheValue== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, _it.cacheValue);
	        }
	        return;
	      }
	      case 10: {
	        PopularSearchResult _it = (PopularSearchResult)value;
	        // 0 becomes NULL through nullif, so the key is generated
	        stmt.bindLong(1, 0L);
	        // url and name are nullable text at 2 and 3.
	        if (_it.getUrl()== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.getUrl());
	        }
	        if (_it.getName()== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindString(3, _it.getName());
	        }
	        // count is a nullable number, bound as a long or as NULL.
	        if (_it.getCount()== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindLong(4, _it.getCount());
	        }
	        return;
	      }
	      case 11: {
	        Recent_search _it = (Recent_search)value;
	        // Recent_search starts with name at index 1. No key column is filled with a 0
	        // placeholder here.
	        if (_it.name== null) {
	          stmt.bindNull(1);
	        } else {
	          stmt.bindString(1, _it.name);
	        }
	        if (_it.name_type== null) {
	          stmt.bindNull(2);
	        } else {
	          stmt.bindString(2, _it.name_type);
	        }
	        Long _tmp_40;
	        // The date passes through the shared converter. A null result stores NULL in column 3.
	        _tmp_40 = this.owner.dateConverter.dateToTimestamp(_it.date);
	        if (_tmp_40== null) {
	          stmt.bindNull(3);
	        } else {
	          stmt.bindLong(3, _tmp_40);
	        }
	        if (_it.contentId== null) {
	          stmt.bindNull(4);
	        } else {
	          stmt.bindString(4, _it.contentId);
	        }
	        // isRecent_orlocal is stored as 1 or 0 with no null branch.
	        final int _tmp_41 =_it.isRecent_orlocal? 1: 0;
	        stmt.bindLong(5, _tmp_41);
	        if (_it.type== null) {
	          stmt.bindNull(6);
	        } else {
	          stmt.bindString(6, _it.type);
	        }
	        if (_it.img== null) {
	          stmt.bindNull(7);
	        } else {
	          stmt.bindString(7, _it.img);
	        }
	        if (_it.siteId== null) {
	          stmt.bindNull(8);
	        } else {
	          stmt.bindString(8, _it.siteId);
	        }
	        if (_it.peopleId== null) {
	          stmt.bindNull(9);
	        } else {
	          stmt.bindString(9, _it.peopleId);
	        }
	        if (_it.startsAt== null) {
	          stmt.bindNull(10);
	        } else {
	          stmt.bindString(10, _it.startsAt);
	        }
	        if (_it.access== null) {
	          stmt.bindNull(11);
	        } else {
	          stmt.bindString(11, _it.access);
	        }
	        return;
	      }
	      case 12: {
	        // The value is passed on uncast. bindPeopleTabModel casts it itself.
	        bindPeopleTabModel(stmt, value);
	        return;
	      }
	      default: {
	        // Every kind outside 0 to 12 binds People rows here, matching the default SQL in
	        // createQuery.
	        bindPeople(stmt, (People)value);
	        return;
	      }
	    }
	  }

	  /**
	   * Hands the database to EntityInsertionAdapter, which uses it to compile the SQL from
	   * createQuery when a statement is first acquired. By then kind has been set here, so the
	   * right SQL text is returned.
	   */
	  public MultiTableInsertAdapter(DatabaseQueriesImpl owner, AppDatabase database, int kind) {
	    super(database);
	    this.kind = kind;
	    this.owner = owner;
	  }
	}
