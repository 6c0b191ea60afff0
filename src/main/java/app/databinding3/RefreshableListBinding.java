package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.p_2;

import app.album2.ContentDetailViewModel;
import app.awareness.AwarenessCheckViewModel;

import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;

public abstract class RefreshableListBinding extends p_2 {
    /**
     * The 6 passed to super is the local field count used by this binding.
     */
    public RefreshableListBinding(Object _bindingComponent, View _root, PullRefreshLayout refreshLayout, CoordinatorLayout coordinatorLayout, ContentSectionBinding toolbarInclude, FrameLayout container, CustomNestedScrollView scrollView, CustomTextView_Semibold titleView, CustomTextView_Regular subtitleView, RelativeLayout rootLayout, ContentBottomBarBinding actionsBinding) {
        super(_root, 6, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarInclude = toolbarInclude;
        this.container = container;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.actionsBinding = actionsBinding;
    }
    /**
     * Nested binding for the bottom action bar, passed in by the subclass.
     */
    public final ContentBottomBarBinding actionsBinding;
    public final FrameLayout container;
    public final CoordinatorLayout coordinatorLayout;
    public final PullRefreshLayout refreshLayout;
    public final RelativeLayout rootLayout;
    public final CustomNestedScrollView scrollView;
    public final CustomTextView_Regular subtitleView;
    public final ContentSectionBinding toolbarInclude;
    public final CustomTextView_Semibold titleView;
    /**
     * Holds the handler and view model for the subclass to read during binding.
     */
    public AwarenessCheckViewModel mHandler;
    public ContentDetailViewModel mViewModel;

    /**
     * The viewModel variable under the name the screens use. The setter stores it and
     * invalidates the whole binding, so the next pass re-reads everything it feeds.
     */
    /** The included bottom bar (id viewBottomBar), which holds the survey alert. */
    public ContentBottomBarBinding getViewBottomBar() {
        return actionsBinding;
    }

    /** The dim background (id dimBackground) laid over the screen while the awareness sheet is open. */
    public FrameLayout getOverlayLayout() {
        return container;
    }

    /** The detail's scroll view under the name the event screen uses. */
    public CustomNestedScrollView getNestedScrollView() {
        return scrollView;
    }

    public ContentDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ContentDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }
}
