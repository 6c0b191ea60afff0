/*
 * Each searchOneDrive call creates resultsLiveData if it is still null. It builds a QueryParams
 * with provider "onedrive", the term and the page size from AppPreferences.getListingCount(), and
 * stores it as the source of the one RequestCache it owns. It then posts that same object to
 * statusLiveData. Reusing the cache means each call overwrites the earlier source, and postValue
 * may pass on only the last of rapid calls.
 */
package app.search3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.feed.loader.FeedReplyLoader;
import app.feed.viewmodel.BaseViewModel;
import app.net.AppPreferences;
import app.network6.RequestCache;
import app.share.BaseShareHandler;

/**
 * Builds OneDrive search requests and publishes them through {@link #statusLiveData}.
 */
public final class OneDriveSearchViewModel extends BaseViewModel {

    public final MutableLiveData statusLiveData = new MutableLiveData();
    public LiveData resultsLiveData;
    public final BaseShareHandler repository;
    public final RequestCache request = new RequestCache();

    public OneDriveSearchViewModel(FeedReplyLoader feedRepliesProvider) {
        super(feedRepliesProvider);
        this.repository = feedRepliesProvider;
    }

    public final void searchOneDrive(String searchText, String nextPageToken, boolean isInitialData) {
        if (this.resultsLiveData == null) {
            this.resultsLiveData = new MutableLiveData();
        }
        QueryParams newQueryParams = new QueryParams();
        newQueryParams.setProvider("onedrive");
        newQueryParams.setTerm(searchText);
        newQueryParams.setSize(AppPreferences.getListingCount());
        // The token is sent only for loads that are not the initial one.
        if (!isInitialData) {
            newQueryParams.setNextPageToken(nextPageToken);
        }
        request.source = newQueryParams;
        this.statusLiveData.postValue(request);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
