/*
 * Runs one prepared Room query against the parent DAO's database and turns the cursor rows into a
 * list, with levelOfDetail choosing the row mapping: 0 builds Recent_search objects, 1 collects
 * the first column as strings, and any other value builds People objects. call() is the entry
 * point, so the task can run wherever a Callable is accepted. Every branch wraps the read in a
 * Sentry child span when a span is active, closes the cursor on success and failure alike, and
 * marks the span as an internal error before rethrowing. The statement is released when the object
 * is finalized.
 */
package app.database.queries;

import android.database.Cursor;

import app.callbacks5.AppDatabase2;
import app.callbacks5.SqlQuery;

import com.oblalin.aurora.commons.database.core.tables.People;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import utils.AppUtils;


import converters.DateConverter;
import dao.DBQueriesDaoImpl;

public final class DatabaseQueryTask implements Callable {
    /**
     * Set once in the constructor; values other than 0 and 1 all fall through to queryPeople.
     */
    public final int levelOfDetail;
    /**
     * Supplies the database handle plus the dateConverter and appUtils used while mapping rows.
     */
    public final DBQueriesDaoImpl parent;
    /**
     * Owned by this task in that finalize calls release() on it once the task is collected.
     */
    public final SqlQuery statement;

    /**
     * Handles modes 0 and 1 directly and hands any other mode to queryPeople, so it returns the
     * same list call() would.
     */
    public final ArrayList queryRows() {
        int i = this.levelOfDetail;
        ArrayList arrayList = null;
        SqlQuery query = this.statement;
        DBQueriesDaoImpl dBQueriesDaoImpl = this.parent;
        switch (i) {
            case 0:
                ISpan activeSpan = Sentry.getSpan();
                // The child span exists only when a span is already active on the current Sentry
                // scope; every later span call is guarded for null.
                ISpan startChild = activeSpan != null ? activeSpan.startChild("db", "com.oblalin.aurora.commons.database.core.DBQueriesDao") : null;
                // Room's DBUtil.query with maybeCopy false and no cancellation signal returns a
                // live cursor, which this method must close on every path.
                Cursor cursorQuery = DBUtil.query((AppDatabase2) dBQueriesDaoImpl.database, query, false, null);
                try {
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the result
                        // lacks any of these columns, so the SQL must select all eleven; that
                        // throw is caught below, marks the span and is rethrown.
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                        int nameTypeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name_type");
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
                        int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "contentId");
                        int recentOrLocalIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isRecent_orlocal");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
                        int imgIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "img");
                        int siteIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "siteId");
                        int peopleIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "peopleId");
                        int startsAtIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "startsAt");
                        int accessIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "access");
                        // Presized to the row count so adding rows never grows the list; an empty
                        // result returns an empty list, not null.
                        arrayList = new ArrayList(cursorQuery.getCount());
                        // The cursor starts before the first row, so the loop visits each row once
                        // and stops when moveToNext returns false past the last.
                        while (cursorQuery.moveToNext()) {
                            Recent_search recentSearch = new Recent_search();
                            // name, contentId, siteId, peopleId and startsAt turn SQL NULL into
                            // "", while name_type, type, img and access keep null; for example a
                            // row with NULL name and NULL img gives name "" and img null.
                            String name = cursorQuery.isNull(nameIndex) ? null : cursorQuery.getString(nameIndex);
                            if (name == null) {
                                name = "";
                            }
                            recentSearch.name = name;
                            recentSearch.name_type = cursorQuery.isNull(nameTypeIndex) ? null : cursorQuery.getString(nameTypeIndex);
                            // The epoch timestamp is boxed so a NULL column reaches the converter
                            // as null rather than 0.
                            Long timestamp = cursorQuery.isNull(dateIndex) ? null : Long.valueOf(cursorQuery.getLong(dateIndex));
                            recentSearch.date = dBQueriesDaoImpl.dateConverter.fromTimestamp(timestamp);
                            String contentId = cursorQuery.isNull(contentIdIndex) ? null : cursorQuery.getString(contentIdIndex);
                            if (contentId == null) {
                                contentId = "";
                            }
                            recentSearch.contentId = contentId;
                            // Stored as an integer; any nonzero value maps to true.
                            recentSearch.isRecent_orlocal = cursorQuery.getInt(recentOrLocalIndex) != 0;
                            // type goes through setType rather than a direct field write, so
                            // whatever that setter does applies to the raw column string, null
                            // included.
                            recentSearch.setType(cursorQuery.isNull(typeIndex) ? null : cursorQuery.getString(typeIndex));
                            recentSearch.img = cursorQuery.isNull(imgIndex) ? null : cursorQuery.getString(imgIndex);
                            String siteId = cursorQuery.isNull(siteIdIndex) ? null : cursorQuery.getString(siteIdIndex);
                            if (siteId == null) {
                                siteId = "";
                            }
                            recentSearch.siteId = siteId;
                            String peopleId = cursorQuery.isNull(peopleIdIndex) ? null : cursorQuery.getString(peopleIdIndex);
                            if (peopleId == null) {
                                peopleId = "";
                            }
                            recentSearch.peopleId = peopleId;
                            String startsAt = cursorQuery.isNull(startsAtIndex) ? null : cursorQuery.getString(startsAtIndex);
                            if (startsAt == null) {
                                startsAt = "";
                            }
                            recentSearch.startsAt = startsAt;
                            recentSearch.access = cursorQuery.isNull(accessIndex) ? null : cursorQuery.getString(accessIndex);
                            arrayList.add(recentSearch);
                        }
                    } catch (Exception e2) {
                        // Only records the failure on the span; the cursor is closed and the span
                        // finished in the outer catch.
                        if (startChild != null) {
                            startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                            startChild.setThrowable(e2);
                        }
                        throw e2;
                    }
                } catch (Throwable t2) {
                    // Runs for every failure, including non-Exception throwables that skip the
                    // inner catch; finish() without a status keeps INTERNAL_ERROR when the inner
                    // catch set it.
                    cursorQuery.close();
                    if (startChild != null) {
                        startChild.finish();
                    }
                    throw t2;
                }
                // Success path: the cursor is closed first, then the span ends as OK.
                cursorQuery.close();
                if (startChild != null) {
                    startChild.finish(SpanStatus.OK);
                }
                return arrayList;
            case 1:
                // Mode 1 repeats the span and cursor steps of mode 0 but looks up no column names.
                ISpan span = Sentry.getSpan();
                ISpan spanStartChild = span != null ? span.startChild("db", "com.oblalin.aurora.commons.database.core.DBQueriesDao") : null;
                Cursor cursor = DBUtil.query((AppDatabase2) dBQueriesDaoImpl.database, query, false, null);
                try {
                    try {
                        // Reads only column 0, so any further selected columns are ignored; nulls
                        // stay as null elements, so rows "a" and NULL give ["a", null].
                        arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                        }
                    } catch (Exception e3) {
                        if (spanStartChild != null) {
                            spanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                            spanStartChild.setThrowable(e3);
                        }
                        throw e3;
                    }
                } catch (Throwable t3) {
                    cursor.close();
                    if (spanStartChild != null) {
                        spanStartChild.finish();
                    }
                    throw t3;
                }
                cursor.close();
                if (spanStartChild != null) {
                    spanStartChild.finish(SpanStatus.OK);
                }
                return arrayList;
            default:
                // Reached only when queryRows is called directly with a mode other than 0 or 1;
                // call() sends those modes straight to queryPeople.
                return queryPeople();
        }
    }

    /**
     * i becomes levelOfDetail; the query is only stored here and runs when call() executes it.
     */
    public DatabaseQueryTask(DBQueriesDaoImpl dBQueriesDaoImpl, SqlQuery query, int i) {
        this.levelOfDetail = i;
        this.parent = dBQueriesDaoImpl;
        this.statement = query;
    }

    /**
     * Same span and cursor lifecycle as queryRows, mapping each row into a People object read from
     * thirty-three columns.
     */
    private ArrayList queryPeople() {
        ISpan spanStartChild;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            spanStartChild = span.startChild("db", "com.oblalin.aurora.commons.database.core.DBQueriesDao");
        } else {
            spanStartChild = null;
        }
        DBQueriesDaoImpl dbQueriesDao = this.parent;
        // statement is the same object finalize later releases; it is run here without copying the
        // cursor.
        Cursor cursor = DBUtil.query((AppDatabase2) dbQueriesDao.database, this.statement, false, null);
        ArrayList arrayList;
        try {
            try {
                // Every one of these columns must be present in the result, and the lookup uses
                // "postion" exactly as written; a missing column throws IllegalArgumentException
                // before any row is read.
                int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postion");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "street");
                int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int smallPhotoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smallPhotoUrl");
                int sfUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sfUserId");
                int phoneExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneExtension");
                int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                int peopleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peopleId");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
                int mediumPhotoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediumPhotoUrl");
                int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                int isFollowingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
                int isUnlistedManagerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlistedManager");
                int isAppManagerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAppManager");
                int isSysAdminIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSysAdmin");
                int isFavoritedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorited");
                int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
                int isActivatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActivated");
                int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "department");
                int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                int canFollowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canFollow");
                int canFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canFavorite");
                int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
                int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                int showInAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showInSimpplr");
                int segmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "segmentId");
                int videoCallUsernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCallUsername");
                int videoCallProviderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCallProvider");
                int coverImageFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverImageFile");
                // Presized to getCount(); a query with no rows yields an empty list.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    People people = new People();
                    people.itemId = cursor.getInt(positionIndex);
                    people.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                    people.setStreet(cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex));
                    people.setState(cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex));
                    people.setSmallPhotoUrl(cursor.isNull(smallPhotoUrlIndex) ? null : cursor.getString(smallPhotoUrlIndex));
                    people.setSfUserId(cursor.isNull(sfUserIdIndex) ? null : cursor.getString(sfUserIdIndex));
                    people.setPhoneExtension(cursor.isNull(phoneExtensionIndex) ? null : cursor.getString(phoneExtensionIndex));
                    people.setPhone(cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex));
                    people.setPeopleId(cursor.isNull(peopleIdIndex) ? null : cursor.getString(peopleIdIndex));
                    people.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                    people.setMobile(cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex));
                    people.setMediumPhotoUrl(cursor.isNull(mediumPhotoUrlIndex) ? null : cursor.getString(mediumPhotoUrlIndex));
                    people.setLocation(cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex));
                    // z starts true and is cleared only when isActivated is 0, which gives the
                    // same nonzero-is-true rule as the other flags.
                    boolean z = true;
                    people.setFollowing(cursor.getInt(isFollowingIndex) != 0);
                    people.setUnlistedManager(cursor.getInt(isUnlistedManagerIndex) != 0);
                    people.setAppManager(cursor.getInt(isAppManagerIndex) != 0);
                    people.setSysAdmin(cursor.getInt(isSysAdminIndex) != 0);
                    people.setFavorited(cursor.getInt(isFavoritedIndex) != 0);
                    people.setDeleted(cursor.getInt(isDeletedIndex) != 0);
                    if (cursor.getInt(isActivatedIndex) == 0) {
                        z = false;
                    }
                    people.setActivated(z);
                    people.setEmail(cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
                    people.setDepartment(cursor.isNull(departmentIndex) ? null : cursor.getString(departmentIndex));
                    people.setCountry(cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex));
                    people.setCity(cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex));
                    people.setCanFollow(cursor.getInt(canFollowIndex) != 0);
                    people.setCanFavorite(cursor.getInt(canFavoriteIndex) != 0);
                    people.setAbout(cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex));
                    people.setUserType(cursor.isNull(userTypeIndex) ? null : cursor.getString(userTypeIndex));
                    people.setShowInApp(cursor.isNull(showInAppIndex) ? null : cursor.getString(showInAppIndex));
                    people.setSegmentId(cursor.isNull(segmentIdIndex) ? null : cursor.getString(segmentIdIndex));
                    people.setVideoCallUsername(cursor.isNull(videoCallUsernameIndex) ? null : cursor.getString(videoCallUsernameIndex));
                    people.setVideoCallProvider(cursor.isNull(videoCallProviderIndex) ? null : cursor.getString(videoCallProviderIndex));
                    String string = cursor.isNull(coverImageFileIndex) ? null : cursor.getString(coverImageFileIndex);
                    // Dereferences the appUtils instance, so a null field throws
                    // NullPointerException here even though parseCoverImageFile is a static call
                    // on the raw, possibly null, column string.
                    dbQueriesDao.appUtils.getClass();
                    people.setCoverImageFile(AppUtils.parseCoverImageFile(string));
                    arrayList.add(people);
                }
            } catch (Exception e2) {
                if (spanStartChild != null) {
                    spanStartChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    spanStartChild.setThrowable(e2);
                }
                throw e2;
            }
        } catch (Throwable t2) {
            // Failure path mirrors queryRows: the cursor is closed and the span finished before
            // the throwable propagates.
            cursor.close();
            if (spanStartChild != null) {
                spanStartChild.finish();
            }
            throw t2;
        }
        cursor.close();
        if (spanStartChild != null) {
            spanStartChild.finish(SpanStatus.OK);
        }
        return arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // This dispatch and the default in queryRows agree, so a given mode maps rows the same way
        // whichever method is called.
        switch (this.levelOfDetail) {
            case 0:
            case 1:
                return queryRows();
            default:
                return queryPeople();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Both branches do the same thing: the statement is released whatever the mode, and only
        // once the garbage collector finalizes this task, so release timing is not under the
        // caller's control.
        switch (this.levelOfDetail) {
            case 0:
                this.statement.release();
                break;
            default:
                this.statement.release();
                break;
        }
    }
}
