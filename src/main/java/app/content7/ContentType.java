package app.content7;

/**
 * Each constant carries the type name string exchanged outside the app.
 */
public enum ContentType {

    EVENT("Event"),
    BLOG("Blog"),
    FILE("FileDetail"),
    ALBUM("Album"),
    PAGE("Page");

    private String contentType;

    ContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * This differs from name(), for example FILE returns "FileDetail".
     */
    public final String getContentType() {
        return contentType;
    }
}
