/*
 * Pads the view it is given by the system window insets. The bottom inset is added to the bottom
 * padding, and the two side insets go to start and end, swapped under right-to-left. The delegate
 * field goes unused here. It holds a BottomNavigationView, a TimeoutPolicy or a PublishSubject,
 * depending on the constructor. getInstance builds a mode-0 instance, so its delegate is a
 * subject.
 */
package app.ui4;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.e0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.ViewUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import app.timeout.TimeoutPolicy;

public final class WindowInsetsPadder implements ViewUtils.OnApplyWindowInsetsListener {

    public static WindowInsetsPadder instance;

    public static WindowInsetsPadder getInstance() {
        if (instance == null) {
            synchronized (WindowInsetsPadder.class) {
                if (instance == null) {
                    instance = new WindowInsetsPadder(0);
                }
            }
        }
        return instance;
    }

    public final Object delegate;

    public WindowInsetsPadder(BottomNavigationView view) {
        this.delegate = view;
    }

    // Mode 2 holds a minute-based timeout policy, any other mode a subject.
    public WindowInsetsPadder(int n) {
        // Modes 0 and 1 both give a subject; only 2 gives the policy in minutes.
        this.delegate = n != 2 ? PublishSubject.create() : new TimeoutPolicy(TimeUnit.MINUTES);
    }

    public WindowInsetsPadder(TimeUnit timeUnit) {
        this.delegate = new TimeoutPolicy(timeUnit);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding padding) {
        // The top padding is never changed.
        padding.bottom += windowInsets.getSystemWindowInsetBottom();
        // A layout direction of 1 means right-to-left.
        final boolean isRtl = e0_2.d(view) == 1;
        final int leftInset = windowInsets.getSystemWindowInsetLeft();
        final int rightInset = windowInsets.getSystemWindowInsetRight();
        // Under right-to-left the side insets trade places: the right inset goes into padding.start
        // and the left into padding.end.
        padding.start += (isRtl ? rightInset : leftInset);
        // With right-to-left, a left inset of 10, a right inset of 30, and start and end both at
        // 4, start becomes 34 and end becomes 14.
        padding.end += (isRtl ? leftInset : rightInset);
        // The sums stay in the padding object that was passed in, so each later call adds the
        // insets again on top of them.
        e0_2.k(view, padding.start, padding.top, padding.end, padding.bottom);
        return windowInsets;
    }

}
