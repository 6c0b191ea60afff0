/*
 * Reads and writes two Room tables, NewsletterPollingData and awareness_check, through one
 * database handle. The constructor maps its kind to a variant of MultiTableInsertAdapter and
 * SharedDeleteStatement, and that variant fixes which SQL the shared delete statement runs. So the
 * delete and insert methods behave according to the kind the object was built with. Each
 * synchronous method calls assertNotMainThread first and wraps its writes in a transaction that is
 * marked successful only after the write returns. The newsletter read and delete also report to a
 * Sentry child span whenever one is active.
 */
package app.database.insert;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblalin.aurora.commons.database.common.dao.NewsLetterDao;
import com.oblalin.aurora.commons.database.core.dao.AwarenessCheckDao;
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity;
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData;

import io.sentry.ISpan;
import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import app.core.session.DispatchingCallable;
import app.callbacks5.AppDatabase2;
import androidx.room.EntityInsertionAdapter;
import app.callbacks5.SqlQuery;

import kotlin.coroutines.Continuation;


public final class AwarenessCheckDaoImpl implements NewsLetterDao, AwarenessCheckDao {
    // Selects which adapters the constructor creates.
    public final int kind;
    public final AppDatabase2 __db;
    /**
     * With kind 0 this runs DELETE FROM NewsletterPollingData; with kind 1 or 2 it deletes from
     * awareness_check by contentId, per SharedDeleteStatement variants 0, 2 and 3.
     */
    public final SharedDeleteStatement __deleteStatement;
    /**
     * Insertion adapter used by insertAwarenessData; its variant follows the same kind mapping as
     * the delete statement.
     */
    public final MultiTableInsertAdapter __insertionAdapterOfAwarenessTableEntity;

