/*
 * Routes the soft keyboard's search action to one of two screens, picked by a kind number fixed at
 * construction. Other keyboard actions return false so the text view's own handling still runs,
 * and a handled search returns true.
 */
package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import util.AppUtils;

/**
 * Search-key handlers of the search fields, chosen by {@code kind}: 1 reloads the files list with
 * the typed text, 3 runs the global search. Other keyboard actions pass on.
 */
public class b3_2 implements TextView.OnEditorActionListener {
    private final Object target;
    private final int kind;

    public b3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Checking actionId first means an unknown kind only throws when the search key is
        // pressed, never on other keyboard actions.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        switch (kind) {
            case 1: {
                com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment fragment =
                        (com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment) target;
                AppUtils.hideKeyboard(fragment.searchEditText);
                fragment.reloadList();
                // Returning true consumes the action, so the editor does not also run its default
                // search handling.
                return true;
            }
            case 3:
                com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment.doGlobalSearch(
                        (com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment) target);
                return true;
            default:
                throw new IllegalArgumentException("No search action of kind " + kind);
        }
    }
}
