/*
 * Room DAO for the zeus database's tables. Room generates the implementation and checks each
 * @Query against the entity schema at build time, while @RawQuery methods run caller-built SQL
 * that is not checked. Deletes that filter by a value match with LIKE, so % and _ act as wildcards
 * and ASCII letters compare without case. Config, feedback and review rating keep their single row
 * at position 0. Single-object reads return null when nothing matches.
 */
package com.oblalin.aurora.commons.database.zeus;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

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

import java.util.List;

@Dao
public interface DB_Queries {
    /**
     * Newest first by date; SQLite treats a negative limit as no limit, so -1 returns every row.
     */
    @Query("SELECT * FROM Latest ORDER BY date Desc LIMIT :limit")
    List<Latest> getRecentlyVisitedSites(int limit);

    /**
     * REPLACE deletes a row with the same primary key or unique value before inserting, so
     * re-adding a site overwrites it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentVisitedSites(Latest recentsites);

    /**
     * Without wildcards this still matches ASCII letters case-insensitively, so "AB1" removes
     * "ab1"; an _ in siteId matches any one character.
     */
    @Query("DELETE FROM Latest where siteId LIKE  :siteId ")
    void deleteRecentVisitedSite(String siteId);

    @Insert
    void insertRecentMentions(RecentMentions recentMentions);

    @Query("SELECT * FROM RecentMentions ORDER BY date Desc LIMIT :limit ")
    List<RecentMentions> getAllMentions(int limit);

    @Insert
    void insertAllMentions(List<RecentMentions> list);

    /**
     * There is no ORDER BY, so the query does not define which rows fall inside the limit.
     */
    @Query("SELECT * FROM RecentMentions LIMIT :limit ")
    List<RecentMentions> getAllMentionsSuggestions(int limit);

    @Query("DELETE FROM RecentMentions where userId LIKE  :userId ")
    void deleteCachedMention(String userId);

    /**
     * Same SQL as deleteCachedMention; both remove every mention whose userId matches the pattern.
     */
    @Query("DELETE FROM RecentMentions where userId LIKE  :userId ")
    void deleteExistingMention(String userId);

    @Query("DELETE FROM RecentMentions")
    void deleteRecentMention();


    @Insert
    void insertRecentTopics(RecentTopics recentTopics);

    @Query("SELECT * FROM RecentTopics ORDER BY date Desc LIMIT :limit ")
    List<RecentTopics> getAllTopics(int limit);

    @Query("DELETE FROM RecentTopics where name LIKE  :name ")
    void deleteCachedTopic(String name);

    @Query("DELETE FROM RecentTopics")
    void deleteRecentTopics();

    @Insert
    void insertCachingData(HomeCaching cachingData);

    /**
     * Returns the first matching row's dataJson, or null when no row matches the type pattern.
     */
    @Query("SELECT dataJson FROM HomeCaching where type like :dataType")
    String getCachingData(String dataType);

    @Query("DELETE FROM HomeCaching where type LIKE  :type ")
    void deleteCachingList(String type);

    @Query("DELETE FROM HomeCaching")
    void deleteCachingListAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppConfig(AppConfigTable appConfig);

    /**
     * Runs the caller's SQL and maps the first result row to AppConfigTable; Room cannot check
     * this statement at compile time.
     */
    @RawQuery
    AppConfigTable updateOrInsertAppConfig(SupportSQLiteQuery query);


    @RawQuery
    String selectAppConfig(SupportSQLiteQuery query);


    @Query("SELECT * FROM AppConfigTable where position=0")
    AppConfigTable getAppconfigData();

    /**
     * The implementation places key into the SQL as the column name to read.
     */
    @Query("SELECT :key FROM AppConfigTable where position= :position")
    String getAppConfigRoom(String key, int position);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentSearch(Recent_search recent_search);

