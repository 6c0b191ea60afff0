/*
 * Abstract binding for a layout with a RecyclerView and a header text view, carrying three
 * variables: a SiteListViewModel named selection, a SiteListAdapter named details and an
 * OnClickListenerSite. Each variable has an abstract setter for subclasses, and the constructor
 * hands the root view and 3 to the p_2 constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

import app.sitelist.SiteListAdapter;
import app.home.sites.SiteListViewModel;

public abstract class SiteListItemBinding extends androidx.databinding.p_2 {
    public final RecyclerView recyclerView;
    public final CustomTextView_Regular headerText;
    public SiteListViewModel selection;
    public SiteListAdapter details;
    public OnClickListenerSite clickListener;

    public SiteListItemBinding(Object dataBindingComponent, View view, RecyclerView recyclerView, CustomTextView_Regular headerText) {
        super(view, 3, dataBindingComponent);
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

    public abstract void setClickListener(OnClickListenerSite clickListener);

    public abstract void setSelection(SiteListViewModel site);

    public abstract void setDetails(SiteListAdapter details);
}
