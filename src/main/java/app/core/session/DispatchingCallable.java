/*
 * Runs one of several unrelated background jobs behind a single Callable, chosen by the integer
 * kind fixed at construction. call() switches on kind and either does the work inline or forwards
 * to a helper that switches on kind again, so each helper must agree with call() on which kinds
 * reach it. The target and payload objects are untyped and are cast separately for each kind. A
 * wrong pairing fails with ClassCastException only when the job runs, not when it is built.
 * Helpers share no state beyond the three final fields.
 */
package app.core.session;

import android.util.Log;

import balloon.BalloonBuilder;
import binding.BindingAdapters;
import com.bugfender.sdk.r1_2;
import com.google.android.gms.internal.firebase_perf.z_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CachedReports;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.database.core.h_2;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.Tag;
import com.google.firebase.database.core.operation.ListenComplete;
import com.google.firebase.database.core.operation.OperationSource;
import com.google.firebase.database.core.operation.e_2;
import com.google.firebase.database.core.view.QuerySpec;
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;

import config.FileHandle;
import config.FileStore;
import config.PreferenceStore;
import config.Snapshot;
import dao.DBQueriesDaoImpl;
import dao.FileCleaner;
import logs.InternalLog;
import app.database.insert.AwarenessCheckDaoImpl;
import app.callbacks5.AppDatabase2;
import settings.FeatureFlagStore;
import settings.FetchSettings;
import com.oblalin.aurora.commons.database.core.AppDatabase;
import storage.InsertAdapter;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

/**
 * Background job whose work is chosen by {@code kind}.
 */
