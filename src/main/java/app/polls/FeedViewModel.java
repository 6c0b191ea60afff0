/*
 * Turns a feed tab plus paging, sort and filter choices into request parameters and posts them to
 * requestTrigger. loadFeed builds one of three shapes: a company search for the search tab, a
 * favourites search for the favourite tab, or, for other tabs, either a filtered record lookup or
 * a subject feed. The parameters land in the reused RequestState in params and also stay in
 * feedParams. statusLiveData and deleteResult are separate LiveData that callers can observe.
 */
package app.polls;

import app.feed.viewmodel.BaseViewModel;
import app.base.ApiTask;
import app.loader.FeedListLoader;
import app.network8.RequestState;
import app.util.AppUtils;
import app.util.NavigationTab;

import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

public final class FeedViewModel extends BaseViewModel {
    public androidx.lifecycle.LiveData resultLiveData;
    public WeakHashMap<String, Object> feedParams;
    public final MutableLiveData requestTrigger;
    public MutableLiveData statusLiveData;
    public final ApiTask repository;
    public final RequestState params;
    /** Results of post deletions; the feed screen observes it from its creation on. */
    public MutableLiveData deleteResult = new MutableLiveData();

    public FeedViewModel(FeedListLoader repository) {
        super(repository);
        this.requestTrigger = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        this.repository = repository;
        this.params = new RequestState();
    }

    /** The trigger a feed request is posted to (see loadFeed). */
    public final MutableLiveData getFeedTrigger() {
        return requestTrigger;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }

    /**
     * term is the subject id, or the post id for filtered feeds. searchTerm is read only on the
     * search tab, and object forces an empty page token for the subject feed.
     */
    public final void loadFeed(NavigationTab feeds, String sort, String feedType, boolean isfiltredFeed, boolean object, String term, String pageToken, String searchTerm, final boolean isAllTab) {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData();
        }
        // A page token rejected by isValidText is replaced with an empty string before any branch
        // reads it.
        if(!AppUtils.isValidText(pageToken)) pageToken = "";
        if (feeds == NavigationTab.SEARCH) {
            feedParams = new WeakHashMap();
            feedParams.put("subjectId", "me");
            feedParams.put("action", "search");
            feedParams.put("term", searchTerm);
            feedParams.put("size", 16);
            feedParams.put("type", "company");
            feedParams.put("nextPageToken", pageToken);
            feedParams.put("sort", "date");
            RequestState loadPollsList = this.params;
            loadPollsList.requestTags = (feedParams);
        } else if (feeds == NavigationTab.FAVORITE) {
            feedParams = new WeakHashMap();
            feedParams.put("subjectId", "me");
            feedParams.put("action", "search");
            feedParams.put("term", "");
            feedParams.put("size", 16);
            feedParams.put("type", "favorites");
            feedParams.put("nextPageToken", pageToken);
            feedParams.put("sort", "");
            RequestState loadPollsList = this.params;
            loadPollsList.requestTags = (feedParams);
        } else {
            feedParams = new WeakHashMap();
            WeakHashMap<String, Object> requestTags = feedParams;

            // The do/while(false) body runs once; each early case breaks out to the shared
            // requestTags assignment below.
            do {
                if (isfiltredFeed) {
                    feedParams.put("subjectId", "me");
                    feedParams.put("type", "FilteredRecord");
                    feedParams.put("postId", term);
                    feedParams.put("size", 16);
                    break;
                }
                String nextPageToken = null;
                if (object) {
                    nextPageToken = "";
                } else {
                    nextPageToken = pageToken;
                    // With object false, an empty token means paging has ended. In that case
                    // feedParams is left as an empty map while requestTags becomes null.
                    boolean isExpression = pageToken.isEmpty();
                    if (isExpression) {
                        // No further page to load: the request goes out without parameters
                        requestTags = null;
                        break;
                    }
                }
                feedParams.put("subjectId", term);
                feedParams.put("size", 16);
                // For the subject "me" (any case), type is sent only when valid. For any other
                // subject, type is "record" and sort defaults to empty. A valid sort then
                // overrides either choice.
                boolean isHome = term.equalsIgnoreCase("me");
                boolean isExpression;
                if (isHome) {
                    feedParams.put("size", 16);
                    isExpression = AppUtils.isValidText(feedType);
                    if (isExpression) {
                        feedParams.put("type", feedType);
                    }
                } else {
                    feedParams.put("type", "record");
                    feedParams.put("sort", "");
                }
                isExpression = AppUtils.isValidText(sort);
                if (isExpression) {
                    feedParams.put("sort", sort);
                }
                feedParams.put("nextPageToken", nextPageToken);
                feedParams.put("feedComingFrom", feeds);
                // Only the CONTENT tab leaves out contentGroupEnabled, while timeline grouping is
                // requested for every subject feed.
                if (feeds != NavigationTab.CONTENT) {
                    feedParams.put("contentGroupEnabled", true);
                }
                feedParams.put("contentTimelineGroupEnabled", true);
                feedParams.put("term", "");
                feedParams.put("is_all_tab", isAllTab);
            } while (false);
            RequestState loadPollsList = this.params;
            loadPollsList.requestTags = (requestTags);
        }
        this.requestTrigger.postValue(params);
    }
}
