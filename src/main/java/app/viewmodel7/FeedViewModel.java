/*
 * Builds paging query parameters for a feed and posts the shared RequestCache, with its source set
 * to them, through the state LiveData for observers to load. loadFeed chooses the parameters by
 * FeedType2. SEARCH pages by offset with a search text. FAVORITE, HOME, SITE and CONTENT page by
 * next-page token with an empty term, and they differ in sort, filter and the site or content id
 * sent. In each named type the page size comes from AppPreferences.getListingCount().
 */
package app.viewmodel7;

import androidx.lifecycle.MutableLiveData;

import app.feed.viewmodel.BaseViewModel;
import app.api.QueryParams;
import app.config2.AppConfig;
import app.share.BaseShareHandler;
import app.repository.FeedRepository;
import util.AppUtils;
import app.util2.FeedType2;
import app.network6.RequestCache;
import app.net.AppPreferences;

public final class FeedViewModel extends BaseViewModel {
    public final BaseShareHandler repository;
    public MutableLiveData feedResult;
    public final RequestCache request;
    public final MutableLiveData state = new MutableLiveData();
    public MutableLiveData loadingState;

    public FeedViewModel(FeedRepository repo) {
        super(repo);
        repository = repo;
        loadingState = new MutableLiveData();
        request = new RequestCache();
    }

    public final void loadFeed(FeedType2 type, String contentId, int offset, String query, String siteId) {
        // feedResult is created on the first call and kept afterwards.
        if (feedResult == null) {
            feedResult = new MutableLiveData();
        }
        // Zero and negative offsets both become 0, so -3 requests the first page.
        if (offset <= 0) {
            offset = 0;
        }
        if (type == FeedType2.SEARCH) {
            String cached = AppUtils.cachedValue;
            QueryParams params = new QueryParams();
            params.setQ(query);
            params.setSize(Integer.valueOf(AppPreferences.getListingCount()));
            params.setOffset(Integer.valueOf(offset));
            request.source = params;
        } else if (type == FeedType2.FAVORITE) {
            QueryParams params = new QueryParams();
            params.setNextPageToken(Integer.valueOf(offset));
            params.setTerm("");
            params.setSort("activity");
            params.setSize(Integer.valueOf(AppPreferences.getListingCount()));
            params.setFilter("favorites");
            request.source = params;
        } else {
            // A type other than HOME, SITE or CONTENT leaves these parameters unset and still
            // posts them.
            QueryParams params = new QueryParams();
            if (type == FeedType2.HOME) {
                params.setNextPageToken(Integer.valueOf(offset));
                params.setTerm("");
                // Only HOME takes its sort and filter from AppConfig's defaults; SITE and CONTENT
                // sort by activity and send no filter.
                params.setSort(AppConfig.defaultFeedTab);
                params.setSize(Integer.valueOf(AppPreferences.getListingCount()));
                params.setFilter(AppConfig.defaultFeedFilter);
            } else if (type == FeedType2.SITE) {
                params.setNextPageToken(Integer.valueOf(offset));
                params.setTerm("");
                params.setSort("activity");
                params.setSize(Integer.valueOf(AppPreferences.getListingCount()));
                params.setSiteId(siteId);
            } else if (type == FeedType2.CONTENT) {
                params.setNextPageToken(Integer.valueOf(offset));
                params.setTerm("");
                params.setSort("activity");
                params.setSize(Integer.valueOf(AppPreferences.getListingCount()));
                params.setContentId(contentId);
                params.setSiteId(siteId);
            }
            request.source = params;
        }
        // The same RequestCache object is posted each time, with its source replaced by this
        // call's parameters.
        state.postValue(request);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
