/*
 * Declares a site list layout's recycler and empty-state text plus three layout variables, an
 * adapter (siteState), a view model and a click listener, whose setters a concrete subclass
 * implements.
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

public abstract class SiteListBinding7 extends p_2  {

  @NonNull
  public final RecyclerView siteList;

  @NonNull
  public final CustomTextView_Regular emptyText;

  /**
   * The field names differ from the setter names: mSiteState holds a SiteListAdapter, and
   * mSiteClickListener is the variable set through setClickListener.
   */
  @Bindable public SiteListAdapter mSiteState;
  @Bindable public SiteListViewModel mSiteModel;
  @Bindable public OnClickListenerSite mSiteClickListener;

  public SiteListBinding7(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull RecyclerView siteList, @NonNull CustomTextView_Regular emptyText) {
    super(_root, 2, _bindingComponent);
    this.siteList = siteList;
    this.emptyText = emptyText;
  }
  public abstract void setSiteState( @Nullable SiteListAdapter siteState);
  public abstract void setSiteModel( @Nullable SiteListViewModel siteModel);
  public abstract void setClickListener( @Nullable OnClickListenerSite clickListener);
}
