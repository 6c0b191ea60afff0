/*
 * Holds a site list's RecyclerView and title text, plus three public variables: a click handler, a
 * SiteListAdapter named feed and a SiteListViewModel named site. Their setters are abstract, left
 * to a concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.listing4.SiteListViewModel;
import app.sitelist.SiteListAdapter;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class SiteListBinding3 extends p_2 {

    public OnClickListenerSite clickHandler;
    public SiteListAdapter feed;
    public SiteListViewModel site;

    public final RecyclerView recyclerView;
    public final CustomTextView_Regular titleView;

    /**
     * The recycler comes before the title, as the subclass must pass them.
     */
    public SiteListBinding3(Object bindingComponent, View root, RecyclerView recyclerView, CustomTextView_Regular titleView) {
        super(root, 3, bindingComponent);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setClickHandler(OnClickListenerSite clickHandler);

    public abstract void setSite(SiteListViewModel site);

    public abstract void setFeed(SiteListAdapter feed);
}
