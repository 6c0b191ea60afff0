package corealerts;

/**
 * Posted after the alert list was fetched again; refresh asks the alert views to redraw.
 */
public final class AlertEvent {
    public boolean refresh;
}
