package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.ActionBarContainer;

/** The window decor action bar, with its container view as {@code d}. */
public class f1_2 extends WindowDecorActionBar {
    /** The view that holds the bar. */
    public final ActionBarContainer d;

    public f1_2(Activity activity, boolean overlayMode) {
        super(activity, overlayMode);
        this.d = mContainerView;
    }
}