    /**
     * Kind 1 yields variant 2 and kind 2 yields variant 3, so both build the awareness_check
     * delete. Any other kind, such as 0 or 7, falls to variant 0 and the NewsletterPollingData
     * delete.
     */
    public AwarenessCheckDaoImpl(AppDatabase2 appDatabase2, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.__db = appDatabase2;
                this.__insertionAdapterOfAwarenessTableEntity = new MultiTableInsertAdapter(this, appDatabase2, 2);
                this.__deleteStatement = new SharedDeleteStatement(this, appDatabase2, 2);
                return;
            case 2:
                this.__db = appDatabase2;
                this.__insertionAdapterOfAwarenessTableEntity = new MultiTableInsertAdapter(this, appDatabase2, 3);
                this.__deleteStatement = new SharedDeleteStatement(this, appDatabase2, 3);
                return;
            default:
                this.__db = appDatabase2;
                this.__insertionAdapterOfAwarenessTableEntity = new MultiTableInsertAdapter(this, appDatabase2, 0);
                this.__deleteStatement = new SharedDeleteStatement(this, appDatabase2, 0);
                return;
        }
    }

    @Override
    public final void deleteNewsletterPollingTable() {
        // A child span is created only when Sentry reports an active span; otherwise every span
        // call below is skipped through the null checks.
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db", "com.oblalin.aurora.commons.database.common.dao.NewsLetterDao");
        }
        AppDatabase2 appDatabase2 = this.__db;
        appDatabase2.assertNotMainThread();
        SharedSQLiteStatement deleteStatement = this.__deleteStatement;
        // Acquired before the transaction and released in the finally block after endTransaction,
        // so the compiled statement is handed back for reuse on success and on failure alike.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        appDatabase2.beginTransaction();
        try {
            try {
                statement.executeUpdateDelete();
                // The transaction is marked only after the delete runs. If executeUpdateDelete
                // throws, endTransaction closes the transaction without this mark and the delete
                // is rolled back.
                appDatabase2.setTransactionSuccessful();
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.OK);
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                // The exception is recorded on the span and then rethrown unchanged, so the caller
                // still sees the database failure.
                throw e;
            }
        } finally {
            appDatabase2.endTransaction();
            if (childSpan != null) {
                childSpan.finish();
            }
            deleteStatement.release(statement);
        }
    }

    @Override
    public final List getNewsletterDataRows() {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db", "com.oblalin.aurora.commons.database.common.dao.NewsLetterDao");
        }
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM NewsletterPollingData");
        AppDatabase2 appDatabase2 = this.__db;
        appDatabase2.assertNotMainThread();
        // maySort is false and no cancellation signal is passed, so the cursor yields rows in the
        // order SQLite returns them.
        Cursor cursor = DBUtil.query(appDatabase2, query, false, null);
        ArrayList arrayList;
        try {
            try {
                // Column positions are resolved by name once, before the loop. A missing column
                // throws here, and the catch below records that on the span.
                int blockIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockId");
                int newsletterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsletterid");
                int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                // The list is presized from the row count; an empty table yields an empty list,
                // not null.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string = cursor.isNull(blockIdIndex) ? null : cursor.getString(blockIdIndex);
                    String string2 = cursor.isNull(newsletterIdIndex) ? null : cursor.getString(newsletterIdIndex);
                    String string3 = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                    // Each column is read as null when its cell is SQL NULL, and the four values
                    // go to NewsletterPollingData in blockId, newsletterid, sessionId, createdAt
                    // order.
                    arrayList.add(new NewsletterPollingData(string, string2, string3, cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)));
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            cursor.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            query.release();
            throw th;
        }
        // The success path repeats the same cleanup but finishes the span with OK.
        cursor.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        query.release();
        return arrayList;
    }

    @Override
    public final Object insertNewsletterPollingData(NewsletterPollingData newsletterPollingData, Continuation continuation) {
        // CoroutinesRoom.execute with inTransaction true runs the work inside a transaction and
        // returns through the continuation. The work is a DispatchingCallable built from this DAO,
        // the row and selector 9.
        return CoroutinesRoom.execute(this.__db, true, new DispatchingCallable(this, newsletterPollingData, 9), continuation);
    }

    @Override
    public final void insertAwarenessData(AwarenessCheckEntity awarenessCheckEntity) {
        int i = this.kind;
        EntityInsertionAdapter insertionAdapter = this.__insertionAdapterOfAwarenessTableEntity;
        AppDatabase2 appDatabase2 = this.__db;
        // Both branches insert inside a transaction, which is committed only if the adapter's
        // insert returns without throwing.
        switch (i) {
            case 1:
                appDatabase2.assertNotMainThread();
                appDatabase2.beginTransaction();
                try {
                    insertionAdapter.insert(awarenessCheckEntity);
                    appDatabase2.setTransactionSuccessful();
                } finally {
                    appDatabase2.endTransaction();
                }
                break;
            default:
                appDatabase2.assertNotMainThread();
                appDatabase2.beginTransaction();
                try {
                    insertionAdapter.insert(awarenessCheckEntity);
                    appDatabase2.setTransactionSuccessful();
                } finally {
                    appDatabase2.endTransaction();
                }
                break;
        }
    }

    @Override
    public final AwarenessCheckEntity getAwarenessData(String str) {
        int positionIndex;
        String string;
        int positionIndex2;
        String string2;
        AwarenessCheckEntity awarenessCheckEntity;
        int currentKind = this.kind;
        AppDatabase2 appDatabase2 = this.__db;
        switch (currentKind) {
            case 1:
                SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM awareness_check where contentId =?");
                // A null id binds SQL NULL. Because contentId = NULL is never true in SQL, the
                // query then finds no row and the method returns null.
                if (str == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, str);
                }
                appDatabase2.assertNotMainThread();
                Cursor cursor = DBUtil.query(appDatabase2, query, false, null);
                try {
                    int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
                    int lastSavedQuesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSavedQuesId");
                    int lastSavedQuesPosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSavedQuesPos");
                    int jsonStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonString");
                    // Only the first matching row is read; when nothing matches, the result is
                    // null.
                    if (cursor.moveToFirst()) {
                        String string3 = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                        if (cursor.isNull(lastSavedQuesIdIndex)) {
                            positionIndex2 = lastSavedQuesPosIndex;
                            string2 = null;
                        } else {
                            positionIndex2 = lastSavedQuesPosIndex;
                            string2 = cursor.getString(lastSavedQuesIdIndex);
                        }
                        int lastSavedQuesPos = cursor.getInt(positionIndex2);
                        if (cursor.isNull(jsonStringIndex)) {
                            string = null;
                        } else {
                            string = cursor.getString(jsonStringIndex);
                        }
                        // The constructor takes the position first, then contentId,
                        // lastSavedQuesId and jsonString, which is not the order in which the
                        // columns were looked up.
                        awarenessCheckEntity = new AwarenessCheckEntity(lastSavedQuesPos, string3, string2, string);
                    } else {
                        awarenessCheckEntity = null;
                    }
                    return awarenessCheckEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            default:
                // Same query, binding and row mapping as the kind 1 branch.
                SqlQuery query2 = SqlQuery.acquire(1, "SELECT * FROM awareness_check where contentId =?");
                if (str == null) {
                    query2.bindNull(1);
                } else {
                    query2.bindString(1, str);
                }
                appDatabase2.assertNotMainThread();
                Cursor cursor2 = DBUtil.query(appDatabase2, query2, false, null);
                try {
                    int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "contentId");
                    int lastSavedQuesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "lastSavedQuesId");
                    int lastSavedQuesPosIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "lastSavedQuesPos");
                    int jsonStringIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "jsonString");
                    if (cursor2.moveToFirst()) {
                        String string4 = cursor2.isNull(contentIdIndex) ? null : cursor2.getString(contentIdIndex);
                        if (cursor2.isNull(lastSavedQuesIdIndex)) {
                            positionIndex = lastSavedQuesPosIndex;
                            string = null;
                        } else {
                            positionIndex = lastSavedQuesPosIndex;
                            string = cursor2.getString(lastSavedQuesIdIndex);
                        }
                        awarenessCheckEntity = new AwarenessCheckEntity(cursor2.getInt(positionIndex), string4, string, cursor2.isNull(jsonStringIndex) ? null : cursor2.getString(jsonStringIndex));
                    } else {
                        awarenessCheckEntity = null;
                    }
                    return awarenessCheckEntity;
                } finally {
                    cursor2.close();
                    query2.release();
                }
        }
    }

    @Override
    public final void deleteAwarenessData(String str) {
        int i = this.kind;
        SharedSQLiteStatement deleteStatement = this.__deleteStatement;
        AppDatabase2 appDatabase2 = this.__db;
        switch (i) {
            case 1:
                appDatabase2.assertNotMainThread();
                // The statement is acquired outside the transaction and released after
                // endTransaction. The break inside try still runs the finally block before leaving
                // the switch.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    // The id fills placeholder 1. A null id binds SQL NULL, which equals no row,
                    // so nothing is deleted.
                    statement.bindString(1, str);
                }
                appDatabase2.beginTransaction();
                try {
                    // The count of deleted rows is discarded, so deleting an id that is not
                    // present completes without error.
                    statement.executeUpdateDelete();
                    appDatabase2.setTransactionSuccessful();
                    break;
                } finally {
                    appDatabase2.endTransaction();
                    deleteStatement.release(statement);
                }
            default:
                // Same steps as the kind 1 branch.
                appDatabase2.assertNotMainThread();
                SupportSQLiteStatement statement2 = deleteStatement.acquire();
                if (str == null) {
                    statement2.bindNull(1);
                } else {
                    statement2.bindString(1, str);
                }
                appDatabase2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    appDatabase2.setTransactionSuccessful();
                    break;
                } finally {
                    appDatabase2.endTransaction();
                    deleteStatement.release(statement2);
                }
        }
    }
}
