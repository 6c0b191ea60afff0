package callbacks;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents.Sites_DashBoard_Event_Listing_Fragment;

import java.util.ArrayList;

import app.events6.Event;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a list request made by a screen; kind records which request it was (7: a site
 * dashboard's events). The page of events is put into the site's event list and grouped by date.
 */
public final class SpecialCallback implements Callback<Object> {

    private static final Gson GSON = new Gson();

    public final int kind;
    public final Object owner;
    /** What the request was made for (kind 7: the site id as sent in the request body). */
    public final Object subject;

    public SpecialCallback(int kind, Object owner, Object subject) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        JsonObject result = resultOf(response);
        if (owner instanceof Sites_DashBoard_Event_Listing_Fragment) {
            Sites_DashBoard_Event_Listing_Fragment f = (Sites_DashBoard_Event_Listing_Fragment) owner;
            // The view was destroyed meanwhile: its lists are gone, nothing to show.
            if (f.eventList == null || f.adapter == null) return;
            if (f.skeletonLayout != null) {
                f.skeletonLayout.stopShimmer();
                f.skeletonLayout.setVisibility(View.GONE);
            }
            if (f.swipeRefresh != null) f.swipeRefresh.setRefreshing(false);
            ArrayList<Event> page = new ArrayList<>();
            f.adapter.nextPageToken = appendPage(page, result);
            if (f.noDataLayout != null) {
                f.noDataLayout.setVisibility(page.isEmpty() && f.eventList.isEmpty() ? View.VISIBLE : View.GONE);
            }
            if (!page.isEmpty()) {
                f.eventList.addAll(page);
                f.groupEventsByDate(page);
            }
        }
    }

    /** A failed request shows what is loaded (or the empty state) and ends paging. */
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        onResponse(call, null);
    }

    /** The "result" object of a successful response, or null. */
    private static JsonObject resultOf(Response<?> response) {
        if (response == null || !response.isSuccessful() || response.body() == null) return null;
        JsonElement tree = GSON.toJsonTree(response.body());
        JsonElement result = tree.isJsonObject() ? tree.getAsJsonObject().get("result") : null;
        return result != null && result.isJsonObject() ? result.getAsJsonObject() : null;
    }

    /** Appends result.listOfItems to page; returns result.nextPageToken, or -1 without a next page. */
    private static int appendPage(ArrayList<Event> page, JsonObject result) {
        if (result == null) return -1;
        JsonElement items = result.get("listOfItems");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) page.add(GSON.fromJson(item, Event.class));
        }
        JsonElement token = result.get("nextPageToken");
        return token != null && !token.isJsonNull() ? token.getAsInt() : -1;
    }
}
