/*
 * Routes the results of several Retrofit requests to local storage, with the type fixed at
 * construction choosing the branch in onResponse and onFailure. The alert branch keeps the alert
 * list cached as JSON under the key alertData. It also compares the list size with the alert count
 * in AppPreferences, updating that count and emitting a FlagSet through the MenuHoverHandler
 * singleton. The download branch streams the raw body into splash.png in the app cache directory.
 * The people and popular-search branches hand their lists to an ElreNorTask built with the shared
 * SyncManager, and the sites branch saves Latest rows through DatabaseCache. Types 3 and 4 undo
 * their local state in onFailure (the splash file and the DatabaseCache.initialized flag); the
 * other types only print the error.
 */
package app.sync2;

import json.JsonUtils;

import alert.model.ApiResponse;
import app.core.ads.FlagSet;
import app.core.ads.MenuHoverHandler;
import base.AppContext;
import app.database.queries.DatabaseCache;
import drawable.DrawableUtils;
import json.JsonParser;
import app.core.state.AppPreferences;
import app.core.prefs.AppPrefs;
import app.util.ErrorReporter;
import app.search5.PopularSearchResponse;
import app.latest.LatestItemsResponse;
import util.AppUtils;

import android.content.SharedPreferences;

import com.oblalin.aurora.commons.database.core.tables.HomeCaching;
import com.oblalin.aurora.commons.model.home.Latest;
import com.oblalin.aurora.commons.model.people.AllPeople;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Retrofit callback shared by several requests; type selects the handling: 0 alerts, 1
 * acknowledgement, 3 splash image download, 4 people list, 5 popular search, 7 the user's sites.
 */
public final class AlertApiCallback implements Callback {

    /**
     * Fixed for the life of the callback; a value with no case falls to default, so onResponse
     * does nothing and onFailure only prints the stack trace.
     */
    public final int type;
    /**
     * Only the people and popular-search branches use this, passing it to the ElreNorTask they
     * start.
     */
    public final SyncManager syncManager;

    public AlertApiCallback(SyncManager syncManager, int type) {
        this.type = type;
        this.syncManager = syncManager;
    }

    @Override
    public final void onResponse(Call call, Response response) {

        switch (type) {
            case 0:
                // The response must be non-null and successful, with no error body; otherwise
                // nothing is cached and the alert count is left as it was.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    // The body is parsed once and checked for null before its status is read.
                    ApiResponse alertDto = JsonUtils.asReply(response.body(), ApiResponse.class);
                    // The status check ignores case, and a null status passes because
                    // equalsIgnoreCase(null) returns false.
                    if (alertDto != null && !"error".equalsIgnoreCase(alertDto.getStatus())) {

                        // Only a non-empty list takes this branch; a null result, a null list or
                        // an empty list all go to the else branch.
                        if (alertDto != null && alertDto.getResult() != null &&
                                alertDto.getResult().getListOfItems() != null &&
                                alertDto.getResult().getListOfItems().size() > 0) {


                            JsonParser gson = new JsonParser();

                            if (alertDto.getResult().getListOfItems().size() > 0) {
                                // The whole item list is serialized to one JSON string and stored
                                // as a single HomeCaching entry under alertData.
                                String jsonList = gson.toJson(alertDto.getResult().getListOfItems());
                                DatabaseCache.getInstance().saveHomeCaching(new HomeCaching("alertData", jsonList));
                            } else {

                                DatabaseCache.getInstance().saveHomeCaching(new HomeCaching("alertData", ""));

                            }

                            // A FlagSet with isChecked set is emitted only when the size changes;
                            // for example, a stored count of 3 and 5 new items store 5 and emit,
                            // and a later response with 5 items emits nothing.
                            if(alertDto.getResult().getListOfItems().size()!=AppPreferences.getInstance().getAlertCount()){
                                AppPreferences.getInstance().setAlertCount(alertDto.getResult().getListOfItems().size());
                                FlagSet flagSet = new FlagSet();
                                flagSet.isChecked=true;
                                MenuHoverHandler.getInstance().emit(flagSet);
                            }


                        } else {


                            // The cache receives the JSON of an empty list, not an empty string,
                            // so readers of alertData still get a parseable list.
                            JsonParser gson = new JsonParser();
                            String jsonList = gson.toJson(new ArrayList<>());
                            DatabaseCache.getInstance().saveHomeCaching(new HomeCaching("alertData", jsonList));


                            // Unlike the non-empty branch, this resets the count and emits a
                            // FlagSet with isEnabled set on every such response, even when the
                            // stored count was already 0.
                            AppPreferences.getInstance().setAlertCount(0);
                            FlagSet flagSet = new FlagSet();
                            flagSet.isEnabled=true;
                            MenuHoverHandler.getInstance().emit(flagSet);

                        }
                    }
                }
                break;

            case 1:
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    ApiResponse ackResponse = JsonUtils.asReply(response.body(), ApiResponse.class);
                    if (ackResponse != null && !"error".equalsIgnoreCase(ackResponse.getStatus())) {
                        // Nothing is stored for an acknowledged alert.
                    }
                }
                break;

