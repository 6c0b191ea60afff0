/*
 * Defines the Room queries for locally cached data. This covers app config, the people directory,
 * recent mentions, topics and searches, popular searches, home JSON caches, custom filters, file
 * search history and visited sites. It also covers the single-row review-rating and help-feedback
 * records, which are read at position 0. Room generates the implementation, and AppDatabase hands
 * it out through dbQueries and its aliases. Inserts marked REPLACE overwrite a row whose key
 * collides, plain inserts fail on a collision, and raw-query methods run SQL built by the caller.
 */
package com.oblalin.aurora.commons.database.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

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

import java.util.List;

@Dao
public interface DB_Queries {

    /**
     * The caller supplies the complete SQL; Room returns the first column of the first row as a
     * String, or null when no row comes back.
     */
    @RawQuery()
    String selectAppConfig(SupportSQLiteQuery query);

    /**
     * Whatever SQL is passed, Room maps its first result row onto AppConfigTable, or returns null
     * when the query yields no row.
     */
    @RawQuery()
    AppConfigTable updateOrInsertAppConfig(SupportSQLiteQuery query);

    /**
     * The implementation places key into the SQL as the column name to read.
     */
    @Query("SELECT :key FROM AppConfigTable where position= :position")
    String getAppConfigRoom(String key, int position);

    @Query("SELECT name FROM PopularSearchResult")
    List<String> getPopularSearchResults();

    @Query("DELETE FROM PopularSearchResult")
    void deletePopularSearches();

    @Query("SELECT * FROM AppConfigTable where position=0")
    AppConfigTable getAppconfigData();

    @Query("DELETE FROM RecentMentions")
    void deleteRecentMention();

    /**
     * LIKE with no wildcard in the SQL matches the whole value, ignoring ASCII case in SQLite. A %
     * or _ inside the argument still acts as a wildcard, so "u%" would delete every row whose
     * userId starts with u.
     */
    @Query("DELETE FROM RecentMentions where userId LIKE  :userId ")
    void deleteCachedMention(String userId);

    @Query("DELETE FROM RecentMentions where id LIKE  :id ")
    void deleteCachedMentionSite(String id);

    @Query("DELETE FROM RecentMentions where userId LIKE  :userId ")
    void deleteExistingMention(String userId);

    @Query("Update People SET mediumPhotoUrl = :mediumPhoto  WHERE peopleId = :peopleid")
    void updatePeopleProfilePic(String mediumPhoto, String peopleid);

    @Query("DELETE FROM Latest where siteId LIKE  :siteId ")
    void deleteRecentVisitedSite(String siteId);


    @Query("DELETE FROM HomeCaching where type LIKE  :type ")
    void deleteCachingList(String type);

    @Query("DELETE FROM HomeCaching")
    void deleteCachingListAll();

    /**
     * The caller adds the wildcards, e.g. "%ann%" finds any name containing ann. Rows that are
     * deleted, have showInSimpplr 'No', are not activated or are not userType 'Standard' are left
     * out.
     */
    @Query("SELECT * FROM People WHERE name LIKE :text and isDeleted=0 and showInSimpplr!='No' and isActivated=1 and userType='Standard'")
    List<People> getPeopleSearchOffline(String text);

    /**
     * Returns the first matching row, or null when none matches.
     */
    @Query("SELECT * FROM People WHERE sfUserId LIKE :text")
    People getpeopleOfflineByUserId(String text);

    @Query("SELECT * FROM People WHERE peopleId LIKE :text")
    People getpeopleOfflineById(String text);

    /**
     * Newest first by date, and limit caps the count, e.g. 5 returns the five most recent
     * mentions.
     */
    @Query("SELECT * FROM RecentMentions ORDER BY date Desc LIMIT :limit ")
    public List<RecentMentions> getAllMentions(int limit);

    /**
     * There is no ORDER BY, so which rows come back is up to SQLite.
     */
    @Query("SELECT * FROM RecentMentions LIMIT :limit ")
    public List<RecentMentions> getAllMentionsSuggestions(int limit);

    @Query("SELECT * FROM Recent_search ORDER BY date Desc LIMIT :limit ")
    public List<Recent_search> getAllRecentSearch(int limit);

    @Query("SELECT * FROM People")
    List<People> getAllPeople();

    @Query("SELECT * FROM RecentTopics ORDER BY date Desc LIMIT :limit ")
    public List<RecentTopics> getAllTopics(int limit);

    @Query("SELECT * FROM Latest ORDER BY date Desc LIMIT :limit")
    List<Latest> getRecentlyVisitedSites(int limit);

    /**
     * A plain insert uses Room's default ABORT strategy: a row whose key already exists makes the
     * call throw.
     */
    @Insert
    public void insertAllMentions(List<RecentMentions> recentMentions);

    @Insert
    void insertRecentMentions(RecentMentions recent_mention);

    @Insert
    void insertPeople(List<People> peopleMentions);

    /**
     * Runs SQL built by the caller, and each result row is mapped onto People.
     */
    @RawQuery()
    List<People> getPeopleForPeopleTabOffline(SupportSQLiteQuery query);

