package events;

/**
 * Module switches for the navigation panel: blog (events), feed and listener suite (advocacy).
 */
public final class UpdatePanel {
    public boolean isBlogState;
    public boolean isFeedState;
    public boolean isListenerSuiteState;
}
