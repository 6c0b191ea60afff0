/*
 * Implements each DB_Queries method with one call into the RoomQueries helpers. Reads use
 * queryList, queryOne, queryString(s) or queryInt with the SQL written here, deletes and updates
 * use execute, and inserts use insert with the MultiInsertAdapter picked by a kind constant. The
 * adapters are built once in the constructor with a reference back to this object and indexed by
 * the constants below, so each constant must keep selecting the adapter built for its kind.
 * Methods that take a SupportSQLiteQuery run a query the caller built.
 */
package app.database.queries2;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.oblalin.aurora.commons.database.core.tables.HelpFeedback;
import com.oblalin.aurora.commons.database.core.tables.ReviewRating;
import com.oblalin.aurora.commons.database.zeus.AppDatabase;
import com.oblalin.aurora.commons.database.zeus.DB_Queries;
import com.oblalin.aurora.commons.database.zeus.tables.AppConfigTable;
import com.oblalin.aurora.commons.database.zeus.tables.CustomFilterTableZeus;
import com.oblalin.aurora.commons.database.zeus.tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;
import com.oblalin.aurora.commons.database.zeus.tables.People;
import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel;
import com.oblalin.aurora.commons.database.zeus.tables.PopularSearchResult;
import com.oblalin.aurora.commons.database.zeus.tables.RecentMentions;
import com.oblalin.aurora.commons.database.zeus.tables.RecentTopics;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;

import java.util.List;

import app.database.queries.RoomQueries;
import converters.DateConverter;

/**
 * Room implementation of the zeus database's DB_Queries. Inserts go through the shared
 * MultiInsertAdapter, one per table kind.
 */
public final class DbQueriesImpl extends RoomQueries implements DB_Queries {
    // Insert adapter kinds, as MultiInsertAdapter numbers its tables.
    private static final int RECENT_MENTIONS = 0, RECENT_TOPICS = 1, HELP_FEEDBACK = 2, REVIEW_RATING = 3,
            CUSTOM_FILTER = 4, APP_CONFIG = 5, LATEST = 6, PEOPLE = 7, FILE_SEARCHES = 8, HOME_CACHING = 9,
            POPULAR_SEARCH = 10, RECENT_SEARCH = 11, PEOPLE_TAB = 12, PEOPLE_REPLACE = 13;

    /**
     * The same database passed to super, kept here with its AppDatabase type.
     */
    public final AppDatabase __db;
    // The date converter the insert adapters bind dates with.
    public final DateConverter converters = dateConverter;
    /**
     * One adapter per kind constant; the length must stay above the highest constant, 13.
     */
    private final MultiInsertAdapter[] adapters = new MultiInsertAdapter[14];

    /**
     * super runs first, then the converters and adapters initializers, then this body, so every
     * adapter receives a this whose converters field is already set. Kind k gets new
     * MultiInsertAdapter(this, db, k); adapters[PEOPLE], for example, is built with kind 7.
     */
    public DbQueriesImpl(AppDatabase db) {
        super(db);
        this.__db = db;
        for (int kind = 0; kind < adapters.length; kind++) {
            adapters[kind] = new MultiInsertAdapter(this, db, kind);
        }
    }

    @Override
    public List<Latest> getRecentlyVisitedSites(int limit) {
        // Returns rows newest first by the stored date; limit caps the row count, and SQLite
        // treats a negative LIMIT as no limit.
        return queryList(Latest.class, "SELECT * FROM Latest ORDER BY date Desc LIMIT ?", limit);
    }

    @Override
    public void insertRecentVisitedSites(Latest recentsites) {
        insert(adapters[LATEST], recentsites);
    }

    @Override
    public void deleteRecentVisitedSite(String siteId) {
        // LIKE with the id as the pattern matches equal text regardless of ASCII case, and any %
        // or _ in siteId acts as a wildcard; the same holds for the other LIKE deletes and lookups
        // below.
        execute("DELETE FROM Latest where siteId LIKE  ? ", siteId);
    }

    @Override
    public void insertRecentMentions(RecentMentions recentMentions) {
        insert(adapters[RECENT_MENTIONS], recentMentions);
    }

    @Override
    public List<RecentMentions> getAllMentions(int limit) {
        return queryList(RecentMentions.class, "SELECT * FROM RecentMentions ORDER BY date Desc LIMIT ? ", limit);
    }

    @Override
    public void insertAllMentions(List<RecentMentions> list) {
        // A list takes insert's Iterable branch, so all the mentions are stored in one
        // transaction.
        insert(adapters[RECENT_MENTIONS], list);
    }

    @Override
    public List<RecentMentions> getAllMentionsSuggestions(int limit) {
        // There is no ORDER BY, so SQLite decides which rows fall within the limit.
        return queryList(RecentMentions.class, "SELECT * FROM RecentMentions LIMIT ? ", limit);
    }

