/*
 * Each searchSection call creates resultsLiveData if it is still null. It concatenates a request
 * body from the term and section, stores it in the tag of its single RequestCache, and posts that
 * RequestCache to statusLiveData, overwriting any earlier tag. The term and the section value in
 * are inserted verbatim, with no quoting or escaping, so callers must supply valid JSON values.
 * Both forms fix size at 16.
 */
package app.search3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.CommonUtils;
import app.feed.viewmodel.BaseViewModel;
import app.helpers.RequestUtils;
import app.network6.RequestCache;
import app.search.provider.DriveSearchProvider;
import app.share.BaseShareHandler;

/**
 * Builds section search requests as JSON text and publishes them through {@link #statusLiveData}.
 */
public final class SectionSearchViewModel extends BaseViewModel {

    public final MutableLiveData statusLiveData = new MutableLiveData();
    public LiveData resultsLiveData;
    public final BaseShareHandler repository;
    public final RequestCache request = new RequestCache();

    public SectionSearchViewModel(DriveSearchProvider providerViewModel) {
        super(providerViewModel);
        this.repository = providerViewModel;
    }

    public final void searchSection(String searchText, String in, int initPage, boolean showApiBug) {
        if (this.resultsLiveData == null) {
            this.resultsLiveData = new MutableLiveData();
        }
        // The form without a token is chosen when initPage is 0 or less or showApiBug is true. For
        // example, initPage 2 with showApiBug false takes the paged form and sends 2 as
        // nextPageToken.
        String requestBody = (initPage <= 0 || showApiBug) ? CommonUtils.joinFive("{\"term\":", searchText, ",\"siteId\":null,\"section\":", in, ", \"directory\" :null, \"rootDirectory\" :null,\"size\":16}") : RequestUtils.appendIntString((new StringBuilder("{\"term\":")).append(searchText).append(",\"siteId\":null,\"section\":").append(in).append(",\"size\":16,\"directory\" :null, \"rootDirectory\" :null,\"nextPageToken\":"), initPage, "}");
        request.tag = requestBody;
        this.statusLiveData.postValue(request);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
