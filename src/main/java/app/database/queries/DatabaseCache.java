/*
 * Gives the app one shared entry point for cached database work: each method builds a DatabaseTask
 * with a numeric operation code and either starts it and returns at once (the saves and value
 * writes) or starts it and waits on get() for the result (the reads and the popular-search clear).
 * Reads that fail or are interrupted log the stack trace and return null or "", so callers never
 * see the exception. Several key-value methods are aliases that all reach updateValues or
 * getCachedString.
 */
package app.database.queries;

import android.os.AsyncTask;

import com.oblalin.aurora.commons.database.core.AppDatabase;
import com.oblalin.aurora.commons.database.core.tables.HomeCaching;
import com.oblalin.aurora.commons.database.core.tables.ReviewRating;
import com.oblalin.aurora.commons.model.home.Latest;

import java.util.concurrent.ExecutionException;

import base.AppContext;

public final class DatabaseCache {
    /**
     * Created eagerly, so getInstance only builds a new object if some code has set this public
     * field to null; volatile makes that replacement visible to other threads.
     */
    public static volatile DatabaseCache instance = new DatabaseCache();
    public boolean initialized = false;

    public static AppDatabase getDatabase() {
        return AppDatabase.getInstance(AppContext.context);
    }

    public static DatabaseCache getInstance() {
        if (instance == null) {
            synchronized (DatabaseCache.class) {
                if (instance == null) {
                    instance = new DatabaseCache();
                }
            }
        }
        return instance;
    }

    public final ReviewRating getReviewRating() {
        DatabaseTask databaseTask = new DatabaseTask(this, 9, 0);
        ReviewRating reviewRating = null;
        try {
            // get() blocks the calling thread until the task finishes on the thread pool; an
            // exception inside the task surfaces as ExecutionException and the method then returns
            // null.
            reviewRating = (ReviewRating) databaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]).get();
            return reviewRating;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return reviewRating;
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            return reviewRating;
        }
    }

    public final void saveHomeCaching(HomeCaching homeCaching) {
        new DatabaseTask(this, 1, 0).execute(new HomeCaching[]{homeCaching});
    }

    public final void saveLatest(Latest latest) {
        new DatabaseTask(this, 3, 0).execute(new Latest[]{latest});
    }

    public final String getLastShownDate() {
        DatabaseTask databaseTask = new DatabaseTask(this, 17);
        String lastShownDate = null;
        try {
            // execute() uses AsyncTask's serial executor, so this read waits behind any earlier
            // execute() tasks, such as the saves started by saveHomeCaching and saveLatest.
            lastShownDate = (String) databaseTask.execute(new Void[0]).get();
            return lastShownDate;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return lastShownDate;
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            return lastShownDate;
        }
    }

    public final String getAlreadyRated() {
        try {
            return (String) new DatabaseTask(this, 12, 0).execute(new Void[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return "";
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            return "";
        }
    }

    public final void clearPopularSearches() {
        DatabaseTask databaseTask = new DatabaseTask(this, 6, 0);
        try {
            // Waits for completion so the clear has finished before the method returns; the task's
            // result is discarded.
            databaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
    }

    public final String getCachedString(String str) {
        try {
            String result = (String) new DatabaseTask(this, 10, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{str}).get();
            // Maps a missing entry to "": a task result of null, as for a key never stored, comes
            // back as the empty string.
            return result == null ? "" : result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void updateValues(String str, String str2) {
        // Returns before the write runs; the thread pool can run tasks in parallel, so a
        // getCachedString issued right after is not ordered behind this write.
        new DatabaseTask(this, 21, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{str, str2});
    }

    /** The cached value stored under key; "" when there is none. */
    public final String getValue(String key) {
        return getCachedString(key);
    }

    /** Stores value under key in the background. */
    public final void setValue(String key, String value) {
        updateValues(key, value);
    }

    public final void saveKeyValue(String key, String value) {
        updateValues(key, value);
    }

    public final void putValue(String key, String value) {
        updateValues(key, value);
    }

    public final void put(String key, String value) {
        updateValues(key, value);
    }

    /** Records in the background that the user has rated the app (task 6), so the prompt stops. */
    public final void markAppRated() {
        // Submits the same operation code as clearPopularSearches but does not wait for it to
        // finish.
        new DatabaseTask(this, 6, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /** The cached alerts list as JSON (task 17 reads the "alertData" entry); null when there is none. */
    public final String getAlertsJson() {
        // Delegates to getLastShownDate, so it blocks on the serial executor in the same way.
        return getLastShownDate();
    }
}
