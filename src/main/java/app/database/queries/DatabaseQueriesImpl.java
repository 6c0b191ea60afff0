package app.database.queries;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.oblalin.aurora.commons.database.core.AppDatabase;
import com.oblalin.aurora.commons.database.core.DB_Queries;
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

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import converters.DateConverter;

/**
 * Room implementation of the core database's DB_Queries. Inserts go through the shared
 * MultiTableInsertAdapter (one per table kind); queries bind every parameter and map each row's
 * columns onto the entity's fields of the same name (renamed columns listed in COLUMN_FIELDS),
 * with dates through the DateConverter and stored JSON objects through Gson.
 */
public final class DatabaseQueriesImpl implements DB_Queries {
    // Insert adapter kinds, as MultiTableInsertAdapter numbers its tables.
    private static final int RECENT_MENTIONS = 0, RECENT_TOPICS = 1, HELP_FEEDBACK = 2, REVIEW_RATING = 3,
            CUSTOM_FILTER = 4, APP_CONFIG = 5, LATEST = 6, PEOPLE = 7, FILE_SEARCHES = 8, HOME_CACHING = 9,
            POPULAR_SEARCH = 10, RECENT_SEARCH = 11, PEOPLE_TAB = 12, PEOPLE_REPLACE = 13;

    // Columns whose entity field has another name (@ColumnInfo).
    private static final Map<String, String> COLUMN_FIELDS = new HashMap<>();

    static {
        COLUMN_FIELDS.put("getErrorMessage", "errorMessage");
        COLUMN_FIELDS.put("SimpplrUserActive", "userActive");
        COLUMN_FIELDS.put("simpplrRestServicesBaseUrl", "restServicesBaseUrl");
        COLUMN_FIELDS.put("simpplrMicroServiceUrl", "microServiceUrl");
    }

    public final AppDatabase __db;
    public final DateConverter dateConverter = new DateConverter();
    private final MultiTableInsertAdapter[] adapters = new MultiTableInsertAdapter[14];
    private final Gson gson = new Gson();

    public DatabaseQueriesImpl(AppDatabase db) {
        this.__db = db;
        for (int kind = 0; kind < adapters.length; kind++) {
            adapters[kind] = new MultiTableInsertAdapter(this, db, kind);
        }
    }

