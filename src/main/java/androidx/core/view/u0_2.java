package androidx.core.view;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Per-view state for handing unhandled key events to listeners before API 28: the views that
 * captured a key, by key code ({@code b}), and the last event seen ({@code c}).
 */
public class u0_2 {
    public SparseArray<WeakReference<View>> b;
    public WeakReference<KeyEvent> c;

    /**
     * Offers {@code event} to the unhandled-key listeners of {@code view}, the last added first;
     * true when one of them handled it.
     */
    @SuppressWarnings("unchecked")
    public static boolean b(View view, KeyEvent event) {
        ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat> listeners =
                (ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat>) view.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).onUnhandledKeyEvent(view, event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