public final class DispatchingCallable implements Callable {
    /**
     * Selects the job. Kinds 0 to 10 have named branches in call(), and any other value falls
     * through to the default branch of runInTransaction.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchingCallable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes payload first and target second, the reverse of the other constructor, with the kind
     * last, so callers must pick the overload that matches their argument order.
     */
    public DispatchingCallable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Kind 8 serialises the snapshot with toString() and writes it to the handle's file in mode 0,
     * which is Context.MODE_PRIVATE and replaces any existing content. It holds the handle's
     * monitor so writers sharing that handle don't interleave. Any failure, including a checked
     * IOException, is rethrown unchecked through sneakyThrow, so call() needs no throws clause.
     */
    private void writeToFile() {
        try {
            FileStore fileStore = (FileStore) this.target;
            Snapshot snapshot = (Snapshot) this.payload;
            FileHandle fileHandle = fileStore.fileHandle;
            synchronized (fileHandle) {
                FileOutputStream stream = fileHandle.context.openFileOutput(fileHandle.fileName, 0);
                try {
                    // The charset is named so the bytes don't depend on the platform default.
                    stream.write(snapshot.toString().getBytes("UTF-8"));
                } finally {
                    // Closing in finally releases the stream even when write throws.
                    stream.close();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles kinds 1 and 3. For kind 1 the target is the send decision and the payload holds the
     * reports handle: false deletes cached reports and true sends them, each returning the Task
     * from CachedReports. A null decision throws NullPointerException on unboxing. Any other kind
     * (3 via call()) starts background initialisation of the CrashlyticsCore payload with the
     * SettingsProvider target.
     */
    public final Task sendOrDeleteReports() {
        Boolean whetherToSendReports;
        Task task;
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (i) {
            case 1:
                whetherToSendReports = (Boolean) obj;
                boolean valueOf = whetherToSendReports.booleanValue();
                z_2 reportHandle = (z_2) obj2;
                if (!valueOf) {
                    // Priority 2 is Log.VERBOSE, used for deletion, and 3 is Log.DEBUG, used for
                    // sending, so each message appears only when the tag is enabled at that level.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    return CachedReports.delete(reportHandle.A);
                }
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                return CachedReports.send(reportHandle.A);
            default:
                return ((CrashlyticsCore) obj2).doBackgroundInitializationAsync((SettingsProvider) obj);
        }
    }

    /**
     * Handles kinds 5 and 6, both returning the event list produced by the SyncTree payload. Kind
     * 5 builds the query from the path target, marks it complete and applies a ListenComplete for
     * that path. Kind 6 looks up the query for the Tag target and applies a ListenComplete whose
     * source is built with e_2.Server and the query's b field.
     */
    public final List queryEvents() {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (i) {
            case 5:
                SyncTree syncTree = (SyncTree) obj2;
                h_2 path = (h_2) obj;
                syncTree.g.setQueryComplete(QuerySpec.a(path));
                return SyncTree.a(syncTree, new ListenComplete(OperationSource.e, path));
            default:
                SyncTree syncTree2 = (SyncTree) obj2;
                QuerySpec querySpec = syncTree2.k((Tag) obj);
                if (querySpec != null) {
                    syncTree2.g.setQueryComplete(querySpec);
                    return SyncTree.b(syncTree2, querySpec, new ListenComplete(new OperationSource(e_2.Server, querySpec.b, true), h_2.X));
                }
                // An unknown tag leaves the tree untouched, and callers get an immutable empty
                // list rather than null.
                return Collections.emptyList();
        }
    }

    /**
     * Inserts the target row through the payload DAO inside one database transaction, traced by a
     * Sentry child span when a span is active. The order is begin, insert, mark successful, then
     * end in finally. If the insert throws, the transaction is never marked successful, and the
     * span records INTERNAL_ERROR and the exception before it is rethrown. The span is finished in
     * finally on both paths.
     */
    public final Unit runInTransaction() {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.payload;
        ISpan iSpan = null;
        switch (i) {
            case 9:
                // With no active span, iSpan stays null, every span call below is skipped, and the
                // insert still runs.
                ISpan activeSpan = Sentry.getSpan();
                if (activeSpan != null) {
                    iSpan = activeSpan.startChild("db", "com.oblalin.aurora.commons.database.common.dao.NewsLetterDao");
                }
                AwarenessCheckDaoImpl awarenessCheckDaoImpl = (AwarenessCheckDaoImpl) obj2;
                AppDatabase2 database = awarenessCheckDaoImpl.__db;
                // Both locals read the same __db field: the transaction begins on one and ends on
                // the other in finally.
                AppDatabase2 appDatabase = awarenessCheckDaoImpl.__db;
                database.beginTransaction();
                try {
                    ((AwarenessCheckDaoImpl) obj2).__insertionAdapterOfAwarenessTableEntity.insert((NewsletterPollingData) obj);
                    ((AwarenessCheckDaoImpl) obj2).__db.setTransactionSuccessful();
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan.setThrowable(e);
                    }
                    throw e;
                } finally {
                    appDatabase.endTransaction();
                    if (iSpan != null) {
                        iSpan.finish();
                    }
                }
            // Kind 10 inserts a Recent_search through the DAO's recentSearchDao adapter.
            case 10:
                ISpan activeSpan2 = Sentry.getSpan();
                if (activeSpan2 != null) {
                    iSpan = activeSpan2.startChild("db", "com.oblalin.aurora.commons.database.core.DBQueriesDao");
                }
                DBQueriesDaoImpl dBQueriesDaoImpl = (DBQueriesDaoImpl) obj2;
                dBQueriesDaoImpl.database.beginTransaction();
                try {
                    ((InsertAdapter) ((DBQueriesDaoImpl) obj2).recentSearchDao).insert((Recent_search) obj);
                    ((DBQueriesDaoImpl) obj2).database.setTransactionSuccessful();
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e2) {
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan.setThrowable(e2);
                    }
                    throw e2;
                } finally {
                    dBQueriesDaoImpl.database.endTransaction();
                    if (iSpan != null) {
                        iSpan.finish();
                    }
                }
            // Reached by any kind that call() does not match, for example 11 or -1. Such a kind
            // therefore needs a NewsletterPollingData target and a DBQueriesDaoImpl payload.
            default:
                ISpan activeSpan3 = Sentry.getSpan();
                if (activeSpan3 != null) {
                    iSpan = activeSpan3.startChild("db", "com.oblalin.aurora.commons.database.core.DBQueriesDao");
                }
                DBQueriesDaoImpl dBQueriesDaoImpl2 = (DBQueriesDaoImpl) obj2;
                dBQueriesDaoImpl2.database.beginTransaction();
                try {
                    ((InsertAdapter) ((DBQueriesDaoImpl) obj2).newsletterDao).insert((NewsletterPollingData) obj);
                    ((DBQueriesDaoImpl) obj2).database.setTransactionSuccessful();
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e3) {
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan.setThrowable(e3);
                    }
                    throw e3;
                } finally {
                    dBQueriesDaoImpl2.database.endTransaction();
                    if (iSpan != null) {
                        iSpan.finish();
                    }
                }
        }
    }

    /**
     * Returns a Boolean for kind 0, a Task for kinds 1 and 3, a List for kinds 5 and 6, Unit for
     * the transactional inserts, and null for kinds 2, 4, 7 and 8.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Boolean bool;
        switch (this.kind) {
            case 0:
                // Kind 0 hands the LogSession payload to the target. An InvalidLogLineException is
                // logged and becomes FALSE, while any other exception still propagates to the
                // caller.
                try {
                    ((r1_2) this.target).d((LogSession) this.payload);
                    bool = Boolean.TRUE;
                } catch (InvalidLogLineException e) {
                    InternalLog.log("Bugfender-SDK", e.getMessage());
                    bool = Boolean.FALSE;
                }
                return bool;
            case 1:
            case 3:
                return sendOrDeleteReports();
            case 2:
            case 4:
                applyUpdate();
                return null;
            case 5:
            case 6:
                return queryEvents();
            case 7:
                FeatureFlagStore featureFlagStore = (FeatureFlagStore) this.target;
                FetchSettings fetchSettings = (FetchSettings) this.payload;
                PreferenceStore preferenceStore = featureFlagStore.preferences;
                // All three settings are written in one editor under the store's lock. commit()
                // writes synchronously, and its boolean result is ignored.
                synchronized (preferenceStore.lock) {
                    preferenceStore.prefs.edit().putBoolean("is_developer_mode_enabled", fetchSettings.developerModeEnabled).putLong("fetch_timeout_in_seconds", fetchSettings.fetchTimeoutSeconds).putLong("minimum_fetch_interval_in_seconds", fetchSettings.minimumFetchIntervalSeconds).commit();
                }
                return null;
            case 8:
                writeToFile();
                return null;
            // Kinds 9 and 10 share the default body, and runInTransaction tells them apart by
            // kind.
            case 9:
            case 10:
            default:
                return runInTransaction();
        }
    }

    /**
     * Handles kinds 2 and 4 for side effects only. Kind 2 opens a session on CachedReports with
     * the payload and the target cast to String. Any other kind (4 via call()) marks the QuerySpec
     * target active through the g field of the payload SyncTree.
     */
    public final void applyUpdate() {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (i) {
            case 2:
                CachedReports.openSession(obj2, (String) obj);
                return;
            default:
                SyncTree syncTree = (SyncTree) obj2;
                syncTree.g.setQueryActive((QuerySpec) obj);
                return;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so their
        // branch ends in a throw.
        throw (T) thrown;
    }
}