            case 3:
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    // The body is cast to a raw ResponseBody, so the request behind type 3 must
                    // return an unconverted body.
                    ResponseBody responseBody = (ResponseBody) response.body();
                    // Write the downloaded image to the cache directory.
                    try {
                        // Any earlier splash.png is removed and recreated, so the copy below
                        // always writes into an empty file.
                        File file = new File(AppContext.context.getCacheDir(), "splash.png");
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        java.io.OutputStream outputStream = null;
                        InputStream inputStream = null;
                        try {
                            // The body is copied in 4096-byte chunks until read returns -1 at the
                            // end of the stream.
                            byte[] buffer = new byte[4096];
                            responseBody.contentLength();
                            inputStream = responseBody.byteStream();
                            // The FileOutputStream is passed through
                            // DrawableUtils.wrapOutputStream together with the file, and the
                            // returned stream is the one written and closed.
                            outputStream = DrawableUtils.wrapOutputStream(new FileOutputStream(file), file);
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                            outputStream.flush();
                            if (file.exists() && file.length() > 0L) {
                                file.length();
                                file.getAbsolutePath();
                            }
                            boolean debug = AppUtils.isDebugMode;
                        } catch (IOException e) {
                            // Read or write failures are reported and the partial file is
                            // deleted so it is not used later.
                            ErrorReporter.report(e);
                            e.printStackTrace();
                            file.delete();
                        } finally {
                            // Both streams are closed here whether the copy succeeded or not. An
                            // IOException thrown by close escapes to the outer catch, which
                            // reports it but leaves the file in place.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                    } catch (IOException e) {
                        // This outer catch handles failures of createNewFile and of closing the
                        // streams.
                        ErrorReporter.report(e);
                        e.printStackTrace();
                    }
                }
                break;

            case 4:
                // The flag is cleared before the response is checked, so it is false after every
                // type 4 response, whether the response is accepted or dropped.
                DatabaseCache.getInstance().initialized = false;
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    AllPeople peopleDTO = (AllPeople) response.body();
                    if (peopleDTO != null && !"error".equalsIgnoreCase(peopleDTO.getStatus())) {

                        if (peopleDTO != null && peopleDTO.getResult() != null &&
                                peopleDTO.getResult().getListOfItems() != null) {

                            // The poll timestamp is replaced only by a non-empty value; a null or
                            // empty one keeps the previous value in AppPrefs.userPrefs.
                            if (peopleDTO.getResult().getRequestTimeStamp() != null && !peopleDTO.getResult().getRequestTimeStamp().isEmpty()) {
                                SharedPreferences sharedPreferences = AppPrefs.userPrefs;
                                String requestTimeStamp = peopleDTO.getResult().getRequestTimeStamp();
                                SharedPreferences.Editor editor = AppPrefs.userPrefs.edit();
                                editor.putString("pollTimeStamp_People", requestTimeStamp);
                                // apply commits the edit to memory at once and writes it to disk
                                // in the background.
                                editor.apply();
                            }

                            // The list goes to the task even when it is empty, as long as it is
                            // not null.
                            ElreNorTask elreNorTask = new ElreNorTask(syncManager, 3, 0);
                            elreNorTask.execute(peopleDTO.getResult().getListOfItems());

                        }

                    }
                }
                break;

            case 5:
                // This branch does not test isSuccessful or the error body; any response whose
                // body casts to PopularSearchResponse with a non-empty result is used.
                if (response != null && response.body() != null &&
                        ((PopularSearchResponse) response.body()).getResult() != null &&
                        ((PopularSearchResponse) response.body()).getResult().size() > 0) {

                    // Same task class as the people branch, but created with mode 4 instead of 3.
                    ElreNorTask elreNorTask = new ElreNorTask(syncManager, 4, 0);
                    elreNorTask.execute(((PopularSearchResponse) response.body()).getResult());
                    AppPreferences.getInstance();
                    new Date().toString();

                } else {

                    AppPreferences.getInstance();
                }
                break;

            case 7:
                // Each listed site replaces its row in the Latest table (one row per site id), the
                // rows a follow, unfollow or leave from a site list also rewrites.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    // Parsed with JsonUtils.asReply, the same way as the alert branch.
                    LatestItemsResponse sites = JsonUtils.asReply(response.body(), LatestItemsResponse.class);
                    if (sites != null && !"error".equalsIgnoreCase(sites.getStatus()) &&
                            sites.getResult() != null && sites.getResult().getListOfItems() != null) {
                        // Items are saved one at a time, so the rows for earlier items are already
                        // written if a later save fails.
                        for (Latest site : sites.getResult().getListOfItems()) {
                            // A row needs its site id, the table's key.
                            if (site != null && site.getSiteId() != null) {
                                DatabaseCache.getInstance().saveLatest(site);
                            }
                        }
                    }
                }
                break;

            default:
                break;

        }

    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (type) {
            // Types 0, 1 and 2 share the default path: the failure is printed and no cached data
            // is touched.
            case 0:
            case 1:
            case 2:
            default:
                th.printStackTrace();
                return;

            case 3:
                // Any existing splash.png, including one from an earlier download, is removed, so
                // a failed request leaves no image file.
                File file = new File(AppContext.context.getCacheDir(), "splash.png");
                if (file.exists()) {
                    file.delete();
                }
                th.printStackTrace();
                return;

            case 4:
                th.printStackTrace();
                // Matches the success path, so the flag ends up false after a type 4 failure as
                // well.
                DatabaseCache.getInstance().initialized = false;
                return;

            case 5:
                th.printStackTrace();
                return;
        }
    }
}
