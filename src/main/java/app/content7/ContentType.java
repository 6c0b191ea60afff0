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

    /**
     * The constant whose name or type name is [value], ignoring case (e.g. "Album" or
     * "FileDetail"); null when none matches.
     */
    public static ContentType fromString(String value) {
        if (value == null) {
            return null;
        }
        for (ContentType type : values()) {
            if (type.name().equalsIgnoreCase(value) || type.contentType.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
