/*
 * Declares the typed view fields of the content_list_fragment layout and an ErrorViewModel
 * variable, leaving how that variable is bound to a concrete subclass. inflate() asks p_2.i for a
 * binding of that layout and casts it to this type. The constructor stores each view passed in
 * once, in its final field; the listView argument becomes recyclerView.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.errorstate.ErrorViewModel;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ListScreenBinding3 extends p_2 {
    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
    }

    public final ShimmerBinding4 shimmerBinding;
    public final CustomTextView_Semibold titleView;
    public final CustomTextView_Regular messageView;
    public final RelativeLayout rootLayout;
    public final CustomRecyclerView recyclerView;
    public final PullRefreshLayout refreshLayout;
    /**
     * Protected so a subclass's setViewModel can store it and its binding code can read it;
     * getViewModel only returns it and triggers no rebind.
     */
    protected ErrorViewModel viewModel;

    public ListScreenBinding3(Object bindingComponent, View root,
                                 ShimmerBinding4 shimmerBinding,
                                 CustomTextView_Semibold titleView,
                                 CustomTextView_Regular messageView,
                                 RelativeLayout rootLayout,
                                 CustomRecyclerView listView,
                                 PullRefreshLayout refreshLayout) {
        super(root, 0x6, bindingComponent);
        this.shimmerBinding = shimmerBinding;
        this.titleView = titleView;
        this.messageView = messageView;
        this.rootLayout = rootLayout;
        this.recyclerView = listView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(ErrorViewModel viewModel);

    /** Inflates the layout this binding belongs to. */
    public static ListScreenBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if p_2.i returns an object of another type.
        return (ListScreenBinding3) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.content_list_fragment, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public ErrorViewModel getViewModel() {
        return viewModel;
    }
}
