/*
 * Holds a site list's RecyclerView and its empty-state text, plus three variables typed as a click
 * handler, a SiteListViewModel and a SiteListAdapter. Their setters are abstract and the class has
 * no getters, so a concrete subclass decides what setting each does. The values are read only
 * through the public fields.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listing4.SiteListViewModel;
import app.sitelist.SiteListAdapter;

import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SiteListBinding5 extends androidx.databinding.p_2 {
  public final RecyclerView itemsList;

  public final CustomTextView_Regular emptyText;

  public OnClickListenerSite mClickListener;

  /**
   * mPageItem holds the SiteListViewModel and mSiteItem holds the SiteListAdapter; the field names
   * do not follow the types.
   */
  public SiteListViewModel mPageItem;

  public SiteListAdapter mSiteItem;

  public SiteListBinding5(Object _bindingComponent, View _root,
      RecyclerView itemsList, CustomTextView_Regular emptyText) {
    super(_root, 3, _bindingComponent);
    this.itemsList = itemsList;
    this.emptyText = emptyText;
  }

  public abstract void setClickListener(OnClickListenerSite clickListener);

  public abstract void setPageItem(SiteListViewModel pageItem);

  public abstract void setSiteItem(SiteListAdapter siteItem);
}