    private static void bindAll(SupportSQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof String) {
                program.bindString(index, (String) arg);
            } else if (arg instanceof Boolean) {
                program.bindLong(index, ((Boolean) arg) ? 1 : 0);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else {
                program.bindLong(index, ((Number) arg).longValue());
            }
        }
    }

    /** Runs one UPDATE/DELETE in a transaction. */
    private void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement(sql);
        try {
            bindAll(stmt, args);
            __db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            try {
                stmt.close();
            } catch (Exception ignored) {
                // closing a finished statement cannot lose data
            }
        }
    }

    private void insert(int kind, Object entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            if (entity instanceof Iterable) {
                adapters[kind].insert((Iterable) entity);
            } else {
                adapters[kind].insert(entity);
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private Cursor open(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        return DBUtil.query(__db, query, false, null);
    }

    private <T> List<T> rows(Class<T> type, SupportSQLiteQuery query) {
        Cursor cursor = open(query);
        try {
            return readRows(cursor, type);
        } finally {
            cursor.close();
        }
    }

    private <T> List<T> queryList(Class<T> type, String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindAll(query, args);
        try {
            return rows(type, query);
        } finally {
            query.release();
        }
    }

    private <T> T queryOne(Class<T> type, String sql, Object... args) {
        List<T> list = queryList(type, sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    /** First column of every row, as text. */
    private List<String> queryStrings(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindAll(query, args);
        Cursor cursor = open(query);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private String queryString(String sql, Object... args) {
        List<String> list = queryStrings(sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    private int queryInt(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindAll(query, args);
        Cursor cursor = open(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private static List<Field> entityFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    own.add(f);
                }
            }
            fields.addAll(0, own);
        }
        return fields;
    }

    private Object columnValue(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == Date.class) return dateConverter.fromTimestamp(cursor.getLong(index));
        return gson.fromJson(cursor.getString(index), type);
    }

    private static Object zero(Class<?> type) {
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == boolean.class) return false;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        return null;
    }

    /**
     * Maps each row onto a new entity. Entities with a no-argument constructor get their fields
     * set; Kotlin data classes get their constructor called with the columns in property order.
     */
    private <T> List<T> readRows(Cursor cursor, Class<T> type) {
        List<Field> fields = entityFields(type);
        int[] columns = new int[fields.size()];
        for (int i = 0; i < columns.length; i++) {
            String name = fields.get(i).getName();
            int index = cursor.getColumnIndex(name);
            for (Map.Entry<String, String> e : COLUMN_FIELDS.entrySet()) {
                if (index < 0 && e.getValue().equals(name)) index = cursor.getColumnIndex(e.getKey());
            }
            columns[i] = index;
        }
        List<T> result = new ArrayList<>(cursor.getCount());
        try {
            Constructor<T> noArgs = null;
            Constructor<?> primary = null;
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (c.getParameterCount() == 0) noArgs = (Constructor<T>) c;
                else if (c.getParameterCount() == fields.size() && primary == null) primary = c;
            }
            while (cursor.moveToNext()) {
                if (noArgs != null) {
                    noArgs.setAccessible(true);
                    T row = noArgs.newInstance();
                    for (int i = 0; i < columns.length; i++) {
                        if (columns[i] < 0) continue;
                        Field f = fields.get(i);
                        Object value = columnValue(cursor, columns[i], f.getType());
                        f.set(row, value == null ? zero(f.getType()) : value);
                    }
                    result.add(row);
                } else if (primary != null) {
                    primary.setAccessible(true);
                    Object[] args = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        Class<?> t = primary.getParameterTypes()[i];
                        Object value = columns[i] < 0 ? null : columnValue(cursor, columns[i], t);
                        args[i] = value == null ? zero(t) : value;
                    }
                    result.add((T) primary.newInstance(args));
                } else {
                    throw new IllegalStateException("No way to build " + type.getName() + " from a row");
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName() + " rows", e);
        }
        return result;
    }

    @Override
    public String selectAppConfig(SupportSQLiteQuery query) {
        Cursor cursor = open(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public AppConfigTable updateOrInsertAppConfig(SupportSQLiteQuery query) {
        List<AppConfigTable> list = rows(AppConfigTable.class, query);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public String getAppConfigRoom(String key, int position) {
        return queryString("SELECT ? FROM AppConfigTable where position= ?", key, position);
    }

    @Override
    public List<String> getPopularSearchResults() {
        return queryStrings("SELECT name FROM PopularSearchResult");
    }

    @Override
    public void deletePopularSearches() {
        execute("DELETE FROM PopularSearchResult");
    }

    @Override
    public AppConfigTable getAppconfigData() {
        return queryOne(AppConfigTable.class, "SELECT * FROM AppConfigTable where position=0");
    }

    @Override
    public void deleteRecentMention() {
        execute("DELETE FROM RecentMentions");
    }

    @Override
    public void deleteCachedMention(String userId) {
        execute("DELETE FROM RecentMentions where userId LIKE  ? ", userId);
    }

    @Override
    public void deleteCachedMentionSite(String id) {
        execute("DELETE FROM RecentMentions where id LIKE  ? ", id);
    }

    @Override
    public void deleteExistingMention(String userId) {
        execute("DELETE FROM RecentMentions where userId LIKE  ? ", userId);
    }

    @Override
    public void updatePeopleProfilePic(String mediumPhoto, String peopleid) {
        execute("Update People SET mediumPhotoUrl = ?  WHERE peopleId = ?", mediumPhoto, peopleid);
    }

    @Override
    public void deleteRecentVisitedSite(String siteId) {
        execute("DELETE FROM Latest where siteId LIKE  ? ", siteId);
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
    public List<People> getPeopleSearchOffline(String text) {
        return queryList(People.class, "SELECT * FROM People WHERE name LIKE ? and isDeleted=0 and showInSimpplr!='No' and isActivated=1 and userType='Standard'", text);
    }

    @Override
    public People getpeopleOfflineByUserId(String text) {
        return queryOne(People.class, "SELECT * FROM People WHERE sfUserId LIKE ?", text);
    }

    @Override
    public People getpeopleOfflineById(String text) {
        return queryOne(People.class, "SELECT * FROM People WHERE peopleId LIKE ?", text);
    }

    @Override
    public List<RecentMentions> getAllMentions(int limit) {
        return queryList(RecentMentions.class, "SELECT * FROM RecentMentions ORDER BY date Desc LIMIT ? ", limit);
    }

    @Override
    public List<RecentMentions> getAllMentionsSuggestions(int limit) {
        return queryList(RecentMentions.class, "SELECT * FROM RecentMentions LIMIT ? ", limit);
    }

    @Override
    public List<Recent_search> getAllRecentSearch(int limit) {
        return queryList(Recent_search.class, "SELECT * FROM Recent_search ORDER BY date Desc LIMIT ? ", limit);
    }

    @Override
    public List<People> getAllPeople() {
        return queryList(People.class, "SELECT * FROM People");
    }

    @Override
    public List<RecentTopics> getAllTopics(int limit) {
        return queryList(RecentTopics.class, "SELECT * FROM RecentTopics ORDER BY date Desc LIMIT ? ", limit);
    }

    @Override
    public List<Latest> getRecentlyVisitedSites(int limit) {
        return queryList(Latest.class, "SELECT * FROM Latest ORDER BY date Desc LIMIT ?", limit);
    }

    @Override
    public void insertAllMentions(List<RecentMentions> recentMentions) {
        insert(RECENT_MENTIONS, recentMentions);
    }

    @Override
    public void insertRecentMentions(RecentMentions recent_mention) {
        insert(RECENT_MENTIONS, recent_mention);
    }

    @Override
    public void insertPeople(List<People> peopleMentions) {
        insert(PEOPLE, peopleMentions);
    }

    @Override
    public List<People> getPeopleForPeopleTabOffline(SupportSQLiteQuery query) {
        return rows(People.class, query);
    }

    @Override
    public int getNumberOfPeopleRows() {
        return queryInt("SELECT COUNT(*) FROM People");
    }

    @Override
    public List<People> getPeopleForPeopleTabOffline(String query, int limit, int offset) {
        return queryList(People.class, "SELECT * FROM People where name like ? ORDER BY name Asc LIMIT ? OFFSET ? ", query, limit, offset);
    }

    @Override
    public List<People> getPeopleForPeopleTabOfflineSegment(String query, String segmentIdvalue, int limit, int offset) {
        return queryList(People.class, "SELECT * FROM People where name like ? and segmentId like ? ORDER BY name Asc LIMIT ? OFFSET ? ", query, segmentIdvalue, limit, offset);
    }

    @Override
    public int getPeopleCountInDb(String query) {
        return queryInt("SELECT COUNT(postion) FROM People where name like ?", query);
    }

    @Override
    public int getPeopleCountInDb() {
        return queryInt("SELECT COUNT(postion) FROM People");
    }

    @Override
    public void insertRecentSearch(Recent_search recent_search) {
        insert(RECENT_SEARCH, recent_search);
    }

    @Override
    public void insertAppConfig(AppConfigTable appConfigTable) {
        insert(APP_CONFIG, appConfigTable);
    }

    @Override
    public void insertCachingData(HomeCaching caching) {
        insert(HOME_CACHING, caching);
    }

    @Override
    public void updateOrInsertPeople(People people) {
        insert(PEOPLE_REPLACE, people);
    }

    @Override
    public void deleteRecentSearches() {
        execute("DELETE FROM Recent_search");
    }

    @Override
    public void deleteRecentTopics() {
        execute("DELETE FROM RecentTopics");
    }

    @Override
    public void deletePeopleById(String peopleId) {
        execute("Delete FROM People where peopleId LIKE  ?", peopleId);
    }

    @Override
    public void deletePeopleList() {
        execute("DELETE FROM People");
    }

    @Override
    public void insertRecentTopics(RecentTopics recentTopic) {
        insert(RECENT_TOPICS, recentTopic);
    }

    @Override
    public void deleteCachedTopic(String name) {
        execute("DELETE FROM RecentTopics where name LIKE  ? ", name);
    }

    @Override
    public void insertReviewRating(ReviewRating reviewRating) {
        insert(REVIEW_RATING, reviewRating);
    }

    @Override
    public ReviewRating fetchReviewRating() {
        return queryOne(ReviewRating.class, "SELECT * FROM ReviewRating where position = 0");
    }

    @Override
    public void updateReviewRating(String lastDate) {
        execute("Update ReviewRating SET LastShownDate = ?  WHERE position = 0", lastDate);
    }

    @Override
    public void updateReviewRating(boolean alreadyRated) {
        execute("Update ReviewRating SET alreadyRated = ? WHERE position = 0", alreadyRated);
    }

    @Override
    public void updateReviewRating(int showCount) {
        execute("Update ReviewRating SET shownCount = ?  WHERE position = 0", showCount);
    }

    @Override
    public void deleteReviewRating() {
        execute("DELETE FROM ReviewRating");
    }

    @Override
    public void insertHelpFeedback(HelpFeedback helpFeedback) {
        insert(HELP_FEEDBACK, helpFeedback);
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
    public String getCachingData(String dataType) {
        return queryString("SELECT dataJson FROM HomeCaching where type like ?", dataType);
    }

    @Override
    public void saveCustomFilterTable(List<CustomFilterTable> customFilterTableList) {
        insert(CUSTOM_FILTER, customFilterTableList);
    }

    @Override
    public void deleteCustomFilterTable() {
        execute("DELETE FROM CustomFilterTable");
    }

    @Override
    public List<CustomFilterTable> getCustomPeopleAttibute() {
        return queryList(CustomFilterTable.class, "SELECT * FROM CustomFilterTable");
    }

    @Override
    public String getUserEmail(String userId) {
        return queryString("SELECT email FROM People where peopleId like ?", userId);
    }

    @Override
    public List<PeopleTabModel> getPeopleRecentSearch() {
        return queryList(PeopleTabModel.class, "SELECT * FROM PeopleTabModel ORDER BY date Desc");
    }

    @Override
    public void deletePeopleRecentSearches() {
        execute("DELETE FROM PeopleTabModel");
    }

    @Override
    public List<FileAttachmentRecentSearches> getFileSearches(int limit) {
        return queryList(FileAttachmentRecentSearches.class, "SELECT * FROM FileAttachmentRecentSearches ORDER BY postion Desc LIMIT ? ", limit);
    }

    @Override
    public void insertRecentSearchPeopleTab(PeopleTabModel recent_mention) {
        insert(PEOPLE_TAB, recent_mention);
    }

    @Override
    public void insertFileSearch(FileAttachmentRecentSearches recent_file_mention) {
        insert(FILE_SEARCHES, recent_file_mention);
    }

    @Override
    public void insertPopularSearch(List<PopularSearchResult> peopleMentions) {
        insert(POPULAR_SEARCH, peopleMentions);
    }

    @Override
    public void deleteFileSearches() {
        execute("DELETE FROM FileAttachmentRecentSearches");
    }

    @Override
    public void insertRecentVisitedSites(Latest peopleMentions) {
        insert(LATEST, peopleMentions);
    }
}
