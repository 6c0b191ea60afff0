package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * External file detail page: a pull-to-refresh layout with a header, an image and a bottom layout,
 * with no bound variables.
 */
public abstract class PullRefreshBaseBinding extends p_2 {
    public final PullRefreshLayout refreshLayout;

    public final RelativeLayout headerLayout;

    public final ImageView imageView;

    public final RelativeLayout bottomLayout;

    /** Reset to 0 each time the binding is invalidated. */
    public int ZERO;

    public PullRefreshBaseBinding(Object _bindingComponent, View _root, PullRefreshLayout refreshLayout,
            RelativeLayout headerLayout, ImageView imageView, RelativeLayout bottomLayout) {
        // No observable local fields.
        super(_root, 0, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.bottomLayout = bottomLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    public RelativeLayout getRLayoutNodataAvailable() {
        return bottomLayout;
    }

    /** The top progress bar shown while the file loads (progress_bar_top_detail). */
    public ProgressBar getLoadingView() {
        return getRoot().findViewById(R.id.progress_bar_top_detail);
    }
}
