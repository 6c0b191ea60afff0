package androidx.appcompat.widget;

import android.content.Context;

/** The action menu presenter of a toolbar, with isOverflowMenuShowing under its short name. */
public class p_2 extends ActionMenuPresenter {
    public p_2(Context context) {
        super(context);
    }

    /** Whether the overflow menu is showing. */
    public boolean c() {
        return isOverflowMenuShowing();
    }
}
