package app.analytics;

/**
 * Analytics event names for content detail views and file actions; FileDownloadStatus is reported
 * under its constant name.
 */
public enum AnalyticsEvent
{
    FileDownloadStatus;

    public static final String EVENT_DETAIL = "event_event_detail";
    public static final String ALBUM_DETAIL = "event_album_detail";
    public static final String PAGE_DETAIL = "event_page_detail";
    public static final String BLOG_DETAIL = "event_blog_detail";
    public static final String FILE_LIKE = "event_file_like";
}