    @Query("SELECT * FROM Recent_search ORDER BY date Desc LIMIT :limit ")
    List<Recent_search> getAllRecentSearch(int limit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentSearchPeopleTab(PeopleTabModel recent_search);

    @Query("SELECT * FROM PeopleTabModel ORDER BY date Desc")
    List<PeopleTabModel> getPeopleRecentSearch();

    @Query("DELETE FROM Recent_search")
    void deleteRecentSearches();

    @Query("DELETE FROM PeopleTabModel")
    void deletePeopleRecentSearches();

    @Insert
    void insertPopularSearch(List<PopularSearchResult> list);

    @Query("SELECT name FROM PopularSearchResult")
    List<String> getPopularSearchResults();

    @Query("DELETE FROM PopularSearchResult")
    void deletePopularSearches();

    @Insert
    void insertFileSearch(FileAttachmentRecentSearches fileAttachmentRecentSearches);

    @Query("DELETE FROM FileAttachmentRecentSearches")
    void deleteFileSearches();

    /**
     * Orders by the column spelled postion, highest first.
     */
    @Query("SELECT * FROM FileAttachmentRecentSearches ORDER BY postion Desc LIMIT :limit ")
    List<FileAttachmentRecentSearches> getFileSearches(int limit);

    // People in zeus databases
    @Query("SELECT * FROM People where name like :query ORDER BY name Asc LIMIT :limit OFFSET :offset ")
    List<People> getPeopleForPeopleTabOffline(String query, int limit, int offset);

    @Query("SELECT * FROM People")
    List<People> getAllPeople();

    @Query("SELECT * FROM People WHERE name LIKE :text and isActivated=1 ")
    List<People> getPeopleSearchOffline(String text);

    /**
     * Shares its name with the paged name search above, which sorts matches by name and skips
     * offset rows: limit 20 with offset 40 gives the 41st to 60th. This overload runs whatever SQL
     * the caller builds instead.
     */
    @RawQuery()
    List<People> getPeopleForPeopleTabOffline(SupportSQLiteQuery query);

    @Insert
    void insertPeople(List<People> people);

    @Query("DELETE FROM People")
    void deletePeopleList();

    /**
     * COUNT(postion) skips rows whose postion is NULL, while getNumberOfPeopleRows counts every
     * row with COUNT(*).
     */
    @Query("SELECT COUNT(postion) FROM People")
    int getPeopleCountInDb();

    @Query("SELECT * FROM People WHERE peopleId LIKE :text")
    People getpeopleOfflineByUserId(String text);

    /**
     * Same query as getpeopleOfflineByUserId; with several LIKE matches Room returns the first
     * row.
     */
    @Query("SELECT * FROM People WHERE peopleId LIKE :text")
    People getpeopleOfflineById(String text);

    /**
     * Matches peopleId with =, so unlike the LIKE lookups it uses no wildcards.
     */
    @Query("Update People SET mediumPhotoUrl = :mediumPhoto  WHERE peopleId = :peopleid")
    void updatePeopleProfilePic(String peopleid, String mediumPhoto);

    @Query("Delete FROM People where peopleId LIKE  :peopleId")
    void deletePeopleById(String peopleId);

    @Query("SELECT COUNT(postion) FROM People where name like :query")
    int getPeopleCountInDb(String query);

    @Query("SELECT COUNT(*) FROM People")
    int getNumberOfPeopleRows();

    /**
     * Works as an upsert: a People row with the same key is replaced whole, so every column takes
     * the new object's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateOrInsertPeople(People people);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHelpFeedback(HelpFeedback helpFeedback);

    @Query("SELECT * FROM HelpFeedback where position = 0")
    HelpFeedback fetchHelpFeedback();

    @Query("DELETE FROM HelpFeedback")
    void deleteHelpFeedback();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCustomFilterTable(List<CustomFilterTableZeus> customFilterTableZeusList);

    @Query("SELECT * FROM CustomFilterTableZeus")
    List<CustomFilterTableZeus> getCustomPeopleAttribute();

    @Query("DELETE FROM CustomFilterTableZeus")
    void deleteCustomFilterTable();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReviewRating(ReviewRating reviewRating);

    /**
     * The three updateReviewRating overloads differ by argument type (boolean, String, int). Each
     * changes one column of the position-0 row and changes nothing if that row was never inserted.
     */
    @Query("Update ReviewRating SET alreadyRated = :alreadyRated WHERE position = 0")
    void updateReviewRating(boolean alreadyRated);

    @Query("Update ReviewRating SET LastShownDate = :lastDate  WHERE position = 0")
    void updateReviewRating(String lastDate);


    @Query("Update ReviewRating SET shownCount = :showCount  WHERE position = 0")
    void updateReviewRating(int showCount);

    @Query("SELECT * FROM ReviewRating where position = 0")
    ReviewRating fetchReviewRating();

    @Query("DELETE FROM ReviewRating")
    void deleteReviewRating();
}
