/*
 * Declares the abstract binding for a pull-to-refresh list screen. A subclass passes in the title
 * and subtitle texts, the SwipeRefreshLayout, the Group, the RecyclerView, the empty view, the
 * included toolbar binding and the retry placeholder, and this class keeps them as final fields.
 * The item view model and the title string are public variables that subclasses fill through the
 * abstract setItem and setTitle.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding4.BaseToolbarBinding;
import app.recognition.hub2.NominationsViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class RefreshableListBinding2 extends androidx.databinding.p_2 {

    public static final int DEFAULT_VALUE;

    static {
        // Because this is assigned in a static initializer rather than in its declaration, it is
        // not a compile-time constant, so other classes read the field at run time instead of
        // inlining 0.
        DEFAULT_VALUE = 0;
    }

    // views
    public final CustomTextView_Semibold titleView;
    public final CustomTextView_Regular subtitleView;
    public final SwipeRefreshLayout refreshLayout;
    public final Group groupView;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final BaseToolbarBinding toolbarBinding;
    /** The included retry placeholder (rh_activity_error_layout, include id placeholder). */
    public final app.databinding4.ButtonStateBinding placeholder;
    // variables
    public NominationsViewModel item;
    public String title;

    public RefreshableListBinding2(Object bindingComponent, View root
        , CustomTextView_Semibold titleView
        , CustomTextView_Regular subtitleView
        , SwipeRefreshLayout refreshLayout
        , Group groupView
        , RecyclerView recyclerView
        , View emptyView
        , BaseToolbarBinding toolbarBinding
        , app.databinding4.ButtonStateBinding placeholder
        ) {
        // The view fields are assigned only after the superclass constructor returns, so they are
        // still null while p_2's constructor runs.
        super(root, 5, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.refreshLayout = refreshLayout;
        this.groupView = groupView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.toolbarBinding = toolbarBinding;
        this.placeholder = placeholder;
    }

    /**
     * Implementations are expected to store the model in item, the public field declared above.
     */
    public abstract void setItem(NominationsViewModel Item);

    public abstract void setTitle(String Title);

    /** Views under their layout ids, the names the screens use for them. */
    public View getShimmerView() {
        // Callers get whatever view the subclass passed as emptyView.
        return emptyView;
    }
}
