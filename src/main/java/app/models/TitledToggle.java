package app.models;

/**
 * expanded starts false; title starts null until set.
 */
public final class TitledToggle {
    public String title;
    public boolean selected;
    public boolean expanded = false;

    /** The id of the item the toggle is about; it travels in title. */
    public String getId() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
