package app.api;

/**
 * A client of a bound platform service; the availability cache keys its status on the lowest
 * service APK version the client works with.
 */
public interface ApiClient {

    int getMinApkVersion();
}
