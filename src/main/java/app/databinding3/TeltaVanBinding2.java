/*
 * Holds a RecyclerView and a title view, plus public fields for a SiteListViewModel, an
 * OnClickListenerSite and a SiteListAdapter. Each concrete subclass must supply the three setters
 * for these fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.home.sites.SiteListViewModel;
import app.sitelist.SiteListAdapter;

import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class TeltaVanBinding2 extends p_2 {
    public TeltaVanBinding2(Object _bindingComponent, View _root, RecyclerView recyclerView, CustomTextView_Regular titleText) {
        super(_root, 2, _bindingComponent);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    public final RecyclerView recyclerView;
    public final CustomTextView_Regular titleText;
    public SiteListViewModel mSite;
    public OnClickListenerSite mSiteClickListener;
    public SiteListAdapter mListModel;
    /**
     * Abstract: the subclass defines what setting each of these values does.
     */
    public abstract void setSite(SiteListViewModel Site);
    public abstract void setSiteClickListener(OnClickListenerSite SiteClickListener);
    public abstract void setListModel(SiteListAdapter ListModel);
}
