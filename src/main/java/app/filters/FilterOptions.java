/*
 * Builds the lists of ContentFilter entries for a site's content screen: the top tabs for Pages,
 * Events and Albums, the filter chips of each tab, and the choices inside the Published, Event
 * date and Page type filters. The static key lists fix which entries appear and in what order, and
 * they are read on every call. tabsFor turns each key into a chip with a localized label, sending
 * the three kind keys to addKindTab, which adds a kind only when both the app preference and the
 * site flag allow it. Chips come from tab(), which leaves them unselected with an empty key, while
 * filter choices come from option(), which stores the key and the starting selection.
 */
package app.filters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter;

import app.net.AppPreferences;

public abstract class FilterOptions {

    /**
     * These lists hold keys, not labels; each key is matched by exact, case-sensitive string
     * equality in a switch, and a key with no case is shown with the key itself as its label.
     */
    public static final ArrayList<String> pageFilters;
    public static final ArrayList<String> eventFilters;
    public static final ArrayList<String> contentFilters;
    public static final ArrayList<String> postTypes;
    public static final ArrayList<String> dateRanges;
    public static final ArrayList<String> timeframes;


    static {
        // Built but not stored.
        CollectionsKt.arrayListOf("Pages", "Events", "Albums");
        // With every kind on, this gives seven chips: Pages, Events, Albums, Page type, Page
        // category, Author, Published; with events off in the app or the site it gives six.
        pageFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Page type", "Page category", "Author", "Published");
        eventFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Event date", "Author", "Published");
        contentFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Author", "Published");
        // Keys of getPageTypeTabsOptions; "All types" must stay in the list for any choice to
        // start selected.
        postTypes = CollectionsKt.arrayListOf("All types", "News", "Knowledge");
        // Keys of getPublishedOptions, where "Anytime" is the one that starts selected.
        dateRanges = CollectionsKt.arrayListOf("Anytime", "Past 24 hours", "Past week", "Past month", "Past year");
        // Keys of getEventDateOptions, where "Future" is the one that starts selected.
        timeframes = CollectionsKt.arrayListOf("Future", "Past");
    }

    /** The top tabs in the order Pages, Events, Albums; a kind shows only when the app and the site both have it on. */
    public static ArrayList<ContentFilter> getContentTabs(Context context, boolean hasPages, boolean hasEvents, boolean hasAlbums) {
        // The order comes from the three calls below rather than from a key list, so the result
        // holds between zero and three tabs.
        ArrayList<ContentFilter> tabs = new ArrayList<>();
        addKindTab(tabs, context, "Pages", hasPages, hasEvents, hasAlbums);
        addKindTab(tabs, context, "Events", hasPages, hasEvents, hasAlbums);
        addKindTab(tabs, context, "Albums", hasPages, hasEvents, hasAlbums);
        return tabs;
    }

    /** The filter chips of the Pages tab, in pageFilters order. */
    public static ArrayList<ContentFilter> getPagesTabsOptions(Context context, boolean hasPages, boolean hasEvents, boolean hasAlbums) {
        return tabsFor(pageFilters, context, hasPages, hasEvents, hasAlbums);
    }

    /** The filter chips of the Events tab, in eventFilters order. */
    public static ArrayList<ContentFilter> getEventsTabsOptions(Context context, boolean hasPages, boolean hasEvents, boolean hasAlbums) {
        return tabsFor(eventFilters, context, hasPages, hasEvents, hasAlbums);
    }

    /** The filter chips of the Albums tab, in contentFilters order. */
    public static ArrayList<ContentFilter> getAlbumsTabsOptions(Context context, boolean hasPages, boolean hasEvents, boolean hasAlbums) {
        return tabsFor(contentFilters, context, hasPages, hasEvents, hasAlbums);
    }

    /** The choices of the Published filter; "Anytime" starts selected. */
    public static ArrayList<ContentFilter> getPublishedOptions(Context context) {
        ArrayList<ContentFilter> options = new ArrayList<>();
        for (String key : dateRanges) {
            int label;
            switch (key) {
                case "Anytime": label = R.string.siteDetail_content_filter_published_anytime; break;
                case "Past 24 hours": label = R.string.siteDetail_content_filter_published_past24hours; break;
                case "Past week": label = R.string.siteDetail_content_filter_published_pastweek; break;
                case "Past month": label = R.string.siteDetail_content_filter_published_pastmonth; break;
                case "Past year": label = R.string.siteDetail_content_filter_published_pastyear; break;
                default: label = 0;
            }
            // A label of 0 marks a key with no string resource, and that key is shown as is. The
            // selected flag is true only for the "Anytime" entry.
            options.add(option("Published", key, label == 0 ? key : context.getString(label), "Anytime".equals(key)));
        }
        return options;
    }

