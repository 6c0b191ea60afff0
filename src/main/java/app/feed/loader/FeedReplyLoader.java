/*
 * Serves two lazily created singletons from one class: type 0 posts feed reply comments through
 * createRequest(), and type 1 runs a OneDrive global file search through createResult(). Each
 * returns a MutableLiveData at once and leaves filling it to the enqueued call's callback. For
 * each type, the method it does not handle returns a LiveData that nothing sets.
 */
package app.feed.loader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.network.callbacks.CallbackHandler;
import app.search.provider.DriveSearchProvider;
import app.share.BaseShareHandler;
import app.sync2.ApiCallback;

import java.util.WeakHashMap;

public final class FeedReplyLoader extends BaseShareHandler {
    public static FeedReplyLoader feedReplyInstance;
    public static FeedReplyLoader globalSearchInstance;
    // 0: feed reply comments, 1: OneDrive global search
    public final int type;

    public FeedReplyLoader(int type) {
        this.type = type;
    }

    public static FeedReplyLoader getFeedReplyInstance() {
        if (feedReplyInstance == null) {
            synchronized (FeedReplyLoader.class) {
                if (feedReplyInstance == null) {
                    feedReplyInstance = new FeedReplyLoader(0);
                }
            }
        }
        return feedReplyInstance;
    }

    public static FeedReplyLoader getGlobalSearchInstance() {
        if (globalSearchInstance == null) {
            // Shares the DriveSearchProvider.class monitor with
            // FeedInteractionLoader.getSharePointSearchInstance().
            synchronized (DriveSearchProvider.class) {
                if (globalSearchInstance == null) {
                    globalSearchInstance = new FeedReplyLoader(1);
                }
            }
        }
        return globalSearchInstance;
    }

    @Override
    public final LiveData createRequest(String action, WeakHashMap parameters) {
        switch (type) {
            case 0:
                MutableLiveData resultObj0 = new MutableLiveData();
                String replyMessage;
                // feedElementId and requestId are pulled out of the map and removed, so only the
                // remaining entries go as parameters; absent keys default to an empty string and
                // 0. For example, {feedElementId: "42", requestId: 2, text: "hi"} calls
                // postFeedReplyComment("42", {text: "hi"}, 2).
                if (parameters.containsKey("feedElementId")) {
                    replyMessage = (String) parameters.get("feedElementId");
                    parameters.remove("feedElementId");
                } else {
                    replyMessage = "";
                }

                int commentType;
                if (parameters.containsKey("requestId")) {
                    commentType = (Integer) parameters.get("requestId");
                    parameters.remove("requestId");
                } else {
                    commentType = 0;
                }

                // ApiCallback gets the same map after the removals, so it no longer sees
                // feedElementId or requestId.
                restApi.postFeedReplyComment(replyMessage, parameters, commentType).enqueue(new ApiCallback(13, this, parameters, resultObj0));
                return resultObj0;

            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final MutableLiveData createResult(QueryParams queryParams) {
        switch (type) {
            case 1:
                MutableLiveData resultObj1 = new MutableLiveData();
                restApi.getGlobalSearchResultsOneDriveFiles(queryParams).enqueue(new CallbackHandler(this, resultObj1, 18));
                return resultObj1;
            default:
                return new MutableLiveData();
        }
    }
}
