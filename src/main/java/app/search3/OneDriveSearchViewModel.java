package app.search3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;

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

    public final h0_2 statusLiveData = new h0_2();
    public LiveData resultsLiveData;
    public final BaseShareHandler repository;
    public final RequestCache request = new RequestCache();

    public OneDriveSearchViewModel(FeedReplyLoader feedRepliesProvider) {
        super(feedRepliesProvider);
        this.repository = feedRepliesProvider;
    }

    /**
     * isInitialData true means the first page, so nextPageToken is ignored and may be null.
     */
    public final void searchOneDrive(String searchText, String nextPageToken, boolean isInitialData) {
        if (this.resultsLiveData == null) {
            this.resultsLiveData = new h0_2();
        }
        QueryParams newQueryParams = new QueryParams();
        newQueryParams.setProvider("onedrive");
        newQueryParams.setTerm(searchText);
        newQueryParams.setSize(AppPreferences.getListingCount());
        if (!isInitialData) {
            newQueryParams.setNextPageToken(nextPageToken);
        }
        // Replaces the params on the shared request object before publishing it.
        request.source = newQueryParams;
        this.statusLiveData.m(request);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
