package settings;

/** Settings of config fetches: developer mode, fetch timeout and minimum interval, in seconds. */
public final class FetchSettings {
    public final boolean developerModeEnabled;
    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    public FetchSettings(boolean developerModeEnabled, long fetchTimeoutSeconds, long minimumFetchIntervalSeconds) {
        this.developerModeEnabled = developerModeEnabled;
        this.fetchTimeoutSeconds = fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }
}
