/*
 * Assembles an attachment search request (provider, location, owner, term and paging) and posts it
 * to requestTrigger inside the reused RequestState held in params.
 */
package app.polls;

import app.feed.viewmodel.BaseViewModel;
import app.base.ApiTask;
import app.core.state.AppPreferences;
import app.loader.AttachmentSearchLoader;
import app.network8.RequestState;
import app.util.AppUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

public final class SearchViewModel extends BaseViewModel {

    public MutableLiveData resultLiveData;
    public final MutableLiveData requestTrigger;
    public final ApiTask repository;
    public final RequestState params;

    public SearchViewModel(AttachmentSearchLoader repository) {
        super(repository);
        this.requestTrigger = new MutableLiveData();
        this.repository = repository;
        this.params = new RequestState();
    }

    public final void loadSearch(String directoryId, String siteId, String drivePath, String authorEmail, String nextPageToken, String term, String integrationType) {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData();
        }
        WeakHashMap requestParams = AppUtils.newWeakMap("provider", integrationType);
        // A provider of "gdrive" (any case) is sent as "googledrive", but only when a user
        // timezone name is stored; otherwise the provider stays as passed.
        boolean isGMT = (AppUtils.isValidText(AppPreferences.getUserTimezoneName())) && integrationType.equalsIgnoreCase("gdrive");
        if (isGMT) {
            requestParams.put("provider", "googledrive");
        }
        if (AppUtils.isValidText(siteId)) {
            requestParams.put("siteId", siteId);
        }
        // Example: drivePath "docs" with siteId "site1" adds directory "docs". An empty drivePath,
        // or one equal to siteId ignoring case, is left out. drivePath must not be null.
        if (!drivePath.isEmpty() && !drivePath.equalsIgnoreCase(siteId)) {
            requestParams.put("directory", drivePath);
        }
        if (AppUtils.isValidText(directoryId)) {
            requestParams.put("rootDirectory", directoryId);
        }
        // Term, owner and page token are put without checks, so nulls go in as given. Pages hold
        // 16 results, sorted by createdNewest.
        requestParams.put("term", term);
        requestParams.put("size", 16);
        requestParams.put("isMediaManager", true);
        requestParams.put("owner", authorEmail);
        requestParams.put("nextPageToken", nextPageToken);
        requestParams.put("sortBy", "createdNewest");
        RequestState loadPollsList = this.params;
        loadPollsList.requestTags = requestParams;
        this.requestTrigger.postValue(params);
    }

    /** The search results the screen observes, mapped from each request posted to requestTrigger. */
    public androidx.lifecycle.LiveData results;
}
