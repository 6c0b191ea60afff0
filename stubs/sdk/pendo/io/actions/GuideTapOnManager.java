// Stand-in for the Pendo SDK's tap-on guide highlighter: dims a view group's foreground and restores it.
package sdk.pendo.io.actions;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class GuideTapOnManager {

    private static WeakReference<ViewGroup> dimmed = new WeakReference<>(null);

    private GuideTapOnManager() {
    }

    /** Dims the view group's content behind a translucent black foreground. */
    public static void setForegroundAlphaTask(ViewGroup group) {
        Drawable foreground = group.getForeground();
        if (foreground == null) {
            foreground = new ColorDrawable(0xFF000000);
            group.setForeground(foreground);
        }
        foreground.setAlpha(128);
        dimmed = new WeakReference<>(group);
    }

    /** Removes the dimming. */
    public static void b() {
        ViewGroup group = dimmed.get();
        if (group != null && group.getForeground() != null) {
            group.getForeground().setAlpha(0);
        }
        dimmed = new WeakReference<>(null);
    }
}
