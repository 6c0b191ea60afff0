/*
 * Three independent panel flags, visible, expanded and enabled, all false by default.
 */
package app.models;

public final class PanelState {
    public boolean visible;
    public boolean expanded;
    public boolean enabled;
}
