package androidx.appcompat.view.menu;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Layout listeners chosen by {@code kind}: 6 watches the search screen's layout for the soft
 * keyboard; when it shows or hides, the suggestion list may grow only while it is shown and its
 * height is worked out again.
 */
public class f implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Object target;
    private final int kind;

    public f(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind != 6) {
            throw new IllegalArgumentException("No layout listener of kind " + kind);
        }
        com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment fragment =
                (com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment) target;
        View root = fragment.getView();
        if (root == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        // The keyboard counts as shown when it covers more than 15% of the screen.
        boolean keyboardShown = screenHeight - visible.bottom > screenHeight * 0.15f;
        // Only a change is acted on, so the height update cannot cause layout after layout.
        if (keyboardShown != fragment.mIsListExpandable) {
            fragment.mIsListExpandable = keyboardShown;
            fragment.updateListHeight(fragment.mSearchViewAdapter.getItemCount());
        }
    }
}
