/*
 * Handles one page of a paged people-update sync. A successful, non-error response stores the
 * server's request timestamp and starts DatabaseTask jobs on DatabaseCache, one to save the
 * updated people and one to remove the deleted ones. If the current user is among the updates,
 * their stored photo URL is updated too. The first page after SyncManager.isRefreshing was set
 * records the total record count in the static SyncManager.requestCount. Each page then asks the
 * SyncManager for the next offset until that total is reached or a page brings no updates.
 */
package app.sync2;

import android.content.Context;
import base.AppContext;
import app.database.queries.DatabaseCache;
import app.database.queries.DatabaseTask;
import app.core.state.AppPreferences;
import app.elrenor.SyncResponse;
import util.AppUtils;

import android.content.SharedPreferences;

import com.oblalin.aurora.commons.database.core.tables.People;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PeopleUpdateCallback implements Callback {
    public final SyncManager syncManager;
    /**
     * The offset this page was requested with; the next page's offset is this plus the number of
     * updates received.
     */
    public final int startIndex;

    public PeopleUpdateCallback(SyncManager syncManager, int i) {
        this.syncManager = syncManager;
        this.startIndex = i;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response != null && response.isSuccessful() && response.errorBody() == null) {
            // A status of "error", in any letter case, stops all handling of this page, including
            // the request for the next page.
            if (!((SyncResponse) response.body()).getStatus().equalsIgnoreCase("error")) {
                SyncResponse responseDTO = (SyncResponse) response.body();

                if (responseDTO != null && responseDTO.getResult() != null &&
                        responseDTO.getResult().getUpdateResult() != null) {


                    if (responseDTO.getResult().getRequestTimeStamp() != null &&
                            !responseDTO.getResult().getRequestTimeStamp().isEmpty()) {

                        AppPreferences.getInstance();
                        String requestTimeStamp = responseDTO.getResult().getRequestTimeStamp();
                        // The timestamp is written under the key pollTimeStamp_People in the
                        // SharedPreferences file named NextPageTokenPopular.
                        SharedPreferences.Editor editor = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                                .edit();
                        editor.putString("pollTimeStamp_People", requestTimeStamp);
                        editor.apply();
                    }


                    if (responseDTO.getResult().getUpdateResult() != null) {

                        if (responseDTO.getResult().getUpdateResult().getUpdateList() != null &&
                                responseDTO.getResult().getUpdateResult().getUpdateList().size() > 0) {

                            // Save all updated people to the database.
                            DatabaseCache databaseCache = DatabaseCache.getInstance();
                            List<People> updateList = responseDTO.getResult().getUpdateResult().getUpdateList();
                            // DatabaseTask mode 4 handles the updated people and mode 0 the
                            // deleted ones; each list gets its own task.
                            new DatabaseTask(databaseCache, 4, 0).execute(updateList);
                        }

                        if (responseDTO.getResult().getUpdateResult().getDeleteList() != null &&
                                responseDTO.getResult().getUpdateResult().getDeleteList().size() > 0) {

                            // Remove all deleted people.
                            DatabaseCache databaseCache = DatabaseCache.getInstance();
                            List<People> deleteList = responseDTO.getResult().getUpdateResult().getDeleteList();
                            new DatabaseTask(databaseCache, 0, 0).execute(deleteList);
                        }


                        // Keep the stored profile photo URL in sync with the current user's record.
                        try {
                            // A null update list or a null people id throws inside this loop. The
                            // catch below absorbs it, and paging still continues after it.
                            for (int i = 0; i < responseDTO.getResult().getUpdateResult().getUpdateList().size(); i++) {
                                // A matching entry sets the photo URL, or an empty string when
                                // AppUtils.isValidText rejects it, so the stored URL never keeps
                                // an outdated value.
                                if (responseDTO.getResult().getUpdateResult().getUpdateList().get(i).getPeopleId().equals(AppPreferences.getPeopleId())) {
                                    if (AppUtils.isValidText(responseDTO.getResult().getUpdateResult().getUpdateList().get(i).getSmallPhotoUrl())) {
                                        AppPreferences.getInstance().setSmallPhotoUrl(
                                                responseDTO.getResult().getUpdateResult().getUpdateList().get(i).getSmallPhotoUrl());
                                    } else {
                                        AppPreferences.getInstance().setSmallPhotoUrl(
                                                "");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Record the total count only on the first request.
                    if (SyncManager.isRefreshing) {
                        // Only the first page copies the total, and clearing the flag keeps later
                        // pages from overwriting it.
                        SyncManager.requestCount = responseDTO.getResult().getUpdateResult().getUpdateRecordCount();
                        SyncManager.isRefreshing = false;
                    }

                    // Example: startIndex 50 with 50 updates gives offset 100; with requestCount
                    // 230 the next fetch starts at 100. An empty page stops paging.
                    List<People> pageList = responseDTO.getResult().getUpdateResult().getUpdateList();
                    int offset = (startIndex) + (pageList == null ? 0 : pageList.size());
                    // Paging ends once the total is reached; with requestCount 230, a page at 200
                    // with 30 updates gives offset 230, which is not below 230, so no further
                    // request is made.
                    if (SyncManager.requestCount > offset && offset > startIndex) {
                        syncManager.fetchPeopleUpdates(offset);
                    }


                }

            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A failed page only prints the error, so paging stops here and isRefreshing is left as it
        // was.
        th.printStackTrace();
    }
}
