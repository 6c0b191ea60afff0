/*
 * Receives the result of one SearchViewModel request and posts it to that model's LiveData. index
 * 0 handles the combined people and site search, whose result is already a list; any other index
 * handles the hashtag search, whose reply is converted to ApiResult.
 */
package app.album.viewmodel;

import json.JsonUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

import app.model.feed2.ApiResult;

public final class SearchResultObserver extends DisposableSingleObserver {
    public final int index;
    public final SearchViewModel viewModel;

    public SearchResultObserver(SearchViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable th) {
        // Both paths post null on failure, so observers must treat null as an error. Only the
        // hashtag path prints the stack trace.
        int i = this.index;
        SearchViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                viewModel.peopleSearchResult.postValue(null);
                return;
            default:
                viewModel.hashTopicResult.postValue(null);
                th.printStackTrace();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.index;
        SearchViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                ArrayList searchResponse = (ArrayList) obj;
                viewModel.peopleSearchResult.postValue(searchResponse);
                return;
            default:
                // If the reply cannot be converted and asReply yields null, nothing is posted and
                // observers keep the previous value.
                ApiResult searchResponse2 = JsonUtils.asReply(obj, ApiResult.class);
                if (searchResponse2 != null) {
                    searchResponse2.setIsAPICallSuccessful(true);
                    viewModel.hashTopicResult.postValue(searchResponse2);
                    return;
                }
                return;
        }
    }
}
