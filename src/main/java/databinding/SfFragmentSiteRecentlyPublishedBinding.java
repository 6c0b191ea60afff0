/*
 * Drives the recently visited section from three inputs set through its setters: the site list
 * model, the adapter and the click listener. Each setter stores its value in the inherited field,
 * ORs its own bit into dirtyFlags and calls o. b then takes and clears the flags under the lock
 * and applies only the blocks whose bits are set. m adds bit 1 when called with local field 0 and
 * field id 0, and the view-all click comes back through _internalCallbackOnClick.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding2.SiteListBinding7;
import app.listing4.SiteListViewModel;
import app.sitelist.SiteListAdapter;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_site_recently_published, the recently visited sites section of the
 * site grid (a SiteListBinding7, which the site grid binding casts its include to). The section is
 * hidden while the model has no recent sites; the list shows the site state adapter, and the text
 * opens the full recently visited list (list type 0). Bits: 1 the recent sites, 2 the adapter,
 * 4 the model, 8 the click listener, 16 a full rebind.
 */
public class SfFragmentSiteRecentlyPublishedBinding extends SiteListBinding7 implements OnClickListener$Listener {

    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    /**
     * Built once in the constructor with this binding as its target, and attached to the text only
     * on a full rebind (bit 16).
     */
    public final com.google.android.material.datepicker.a0_2 viewAllListener;

    public SfFragmentSiteRecentlyPublishedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 3, null, null));
    }

    protected SfFragmentSiteRecentlyPublishedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the recycler and slot 1 the text. Slot 0, the root LinearLayout, stays in this
        // class as rootLayout.
        super(bindingComponent, root, (RecyclerView) bindings[2], (CustomTextView_Regular) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.siteList.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.viewAllListener = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        // After this call dirtyFlags is 16, which falls inside all three masks of b. The first
        // pass therefore sets the visibility, the adapter and the click listener.
        this.j();
    }

    public static SfFragmentSiteRecentlyPublishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_recently_published, parent, attachToParent);
    }

    public static SfFragmentSiteRecentlyPublishedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_recently_published, null, false);
    }

    public static SfFragmentSiteRecentlyPublishedBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        OnClickListenerSite clickListener = this.mSiteClickListener;
        SiteListAdapter siteState = this.mSiteState;
        // A click before both the listener and the adapter are set is ignored. The index and view
        // arguments are not used.
        if (clickListener != null && siteState != null) {
            clickListener.showAllClick(0, siteState.getListingName());
        }
    }

    @Override
    public void setSiteState(SiteListAdapter siteState) {
        this.mSiteState = siteState;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        o();
    }

    @Override
    public void setSiteModel(SiteListViewModel siteModel) {
        this.mSiteModel = siteModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        o();
    }

    @Override
    public void setClickListener(OnClickListenerSite clickListener) {
        this.mSiteClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        o();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // 21 is 16 plus 4 plus 1, so a full rebind, a new model or a change of its recent-sites
        // data recomputes the visibility.
        if ((flags & 21) != 0) {
            SiteListViewModel siteModel = this.mSiteModel;
            androidx.lifecycle.LiveData<?> recentSites = siteModel != null ? siteModel.getSitesLiveData() : null;
            // Slot 0 here is the same local field id that m answers with bit 1. A null live data
            // is passed when no model is set.
            s(0, recentSites);
            // Only a null live data or a null value hides the section; a non-null empty list still
            // shows it.
            boolean hasSites = recentSites != null && recentSites.getValue() != null;
            this.rootLayout.setVisibility(hasSites ? View.VISIBLE : View.GONE);
        }
        // 18 is 16 plus 2. For example, calling setSiteState alone leaves the flags at 2, so only
        // this block runs and the adapter is swapped.
        if ((flags & 18) != 0) {
            this.siteList.setAdapter(this.mSiteState);
        }
        if ((flags & 16) != 0) {
            this.emptyText.setOnClickListener(this.viewAllListener);
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        // Any other local field or field id is ignored and returns false, leaving the flags
        // unchanged.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
