/*
 * Each searchPaged call creates resultsLiveData if it is still null. It builds a request body by
 * string concatenation, stores it in the tag of the one RequestCache it owns, and posts that
 * RequestCache to statusLiveData, replacing any earlier tag. searchText and section are inserted
 * verbatim, without added quotes or escaping, so callers must pass them already in JSON form. The
 * page size is fixed at 16 in both forms.
 */
package app.search3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.CommonUtils;
import app.feed.viewmodel.BaseViewModel;
import app.helpers.RequestUtils;
import app.network6.RequestCache;
import app.search.provider.SearchFilesProvider;
import app.share.BaseShareHandler;

/**
 * Builds paged section search requests as JSON text and publishes them through {@link #statusLiveData}.
 */
public final class PagedSearchViewModel extends BaseViewModel {

    public final MutableLiveData statusLiveData = new MutableLiveData();
    public LiveData resultsLiveData;
    public final BaseShareHandler repository;
    public final RequestCache request = new RequestCache();

    public PagedSearchViewModel(SearchFilesProvider searchFilesProvider) {
        super(searchFilesProvider);
        this.repository = searchFilesProvider;
    }

    public final void searchPaged(String searchText, String section, int initPage, boolean showApiBug) {
        if (this.resultsLiveData == null) {
            this.resultsLiveData = new MutableLiveData();
        }
        // The form with nextPageToken, built from initPage, is used only when initPage is positive
        // and showApiBug is false. For example, initPage 3 with showApiBug false takes it, while
        // initPage 0, or any page with showApiBug true, gets the form without a token.
        String requestBody = (initPage > 0 && !showApiBug) ? RequestUtils.appendIntString((new StringBuilder("{\"term\":")).append(searchText).append(",\"siteId\":null,\"section\":").append(section).append(",\"size\":16,\"directory\" :null, \"rootDirectory\" :null,\"nextPageToken\":"), initPage, "}") : CommonUtils.joinFive("{\"term\":", searchText, ",\"siteId\":null,\"section\":", section, ", \"directory\" :null, \"rootDirectory\" :null,\"size\":16}");
        request.tag = requestBody;
        this.statusLiveData.postValue(request);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
