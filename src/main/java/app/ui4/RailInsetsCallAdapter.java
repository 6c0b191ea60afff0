/*
 * Serves as a Retrofit CallAdapter and as a Material insets listener for a navigation rail, both
 * through the one target field. For insets, target must be the NavigationRailView; for
 * responseType, it must be a Type. The no-argument constructor, which getInstance uses, stores a
 * PublishSubject, which fits neither cast. onApplyWindowInsets adds the insets to the padding it
 * is given, then hands that padding to e0_2.k.
 */
package app.ui4;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.d0_2;
import androidx.core.view.e0_2;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.d_2;
import retrofit2.e_2;

public final class RailInsetsCallAdapter implements ViewUtils.OnApplyWindowInsetsListener, CallAdapter {

    public static RailInsetsCallAdapter instance;

    public static RailInsetsCallAdapter getInstance() {
        if (instance == null) {
            synchronized (RailInsetsCallAdapter.class) {
                if (instance == null) {
                    instance = new RailInsetsCallAdapter();
                }
            }
        }
        return instance;
    }

    public final Object target;

    public RailInsetsCallAdapter(Object target) {
        this.target = target;
    }

    public RailInsetsCallAdapter() {
        this.target = PublishSubject.create();
    }

    @Override
    public Object adapt(final Call call) {
        // Wraps the call, enqueues it with a handler that holds both this adapter and the wrapper,
        // and returns the wrapper at once, before any response arrives.
        d_2 apiResult = new d_2(call);
        call.enqueue(new e_2(0, this, apiResult));
        return apiResult;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets, final ViewUtils.RelativePadding padding) {
        NavigationRailView navigationRailView = (NavigationRailView) this.target;
        // The rail keeps its own top/bottom settings private, so the view's fitsSystemWindows
        // decides both.
        final boolean padTop = d0_2.b((View)navigationRailView);
        if (padTop) {
            // Top and bottom use getInsets(7), while the sides below use the system window insets.
            padding.top += windowInsets.getInsets(7).top;
        }
        final boolean padBottom = d0_2.b((View)navigationRailView);
        if (padBottom) {
            padding.bottom += windowInsets.getInsets(7).bottom;
        }
        // A layout direction of 1 means right-to-left.
        boolean isRtl = e0_2.d(view) == 1;
        final int leftInset = windowInsets.getSystemWindowInsetLeft();
        final int rightInset = windowInsets.getSystemWindowInsetRight();
        // Only padding.start takes a side inset: the right one under right-to-left, otherwise the
        // left. padding.end is left unchanged.
        padding.start += (isRtl ? rightInset : leftInset);
        // The padding object passed in is changed in place, so a later call adds onto what is
        // already there.
        e0_2.k(view, padding.start, padding.top, padding.end, padding.bottom);
        return windowInsets;
    }

    @Override
    public Type responseType() {
        // Works only if target was built as a Type; any other target throws ClassCastException.
        return (Type)this.target;
    }

}
