package analytics;

/**
 * Analytics of taps on the items of a show-all listing.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * A tap on [contentId] in a listing: [tileCategory] is "fix" for fixed tiles and "dynamic" for
     * custom ones; [listingName] names the listing it was tapped in.
     */
    public static void logEvent(String contentId, String tileCategory, String contentType, String tileType, String listingName) {
        app.utils.ListUtils.logContentClick(contentId, tileCategory, contentType, tileType, listingName);
    }
}
