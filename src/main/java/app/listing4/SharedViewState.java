package app.listing4;

import app.base.ApiTask;
import app.home3.HomeFeedPage;
import app.home3.HomeFeedResponse;
import app.latest.LatestItemsPage;
import app.latest.LatestItemsResponse;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds two static slots of the same type, both null until assigned elsewhere.
 */
public final class SharedViewState extends ApiTask {

    public static SharedViewState primary;
    public static SharedViewState secondary;

    /**
     * The site categories in their natural order (the categories' show-all, as the grid's category
     * section asks them); mapData is the request (size, sortBy, nextPageToken). The page keeps the reply.
     */
    public Observable<SiteListPage> fetchNaturalOrderSites(LinkedHashMap<String, Object> mapData) {
        return Observable.create(new RestCallSubscriber(this, mapData, 0)).map(response -> {
            HomeFeedPage page = ((HomeFeedResponse) response).getResult();
            List<Object> categories = new ArrayList<>();
            if (page != null && page.getCategory() != null) categories.addAll(page.getCategory());
            return new SiteListPage(new SiteListParams(mapData), categories, page == null ? null : page.getNextPageToken(), response);
        });
    }

    /** The user's favourite sites. */
    public Observable<SiteListPage> fetchFavoriteSites(LinkedHashMap<String, Object> mapData) {
        return Observable.create(new RestCallSubscriber(this, mapData, 3)).map(response -> toPage(mapData, response));
    }

    /** A filtered site list (featured, active, popular, or a category's alphabetical list). */
    public Observable<SiteListPage> fetchSites(LinkedHashMap<String, Object> mapData) {
        return Observable.create(new RestCallSubscriber(this, mapData, 4)).map(response -> toPage(mapData, response));
    }

    /** The first page of site categories, as the list the category rows show. */
    public Observable<List<Object>> fetchOfflineSitesObservable() {
        return Observable.create(new RestCallSubscriber(this, new LinkedHashMap<>(), 0)).map(response -> {
            List<Object> categories = new ArrayList<>();
            HomeFeedResponse feed = (HomeFeedResponse) response;
            if (feed.getResult() != null && feed.getResult().getCategory() != null) {
                categories.addAll(feed.getResult().getCategory());
            }
            return categories;
        });
    }

    /** A site list reply as a page: its items, and its next-page token unless it is 0 (no more pages). */
    private static SiteListPage toPage(Map<String, Object> mapData, Object response) {
        List<Object> sites = new ArrayList<>();
        String nextPageToken = null;
        LatestItemsPage page = ((LatestItemsResponse) response).getResult();
        if (page != null) {
            if (page.getListOfItems() != null) {
                sites.addAll(page.getListOfItems());
            }
            if (page.getNextPageToken() != 0) {
                nextPageToken = String.valueOf(page.getNextPageToken());
            }
        }
        return new SiteListPage(new SiteListParams(mapData), sites, nextPageToken);
    }
}
