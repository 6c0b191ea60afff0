/*
 * Singleton that posts a feed comment and builds the events and failure responses its callback
 * uses. createRequest takes the control entries out of the caller's map, sends the remaining
 * entries with the request number through apiClient.postFeedComment, and hands FeedCommentCallback
 * a copy of those entries with the share-extension flag put back. buildFeedPost and
 * buildFailureResponse are called from that callback to publish a FeedPost for each outcome.
 */
package app.share;

import app.analytics4.AnalyticsLogger;
import app.events.InsetsReportHandler;
import app.network6.DataResponse;
import app.util2.FeedType2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.feed.FeedPost;

import java.util.Map;
import java.util.WeakHashMap;

public final class FeedCommentHandler extends RestShareHandler {
    public static volatile FeedCommentHandler instance = null;

    public static FeedPost buildFeedPost(FeedPost result, FeedType2 listingType, String requestId, String response, Map params, boolean isExternalShare) {
        FeedPost feedPost = new FeedPost();
        feedPost.setResponse(response);
        feedPost.setFeedListingTypes(listingType);
        // Both ids are read from the request entries; a missing key gives null.
        feedPost.setContentId((String) params.get("content_id"));
        feedPost.setChattergroupSiteId((String) params.get("site_id"));
        feedPost.setResult(result);
        feedPost.setExternalShare(isExternalShare);
        // The header text is parsed as a decimal int; a null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        feedPost.setRequestId(Integer.parseInt(requestId));
        return feedPost;
    }

    public static DataResponse buildFailureResponse(FeedPost result, FeedCommentHandler feedCommentHandler, FeedType2 listingType, String errorMessage, String requestId, Map params, boolean isExternalShare) {
        DataResponse dataResponse = new DataResponse();
        dataResponse.message = errorMessage;
        // Every failure publishes a FeedPost marked "failed", whichever path led here.
        FeedPost feedPost = buildFeedPost(result, listingType, requestId, "failed", params, isExternalShare);
        InsetsReportHandler.getInstance().publish(feedPost);
        // createRequest passes the callback a copy of params that still holds isComingFromShareExtension.
        if (params.containsKey("isComingFromShareExtension") && ((Boolean) params.get("isComingFromShareExtension")).booleanValue()) {
            AnalyticsLogger.getInstance().logExternalShareResult("ShareFailure");
        }
        return dataResponse;
    }

    /**
     * Double-checked locking on a volatile field, so only one instance is created even when
     * threads race on the first call.
     */
    public static FeedCommentHandler getInstance() {
        if (instance == null) {
            synchronized (FeedCommentHandler.class) {
                if (instance == null) {
                    instance = new FeedCommentHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData createRequest(String str, WeakHashMap map) {
        MutableLiveData result = new MutableLiveData();
        // requestNo and isComingFromShareExtension must be present with these types;
        // isExternalShare is optional and defaults to false.
        int iIntValue = ((Integer) map.get("requestNo")).intValue();
        // Each control entry is removed after it is read, so only the remaining entries reach
        // postFeedComment.
        map.remove("requestNo");
        boolean zBooleanValue = ((Boolean) map.get("isComingFromShareExtension")).booleanValue();
        map.remove("isComingFromShareExtension");
        FeedType2 feedType2 = (FeedType2) map.get("feedlistingtype");
        map.remove("feedlistingtype");
        boolean zBooleanValue2 = map.containsKey("isExternalShare") ? ((Boolean) map.get("isExternalShare")).booleanValue() : false;
        if (map.containsKey("isExternalShare")) {
            map.remove("isExternalShare");
        }
        // The copy is taken after the removals and then gets the flag back, so the request body
        // stays without it.
        WeakHashMap callbackParams = new WeakHashMap(map);
        callbackParams.put("isComingFromShareExtension", Boolean.valueOf(zBooleanValue));
        this.apiClient.postFeedComment(map, iIntValue).enqueue(new FeedCommentCallback(this, feedType2, callbackParams, zBooleanValue2, zBooleanValue, result));
        return result;
    }
}
