package app.format;

import java.text.SimpleDateFormat;

import locale.LocaleUtils;
import base.AppContext;

/**
 * Shared formatters whose locale is fixed when the class first loads. SimpleDateFormat is not
 * thread-safe, so concurrent use needs outside locking.
 */
public abstract class DateFormats {
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMMM d", LocaleUtils.getLocaleFor(AppContext.context));
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocaleFor(AppContext.context));
}
