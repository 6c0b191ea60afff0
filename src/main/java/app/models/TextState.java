/*
 * Text with visible and selected flags; text starts empty, both flags false.
 */
package app.models;

public final class TextState {
    public String text = "";
    public boolean visible = false;
    public boolean selected = false;
}
