/*
 * Holds a RecyclerView and an empty-state text, plus three layout variables: a SiteListViewModel
 * filter, a SiteListAdapter info and a site click listener. Subclasses implement the three setters
 * for these variables.
 */
package app.databinding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.sites.SiteListViewModel;
import app.sitelist.SiteListAdapter;

import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class TeltaVanBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Regular emptyView;
    public final RecyclerView recyclerView;
    public SiteListViewModel mFilter;
    public SiteListAdapter mInfo;
    public OnClickListenerSite mClickListener;

    public TeltaVanBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, CustomTextView_Regular emptyView) {
        super(_root, 3, _bindingComponent);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setClickListener(OnClickListenerSite clickListener);

    public abstract void setInfo(SiteListAdapter info);

    public abstract void setFilter(SiteListViewModel filter);
}
