/*
 * Feed text with loading, error and empty flags; text starts empty, flags false.
 */
package app.models;

public final class FeedTextState {
    public String text = "";
    public boolean loading = false;
    public boolean error = false;
    public boolean empty = false;
}
