/*
 * Declares the views and three layout variables for a directory screen. The screen has a
 * pull-to-refresh list, a header, an empty-state block and a second, horizontal recycler. A
 * subclass implements the three abstract setters. The constructor only stores the views it
 * receives and hands root, 5 and the host object to the superclass. The getters return those same
 * stored objects under the names the screens use, so any view reached through a getter is the one
 * held in its field.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import adapter2.ContentAdapter;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;
import app.filters.SiteContentAdapter;
import app.filters.SiteContentViewModel;

public abstract class DirectoryBinding extends p_2 {
    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Semibold headerText;
    public final LinearLayout headerView;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular emptyText;
    public final RelativeLayout shimmerContainer;
    public final CustomRecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final RecyclerView secondaryRecyclerView;
    /** Layout variables: the screen's view model, the main list's adapter and the filter tabs' adapter. */
    protected SiteContentViewModel contentViewModel;
    protected SiteContentAdapter siteContentAdapter;
    protected ContentAdapter contentAdapter;

    /**
     * Views are assigned to fields in argument order. The two CustomTextView_Semibold and the two
     * RelativeLayout parameters share a type, so swapping either pair compiles but wires the wrong
     * views.
     */
    public DirectoryBinding(Object obj, View root, PullRefreshLayout pullRefreshLayout, CustomTextView_Semibold customTextView_Semibold, LinearLayout linearLayout, CustomTextView_Semibold customTextView_Semibold2, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, CustomRecyclerView customRecyclerView, RelativeLayout relativeLayout2, RecyclerView recyclerView) {
        super(root, 5, obj);
        this.refreshLayout = pullRefreshLayout;
        this.headerText = customTextView_Semibold;
        this.headerView = linearLayout;
        this.titleText = customTextView_Semibold2;
        this.emptyText = customTextView_Regular;
        this.shimmerContainer = relativeLayout;
        this.recyclerView = customRecyclerView;
        this.contentLayout = relativeLayout2;
        this.secondaryRecyclerView = recyclerView;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getClearButton() {
        // Returns the headerText field itself, so changes made through either name act on one
        // view.
        return headerText;
    }

    /** The empty-state container (slot 3), with its title and message. */
    public RelativeLayout getRLayoutNodataAvailable() {
        return shimmerContainer;
    }

    /**
     * The empty-state title and message are the third and fourth text views passed to the
     * constructor.
     */
    public CustomTextView_Semibold getNoresultstextview() {
        return titleText;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return emptyText;
    }

    /** The horizontal filter-tab list (slot 1). */
    public RecyclerView getListView() {
        return secondaryRecyclerView;
    }

    /**
     * These three fields are never assigned in this class. They hold whatever a subclass setter
     * stores there, and they are null before that happens.
     */
    public SiteContentViewModel getContentViewModel() {
        return contentViewModel;
    }

    public SiteContentAdapter getSiteContentAdapter() {
        return siteContentAdapter;
    }

    public ContentAdapter getContentAdapter() {
        return contentAdapter;
    }

    /**
     * Abstract, so the implementing subclass decides how storing a variable leads to the views
     * being updated.
     */
    public abstract void setContentViewModel(SiteContentViewModel viewModel);

    public abstract void setSiteContentAdapter(SiteContentAdapter adapter);

    public abstract void setContentAdapter(ContentAdapter adapter);
}
