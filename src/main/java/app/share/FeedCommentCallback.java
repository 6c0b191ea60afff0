/*
 * Receives the result of the feed-comment post started by FeedCommentHandler.createRequest and
 * turns every outcome into a ResponseHolder posted to result. A body with a status other than
 * "error" counts as success: the result is wrapped in a StatusDataResponse, and a FeedPost marked
 * "added" is published through InsetsReportHandler. A transport failure, an "error" status, or a
 * missing body or status all go through FeedCommentHandler.buildFailureResponse, which publishes a
 * "failed" FeedPost and returns a DataResponse carrying the message.
 */
package app.share;

import app.analytics4.AnalyticsLogger;
import app.model.response5.FeedCommentResponse;
import app.events.InsetsReportHandler;
import app.network6.DataResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import app.util2.FeedType2;

import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.model.feed.FeedPost;

import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedCommentCallback implements Callback {
    public final FeedCommentHandler handler;
    public final FeedType2 listingType;
    public final Map params;
    public final boolean isExternalShare;
    public final boolean isFromShareExtension;
    public final MutableLiveData result;

    public FeedCommentCallback(FeedCommentHandler feedCommentHandler, FeedType2 feedType2, WeakHashMap weakHashMap, boolean z, boolean z2, MutableLiveData result) {
        this.handler = feedCommentHandler;
        this.listingType = feedType2;
        this.params = weakHashMap;
        this.isExternalShare = z;
        this.isFromShareExtension = z2;
        this.result = result;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // The REQUEST-ID header set on the outgoing request is passed on so the published FeedPost
        // can be matched to its request.
        String requestId = call.request().header("REQUEST-ID");
        th.printStackTrace();
        // There is no body here, so the failure carries a null result and the exception message.
        DataResponse failure = FeedCommentHandler.buildFailureResponse(null, this.handler, this.listingType, th.getMessage(), requestId, this.params, this.isExternalShare);
        ResponseHolder responseHolder = new ResponseHolder(failure);
        this.result.postValue(responseHolder);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        ResponseHolder responseHolder;
        String requestId = response.raw().request().header("REQUEST-ID");
        // Both the body and its status must be present; otherwise the else branch builds the
        // message from NetworkErrorMapper.
        if (response.body() != null && ((FeedCommentResponse) response.body()).getStatus() != null) {
            // The check ignores case, so "Error" or "ERROR" also count as failure, while any other
            // status, including an empty one, counts as success.
            if (!((FeedCommentResponse) response.body()).getStatus().equalsIgnoreCase("error")) {
                StatusDataResponse statusDataResponse = new StatusDataResponse();
                statusDataResponse.data = ((FeedCommentResponse) response.body()).getResult();
                responseHolder = new ResponseHolder(statusDataResponse);
                FeedType2 feedType2 = this.listingType;
                Map map = this.params;
                FeedPost responseObj2 = ((FeedCommentResponse) response.body()).getResult();
                boolean z = this.isExternalShare;
                FeedPost feedPost = FeedCommentHandler.buildFeedPost(responseObj2, feedType2, requestId, "added", map, z);
                // The event is published before result is posted at the end of the method.
                InsetsReportHandler.getInstance().publish(feedPost);
                if (this.isFromShareExtension) {
                    // Only success is logged here; the ShareFailure log is handled in
                    // buildFailureResponse, which reads the flag from params.
                    AnalyticsLogger.getInstance().logExternalShareResult("ShareSuccess");
                }
            } else {
                // Error status: the failure carries the returned result and response.message() as the
                // message.
                DataResponse failure = FeedCommentHandler.buildFailureResponse(((FeedCommentResponse) response.body()).getResult(), this.handler, this.listingType, response.message(), requestId, this.params, this.isExternalShare);
                responseHolder = new ResponseHolder(failure);
            }
        } else {
            FeedCommentHandler feedCommentHandler = this.handler;
            FeedType2 feedType22 = this.listingType;
            // The message comes from the error mapped from the raw response.
            String message = NetworkErrorMapper.mapResponseError(response).getMessage();
            Map map2 = this.params;
            DataResponse failure = FeedCommentHandler.buildFailureResponse(null, feedCommentHandler, feedType22, message, requestId, map2, this.isExternalShare);
            responseHolder = new ResponseHolder(failure);
        }
        // postValue is used because Retrofit callbacks may run off the main thread; observers
        // receive the value on the main thread.
        this.result.postValue(responseHolder);
    }
}
