/*
 * Abstract data-binding holder for a site category list: a RecyclerView and a text view, plus
 * three public variables, a list view model, a CategoryAdapter and a site click handler, each with
 * an abstract setter.
 */
package app.databinding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.sites.SiteListViewModel;
import app.sitelist.CategoryAdapter;

import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class SiteListBinding3 extends androidx.databinding.p_2 {

    public SiteListViewModel listViewModel;
    public CategoryAdapter siteAdapter;
    public OnClickListenerSite clickHandler;
    public final RecyclerView siteRecycler;
    public final CustomTextView_Regular emptyText;

    public SiteListBinding3(Object bindingComponent, View root
        , RecyclerView siteRecycler, CustomTextView_Regular emptyText) {
        super(root, 3, bindingComponent);
        this.siteRecycler = siteRecycler;
        this.emptyText = emptyText;
    }

    /**
     * SiteSearchBinding implements these setters; each stores its value and marks its own dirty
     * bit.
     */
    public abstract void setSiteAdapter(CategoryAdapter siteAdapter);

    public abstract void setClickHandler(OnClickListenerSite clickHandler);

    public abstract void setListViewModel(SiteListViewModel listViewModel);

}
