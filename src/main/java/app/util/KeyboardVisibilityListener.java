/*
 * register is the entry point: it retires any instance already stored for the same listener before
 * creating a new one, so each listener has at most one active instance. onGlobalLayout converts
 * the hidden height to dp and calls the listener only when visibility changes.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.oblalin.aurora.sfcore.utils.KeyboardUtils$SoftKeyboardToggleListener;

import java.util.HashMap;

/**
 * Detects the soft keyboard from the height of the root view. Every instance is kept in the static
 * registry under its listener until its root view is detached from the window.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap registry = new HashMap();
    /**
     * Null until the first layout, so the first check always reports.
     */
    public Boolean lastVisible;
    public KeyboardUtils$SoftKeyboardToggleListener listener;
    public final View rootView;
    /**
     * Pixels per dp, used to turn the height difference into dp.
     */
    public final float density;

    public KeyboardVisibilityListener(Activity activity, KeyboardUtils$SoftKeyboardToggleListener listener) {
        this.lastVisible = null;
        this.listener = listener;
        // The watched view is the first child of the view found by this id.
        this.rootView = ((ViewGroup) activity.findViewById(16908290)).getChildAt(0);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardVisibilityListener.this);
                // Uses the listener passed to the constructor, which register never clears, and
                // removes the entry only if it still maps to this instance, so a newer
                // registration for the same listener survives.
                if (registry.get(listener) == KeyboardVisibilityListener.this) {
                    registry.remove(listener);
                }
            }
        });
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public static void register(Activity activity, KeyboardUtils$SoftKeyboardToggleListener listener) {
        if (registry.containsKey(listener)) {
            KeyboardVisibilityListener kvl = (KeyboardVisibilityListener) registry.get(listener);
            // Clearing the listener silences the old instance, since onGlobalLayout checks it for
            // null.
            kvl.listener = null;
            kvl.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(kvl);
            registry.remove(listener);
        }

        KeyboardVisibilityListener kvl2 = new KeyboardVisibilityListener(activity, listener);
        registry.put(listener, kvl2);
    }

    public static void hideKeyboard(View currentFocus) {
        InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(r);
        // Example: root 2400 px tall, visible frame 1500 px, density 3: 900 px is 300 dp, above
        // 200, so the keyboard counts as shown.
        int heightDiff = this.rootView.getRootView().getHeight() - (r.bottom - r.top);
        float dp = (float) heightDiff / this.density;
        boolean isVisible = dp > 200.0F;
        // Only a change from the last reported state reaches the listener.
        if (this.listener != null && (this.lastVisible == null || isVisible != this.lastVisible)) {
            this.lastVisible = isVisible;
            this.listener.onToggleSoftKeyboard(isVisible);
        }

    }
}