    @Query("SELECT COUNT(*) FROM People")
    public int getNumberOfPeopleRows();

    /**
     * Paged by name in ascending order: limit 20 with offset 40 returns the third page of 20
     * names.
     */
    @Query("SELECT * FROM People where name like :query ORDER BY name Asc LIMIT :limit OFFSET :offset ")
    public List<People> getPeopleForPeopleTabOffline(String query, int limit, int offset);

    /**
     * Uses the same paging, further filtered by a segmentId pattern.
     */
    @Query("SELECT * FROM People where name like :query and segmentId like :segmentIdvalue ORDER BY name Asc LIMIT :limit OFFSET :offset ")
    public List<People> getPeopleForPeopleTabOfflineSegment(String query, String segmentIdvalue, int limit, int offset);

    /**
     * COUNT(postion) counts only rows whose postion is not null.
     */
    @Query("SELECT COUNT(postion) FROM People where name like :query")
    public int getPeopleCountInDb(String query);

    @Query("SELECT COUNT(postion) FROM People")
    public int getPeopleCountInDb();

    /**
     * REPLACE deletes a row whose key collides before inserting, so saving the same key again
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentSearch(Recent_search recent_search);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppConfig(AppConfigTable appConfigTable);


    @Insert
    void insertCachingData(HomeCaching caching);

    /**
     * On a collision the whole row is replaced, so fields left unset on people are not kept from
     * the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateOrInsertPeople(People people);


    @Query("DELETE FROM Recent_search")
    void deleteRecentSearches();


    @Query("DELETE FROM RecentTopics")
    void deleteRecentTopics();

    /**
     * The same pattern rules as the other LIKE filters apply to peopleId.
     */
    @Query("Delete FROM People where peopleId LIKE  :peopleId")
    void deletePeopleById(String peopleId);

    @Query("DELETE FROM People")
    void deletePeopleList();

    @Insert
    public void insertRecentTopics(RecentTopics recentTopic);

    @Query("DELETE FROM RecentTopics where name LIKE  :name ")
    void deleteCachedTopic(String name);

    //Review Rating
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReviewRating(ReviewRating reviewRating);

    /**
     * Review state lives in one row at position 0; this returns null before the first insert.
     */
    @Query("SELECT * FROM ReviewRating where position = 0")
    ReviewRating fetchReviewRating();

    /**
     * Three overloads share this name, and the argument type picks the column: a String sets
     * LastShownDate, a boolean sets alreadyRated and an int sets shownCount, each on the position
     * 0 row only.
     */
    @Query("Update ReviewRating SET LastShownDate = :lastDate  WHERE position = 0")
    void updateReviewRating(String lastDate);

    @Query("Update ReviewRating SET alreadyRated = :alreadyRated WHERE position = 0")
    void updateReviewRating(boolean alreadyRated);

    @Query("Update ReviewRating SET shownCount = :showCount  WHERE position = 0")
    void updateReviewRating(int showCount);

    @Query("DELETE FROM ReviewRating")
    void deleteReviewRating();

    // Help feedback
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHelpFeedback(HelpFeedback helpFeedback);

    /**
     * Returns null until a HelpFeedback row at position 0 has been saved.
     */
    @Query("SELECT * FROM HelpFeedback where position = 0")
    HelpFeedback fetchHelpFeedback();

    @Query("DELETE FROM HelpFeedback")
    void deleteHelpFeedback();

    /**
     * Returns the dataJson of the first row whose type matches, or null when none does.
     */
    @Query("SELECT dataJson FROM HomeCaching where type like :dataType")
    String getCachingData(String dataType);

    /**
     * Inserts the whole list in one call, each row replacing any row with a colliding key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCustomFilterTable(List<CustomFilterTable> customFilterTableList);

    @Query("DELETE FROM CustomFilterTable")
    void deleteCustomFilterTable();

    @Query("SELECT * FROM CustomFilterTable")
    List<CustomFilterTable> getCustomPeopleAttibute();

    @Query("SELECT email FROM People where peopleId like :userId")
    String getUserEmail(String userId);


    /**
     * Returns the whole people-tab search history, newest first, with no limit.
     */
    @Query("SELECT * FROM PeopleTabModel ORDER BY date Desc")
    public List<PeopleTabModel> getPeopleRecentSearch();

    @Query("DELETE FROM PeopleTabModel")
    void deletePeopleRecentSearches();

    /**
     * Highest postion first, capped at limit.
     */
    @Query("SELECT * FROM FileAttachmentRecentSearches ORDER BY postion Desc LIMIT :limit ")
    public List<FileAttachmentRecentSearches> getFileSearches(int limit);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentSearchPeopleTab(PeopleTabModel recent_mention);

    @Insert
    void insertFileSearch(FileAttachmentRecentSearches recent_file_mention);

    @Insert
    void insertPopularSearch(List<PopularSearchResult> peopleMentions);


    @Query("DELETE FROM FileAttachmentRecentSearches")
    void deleteFileSearches();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentVisitedSites(Latest peopleMentions);
}
