package app.format;

/**
 * Display dates for server timestamps.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The date part of a UTC timestamp in the device's locale, e.g. "May 1, 2024". */
    public static String formatDate(String utcTimestamp) {
        return app.image2.ViewUtils.formatDateOnly(utcTimestamp);
    }
}
