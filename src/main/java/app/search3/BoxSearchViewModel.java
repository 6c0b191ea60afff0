/*
 * Each searchBox call creates resultsLiveData if it is still null. It fills a QueryParams with
 * provider "box", the term and the page size from AppPreferences.getListingCount(), stores it as
 * the source of the one RequestCache it owns, and posts that RequestCache to statusLiveData.
 * Because the cache object is reused, each call overwrites the last source, and postValue may
 * deliver only the latest of several quick calls.
 */
package app.search3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.feed.viewmodel.BaseViewModel;
import app.net.AppPreferences;
import app.network6.RequestCache;
import app.search.provider.SearchFilesProvider;
import app.share.BaseShareHandler;

/**
 * Builds Box search requests and publishes them through {@link #statusLiveData}.
 */
public final class BoxSearchViewModel extends BaseViewModel {

    public final MutableLiveData statusLiveData = new MutableLiveData();
    public LiveData resultsLiveData;
    public final BaseShareHandler repository;
    public final RequestCache request = new RequestCache();

    public BoxSearchViewModel(SearchFilesProvider searchFilesProvider) {
        super(searchFilesProvider);
        this.repository = searchFilesProvider;
    }

    public final void searchBox(String searchText, String nextPageToken, boolean showApiBug) {
        if (this.resultsLiveData == null) {
            this.resultsLiveData = new MutableLiveData();
        }
        QueryParams newQueryParams = new QueryParams();
        newQueryParams.setProvider("box");
        newQueryParams.setTerm(searchText);
        newQueryParams.setSize(AppPreferences.getListingCount());
        // When showApiBug is true, nextPageToken is not set on the query.
        if (!showApiBug) {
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
