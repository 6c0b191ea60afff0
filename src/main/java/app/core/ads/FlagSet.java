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
}
