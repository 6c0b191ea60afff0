package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Exposes only the refresh layout and observes no fields.
 */
public abstract class PullRefreshBinding extends p_2 {

    public final PullRefreshLayout refreshLayout;

    public PullRefreshBinding(Object _bindingComponent, View _root, PullRefreshLayout refreshLayout) {
        // Zero observable fields: this binding never reacts to data changes.
        super(_root, 0, _bindingComponent);
        this.refreshLayout = refreshLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }
}
