package analytics;

/**
 * Entry point the reply screens touch to make sure analytics reporting is set up before they log.
 */
public final class AnalyticsHelper {

    private static volatile AnalyticsHelper instance;

    private AnalyticsHelper() {
    }

    public static AnalyticsHelper getInstance() {
        if (instance == null) {
            synchronized (AnalyticsHelper.class) {
                if (instance == null) {
                    instance = new AnalyticsHelper();
                }
            }
        }
        return instance;
    }
}
