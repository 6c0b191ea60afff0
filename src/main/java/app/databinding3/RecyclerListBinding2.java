/*
 * Holds a pull-refresh layout, a recycler view and a container for a list screen, with two
 * nullable inputs, a LaunchpadViewModel and a ContentAdapter. Subclasses supply the two abstract
 * setters; the constructor only stores the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import adapter2.ContentAdapter;
import androidx.annotation.Nullable;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;
import launchpad.LaunchpadViewModel;

public abstract class RecyclerListBinding2 extends p_2 {

    public final CustomRecyclerView recyclerView;
    public final PullRefreshLayout refreshLayout;
    public final RelativeLayout containerLayout;
    /**
     * Neither input field is assigned by the constructor, so both start null.
     */
    @Nullable
    public LaunchpadViewModel listViewModel;
    @Nullable
    public ContentAdapter viewModel;

    /**
     * Parameter order differs from field order: the refresh layout comes first, then the recycler
     * view and the container.
     */
    public RecyclerListBinding2(Object  dataBindingComponent, View root, PullRefreshLayout refreshLayout,
                               CustomRecyclerView recyclerView, RelativeLayout containerLayout) {
        super(root, 2, dataBindingComponent);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(@Nullable LaunchpadViewModel viewModel);

    /** The list's adapter; the layout binds it to the recycler view (kept in the viewModel field). */
    public abstract void setAdapter(@Nullable ContentAdapter adapter);
}
