// Stand-in for the Pendo SDK's view inspection: texts, ids and containers of a view, window roots, and screenshots.
package sdk.pendo.io.utilities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sdk.pendo.io.capture.ScreenshotListener;

public final class ViewDataHolder {

    private static volatile boolean drawerOpen;

    private ViewDataHolder() {
    }

    /** One window's root view, where it sits on screen and what kind of window it is. */
    public static final class RootViewData {
        public final WeakReference<View> viewReference;
        public final boolean isDialog;
        public final boolean isPopupWindow;
        private final Rect bounds;
        private final WindowManager.LayoutParams layoutParams;

        public RootViewData(View root, Rect bounds, WindowManager.LayoutParams layoutParams) {
            viewReference = new WeakReference<>(root);
            this.bounds = bounds;
            this.layoutParams = layoutParams;
            isDialog = layoutParams != null && layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION;
            isPopupWindow = layoutParams != null && layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        }

        public Rect bounds() {
            return bounds;
        }

        public WindowManager.LayoutParams layoutParams() {
            return layoutParams;
        }
    }

    /** Texts found inside a view: the first text, the first description and all texts. */
    public static final class TextCollector {
        private String text;
        private String accessibility;
        private final List<String> nestedTexts = new ArrayList<>();

        public String getText() {
            return text;
        }

        public String getAccessibility() {
            return accessibility;
        }

        public List<String> getNestedTexts() {
            return nestedTexts;
        }

        void add(View view) {
            if (view instanceof TextView && ((TextView) view).getText() != null) {
                String value = ((TextView) view).getText().toString();
                if (!value.trim().isEmpty()) {
                    if (text == null) {
                        text = value;
                    }
                    nestedTexts.add(value);
                }
            }
            if (accessibility == null && view.getContentDescription() != null) {
                accessibility = view.getContentDescription().toString();
            }
        }
    }

    public static void setDrawerOpen(boolean open) {
        drawerOpen = open;
    }

    public static boolean isInsideDrawer() {
        return drawerOpen;
    }

    public static boolean hasTitleTextView(View view) {
        return findTitleTextView(view, false) != null;
    }

    public static TextView getTitleTextView(View view) {
        return findTitleTextView(view, false);
    }

    /** The first text view among the children (or, when deep, anywhere below). */
    public static TextView findTitleTextView(View view, boolean deep) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (deep) {
                TextView found = findTitleTextView(child, true);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String getAccessibilityText(View view) {
        CharSequence description = view.getContentDescription();
        return description == null ? null : description.toString();
    }

    public static void collectTexts(View view, Boolean nested, TextCollector collector) {
        collector.add(view);
        if (view instanceof ViewGroup && Boolean.TRUE.equals(nested)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), true, collector);
            }
        }
    }

    /** As collectTexts; visibleOnly skips views that are not shown. */
    public static void collectTextsLegacy(View view, boolean nested, TextCollector collector, boolean visibleOnly) {
        if (visibleOnly && !view.isShown()) {
            return;
        }
        collector.add(view);
        if (view instanceof ViewGroup && nested) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextsLegacy(group.getChildAt(i), true, collector, visibleOnly);
            }
        }
    }

    /** The view's resource entry name, or null when it has none. */
    public static String getViewId(View view) {
        if (view.getId() == View.NO_ID || view.getResources() == null) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    public static boolean isList(View view) {
        return view instanceof AbsListView || view instanceof RecyclerView;
    }

    public static boolean isInsideList(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof View && isList((View) parent)) {
                return true;
            }
        }
        return false;
    }

    /** Draws the activity's window into a bitmap and hands it to the listener. */
    public static void captureBitmap(Activity activity, ScreenshotListener listener) {
        View root = activity.getWindow().getDecorView();
        activity.runOnUiThread(() -> {
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            listener.onBitmapReady(bitmap);
        });
    }
}
