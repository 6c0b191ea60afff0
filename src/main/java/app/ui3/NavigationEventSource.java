package app.ui3;

import android.animation.Animator;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;

import io.reactivex.subjects.PublishSubject;

/**
 * Only the BottomAppBar constructor makes a usable listener. getInstance and the no-argument
 * constructor store a PublishSubject, which onApplyWindowInsets cannot cast.
 */
public final class NavigationEventSource implements ViewUtils.OnApplyWindowInsetsListener {

    public static NavigationEventSource instance;

    public static NavigationEventSource getInstance() {
        if (instance == null) {
            synchronized (NavigationEventSource.class) {
                if (instance == null) instance = new NavigationEventSource();
            }
        }
        return instance;
    }

    public final Object bar;

    /** The navigation events (the shared no-argument instance only; null for a bottom bar's). */
    public final PublishSubject<Object> subject;

    public NavigationEventSource(BottomAppBar bar) {
        this.bar = bar;
        this.subject = null;
    }

    public NavigationEventSource() {
        subject = PublishSubject.create();
        bar = subject;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View v,
            WindowInsetsCompat insets,
            ViewUtils.RelativePadding initialPadding) {

        BottomAppBar bar = (BottomAppBar) this.bar;
        // The system bars' insets pad the bar (the bottom, and the sides in layout direction), as
        // the bar's own defaults do; a side change lays the bar out again so that the cradle and
        // the button follow.
        boolean rtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        ViewUtils.RelativePadding padding = new ViewUtils.RelativePadding(initialPadding);
        padding.bottom += insets.getSystemWindowInsetBottom();
        padding.start += rtl ? right : left;
        padding.end += rtl ? left : right;
        boolean sideInsetChange = v.getPaddingStart() != padding.start || v.getPaddingEnd() != padding.end;
        padding.applyToView(v);
        if (sideInsetChange) {
            bar.requestLayout();
        }

        // The insets are returned unconsumed.
        return insets;
    }
}
