package app.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import locale.LocaleUtils;
import base.AppContext;

/**
 * Shared formatters whose locale is fixed when the class first loads. SimpleDateFormat is not
 * thread-safe, so concurrent use needs outside locking.
 */
public abstract class DateFormats {
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMMM d", LocaleUtils.getLocaleFor(AppContext.context));
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocaleFor(AppContext.context));
    /** Machine timestamps: ISO 8601 with milliseconds and the UTC offset. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    /** A copy of dateFormat for the calling thread. */
    public static DateFormat getDateFormat() {
        return (DateFormat) dateFormat.clone();
    }
}
