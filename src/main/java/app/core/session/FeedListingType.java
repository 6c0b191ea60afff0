package app.core.session;

/** Result of one send task: error is null on success, else what went wrong. */
public final class FeedListingType {
    public final Throwable error;

    public FeedListingType(Throwable error) {
        this.error = error;
    }
}
