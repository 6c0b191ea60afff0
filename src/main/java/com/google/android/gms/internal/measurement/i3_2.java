package com.google.android.gms.internal.measurement;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.simpplr.cb.arcfield.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.Callback;
import java.util.List;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Small callbacks of the app, told apart by what they were made for: a binding's text watcher
 * (reporting to the binding with its source id), the end of a picture load into an avatar (the grey
 * placeholder tint comes off once the photo is in), or the end of an image loader's request
 * (reported to the loader's callbacks), or the answer to a request (a list page put into its screen
 * or adapter, a site's About, the app config polled by the maintenance screen; mark-as-read
 * requests change nothing).
 */
public final class i3_2 implements TextViewBindingAdapter.AfterTextChanged, Callback, retrofit2.Callback<Object> {

    private static final Gson GSON = new Gson();

    private final Object owner;
    private final int id;

    public i3_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner instanceof com.oblalin.aurora.zeus.generated.callback.AfterTextChanged.Listener) {
            ((com.oblalin.aurora.zeus.generated.callback.AfterTextChanged.Listener) owner)._internalCallbackAfterTextChanged(id, s);
        } else if (owner instanceof com.oblalin.aurora.sfcore.generated.callback.AfterTextChanged$Listener) {
            ((com.oblalin.aurora.sfcore.generated.callback.AfterTextChanged$Listener) owner)._internalCallbackAfterTextChanged(id, s);
        }
    }

    @Override
    public void onSuccess() {
        if (owner instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) owner, null);
        } else if (owner instanceof app.network8.PicassoImageLoader) {
            app.network8.PicassoImageLoader loader = (app.network8.PicassoImageLoader) owner;
            if (loader.callbacks != null) {
                loader.callbacks.success();
            }
        } else if (owner instanceof app.network6.PicassoImageLoader) {
            app.network6.PicassoImageLoader loader = (app.network6.PicassoImageLoader) owner;
            if (loader.callbacks != null) {
                loader.callbacks.success();
            }
        }
    }

    @Override
    public void onError(Exception e) {
        if (owner instanceof ImageView) {
            ((ImageView) owner).setImageResource(R.drawable.profile_redesign_placeholder);
        } else if (owner instanceof app.network8.PicassoImageLoader) {
            app.network8.PicassoImageLoader loader = (app.network8.PicassoImageLoader) owner;
            if (loader.callbacks != null) {
                loader.callbacks.error(e);
            }
        } else if (owner instanceof app.network6.PicassoImageLoader) {
            app.network6.PicassoImageLoader loader = (app.network6.PicassoImageLoader) owner;
            if (loader.callbacks != null) {
                loader.callbacks.error(e);
            }
        }
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        JsonObject result = resultOf(response);
        if (owner instanceof com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SiteAboutMemberFragment) {
            com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SiteAboutMemberFragment f =
                    (com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SiteAboutMemberFragment) owner;
            if (f.memberList == null || f.adapter == null) return;
            f.progressBar.setVisibility(View.GONE);
            f.refreshLayout.setRefreshing(false);
            if (result != null) f.memberList.clear();
            f.adapter.setNextPageToken(appendPage(f.memberList, result, members.MemberItem.class));
            f.emptyLayout.setVisibility(f.memberList.isEmpty() ? View.VISIBLE : View.GONE);
            f.adapter.notifyDataSetChanged();
        } else if (owner instanceof com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SiteAboutMemberFragment) {
            com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SiteAboutMemberFragment f =
                    (com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SiteAboutMemberFragment) owner;
            if (f.memberList == null || f.adapter == null) return;
            f.progressBar.setVisibility(View.GONE);
            f.swipeRefresh.setRefreshing(false);
            if (result != null) f.memberList.clear();
            f.adapter.setNextPageToken(appendPage(f.memberList, result, app.ralvonix.PeopleItem2.class));
            f.noDataLayout.setVisibility(f.memberList.isEmpty() ? View.VISIBLE : View.GONE);
            f.adapter.notifyDataSetChanged();
        } else if (owner instanceof app.sites.about.MemberListAdapter) {
            app.sites.about.MemberListAdapter adapter = (app.sites.about.MemberListAdapter) owner;
            adapter.setNextPageToken(appendPage(adapter.getPeopleTabListing(), result, members.MemberItem.class));
            adapter.setLoading(false);
            adapter.notifyDataSetChanged();
        } else if (owner instanceof app.ui.sitepages.SitePageListAdapter) {
            app.ui.sitepages.SitePageListAdapter adapter = (app.ui.sitepages.SitePageListAdapter) owner;
            adapter.nextPageToken = appendPage(adapter.items, result, app.articles.Article.class);
            adapter.loadingMore = false;
            adapter.notifyDataSetChanged();
        } else if (owner instanceof sites.pages.PageListAdapter) {
            sites.pages.PageListAdapter adapter = (sites.pages.PageListAdapter) owner;
            adapter.nextPageToken = appendPage(adapter.items, result, app.feed.api.ContentItem.class);
            adapter.loadingMore = false;
            adapter.notifyDataSetChanged();
        } else if (owner instanceof com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment) {
            // The first page of events: the view model dates and groups them, and the fragment's
            // observer adds the groups to the list.
            com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment f =
                    (com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment) owner;
            if (f.events == null || f.adapter == null) return;
            f.shimmerLayout.stopShimmer();
            f.shimmerLayout.setVisibility(View.GONE);
            f.pullRefreshLayout.setRefreshing(false);
            java.util.ArrayList<app.events6.Event> page = new java.util.ArrayList<>();
            f.adapter.nextPageToken = appendPage(page, result, app.events6.Event.class);
            f.noDataLayout.setVisibility(page.isEmpty() && f.events.isEmpty() ? View.VISIBLE : View.GONE);
            if (!page.isEmpty()) groupEvents(f.viewModel, page);
        } else if (owner instanceof eventlisting.EventsAdapter) {
            eventlisting.EventsAdapter adapter = (eventlisting.EventsAdapter) owner;
            java.util.ArrayList<app.events6.Event> page = new java.util.ArrayList<>();
            adapter.nextPageToken = appendPage(page, result, app.events6.Event.class);
            dropLoadingRows(adapter.items);
            adapter.loading = false;
            adapter.notifyDataSetChanged();
            if (!page.isEmpty()) groupEvents(adapter.eventCallback, page);
        } else if (owner instanceof com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SitesDashBoardAboutFragment) {
            // The site's About: its name, then the member and follower rows.
            com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SitesDashBoardAboutFragment f =
                    (com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout.SitesDashBoardAboutFragment) owner;
            if (f.getProgressBarTop() == null) return;
            f.getProgressBarTop().setVisibility(View.GONE);
            if (f.getSwipeRefreshLayout() != null) f.getSwipeRefreshLayout().setRefreshing(false);
            if (result == null) {
                if (f.getSiteData() == null && f.getNoDataLayout() != null) f.getNoDataLayout().setVisibility(View.VISIBLE);
                return;
            }
            site.SiteDetail siteDetail = GSON.fromJson(result, site.SiteDetail.class);
            f.setResultData(siteDetail);
            if (f.getNoDataLayout() != null) f.getNoDataLayout().setVisibility(View.GONE);
            f.getMainLayout().setVisibility(View.VISIBLE);
            f.getSiteNameTextView().setText(siteDetail.getTitle());
            f.showMembers(siteDetail);
            f.showFollowers(siteDetail);
            // The About's taps, as the second variant's About answer sets them: the favourite (its
            // tag the current state), see more, the managers' see more, the category, and the
            // member and follower rows with their show-all labels.
            f.getFavouriteImageView().setTag(siteDetail.isFavorited() ? "enabled" : "disabled");
            f.getFavouriteIconLayout().setOnClickListener(new app.people6.SiteAboutClickListener(f, 0));
            f.getMoreAboutButton().setOnClickListener(new app.people6.SiteAboutClickListener(f, 1));
            f.getMoreManagersButton().setOnClickListener(new app.people6.SiteAboutClickListener(f, 2));
            if (siteDetail.getCategory() != null) {
                f.getDepartmentTextView().setText(siteDetail.getCategory().getName());
                f.getDepartmentTextView().setOnClickListener(new app.people6.SiteAboutClickListener(f, 3));
            }
            // The description, hidden when there is none, and its see more once it is laid out
            // (a_2's About kind); then the managers, three until their see more shows them all; both
            // as the second variant's About answer draws them.
            String description = siteDetail.getDescription();
            f.getAboutTextLayout().setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
            f.getAboutDetailTextView().setText(description);
            f.getAboutDetailTextView().post(new androidx.activity.a_2(f, 6));
            f.getMemberItems().clear();
            f.getMemberItems().addAll(siteDetail.getManagerList());
            f.getRecyclerAdapter().setItemCount(Math.min(3, f.getMemberItems().size()));
            f.getRecyclerAdapter().notifyDataSetChanged();
            f.getManagersListLayout().setVisibility(f.getMemberItems().isEmpty() ? View.GONE : View.VISIBLE);
            f.getMembersSeeMoreLayout().setVisibility(f.getMemberItems().size() > 3 ? View.VISIBLE : View.GONE);
            f.getManagersLayout().setVisibility(f.getMemberItems().size() > 3 ? View.VISIBLE : View.GONE);
            f.requireView().findViewById(R.id.listMemberFrameLayout).setOnClickListener(new app.people6.SiteAboutClickListener(f, 4));
            f.binding.secondaryLabel.setOnClickListener(new app.people6.SiteAboutClickListener(f, 5));
            f.requireView().findViewById(R.id.listFollowerFrameLayout).setOnClickListener(new app.people6.SiteAboutClickListener(f, 6));
            f.binding.primaryLabel.setOnClickListener(new app.people6.SiteAboutClickListener(f, 7));
        } else if (owner instanceof com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity) {
            // The polled config says whether maintenance or segmentation still holds; once neither
            // does, the screen moves on.
            if (result == null) return;
            app.branding.AppSettings settings = GSON.fromJson(result, app.branding.AppSettings.class);
            app.net.AppPreferences.setMaintenanceModeEnabled(settings.isMaintenanceModeEnabled());
            app.net.AppPreferences.setSegmentationInProgress(settings.isSegmentationInProgress());
            if (!settings.isMaintenanceModeEnabled() && !settings.isSegmentationInProgress()) {
                ((com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity) owner).proceedToNextScreen();
            }
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Log.w("i3_2", "request " + id + " failed", t);
        // A failed page keeps what is shown and ends paging; the maintenance screen polls again.
        onResponse(call, null);
    }

    /** Dates the events in the user's time zone; the view model publishes them grouped by day. */
    static void groupEvents(app.dates.EventDateViewModel viewModel, java.util.ArrayList<app.events6.Event> events) {
        Long userTimeZone = app.net.AppPreferences.getCurrentUserTimeZone();
        viewModel.setGroupDates(events, java.util.Locale.getDefault(), userTimeZone != null ? userTimeZone : 0L);
    }

    /** The "result" object of a successful response, or null. */
    static JsonObject resultOf(Response<?> response) {
        if (response == null || !response.isSuccessful() || response.body() == null) return null;
        JsonElement tree = GSON.toJsonTree(response.body());
        JsonElement result = tree.isJsonObject() ? tree.getAsJsonObject().get("result") : null;
        return result != null && result.isJsonObject() ? result.getAsJsonObject() : null;
    }

    /**
     * Takes the loading rows (nulls) off the end of list and appends result.listOfItems read as type;
     * returns result.nextPageToken, or -1 when there is no further page.
     */
    @SuppressWarnings("unchecked")
    static int appendPage(List list, JsonObject result, Class<?> type) {
        dropLoadingRows(list);
        if (result == null) return -1;
        JsonElement items = result.get("listOfItems");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) list.add(GSON.fromJson(item, type));
        }
        JsonElement token = result.get("nextPageToken");
        return token != null && !token.isJsonNull() ? token.getAsInt() : -1;
    }

    /** Takes the loading rows (nulls) off the end of list. */
    static void dropLoadingRows(List list) {
        while (!list.isEmpty() && list.get(list.size() - 1) == null) list.remove(list.size() - 1);
    }

    /** The evaluator's module registry: module name to the Callable that makes the module. */
    public final java.util.Map<String, java.util.concurrent.Callable<?>> s = new java.util.HashMap<>();

    public i3_2() {
        this(null, 0);
    }
}
