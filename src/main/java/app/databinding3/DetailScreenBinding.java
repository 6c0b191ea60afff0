package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.album2.ContentDetailViewModel;
import app.awareness.AwarenessCheckViewModel;

import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;

/**
 * Base for the detail screen binding; it holds views and two nested bindings for the toolbar and
 * bottom bar.
 */
public abstract class DetailScreenBinding extends androidx.databinding.p_2 {
    public ContentDetailViewModel mPageViewModel;
    public AwarenessCheckViewModel mSiteViewModel;
    public final PullRefreshLayout refreshLayout;
    public final CoordinatorLayout coordinator;
    public final SectionBinding toolbarBinding;
    public final FrameLayout contentFrame;
    public final CustomNestedScrollView scrollView;
    public final CustomTextView_Semibold titleView;
    public final CustomTextView_Regular subtitleView;
    public final RelativeLayout headerLayout;
    public final View divider;
    public final ContentBottomBarBinding progressBinding;

    public DetailScreenBinding(Object _bindingComponent, View _root, PullRefreshLayout refreshLayout, CoordinatorLayout coordinator,
                        SectionBinding toolbarBinding, FrameLayout contentFrame, CustomNestedScrollView scrollView,
                        CustomTextView_Semibold titleView, CustomTextView_Regular subtitleView, RelativeLayout headerLayout,
                        View divider, ContentBottomBarBinding progressBinding) {
        // Six observed fields are reserved for the subclass's live values.
        super(_root, 6, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.coordinator = coordinator;
        this.toolbarBinding = toolbarBinding;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.progressBinding = progressBinding;
    }

    /** The included bottom bar (id viewBottomBar), which holds the survey alert. */
    public ContentBottomBarBinding getViewBottomBar() {
        return progressBinding;
    }

    /**
     * The included page body (fragment_page_detail_view, the binding held in toolbarBinding) under
     * the name the page screen uses.
     */
    public SectionBinding getPageDetailLayout() {
        return toolbarBinding;
    }

    /** The page's content view model, the layout's pageViewModel variable. */
    public ContentDetailViewModel getPageViewModel() {
        return mPageViewModel;
    }

    public void setPageViewModel(ContentDetailViewModel pageViewModel) {
        this.mPageViewModel = pageViewModel;
        invalidateAll();
    }

    /** The content's awareness-check state, the layout's siteViewModel variable. */
    public app.awareness2.AwarenessViewModel siteAwarenessViewModel;

    public app.awareness2.AwarenessViewModel getSiteViewModel() {
        return siteAwarenessViewModel;
    }

    public void setSiteViewModel(app.awareness2.AwarenessViewModel siteViewModel) {
        this.siteAwarenessViewModel = siteViewModel;
        invalidateAll();
    }
}
