/*
 * Runs one of several database jobs off the main thread, chosen by the integer taskType given at
 * construction. Type 0 compares the stored people count with the people table's row count. When
 * they disagree and the cache is not yet initialized, it starts a type 1 task that empties the
 * people table and asks SyncManager to load people in pages of 2000. Type 2 inserts mentions, and
 * type 3 inserts people and saves the new row count under PeopleCount. Any other type replaces the
 * popular searches.
 */
package app.sync2;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.oblalin.aurora.commons.database.core.AppDatabase;

import base.AppContext;
import app.core.prefs.AppPrefs;
import app.core.state.AppPreferences;
import app.database.queries.DatabaseCache;

import java.util.List;

public final class ElreNorTask extends AsyncTask {

    public int taskType = 0;
    public final SyncManager presenter;

    public ElreNorTask(SyncManager presenter, int taskType) {
        this.taskType = taskType;
        this.presenter = presenter;
    }
    public ElreNorTask(SyncManager presenter, int taskType, int max_sync) {
        // Keeps types 2, 3 and 4 and maps any other value, 1 included, to the count check of type
        // 0.
        this(presenter, taskType == 2 || taskType == 3 || taskType == 4 ? taskType : 0);
    }

    public final void runTypeTask(List... lists) {
        AppDatabase db = null;
        switch (taskType) {
            case 1:
                db = AppDatabase.getInstance(AppContext.context);
                db.dbQueries().deletePeopleList();
                return;
            case 2:
                DatabaseCache cache = DatabaseCache.getInstance();
                List mentions = lists[0];
                DatabaseCache.getDatabase().dbQueries().insertAllMentions(mentions);
                return;
            case 3:
                db = AppDatabase.getInstance(AppContext.context);
                db.dbQueries().insertPeople(lists[0]);
                SharedPreferences prefs = AppPrefs.getPrefs();
                // The count is read back from the table after the insert, so it reflects every
                // stored row rather than the size of this batch.
                int numberOfPeopleRows = AppDatabase.getInstance(AppContext.context).dbQueries().getNumberOfPeopleRows();
                SharedPreferences.Editor editor = AppPrefs.userPrefs.edit();
                editor.putInt("PeopleCount", numberOfPeopleRows);
                editor.apply();
                return;
            default:
                db = AppDatabase.getInstance(AppContext.context);
                db.dbQueries().deletePopularSearches();
                // An empty list still leaves the table cleared, because the delete above runs
                // first; for 10 items only the first 6 are inserted, for 3 all 3.
                if (lists[0].size() > 0) {
                    // Keep at most six popular searches
                    int size = lists[0].size() < 6 ? lists[0].size() : 6;
                    db.dbQueries().insertPopularSearch(lists[0].subList(0, size));
                }
                return;
        }

    }

    @Override
    public final Object doInBackground(Object... params) {
        switch (taskType) {
            case 0:
                // True only if the stored count is nonzero and equals the row count; a stored 0,
                // or 1500 against 1400 rows, gives false and leads to a reload.
                return ((AppPreferences.getInstance().getPeopleCount() == 0 || AppPreferences.getInstance().getPeopleCount() != AppDatabase.getInstance(AppContext.context).dbQueries().getNumberOfPeopleRows()) ? false : true);
            case 1:
                // The cast holds because type 1 is started with execute(new List[0]), whose
                // varargs array is already a List[].
                List[] deleteLists = (List[]) params;
                runTypeTask(deleteLists);
                return null;
            case 2:
                List[] mentionLists = (List[]) params;
                runTypeTask(mentionLists);
                return null;
            case 3:
                // execute(list) hands the list over in an Object array, which is no List[]
                List[] peopleLists = java.util.Arrays.copyOf(params, params.length, List[].class);
                runTypeTask(peopleLists);
                return null;
            default:
                // execute(list) hands the list over in an Object array, which is no List[]
                List[] searchLists = java.util.Arrays.copyOf(params, params.length, List[].class);
                runTypeTask(searchLists);
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object aBoolean) {
        switch (this.taskType) {
            case 0:
                boolean res = (boolean) aBoolean;
                if (!res && !DatabaseCache.getInstance().initialized) {
                    (new ElreNorTask(presenter, 1)).execute(new List[0]);
                    int syncPageSize = 0;
                    if (AppPreferences.getInstance().getPeopleCount() > 2000) {
                        // Offsets step by 2000 until they pass the stored count: for 4500 the
                        // calls use 0, 2000 and 4000, and 6000 ends the loop.
                        while (true) {
                            if (syncPageSize > AppPreferences.getInstance().getPeopleCount()) {
                                break;
                            }
                            SyncManager.loadPeople(presenter, syncPageSize);
                            syncPageSize += 2000;
                        }
                    } else {
                        // A count of 2000 or less is loaded with a single call at offset 0.
                        SyncManager.loadPeople(presenter, 0);
                    }
                }
                super.onPostExecute(res);
                return;
            default:
                super.onPostExecute(aBoolean);
                return;
        }
    }

}
