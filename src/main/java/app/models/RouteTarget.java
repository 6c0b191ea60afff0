package app.models;

import app.content7.ContentType;

/**
 * Holds a route string and its content type, both null until set.
 */
public final class RouteTarget {
    public String route;
    public ContentType destination;

    /** The route is the id of the content it leads to. */
    public String getContentId() {
        return route;
    }

    public void setContentId(String contentId) {
        this.route = contentId;
    }

    public ContentType getContentType() {
        return destination;
    }

    public void setContentType(ContentType contentType) {
        this.destination = contentType;
    }
}
