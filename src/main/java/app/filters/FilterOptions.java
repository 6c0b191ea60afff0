package app.filters;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Static lists of filter labels; every list is built once at class load and shared, so mutating
 * one changes it for every reader.
 */
public abstract class FilterOptions {

    public static final ArrayList<String> pageFilters;
    public static final ArrayList<String> eventFilters;
    public static final ArrayList<String> contentFilters;
    public static final ArrayList<String> postTypes;
    public static final ArrayList<String> dateRanges;
    public static final ArrayList<String> timeframes;


    static {
        // Built but not stored.
        CollectionsKt.arrayListOf("Pages", "Events", "Albums");
        // The first three entries are the same in the page, event and content lists; only the
        // trailing filters differ per list.
        pageFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Page type", "Page category", "Author", "Published");
        eventFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Event date", "Author", "Published");
        contentFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Author", "Published");
        postTypes = CollectionsKt.arrayListOf("All types", "News", "Knowledge");
        dateRanges = CollectionsKt.arrayListOf("Anytime", "Past 24 hours", "Past week", "Past month", "Past year");
        timeframes = CollectionsKt.arrayListOf("Future", "Past");
    }
}
