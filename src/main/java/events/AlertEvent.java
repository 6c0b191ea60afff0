package events;

/**
 * Alert panel state; the first true flag acts: checked (new alerts), enabled (hide the bar), selected.
 */
public final class AlertEvent {
    public boolean isChecked;
    public boolean isEnabled;
    public boolean isSelected;
}
