package androidx.appcompat.widget;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility delegates chosen by {@code kind}: 2 makes the post composer announce its text to
 * a screen reader whenever the text changes.
 */
public class v extends View.AccessibilityDelegate {
    private final Object target;
    private final int kind;

    public v(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        super.sendAccessibilityEvent(host, eventType);
        if (kind != 2) {
            throw new IllegalArgumentException("No accessibility delegate of kind " + kind);
        }
        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) {
            ((com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity) target).sendAccessibilityAnnouncement();
        }
    }
}