    @Override
    public void deleteCachedMention(String userId) {
        execute("DELETE FROM RecentMentions where userId LIKE  ? ", userId);
    }

    @Override
    public void deleteExistingMention(String userId) {
        // Runs the same statement as deleteCachedMention.
        execute("DELETE FROM RecentMentions where userId LIKE  ? ", userId);
    }

    @Override
    public void deleteRecentMention() {
        // Clears the whole table; no arguments are bound.
        execute("DELETE FROM RecentMentions");
    }

    @Override
    public void insertRecentTopics(RecentTopics recentTopics) {
        insert(adapters[RECENT_TOPICS], recentTopics);
    }

    @Override
    public List<RecentTopics> getAllTopics(int limit) {
        return queryList(RecentTopics.class, "SELECT * FROM RecentTopics ORDER BY date Desc LIMIT ? ", limit);
    }

    @Override
    public void deleteCachedTopic(String name) {
        execute("DELETE FROM RecentTopics where name LIKE  ? ", name);
    }

    @Override
    public void deleteRecentTopics() {
        execute("DELETE FROM RecentTopics");
    }

    @Override
    public void insertCachingData(HomeCaching cachingData) {
        insert(adapters[HOME_CACHING], cachingData);
    }

    @Override
    public String getCachingData(String dataType) {
        // Returns only the dataJson text of the first matching row, or null when no row matches or
        // the value is NULL.
        return queryString("SELECT dataJson FROM HomeCaching where type like ?", dataType);
    }

    @Override
    public void deleteCachingList(String type) {
        execute("DELETE FROM HomeCaching where type LIKE  ? ", type);
    }

    @Override
    public void deleteCachingListAll() {
        execute("DELETE FROM HomeCaching");
    }

    @Override
    public void insertAppConfig(AppConfigTable appConfig) {
        insert(adapters[APP_CONFIG], appConfig);
    }