    /** The choices of the Event date filter; "Future" starts selected. */
    public static ArrayList<ContentFilter> getEventDateOptions(Context context) {
        ArrayList<ContentFilter> options = new ArrayList<>();
        for (String key : timeframes) {
            // "Future" and "Past" get localized labels; any other key in timeframes is shown
            // unchanged.
            String label = "Future".equals(key) ? context.getString(R.string.siteDetail_content_events_filter_eventDate_future)
                    : "Past".equals(key) ? context.getString(R.string.siteDetail_content_events_filter_eventDate_past) : key;
            options.add(option("Event date", key, label, "Future".equals(key)));
        }
        return options;
    }

    /** The choices of the Page type filter; "All types" starts selected. */
    public static ArrayList<ContentFilter> getPageTypeTabsOptions(Context context) {
        ArrayList<ContentFilter> options = new ArrayList<>();
        for (String key : postTypes) {
            int label;
            switch (key) {
                case "All types": label = R.string.siteDetail_content_pages_filter_pageType_allType; break;
                case "News": label = R.string.siteDetail_content_pages_filter_pageType_news; break;
                case "Knowledge": label = R.string.siteDetail_content_pages_filter_pageType_knowledge; break;
                default: label = 0;
            }
            // Same scheme as getPublishedOptions: unmatched keys keep their raw text and only "All
            // types" starts selected.
            options.add(option("Page type", key, label == 0 ? key : context.getString(label), "All types".equals(key)));
        }
        return options;
    }

    private static ArrayList<ContentFilter> tabsFor(List<String> order, Context context, boolean hasPages, boolean hasEvents, boolean hasAlbums) {
        ArrayList<ContentFilter> tabs = new ArrayList<>();
        // The result can be shorter than order, because a kind key whose flags are off adds
        // nothing.
        for (String type : order) {
            switch (type) {
                case "Pages":
                case "Events":
                case "Albums":
                    // All three kind keys share one path, so chip rows apply the same app and site
                    // checks as getContentTabs.
                    addKindTab(tabs, context, type, hasPages, hasEvents, hasAlbums);
                    break;
                case "Page type": tabs.add(tab(type, context.getString(R.string.siteDetail_pages_filter_pageType))); break;
                case "Page category": tabs.add(tab(type, context.getString(R.string.siteDetail_pages_filter_pageCategory))); break;
                case "Event date": tabs.add(tab(type, context.getString(R.string.siteDetail_events_filter_eventDate))); break;
                case "Author": tabs.add(tab(type, context.getString(R.string.event_author))); break;
                case "Published": tabs.add(tab(type, context.getString(R.string.social_camapign_info_published))); break;
                // An unknown key still yields a chip, with the key as its label.
                default: tabs.add(tab(type, type));
            }
        }
        return tabs;
    }

    /** Adds the tab of one content kind when the app and the site both have that kind on. */
    private static void addKindTab(ArrayList<ContentFilter> tabs, Context context, String type, boolean hasPages, boolean hasEvents, boolean hasAlbums) {
        // Each branch needs the matching type, the app preference and the site flag; a type
        // outside the three kinds adds nothing.
        if ("Pages".equals(type) && AppPreferences.isPageOn() && hasPages) {
            tabs.add(tab(type, context.getString(R.string.common_page_plural)));
        } else if ("Events".equals(type) && AppPreferences.isEventOn() && hasEvents) {
            tabs.add(tab(type, context.getString(R.string.sitedetail_events)));
        } else if ("Albums".equals(type) && AppPreferences.isAlbumOn() && hasAlbums) {
            tabs.add(tab(type, context.getString(R.string.sitedetail_albums)));
        }
    }

    private static ContentFilter tab(String type, String label) {
        // A chip carries its type, its label twice, selected false and empty strings for the
        // remaining three fields.
        return new ContentFilter(type, label, false, label, "", "", "");
    }

    private static ContentFilter option(String tabType, String key, String label, boolean selected) {
        // A choice keeps its tab type first and its key in the fifth field, which is how a chosen
        // value maps back to the key lists above.
        return new ContentFilter(tabType, label, selected, label, key, "", "");
    }
}
