/*
 * Keeps one layout object whose runtime type the constructor picks: a CollapsingToolbarLayout, a
 * PublishSubject or an l. Only the CollapsingToolbarLayout form can apply insets; the others fail
 * the cast in onApplyWindowInsets.
 */
package app.ui3;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.d0_2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import compat.WindowInsetsEquality;

import io.reactivex.subjects.PublishSubject;
import io.sentry.transport.l;

public final class CollapsingInsetsListener implements OnApplyWindowInsetsListener {

    public final Object layout;

    /** The insets the layout was last laid out with (null when it does not fit system windows). */
    private WindowInsetsCompat lastInsets;

    public CollapsingInsetsListener(int type) {
        // Type 2 gives an l; any other value, including the 0 that getInstance passes, gives a
        // PublishSubject.
        switch (type) {
            default:
                layout = PublishSubject.create();
                break;
            case 2:
                layout = new l();
                break;
        }
    }

    public CollapsingInsetsListener(CollapsingToolbarLayout layout) {
        this.layout = layout;
    }

    public static CollapsingInsetsListener instance;

    public static CollapsingInsetsListener getInstance() {
        if (instance == null) {
            synchronized (CollapsingInsetsListener.class) {
                if (instance == null) instance = new CollapsingInsetsListener(0);
            }
        }
        return instance;
    }

    public CollapsingInsetsListener() {
        this.layout = new l();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CollapsingToolbarLayout appBarLayout = (CollapsingToolbarLayout) layout;
        WindowInsetsCompat newInsets = null;
        // If d0_2.b returns false, newInsets stays null and is compared as null below.
        if (d0_2.b(appBarLayout)) {
            newInsets = insets;
        }

        // A relayout is requested only when WindowInsetsEquality.areEqual reports a difference, so
        // repeated equal insets cause no extra layout pass.
        if (!WindowInsetsEquality.areEqual(lastInsets, newInsets)) {
            lastInsets = newInsets;
            appBarLayout.requestLayout();
        }

        // The returned copy has its system window insets consumed, so insets passed on from here
        // carry none of them.
        return insets.consumeSystemWindowInsets();
    }
}
