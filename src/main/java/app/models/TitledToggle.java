package app.models;

/**
 * expanded starts false; title starts null until set.
 */
public final class TitledToggle {
    public String title;
    public boolean selected;
    public boolean expanded = false;
}
