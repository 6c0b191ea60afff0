/*
 * A URL string with a loaded flag, null and false by default.
 */
package app.models;

public final class UrlState {
    public String url;
    public boolean loaded;
}
