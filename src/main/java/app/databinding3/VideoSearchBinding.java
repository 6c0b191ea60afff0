package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.listing2.ContentAdapter;
import app.people2.SearchViewModel;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Base binding of the video search screen (fragment_video_search): a pull-to-refresh result list
 * under a header with an empty message and a subtitle, bound to a search view model and the list's
 * adapter.
 */
public abstract class VideoSearchBinding extends androidx.databinding.p_2 {
    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Semibold emptyText;
    public final CustomTextView_Regular subtitleView;
    public final RelativeLayout headerLayout;
    public final CustomRecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    protected ContentAdapter mListAdapter;
    protected SearchViewModel mViewModel;

    /** The order matches the implementation's casts of the binding array. */
    public VideoSearchBinding(Object bindingComponent, View root, PullRefreshLayout refreshLayout,
            CustomTextView_Semibold emptyText, CustomTextView_Regular subtitleView,
            RelativeLayout headerLayout, CustomRecyclerView recyclerView, RelativeLayout rootLayout) {
        // Five observed holders of the view model, ids 0 to 4.
        super(root, 5, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    public abstract void setListAdapter(ContentAdapter listAdapter);

    public abstract void setViewModel(SearchViewModel viewModel);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public ContentAdapter getListAdapter() {
        return mListAdapter;
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    /** Views under their layout ids (slots in id order: noresultstextview, noresultstextviewText, rLayoutNodataAvailable). */
    public CustomTextView_Semibold getNoresultstextview() {
        return emptyText;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return subtitleView;
    }

    public RelativeLayout getRLayoutNodataAvailable() {
        return headerLayout;
    }
}
