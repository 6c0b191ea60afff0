/*
 * Each searchGoogleDrive call creates resultsLiveData if it is still null. It fills a QueryParams
 * with provider "googledrive", the term and the page size from AppPreferences.getListingCount(),
 * and stores it as the source of its single RequestCache. It then posts that same RequestCache to
 * statusLiveData. Because the object is reused, every call replaces the previous source, and
 * postValue may deliver only the newest of several quick calls.
 */
package app.search3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.feed.viewmodel.BaseViewModel;
import app.net.AppPreferences;
import app.network6.RequestCache;
import app.search.provider.DriveSearchProvider;
import app.share.BaseShareHandler;

/**
 * Builds Google Drive search requests and publishes them through {@link #statusLiveData}.
 */
public final class GoogleDriveSearchViewModel extends BaseViewModel {

    public final MutableLiveData statusLiveData = new MutableLiveData();
    public LiveData resultsLiveData;
    public final BaseShareHandler repository;
    public final RequestCache request = new RequestCache();

    public GoogleDriveSearchViewModel(DriveSearchProvider providerViewModel) {
        super(providerViewModel);
        this.repository = providerViewModel;
    }

    public final void searchGoogleDrive(String searchText, String nextPageToken, boolean isInitialData) {
        if (this.resultsLiveData == null) {
            this.resultsLiveData = new MutableLiveData();
        }
        QueryParams newQueryParams = new QueryParams();
        newQueryParams.setProvider("googledrive");
        newQueryParams.setTerm(searchText);
        newQueryParams.setSize(AppPreferences.getListingCount());
        // Initial loads leave the token off; later loads send nextPageToken as given.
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
