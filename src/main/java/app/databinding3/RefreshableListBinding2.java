package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.carousel2.HomeViewModel;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

/**
 * The local field count is supplied by each subclass and passed straight to the base binding.
 */
public abstract class RefreshableListBinding2 extends androidx.databinding.p_2 {
  // variables
  public HomeViewModel viewModel;
  public final com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout refreshLayout;
  public final com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold titleView;
  public final SkeletonShimmerBinding skeleton;
  public final com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold subtitleView;
  public final com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular messageView;
  public final android.widget.RelativeLayout headerLayout;
  public final com.oblalin.aurora.commons.views.CustomRecyclerView recyclerView;
  public final android.widget.RelativeLayout footerLayout;
  
  public RefreshableListBinding2(Object _bindingComponent, View _root, int _localFieldCount, PullRefreshLayout refreshLayout, CustomTextView_Semibold titleView, SkeletonShimmerBinding skeleton, CustomTextView_Semibold subtitleView, CustomTextView_Regular messageView, RelativeLayout headerLayout, CustomRecyclerView recyclerView, RelativeLayout footerLayout) {
    super(_root,_localFieldCount,_bindingComponent);
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.skeleton = skeleton;
    this.subtitleView = subtitleView;
    this.messageView = messageView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }
  
  public abstract void setViewModel( HomeViewModel viewModel);
}
