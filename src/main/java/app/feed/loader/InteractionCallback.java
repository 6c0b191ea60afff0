/*
 * Turns the outcome of a like or favorite call into a ResponseHolder and posts it on the loader's
 * LiveData. Both paths write into the parameter map the loader sent: a flag derived from its
 * action entry, plus the request type and adapter position the loader had removed. That map then
 * becomes the response headers for observers. postValue() lets this run on whichever thread
 * delivers the callback.
 */
package app.feed.loader;

import json.JsonUtils;

import androidx.lifecycle.MutableLiveData;

import app.api.response2.ApiResponse;
import app.helpers.AppUtils;
import app.network6.DataResponse;
import app.network6.ErrorResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;

import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InteractionCallback implements Callback {

    public final String requestType;
    public final Map params;
    public final int adapterPosition;
    public final MutableLiveData liveResult;

    public InteractionCallback(String str, WeakHashMap weakHashMap, int i, MutableLiveData liveData) {
        this.requestType = str;
        this.params = weakHashMap;
        this.adapterPosition = i;
        this.liveResult = liveData;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Map map = params;
        // This throws a NullPointerException if params has no "action" entry. A failure carries
        // the same request type and adapter position as a response.
        if (!requestType.equals("like") && !requestType.equals("likereplyadapter")) {
            map.put("isfavorited", Boolean.valueOf(map.get("action").equals("favorite")));
        } else if (map.get("action").equals("like")) {
            map.put("isLiked", Boolean.TRUE);
        } else {
            map.put("isLiked", Boolean.FALSE);
        }
        map.put("request", requestType);
        map.put("adapterPosition", adapterPosition);
        // The throwable is wrapped with the rebuilt map as headers and posted, and only after that
        // is the stack trace printed.
        ErrorResponse errorResponse = new ErrorResponse(th);
        errorResponse.headers = map;
        liveResult.postValue(new ResponseHolder(errorResponse));
        th.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ResponseHolder responseHolder;
        String str = requestType;
        boolean equals;
        // For favorite requests, isfavorited is true only when action is favorite. For like and
        // likereplyadapter, isLiked is true only when action is like, so any other action gives
        // false.
        if(!str.equals("like") && !str.equals("likereplyadapter") ) {
            equals = params.get("action").equals("favorite");
            params.put("isfavorited", Boolean.valueOf(equals));
        } else {
            equals = params.get("action").equals("like");
            params.put("isLiked", Boolean.valueOf(equals));
        }

        params.put("request", str);
        params.put("adapterPosition", adapterPosition);
        ApiResponse body;
        // Success needs a non-null response and body whose converted ApiResponse has a status. A
        // status of error in any letter case, such as ERROR, gets the message-only shape instead.
        if(response != null && response.body() != null && (body = JsonUtils.asReply(response.body(), ApiResponse.class)).getStatus() != null) {
            if(!body.getStatus().equalsIgnoreCase("error")) {
                StatusDataResponse statusDataResponse = new StatusDataResponse();
                statusDataResponse.data = body;
                statusDataResponse.headers = params;
                responseHolder = new ResponseHolder(statusDataResponse);
            } else {
                DataResponse dataResponse;
                dataResponse = new DataResponse();
                // The error result carries only a message built from the HTTP status code, along
                // with the same headers map.
                dataResponse.message = AppUtils.INSTANCE.appendIntString(new StringBuilder(), response.code(), "");
                dataResponse.headers = params;
                responseHolder = new ResponseHolder(dataResponse);
            }
        } else {
            DataResponse dataResponse;
            dataResponse = new DataResponse();
            dataResponse.message = AppUtils.INSTANCE.appendIntString(new StringBuilder(), response.code(), "");
            dataResponse.headers = params;
            responseHolder = new ResponseHolder(dataResponse);
        }

        liveResult.postValue(responseHolder);
    }
}
