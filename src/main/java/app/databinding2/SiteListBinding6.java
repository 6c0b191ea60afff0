/*
 * Abstract binding for a site list with a RecyclerView and a label view. It has three bindable
 * values set through abstract setters: a click listener, mFilterItem holding a SiteListAdapter,
 * and mSortItem holding a SiteListViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.listing4.SiteListViewModel;
import app.sitelist.SiteListAdapter;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SiteListBinding6 extends p_2 {
  @NonNull
  public final CustomTextView_Regular labelView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public OnClickListenerSite mClickListener;

  @Bindable
  public SiteListAdapter mFilterItem;

  @Bindable
  public SiteListViewModel mSortItem;

  public SiteListBinding6(Object _bindingComponent, View _root,
      RecyclerView recyclerView, CustomTextView_Regular labelView) {
    super(_root, 3, _bindingComponent);
    this.recyclerView = recyclerView;
    this.labelView = labelView;
  }

  public abstract void setClickListener(@Nullable OnClickListenerSite ClickListener);

  public abstract void setFilterItem(@Nullable SiteListAdapter FilterItem);

  public abstract void setSortItem(@Nullable SiteListViewModel SortItem);
}