    @Override
    public AppConfigTable updateOrInsertAppConfig(SupportSQLiteQuery query) {
        // Only reads: it runs the caller's query and maps the first row, or returns null; nothing
        // is inserted or updated here.
        List<AppConfigTable> list = rows(AppConfigTable.class, query);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public String selectAppConfig(SupportSQLiteQuery query) {
        Cursor cursor = open(query);
        try {
            // Returns the first column of the first row, or null when the query returns nothing or
            // NULL; the cursor is closed either way.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public AppConfigTable getAppconfigData() {
        // The configuration is the row whose position is 0.
        return queryOne(AppConfigTable.class, "SELECT * FROM AppConfigTable where position=0");
    }

    @Override
    public String getAppConfigRoom(String key, int position) {
        // key is written into the SQL text as the selected column name, so it must name a column
        // of AppConfigTable; only position is bound.
        return queryString("SELECT " + key + " FROM AppConfigTable where position= ?", position);
    }

    @Override
    public void insertRecentSearch(Recent_search recent_search) {
        insert(adapters[RECENT_SEARCH], recent_search);
    }

    @Override
    public List<Recent_search> getAllRecentSearch(int limit) {
        return queryList(Recent_search.class, "SELECT * FROM Recent_search ORDER BY date Desc LIMIT ? ", limit);
    }

    @Override
    public void insertRecentSearchPeopleTab(PeopleTabModel recent_search) {
        insert(adapters[PEOPLE_TAB], recent_search);
    }

    @Override
    public List<PeopleTabModel> getPeopleRecentSearch() {
        // Returns every row, newest first, with no limit.
        return queryList(PeopleTabModel.class, "SELECT * FROM PeopleTabModel ORDER BY date Desc");
    }

    @Override
    public void deleteRecentSearches() {
        execute("DELETE FROM Recent_search");
    }

    @Override
    public void deletePeopleRecentSearches() {
        execute("DELETE FROM PeopleTabModel");
    }

    @Override
    public void insertPopularSearch(List<PopularSearchResult> list) {
        insert(adapters[POPULAR_SEARCH], list);
    }

    @Override
    public List<String> getPopularSearchResults() {
        // Returns each row's name in the order SQLite gives them; NULL names come back as null
        // elements.
        return queryStrings("SELECT name FROM PopularSearchResult");
    }

    @Override
    public void deletePopularSearches() {
        execute("DELETE FROM PopularSearchResult");
    }

    @Override
    public void insertFileSearch(FileAttachmentRecentSearches fileAttachmentRecentSearches) {
        insert(adapters[FILE_SEARCHES], fileAttachmentRecentSearches);
    }

    @Override
    public void deleteFileSearches() {
        execute("DELETE FROM FileAttachmentRecentSearches");
    }

    @Override
    public List<FileAttachmentRecentSearches> getFileSearches(int limit) {
        // Sorts by highest postion first; postion is the auto-increment key, so the most recently
        // inserted searches come first.
        return queryList(FileAttachmentRecentSearches.class, "SELECT * FROM FileAttachmentRecentSearches ORDER BY postion Desc LIMIT ? ", limit);
    }

    @Override
    public List<People> getPeopleForPeopleTabOffline(String query, int limit, int offset) {
        // query is a LIKE pattern, so the caller supplies any wildcards. Arguments bind in
        // placeholder order: ("a%", 20, 40) returns names starting with a, sorted by name, rows 41
        // to 60.
        return queryList(People.class, "SELECT * FROM People where name like ? ORDER BY name Asc LIMIT ? OFFSET ? ", query, limit, offset);
    }

    @Override
    public List<People> getAllPeople() {
        return queryList(People.class, "SELECT * FROM People");
    }

    @Override
    public List<People> getPeopleSearchOffline(String text) {
        // Returns only rows whose isActivated is 1.
        return queryList(People.class, "SELECT * FROM People WHERE name LIKE ? and isActivated=1 ", text);
    }

    @Override
    public List<People> getPeopleForPeopleTabOffline(SupportSQLiteQuery query) {
        return rows(People.class, query);
    }

    @Override
    public void insertPeople(List<People> people) {
        insert(adapters[PEOPLE], people);
    }

    @Override
    public void deletePeopleList() {
        execute("DELETE FROM People");
    }

    @Override
    public int getPeopleCountInDb() {
        // postion is NOT NULL, so COUNT(postion) equals the row count that getNumberOfPeopleRows
        // gets with COUNT(*).
        return queryInt("SELECT COUNT(postion) FROM People");
    }

    @Override
    public People getpeopleOfflineByUserId(String text) {
        // Returns the first matching row or null; getpeopleOfflineById runs the same query.
        return queryOne(People.class, "SELECT * FROM People WHERE peopleId LIKE ?", text);
    }

    @Override
    public People getpeopleOfflineById(String text) {
        return queryOne(People.class, "SELECT * FROM People WHERE peopleId LIKE ?", text);
    }

    @Override
    public void updatePeopleProfilePic(String peopleid, String mediumPhoto) {
        // mediumPhoto binds to the first placeholder and peopleid to the second, matching their
        // order in the SQL.
        execute("Update People SET mediumPhotoUrl = ?  WHERE peopleId = ?", mediumPhoto, peopleid);
    }

    @Override
    public void deletePeopleById(String peopleId) {
        execute("Delete FROM People where peopleId LIKE  ?", peopleId);
    }

    @Override
    public int getPeopleCountInDb(String query) {
        return queryInt("SELECT COUNT(postion) FROM People where name like ?", query);
    }

    @Override
    public int getNumberOfPeopleRows() {
        return queryInt("SELECT COUNT(*) FROM People");
    }

    @Override
    public void updateOrInsertPeople(People people) {
        // Uses the PEOPLE_REPLACE adapter kind, not the PEOPLE kind that insertPeople uses.
        insert(adapters[PEOPLE_REPLACE], people);
    }

    @Override
    public void insertHelpFeedback(HelpFeedback helpFeedback) {
        insert(adapters[HELP_FEEDBACK], helpFeedback);
    }

    @Override
    public HelpFeedback fetchHelpFeedback() {
        return queryOne(HelpFeedback.class, "SELECT * FROM HelpFeedback where position = 0");
    }

    @Override
    public void deleteHelpFeedback() {
        execute("DELETE FROM HelpFeedback");
    }

    @Override
    public void saveCustomFilterTable(List<CustomFilterTableZeus> customFilterTableZeusList) {
        insert(adapters[CUSTOM_FILTER], customFilterTableZeusList);
    }

    @Override
    public List<CustomFilterTableZeus> getCustomPeopleAttribute() {
        return queryList(CustomFilterTableZeus.class, "SELECT * FROM CustomFilterTableZeus");
    }

    @Override
    public void deleteCustomFilterTable() {
        execute("DELETE FROM CustomFilterTableZeus");
    }

    @Override
    public void insertReviewRating(ReviewRating reviewRating) {
        insert(adapters[REVIEW_RATING], reviewRating);
    }

    @Override
    public void updateReviewRating(boolean alreadyRated) {
        // The boolean binds as 1 or 0. Each updateReviewRating overload changes one column of the
        // position 0 row and changes nothing when that row is absent.
        execute("Update ReviewRating SET alreadyRated = ? WHERE position = 0", alreadyRated);
    }

    @Override
    public void updateReviewRating(String lastDate) {
        execute("Update ReviewRating SET LastShownDate = ?  WHERE position = 0", lastDate);
    }

    @Override
    public void updateReviewRating(int showCount) {
        // showCount binds as a long.
        execute("Update ReviewRating SET shownCount = ?  WHERE position = 0", showCount);
    }

    @Override
    public ReviewRating fetchReviewRating() {
        return queryOne(ReviewRating.class, "SELECT * FROM ReviewRating where position = 0");
    }

    @Override
    public void deleteReviewRating() {
        execute("DELETE FROM ReviewRating");
    }
}
