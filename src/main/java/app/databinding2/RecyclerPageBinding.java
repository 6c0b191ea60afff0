/*
 * Holds a list screen's views together with two variables, a FavouriteFilesViewModel and a
 * ContentListAdapter. The views are a pull-to-refresh layout, a recycler view, and header and
 * empty layouts with their texts. Writes to the variables go through the abstract setSite and
 * setSection. getViewModel/setViewModel and getSectionItem/setSectionItem are second names that
 * read the same fields and forward to those setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.content.adapter.ContentListAdapter;
import app.favourites.viewmodel.FavouriteFilesViewModel;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class RecyclerPageBinding extends p_2 {
  public final CustomRecyclerView recyclerView;

  public final PullRefreshLayout refreshLayout;

  public final RelativeLayout headerLayout;

  public final RelativeLayout emptyLayout;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular subtitleText;

  protected FavouriteFilesViewModel mSite;

  protected ContentListAdapter mSection;

  public RecyclerPageBinding(Object _bindingComponent, View _root,
      PullRefreshLayout refreshLayout, CustomTextView_Semibold titleText,
      CustomTextView_Regular subtitleText, RelativeLayout headerLayout,
      CustomRecyclerView recyclerView, RelativeLayout emptyLayout) {
    // Each view is stored as passed, in parameter order rather than field order.
    super(_root, 5, _bindingComponent);
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setSection(ContentListAdapter section);

  public abstract void setSite(FavouriteFilesViewModel site);

  /** Read access to the layout variables; they are set through their setters, which rebind. */
  public FavouriteFilesViewModel getSite() {
    return mSite;
  }

  public ContentListAdapter getSection() {
    return mSection;
  }

  /** The same variables under the names the favourite files screen uses for them. */
  public FavouriteFilesViewModel getViewModel() {
    return mSite;
  }

  public void setViewModel(FavouriteFilesViewModel viewModel) {
    // Forwarding rather than assigning mSite means whatever the subclass's setSite does also
    // happens on this path.
    setSite(viewModel);
  }

  public ContentListAdapter getSectionItem() {
    return mSection;
  }

  public void setSectionItem(ContentListAdapter sectionItem) {
    // This forwards to setSection in the same way that setViewModel forwards to setSite.
    setSection(sectionItem);
  }
}
