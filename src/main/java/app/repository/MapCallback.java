/*
 * Retrofit callback that reports a request's outcome into a LiveData as a ResponseHolder. A
 * successful response without an error body yields a StatusDataResponse carrying the headers map
 * handed to the constructor, not the headers of the response; anything else yields a DataResponse
 * holding a message. The mode field selects a switch branch, but mode 0 and every other mode take
 * the same steps.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import app.network6.DataResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MapCallback implements Callback {
    public final int mode;
    public final Map headers;
    public final MutableLiveData liveData;

    public MapCallback(final HashMap headers, final MutableLiveData liveData, final int mode) {
        this.mode = mode;
        this.headers = headers;
        this.liveData = liveData;
    }

    /**
     * Network or conversion failures print the stack trace and post the throwable's message, which
     * can be null.
     */
    @Override
    public final void onFailure(final Call call, final Throwable t) {
        final int mode = this.mode;
        final MutableLiveData liveData = this.liveData;
        switch (mode) {
            default: {
                t.printStackTrace();
                final DataResponse dataResponse = new DataResponse();
                dataResponse.message = t.getMessage();
                // postValue hands the value to the main thread, so observers receive it after this
                // call returns rather than during it.
                liveData.postValue(new ResponseHolder(dataResponse));
                return;
            }
            case 0: {
                t.printStackTrace();
                final DataResponse dataResponse2 = new DataResponse();
                dataResponse2.message = t.getMessage();
                liveData.postValue(new ResponseHolder(dataResponse2));
                return;
            }
        }
    }
    
    @Override
    public final void onResponse(final Call call, final Response response) {
        final int mode = this.mode;
        final MutableLiveData liveData = this.liveData;
        final Map headers = this.headers;
        switch (mode) {
            default: {
                // A null response, a non-2xx status or an error body all go to the DataResponse
                // branch, which carries the HTTP status message.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    final StatusDataResponse statusDataResponse = new StatusDataResponse();
                    final ResponseHolder responseHolder = new ResponseHolder(statusDataResponse);
                    statusDataResponse.headers = headers;
                    liveData.postValue(responseHolder);
                }
                else {
                    final DataResponse dataResponse = new DataResponse();
                    dataResponse.message = response.message();
                    liveData.postValue(new ResponseHolder(dataResponse));
                }
                return;
            }
            case 0: {
                // Breaking out of the labelled block falls through to the failure steps after it,
                // matching the if-else of the default branch.
                notSuccessful: {
                    if (response == null || !response.isSuccessful() || response.errorBody() != null) {
                        break notSuccessful;
                    }
                    final StatusDataResponse statusDataResponse2 = new StatusDataResponse();
                    final ResponseHolder responseHolder2 = new ResponseHolder(statusDataResponse2);
                    statusDataResponse2.headers = headers;
                    liveData.postValue(responseHolder2);
                    return;
                }
                final DataResponse dataResponse2 = new DataResponse();
                dataResponse2.message = response.message();
                liveData.postValue(new ResponseHolder(dataResponse2));
                return;
            }
        }
    }
}
