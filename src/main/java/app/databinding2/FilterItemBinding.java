package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * A content filter row: a title whose click goes to the click listener with the row's filter.
 */
public abstract class FilterItemBinding extends p_2 {
  public final CustomTextView_Semibold titleView;

  public ContentFilter contentFilter;

  public IRecyclerViewClickListener clickListener;

  public FilterItemBinding(Object _bindingComponent, View _root, CustomTextView_Semibold titleView) {
    // No observable local fields.
    super(_root, 0, _bindingComponent);
    this.titleView = titleView;
  }

  public abstract void setClickListener(IRecyclerViewClickListener clickListener);
}
