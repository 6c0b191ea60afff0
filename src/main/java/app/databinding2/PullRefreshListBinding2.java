/*
 * Abstract binding base for a pull-to-refresh list screen. It has a title and subtitle, header and
 * footer containers, a CustomRecyclerView inside a PullRefreshLayout, and an included shimmer
 * binding for the empty state. It also carries a LinksViewModel variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.state.LinksViewModel;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class PullRefreshListBinding2 extends p_2 {

    public static final int BINDING_VERSION = 0;
    /**
     * The included layout's binding object, not a plain view.
     */
    public final ShimmerContentBinding emptyState;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final RelativeLayout headerContainer;
    public final CustomRecyclerView recyclerView;
    public final PullRefreshLayout refreshLayout;
    public final RelativeLayout footerContainer;
    /**
     * Public with no setter declared here; assigning it changes only the field.
     */
    public LinksViewModel viewModel;

    public PullRefreshListBinding2(Object _bindingComponent, View _root, ShimmerContentBinding emptyState, CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText, RelativeLayout headerContainer, CustomRecyclerView recyclerView, PullRefreshLayout refreshLayout, RelativeLayout footerContainer) {
        // The superclass receives 6 here, where the item bindings pass 0 or 1.
        super(_root, 6, _bindingComponent);
        this.emptyState = emptyState;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.footerContainer = footerContainer;
    }
}
