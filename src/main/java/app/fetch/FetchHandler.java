package app.fetch;

/** Runs config fetches and records each one's outcome in its metadata. */
public final class FetchHandler {
    public final FetchMetadata metadata;

    public FetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }
}
