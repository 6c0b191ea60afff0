/*
 * Receives the result of a mention search and posts it to MentionsViewModel: mode 0 goes to
 * mentionsLiveData and any other mode to topicsLiveData.
 */
package app.feed.viewmodel;

import json.JsonUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

public final class ViewModelObserver extends DisposableSingleObserver {

    public final MentionsViewModel viewModel;
    public final int mode;

    public ViewModelObserver(MentionsViewModel viewModel, int mode) {
        super();
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object value) {
        switch (mode) {
            case 0:
                ArrayList value1 = (ArrayList) value;
                viewModel.mentionsLiveData.postValue(value1);
                break;

            default:
                // The reply is converted to ApiCallResult and flagged successful. If the
                // conversion gives null, nothing is posted and the last suggestions stay.
                topics.ApiCallResult apiCallResult = JsonUtils.asReply(value, topics.ApiCallResult.class);
                if (apiCallResult != null) {
                    apiCallResult.setIsAPICallSuccessful(true);
                    viewModel.topicsLiveData.postValue(apiCallResult);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (mode) {
            case 0:
                // A failed search posts null, which clears the matching suggestions; only topic
                // failures also print the stack trace.
                viewModel.mentionsLiveData.postValue(null);
                break;

            default:
                viewModel.topicsLiveData.postValue(null);
                e.printStackTrace();
                break;
        }
    }
}
