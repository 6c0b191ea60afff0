/*
 * A String label paired with a checked flag, null and false by default.
 */
package app.models;

public final class LabeledCheck {
    public String label;
    public boolean checked;
}
