/*
 * Abstract binding for a site list layout that holds a RecyclerView and a message text view, plus
 * a click handler and two view models.
 */
package app.databinding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class SiteListBinding4 extends androidx.databinding.p_2 {

    public final RecyclerView recyclerView;
    public final CustomTextView_Regular messageView;
    /**
     * These three fields are public and writable. Only the abstract setters below are declared, so
     * how a stored value reaches the views is up to each subclass.
     */
    public OnClickListenerSite clickHandler;
    public app.sitelist.SiteListAdapter itemViewModel;
    public app.home.sites.SiteListViewModel listViewModel;

    public SiteListBinding4(Object _bindingComponent, View _root, RecyclerView recyclerView, CustomTextView_Regular messageView) {
        super(_root, 3, _bindingComponent);
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }

    /**
     * Parameter names start with a capital letter; they are ordinary parameters with no meaning
     * beyond the value they carry.
     */
    public abstract void setClickHandler(OnClickListenerSite ClickHandler);

    public abstract void setItemViewModel(app.sitelist.SiteListAdapter ItemViewModel);

    public abstract void setListViewModel(app.home.sites.SiteListViewModel ListViewModel);
}
