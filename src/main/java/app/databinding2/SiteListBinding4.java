/*
 * Holds a site list screen's refresh layout, title, subtitle and container, plus seven variables:
 * four SiteListAdapter slots, a CategoryAdapter, a site click listener and a view model. Each
 * variable has an abstract setter for a subclass to implement; only the view model has a getter
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.listing4.SiteListViewModel;
import app.sitelist.CategoryAdapter;
import app.sitelist.SiteListAdapter;

import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SiteListBinding4 extends p_2 {

  public final PullRefreshLayout refreshLayout;

  public final CustomTextView_Semibold titleText;

  public final CustomTextView_Regular subtitleText;

  public final RelativeLayout container;

  /**
   * mPrimaryAction, mSecondaryAction, mTertiaryAction and mActionState all hold a SiteListAdapter,
   * so passing an adapter to the wrong setter compiles.
   */
  public SiteListAdapter mPrimaryAction;

  public CategoryAdapter mSiteData;

  public OnClickListenerSite mClickListener;

  /**
   * Protected, unlike the other variables, so code outside this package and its subclasses reads
   * it through getModel and writes it through setModel.
   */
  protected SiteListViewModel mModel;

  public SiteListAdapter mSecondaryAction;

  public SiteListAdapter mTertiaryAction;

  public SiteListAdapter mActionState;

  public SiteListBinding4(Object bindingComponent, View root,
      PullRefreshLayout refreshLayout, CustomTextView_Semibold titleText,
      CustomTextView_Regular subtitleText, RelativeLayout container) {
    super(root, 4, bindingComponent);
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  public abstract void setPrimaryAction(SiteListAdapter primaryAction);

  public abstract void setSiteData(CategoryAdapter siteData);

  public abstract void setClickListener(OnClickListenerSite clickListener);

  public abstract void setSecondaryAction(SiteListAdapter secondaryAction);

  public abstract void setTertiaryAction(SiteListAdapter tertiaryAction);

  public abstract void setModel(SiteListViewModel model);

  public abstract void setActionState(SiteListAdapter actionState);

  /** Read access to the view model; it is set through its setter, which rebinds. */
  public SiteListViewModel getModel() {
    return mModel;
  }

}
