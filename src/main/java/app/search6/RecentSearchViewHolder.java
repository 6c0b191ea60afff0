/*
 * Holds the views of one recent-search row and handles taps on it. The constructor looks up each
 * child view, registers itself as the row's click listener and points the adapter's context at the
 * row's context. On a tap it hides the soft keyboard and reads the item at the row's layout
 * position from the adapter's list. It then logs the search and opens a screen chosen by the
 * item's subtitle: a profile, site, page, event, album or blog detail, or a search-results
 * fragment. Pinned items also copy their fields into a fresh Recent_search record and save it
 * through CacheRepository. Non-pinned items are only navigated.
 */
package app.search6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew;

import java.util.Date;

import org.json.JSONObject;

import util.AppUtils;
import app.analytics4.AnalyticsLogger;
import eventtracking.EventTracker;
import app.database.queries2.CacheRepository;
import app.net.AppPreferences;
import analytics2.AnalyticsEvent;
import crash.CrashReporter;
import common.ListUtils;

public final class RecentSearchViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    /**
     * These view fields are shown, hidden and filled by RecentSearchAdapter.onBindViewHolder. They
     * are looked up once here, so binding does no view searches.
     */
    public final ImageView imageTitle;
    public final RelativeLayout imageTitleLayout;
    public final ImageView imageTitleCircular;
    public final TextView titleText;
    public final TextView monthDateText;
    public final TextView monthText;
    public final LinearLayout eventLayout;
    public final LinearLayout recentSearchLayout;
    public final LinearLayout otherContentLayout;
    public final TextView seeMoreText;
    public final RelativeLayout imageLayout;
    public final RelativeLayout profilePicLayout;
    public final ImageView lockIcon;
    /**
     * Supplies both the item list indexed on click and the context used for every Intent and
     * fragment change in onClick.
     */
    public final RecentSearchAdapter adapter;

    public RecentSearchViewHolder(RecentSearchAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // This overwrites the application context the adapter set in its constructor. From here
        // on, binding and every holder use this row's context, which onClick casts to Activity.
        adapter.context = view.getContext();
        // The whole row is the tap target, so a tap anywhere on it reaches onClick.
        view.setOnClickListener(this);
        imageTitle = view.findViewById(R.id.imageTitleMain);
        imageTitleLayout = view.findViewById(R.id.imageTitleMainLayout);
        imageTitleCircular = view.findViewById(R.id.imageTitleMain_circular);
        titleText = view.findViewById(R.id.textViewContentTitle);
        monthDateText = view.findViewById(R.id.monthDate);
        monthText = view.findViewById(R.id.monthMonth);
        eventLayout = view.findViewById(R.id.eventlayout);
        recentSearchLayout = view.findViewById(R.id.recentsearchlayout);
        otherContentLayout = view.findViewById(R.id.othercontentlayout);
        seeMoreText = view.findViewById(R.id.textViewseemore_results);
        imageLayout = view.findViewById(sdk.pendo.io.R.id.image);
        profilePicLayout = view.findViewById(R.id.profilePicImageLayout);
        lockIcon = view.findViewById(R.id.iv_lock);

        // The four placeholder drawables used when binding are tinted here, before any row is
        // bound. Every new holder repeats this tinting.
        AppUtils.tintGray2Icon(R.drawable.page_40x40, adapter.context);
        AppUtils.tintGray2Icon(R.drawable.blog_40x40, adapter.context);
        AppUtils.tintGray2Icon(R.drawable.site_40x40, adapter.context);
        AppUtils.tintGray2Icon(R.drawable.album_40x40, adapter.context);
    }

    @Override
    public void onClick(View v) {
        // This cast throws ClassCastException unless the context set in the constructor belongs to
        // an Activity.
        Activity mainActivity = (Activity) adapter.context;

        InputMethodManager mgr =
                (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus, because the window token is taken
        // from that focused view.
        if (mainActivity.getCurrentFocus() != null)
            mgr.hideSoftInputFromWindow(
                    mainActivity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);

        Recent_search recentSearch;
        // Filled from the tapped item and written to CacheRepository only on the pinned path.
        Recent_search recentSearchdb = new Recent_search();

        // c() is the clicked item's position in the adapter
        if (getLayoutPosition() >= 0 && getLayoutPosition() < adapter.items.size()) {
            // Reached only for a position inside the list. A tap during a layout change, when the
            // position is -1 or past the end, does nothing at all.
            recentSearch = (Recent_search) adapter.items.get(getLayoutPosition());
            String label;
            // The pinned flag picks both the analytics source and the label. Pinned items count as
            // autocomplete picks, others as recent searches. The label is reused below as the site
            // source and the screen name.
            if (recentSearch.isPinned) {
                label = "search_autocomplete";
                AnalyticsLogger.getInstance().logSearch(recentSearch.query, "autosearch");
            } else {
                label = "search_recent";
                AnalyticsLogger.getInstance().logSearch(recentSearch.query, "recentsearch");
            }
            // If building the properties throws, the error is printed and reported, and the event
            // is still sent with whatever properties were already added.
            JSONObject properties = new JSONObject();
            try {
                properties.put("keyword", recentSearch.query);
                properties.put("source", label);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.logException(e);
            }
            EventTracker.logAnalyticsEvent(AnalyticsEvent.search, properties);
            // Pinned path: every branch below falls through to the save at the end. So a record
            // with the query, subtitle and current time is stored whichever screen opens.
            if (recentSearch.isPinned) {
                recentSearchdb.setQuery(recentSearch.query);
                recentSearchdb.setSubtitle(recentSearch.subtitle);

                recentSearchdb.createdDate = new Date();
                // A pinned item with a null subtitle matches neither the people nor the site check.
                if ("people".equalsIgnoreCase(recentSearch.subtitle)) {
                    if (adapter.context != null
                            ? AppUtils.isNetworkAvailable()
                            : AppUtils.isNetworkAvailable()) {
                        // Online, the profile opens as an activity. The description holds the
                        // person's id, which is sent as peopleId. If it equals the signed-in
                        // user's id, the self-profile screen opens instead.
                        if (recentSearch.description.equalsIgnoreCase(
                                AppPreferences.getPeopleId())) {
                            adapter.context.startActivity(
                                    new Intent(adapter.context, DetailActivity_All.class)
                                            .putExtra("comingFrom", "contentFeed")
                                            .putExtra("contentType", "SelfProfile"));
                        } else {
                            adapter.context.startActivity(
                                    new Intent(adapter.context, DetailActivity_All.class)
                                            .putExtra("comingFrom", "contentFeed")
                                            .putExtra("peopleId", recentSearch.description)
                                            .putExtra("contentType", "OtherProfile"));
                        }

                        recentSearchdb.setDescription(recentSearch.description);
                    } else {
                        // Offline, the profile is shown as a fragment in the current screen. This
                        // branch fills in the pinned flag, URL, description and label, then saves
                        // the record before the shared steps below.
                        recentSearchdb.setQuery(recentSearch.query);
                        recentSearchdb.setSubtitle(recentSearch.subtitle);
                        recentSearchdb.isPinned = true;
                        recentSearchdb.createdDate = new Date();
                        recentSearchdb.url = recentSearch.getUrl();
                        ProfileFragmentNew fragmentProfile;
                        if (recentSearch.description.equalsIgnoreCase(
                                AppPreferences.getPeopleId())) {
                            fragmentProfile = ListUtils.createProfileFragment("");
                            AppUtils.replaceFragment(adapter.context, fragmentProfile);
                        } else {
                            fragmentProfile =
                                    ListUtils.createProfileFragment(
                                            recentSearch.description);
                            AppUtils.replaceFragment(adapter.context, fragmentProfile);
                        }
                        recentSearchdb.setDescription(recentSearch.description);
                        recentSearchdb.label = recentSearch.query + recentSearch.subtitle;
                        CacheRepository.getInstance().saveRecentSearch(recentSearchdb);
                    }
                } else if ("site".equalsIgnoreCase(recentSearch.subtitle)) {
                    // For sites, the imageUrl field carries the site id. It is stored as the
                    // record's image URL and also sent as the siteId extra.
                    recentSearchdb.setImageUrl(recentSearch.imageUrl);
                    adapter.context.startActivity(
                            new Intent(adapter.context, SiteDetailBase_Activity.class)
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("categoryId", "")
                                    .putExtra("categoryName", "")
                                    .putExtra("siteId", recentSearch.imageUrl)
                                    .putExtra("title", "")
                                    .putExtra("isAccessRequested", "")
                                    .putExtra("isFeatured", "")
                                    .putExtra("site_source", label));
                } else if (AppUtils.isValidString(recentSearch.subtitle)
                        && !recentSearch.subtitle.equalsIgnoreCase("nothing")) {
                    // Other valid subtitles first log a content referral with the item's type and
                    // subtitle. The nested checks then pick a detail screen. A subtitle matching
                    // none of them logs the referral and then only reaches the save below.
                    AnalyticsLogger.getInstance()
                            .logContentReferral(
                                    recentSearch.type,
                                    recentSearch.subtitle,
                                    recentSearch.isPinned ? "search_auto_complete" : "recent_search",
                                    "");
                    // For page, event and album details, type is sent as the content id and
                    // imageUrl as the site id. The label becomes the screen name where one is
                    // sent.
                    if (recentSearch.subtitle.equalsIgnoreCase("Page")) {

                        recentSearchdb.setImageUrl(recentSearch.imageUrl);
                        adapter.context.startActivity(
                                new Intent(adapter.context, DetailActivity_All.class)
                                        .putExtra("contentType", "PageDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", recentSearch.query)
                                        .putExtra("contentId", recentSearch.type)
                                        .putExtra("siteId", recentSearch.imageUrl)
                                        .putExtra("screenName", label));
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Event")) {
                        recentSearchdb.setImageUrl(recentSearch.imageUrl);
                        adapter.context.startActivity(
                                new Intent(adapter.context, DetailActivity_All.class)
                                        .putExtra("contentType", "EventDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", recentSearch.query)
                                        .putExtra("siteId", recentSearch.imageUrl)
                                        .putExtra("contentId", recentSearch.type));
                        // Only events copy owner into the record, with null stored as an empty
                        // string.
                        recentSearchdb.owner =
                                recentSearch.owner == null ? "" : recentSearch.owner;
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Album")) {
                        recentSearchdb.setImageUrl(recentSearch.imageUrl);
                        adapter.context.startActivity(
                                new Intent(adapter.context, DetailActivity_All.class)
                                        .putExtra("contentType", "AlbumDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", recentSearch.query)
                                        .putExtra("mediaId", "")
                                        .putExtra("siteId", recentSearch.imageUrl)
                                        .putExtra("contentId", recentSearch.type)
                                        .putExtra("screenName", label));
                    } else if (recentSearch.subtitle.equalsIgnoreCase("BlogPost")
                            || recentSearch.subtitle.equalsIgnoreCase("blog_post")) {
                        adapter.context.startActivity(
                                new Intent(adapter.context, DetailActivity_All.class)
                                        .putExtra("contentType", "BlogDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", recentSearch.query)
                                        .putExtra("contentId", recentSearch.type)
                                        .putExtra("screenName", label));
                    }

                } else {

                    // A subtitle that fails isValidString, or equals "nothing", reruns the search
                    // by opening the results fragment for the query.
                    SearchDetailFragment keepPrevious =
                            SearchDetailFragment.newInstance(recentSearch.query);
                    AppUtils.replaceFragment(adapter.context, keepPrevious);
                }
                // Type and URL are copied only when non-empty. Otherwise the new record keeps its
                // default values for them.
                if (recentSearch.type != null && !recentSearch.type.isEmpty()) {
                    recentSearchdb.type =
                            recentSearch.type != null ? recentSearch.type : "";
                }
                if (recentSearch.getUrl() != null && !recentSearch.getUrl().isEmpty()) {
                    recentSearchdb.url = recentSearch.getUrl();
                }
                // The label joins query and subtitle with no separator. For example, query "Ann"
                // with subtitle "people" gives "Annpeople".
                recentSearchdb.label = recentSearch.query + recentSearch.subtitle;

                // The save happens after the screen change has been requested, and the record
                // carries the creation time set above.
                CacheRepository.getInstance().saveRecentSearch(recentSearchdb);

            } else {

                // Non-pinned path: navigation only. It mirrors the pinned branches, except that
                // people always open as an activity with no network check and nothing is saved.
                if (recentSearch.subtitle != null) {
                    if (recentSearch.subtitle.equalsIgnoreCase("people")) {
                        // As on the pinned path, matching the signed-in user's id opens the self
                        // profile. Any other description is sent as the peopleId of another
                        // person's profile.
                        if (recentSearch.description.equalsIgnoreCase(
                                AppPreferences.getPeopleId())) {

                            adapter.context.startActivity(
                                    new Intent(adapter.context, DetailActivity_All.class)
                                            .putExtra("comingFrom", "contentFeed")
                                            .putExtra("contentType", "SelfProfile"));
                        } else {
                            adapter.context.startActivity(
                                    new Intent(adapter.context, DetailActivity_All.class)
                                            .putExtra("comingFrom", "contentFeed")
                                            .putExtra("peopleId", recentSearch.description)
                                            .putExtra("contentType", "OtherProfile"));
                        }

                    } else if (recentSearch.subtitle.equalsIgnoreCase("site")) {
                        // Here the site source is the literal "search_recent". For a non-pinned
                        // item this is the same value the label already holds.
                        adapter.context.startActivity(
                                new Intent(adapter.context, SiteDetailBase_Activity.class)
                                        .putExtra("contentType", "SiteRequest")
                                        .putExtra("categoryId", "")
                                        .putExtra("categoryName", "")
                                        .putExtra("siteId", recentSearch.imageUrl)
                                        .putExtra("title", "")
                                        .putExtra("isAccessRequested", "")
                                        .putExtra("isFeatured", "")
                                        .putExtra("site_source", "search_recent"));
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Page")) {
                        // The page, event and album screens get the same extras as on the pinned
                        // path, including the label as screen name.
                        recentSearchdb.setImageUrl(recentSearch.imageUrl);
                        adapter.context.startActivity(
                                new Intent(adapter.context, DetailActivity_All.class)
                                        .putExtra("contentType", "PageDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", recentSearch.query)
                                        .putExtra("contentId", recentSearch.type)
                                        .putExtra("siteId", recentSearch.imageUrl)
                                        .putExtra("screenName", label));
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Event")) {
                        recentSearchdb.setImageUrl(recentSearch.imageUrl);
                        adapter.context.startActivity(
                                new Intent(adapter.context, DetailActivity_All.class)
                                        .putExtra("contentType", "EventDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", recentSearch.query)
                                        .putExtra("contentId", recentSearch.type)
                                        .putExtra("siteId", recentSearch.imageUrl)
                                        .putExtra("screenName", label));
                        // The event's owner is copied with null stored as an empty string, the
                        // same rule as the pinned event case.
                        recentSearchdb.owner =
                                recentSearch.owner != null ? recentSearch.owner : "";
                    } else if (recentSearch.subtitle.equalsIgnoreCase("Album")) {
                        recentSearchdb.setImageUrl(recentSearch.imageUrl);
                        adapter.context.startActivity(
                                new Intent(adapter.context, DetailActivity_All.class)
                                        .putExtra("contentType", "AlbumDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", recentSearch.query)
                                        .putExtra("mediaId", "")
                                        .putExtra("siteId", recentSearch.imageUrl)
                                        .putExtra("contentId", recentSearch.type)
                                        .putExtra("screenName", label));
                    } else if (recentSearch.subtitle.equalsIgnoreCase("BlogPost")
                            || recentSearch.subtitle.equalsIgnoreCase("blog_post")) {
                        // Both blog spellings open the blog detail, with type as the content id
                        // and no site id.
                        adapter.context.startActivity(
                                new Intent(adapter.context, DetailActivity_All.class)
                                        .putExtra("contentType", "BlogDetail")
                                        .putExtra("showApprovreject", false)
                                        .putExtra("title", recentSearch.query)
                                        .putExtra("contentId", recentSearch.type)
                                        .putExtra("screenName", label));
                    } else {
                        // Any subtitle not matched above, including "nothing", reruns the query in
                        // the search results fragment.
                        SearchDetailFragment keepPreviousFragment =
                                SearchDetailFragment.newInstance(recentSearch.query);
                        AppUtils.replaceFragment(adapter.context, keepPreviousFragment);
                    }
                } else {
                    // A null subtitle also falls back to the search results for the item's query.
                    SearchDetailFragment keepPrevious =
                            SearchDetailFragment.newInstance(recentSearch.query);
                    AppUtils.replaceFragment(adapter.context, keepPrevious);
                }

            }
        }
    }
}
