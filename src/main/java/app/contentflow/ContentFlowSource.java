package app.contentflow;

/**
 * Unchecked failure of a local content read (the offline people and recent-search lookups); the
 * search task catches it, reports it and falls back to the recent searches.
 */
public class ContentFlowSource extends RuntimeException {

    public ContentFlowSource(String message) {
        super(message);
    }

    public ContentFlowSource(String message, Throwable cause) {
        super(message, cause);
    }
}
