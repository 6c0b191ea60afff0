/*
 * Gives one shared access point to the local AppDatabase, handing work to DbTask jobs that each
 * get this repository and their own integer code. Saves return at once without waiting, while
 * fetchValue, lookupValue and clearCache block on get() until their task ends. searchPeopleOffline
 * queries the database directly on the calling thread.
 */
package app.database.queries2;

import android.os.AsyncTask;

import com.oblalin.aurora.commons.database.zeus.AppDatabase;
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;

import java.util.List;
import java.util.concurrent.ExecutionException;

import base.AppContext;

public final class CacheRepository {

    public static CacheRepository instance = new CacheRepository();

    public static AppDatabase getDatabase() {
        return AppDatabase.getInstance(AppContext.context);
    }

    /**
     * The locked branch runs only if the public field was set to null; otherwise the eagerly
     * created instance is returned.
     */
    public static CacheRepository getInstance() {
        if (instance == null) {
            synchronized (CacheRepository.class) {
                if (instance == null) {
                    instance = new CacheRepository();
                }
            }
        }
        return instance;
    }

    public String fetchValue() {
        AsyncTask asyncTask = new DbTask(this, 15);
        try {
            // execute() uses AsyncTask's serial executor, so this waits behind any queued saves;
            // it returns null if the task fails or is interrupted.
            return (String) asyncTask.execute(new Void[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        return null;
    }

    public String lookupValue(String key) {
        String str;
        try {
            // A failure and a null result both give "", so callers never get null and cannot tell
            // a miss from an error.
            str = (String) new DbTask(this, 9, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{key}).get();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return str == null ? "" : str;
    }

    public void saveHomeCaching(HomeCaching value) {
        // Saves made with execute() run one at a time in call order; the method returns before the
        // write happens.
        new DbTask(this, 0, 0).execute(new HomeCaching[]{value});
    }

    public void saveRecentSearch(Recent_search value) {
        new DbTask(this, 1, 0).execute(new Recent_search[]{value});
    }

    public void saveLatest(Latest value) {
        new DbTask(this, 3, 0).execute(new Latest[]{value});
    }

    public void clearCache() {
        AsyncTask asyncTask = new DbTask(this, 5, 0);
        try {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
    }

    public static List searchPeopleOffline(String searchQuery) {
        // "ann" becomes "%ann%", and a null query becomes "%null%".
        return getDatabase().getDbQueries().getPeopleSearchOffline("%" + searchQuery + "%");
    }

    /** Stores value under key in the cached key-value table. */
    public void save(String key, String value) {
        saveKeyValue(key, value);
    }

    public void saveKeyValue(String key, String value) {
        // Runs on the thread pool rather than the serial queue, so it is not ordered against the
        // execute() saves.
        new DbTask(this, 19, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{key, value});
    }
}
