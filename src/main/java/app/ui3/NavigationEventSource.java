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
        boolean leftInsetChange = false;
        boolean rightInsetChange = false;

        // Each value is recorded only when its flag is set. A change stored in N2 alone does not
        // trigger the re-layout below.
        if (bar.G2) {
            bar.N2 = insets.b();
        }

        if (bar.H2) {
            leftInsetChange = bar.P2 != insets.c();
            bar.P2 = insets.c();
        }

        if (bar.I2) {
            rightInsetChange = bar.O2 != insets.d();
            bar.O2 = insets.d();
        }

        // Running animators are cancelled before E and D run. A null animator is skipped.
        if (leftInsetChange || rightInsetChange) {
            Animator x2 = bar.x2;
            if (x2 != null) {
                x2.cancel();
            }

            Animator w2 = bar.w2;
            if (w2 != null) {
                w2.cancel();
            }

            bar.E();
            bar.D();
        }

        // The insets are returned unconsumed.
        return insets;
    }
}
