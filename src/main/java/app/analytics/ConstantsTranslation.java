package app.analytics;

/**
 * Content type labels reported with detail-view events (event_type, blog_type).
 */
public final class ConstantsTranslation
{
    public static final String events = "Events";
    public static final String albums = "Albums";
    public static final String blogs = "Blogs";

    private ConstantsTranslation() {
    }
}
