/*
 * Fixed label lists for the content filters, built once when the class loads. The page, event and
 * album lists all begin with Pages, Events and Albums and differ in the filters that follow.
 */
package app.sitecontent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class FilterOptions {
    /**
     * The references are final, but each ArrayList can still be changed, so a caller that edits
     * one changes it for every other user.
     */
    public static final ArrayList<String> albumFilters;
    public static final ArrayList<String> contentTypes;
    public static final ArrayList<String> dateRanges;
    public static final ArrayList<String> eventFilters;
    public static final ArrayList<String> pageFilters;
    public static final ArrayList<String> timeDirections;

    static {
        pageFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Page type", "Page category", "Author", "Published");
        eventFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Event date", "Author", "Published");
        albumFilters = CollectionsKt.arrayListOf("Pages", "Events", "Albums", "Author", "Published");
        CollectionsKt.arrayListOf("Pages", "Events", "Albums");
        contentTypes = CollectionsKt.arrayListOf("All types", "News", "Knowledge");
        dateRanges = CollectionsKt.arrayListOf("Anytime", "Past 24 hours", "Past week", "Past month", "Past year");
        timeDirections = CollectionsKt.arrayListOf("Future", "Past");
    }
}
