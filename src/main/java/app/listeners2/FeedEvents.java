/*
 * Serves two listener roles over one target: as a window-insets listener it updates drawing and
 * layout of a CoordinatorLayout target when insets change, and as an ImmutableTree visitor it
 * stops listening on a z_2 target for the query specs held by each r_2 node. The no-arg
 * constructor instead makes the shared bus returned by getInstance, so those two callbacks need an
 * instance built with the Object constructor.
 */
package app.listeners2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.d0_2;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.database.core.h_2;
import com.google.firebase.database.core.r_2;
import com.google.firebase.database.core.utilities.ImmutableTree;
import com.google.firebase.database.core.view.i_2;
import com.google.firebase.database.core.z_2;

import io.reactivex.subjects.PublishSubject;

public final class FeedEvents implements OnApplyWindowInsetsListener, ImmutableTree.TreeVisitor {

    public static volatile FeedEvents instance;
    public final Object target;
    /** The insets last applied to the layout. */
    private WindowInsetsCompat lastInsets;
    /** The bus when this is the shared instance (its target is then this subject), else null. */
    public PublishSubject<Object> subject;
    /** The same bus as subject. */
    public PublishSubject<Object> events;

    /**
     * Double-checked lazy creation; the field is volatile.
     */
    public static FeedEvents getInstance() {
        if (instance == null) {
            synchronized (FeedEvents.class) {
                if (instance == null) {
                    instance = new FeedEvents();
                }
            }
        }
        return instance;
    }

    public FeedEvents() {
        this.target = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.target;
        this.events = (PublishSubject<Object>) this.target;
    }

    public FeedEvents(Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        final CoordinatorLayout layout = (CoordinatorLayout) target;
        // Insets equal to the last applied ones, including null after null, skip all work and come
        // back unchanged, so repeated identical dispatches cause no new layout.
        if (!java.util.Objects.equals(this.lastInsets, insets)) {
            this.lastInsets = insets;
            // For example a top inset of 24 keeps the layout drawing, while a top inset of 0 with
            // no background sets willNotDraw to true.
            boolean drawStatusBarBackground = insets != null && insets.getSystemWindowInsetTop() > 0;
            layout.setWillNotDraw(!drawStatusBarBackground && layout.getBackground() == null);
            // Each behavior of a child that fits system windows gets the insets, and the loop
            // breaks once a behavior consumes them.
            if (!insets.isConsumed()) {
                int size = layout.getChildCount();
                for (int i = 0; i < size; ++i) {
                    View child = layout.getChildAt(i);
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                    if (d0_2.b(child) && behavior != null) {
                        // The returned insets replace the current ones, so later children and the
                        // return value see what earlier behaviors left.
                        insets = behavior.onApplyWindowInsets(layout, child, insets);
                        if (insets.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Layout is requested whenever the insets changed, even if no behavior received them.
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public Object onNodeValue(h_2 path, Object value, Object accum) {
        r_2 node = (r_2) value;
        Void aVoid = (Void) accum;
        // With a non-empty path and g() true, only the spec from d().a is stopped; otherwise,
        // including at the empty root path, the spec of every item from e() is stopped.
        if (!path.isEmpty() && node.g()) {
            com.google.firebase.database.core.view.h_2 spec = node.d().a;
            z_2 tree = (z_2) target;
            tree.f.stopListening(z_2.j(spec), tree.m(spec));
        } else {
            for (i_2 _queryViewItem : node.e()) {
                com.google.firebase.database.core.view.h_2 spec = _queryViewItem.a;
                z_2 tree = (z_2) target;
                tree.f.stopListening(z_2.j(spec), tree.m(spec));
            }
        }
        return null;
    }

}
