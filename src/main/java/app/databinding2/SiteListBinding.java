/*
 * Binds a site list screen: a RecyclerView and an empty-state label, plus three values that a
 * concrete subclass sets through abstract setters. These are a category adapter, the site list
 * view model and a site click listener. The adapter comes in through setSiteList but sits in the
 * siteListModel field, so the field and setter names differ.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listing4.SiteListViewModel;
import app.sitelist.CategoryAdapter;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SiteListBinding extends androidx.databinding.p_2 {

    // views
    public final RecyclerView recyclerView;
    public final CustomTextView_Regular emptyText;
    // variables
    public CategoryAdapter siteListModel;
    public SiteListViewModel siteModel;
    public OnClickListenerSite clickListener;

    public SiteListBinding(Object _bindingComponent, View root, RecyclerView recyclerView, CustomTextView_Regular emptyText) {
        super(root, 3, _bindingComponent);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setSiteList(CategoryAdapter siteList);

    public abstract void setClickListener(OnClickListenerSite listener);

    public abstract void setSiteModel(SiteListViewModel siteModel);

}
