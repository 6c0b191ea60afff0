/*
 * Declares the views of the site_list_fragment layout as final fields, plus a protected
 * ErrorViewModel that concrete subclasses supply through setViewModel. inflate builds an instance
 * from that layout and casts it to this type.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import app.errorstate.ErrorViewModel;

public abstract class ListScreenBinding extends p_2 {

    public static final int INITIAL_VALUE;

    protected ErrorViewModel viewModel;

    public final ShimmerListBinding appBar;

    public final CustomTextView_Semibold title;

    public final CustomTextView_Regular subtitle;

    public final RelativeLayout container;

    public final CustomRecyclerView recyclerView;

    public final PullRefreshLayout refreshLayout;

    static {
        INITIAL_VALUE = 0;
    }

    public ListScreenBinding(Object bindingComponent, View root, ShimmerListBinding appBar,
            CustomTextView_Semibold title, CustomTextView_Regular subtitle, RelativeLayout container,
            CustomRecyclerView recyclerView, PullRefreshLayout refreshLayout) {
        // The 6 and bindingComponent go straight to p_2. The view fields are then assigned exactly
        // as passed.
        super(root, 6, bindingComponent);
        this.appBar = appBar;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(ErrorViewModel viewModel);

    /** Inflates the layout this binding belongs to. */
    public static ListScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // If the object returned for this layout is not a ListScreenBinding, this cast throws
        // ClassCastException.
        return (ListScreenBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.site_list_fragment, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public ErrorViewModel getViewModel() {
        // Returns whatever a subclass last stored, and null until one does.
        return viewModel;
    }
}
