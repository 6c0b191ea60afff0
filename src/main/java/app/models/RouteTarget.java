package app.models;

import app.content7.ContentType;

/**
 * Holds a route string and its content type, both null until set.
 */
public final class RouteTarget {
    public String route;
    public ContentType destination;
}
