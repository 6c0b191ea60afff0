package app.util;

/** Names of the feed modes the app config sends (feedMode). */
public final class FeedModes {

    /** The mode read when the config has none stored: the stored default is empty. */
    public static final String DEFAULT = "";

    private FeedModes() {
    }
}
