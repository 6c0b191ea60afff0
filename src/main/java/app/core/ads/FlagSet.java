package app.core.ads;

/**
 * Plain mutable flag bundle with no defaults beyond false.
 */
public final class FlagSet {

    public boolean isFocused;
    public boolean isPressed;
    public boolean isSelected;
    public boolean isEnabled;
    public boolean isChecked;
    public boolean isExpanded;

    // Accessors under the names the emitters write. A list scrolled back to its top asks for the
    // menu (the selected flag); scrolled down it asks to hide it (the enabled flag), which is how
    // the alert handlers read the set.

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isShouldShowMenu() {
        return isSelected;
    }

    public void setShouldShowMenu(boolean show) {
        isSelected = show;
    }

    public boolean isShouldHideMenu() {
        return isEnabled;
    }

    public void setShouldHideMenu(boolean hide) {
        isEnabled = hide;
    }
}
