/*
 * Binds a recently-visited sites section: a container with a title and a RecyclerView. The site
 * view model's list LiveData decides whether the container shows, a change in its
 * selected-position LiveData restyles the title, and the adapter is attached whenever it is
 * replaced. Clicks on the title reach _internalCallbackOnClick, which passes them to the site
 * click listener along with the adapter's listing name. Setters and LiveData callbacks only set
 * bits, and executeBindings clears and consumes them.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.sitelist.SiteListAdapter;
import app.home.sites.SiteListViewModel;
import app.album2.ViewBindings;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

import java.util.List;

public final class SiteListItemBinding2 extends TeltaVanBinding2 implements OnClickListener.Listener {
    /**
     * Built once in the constructor with this binding as its target; it is attached to the title
     * on a full bind only.
     */
    public final com.google.android.material.datepicker.a0_2 clickListener;
    /**
     * Bits: 0x1 selected position changed (slot 0), 0x2 site list changed (slot 1), 0x4 click
     * listener set, 0x8 adapter set, 0x10 site view model set, 0x20 invalidateAll; 0x40 and 0x80
     * record whether the list was empty.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout sitesContainer;

    public SiteListItemBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // Three slots and no id map: 0 is the root container, 1 the title text and 2 the
        // RecyclerView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private SiteListItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[2], (CustomTextView_Regular) bindings[1]);
        (this.sitesContainer = (LinearLayout) bindings[0]).setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        // The title's tag is replaced with the accessibility string resource instead of being
        // cleared like the others.
        this.titleText.setTag((Object) this.titleText.getResources().getString(R.string.accessibility));
        view.setTag(R.id.dataBinding, (Object) this);
        this.clickListener = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        this.invalidateAll();
    }

    /**
     * Serves slot 1, the recently visited list; only fieldId 0 sets bit 0x2.
     */
    public final boolean onChangeSiteCount(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Both the listener and the adapter must be set, otherwise the click is dropped; sourceId
        // is not checked, and the position passed is always 0.
        final OnClickListenerSite siteClickListener = this.mSiteClickListener;
        final SiteListAdapter listModel = this.mListModel;
        if (siteClickListener != null && listModel != null) {
            siteClickListener.showAllClick(0, listModel.getListingName());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SiteListAdapter listModel = this.mListModel;
        final SiteListViewModel site = this.mSite;
        int containerVisibility = 0;
        // 0x33 matches invalidateAll, a new site view model, or a change in either LiveData.
        if ((dirtyFlags & 0x33L) != 0x0L) {
            List list = null;
            if ((dirtyFlags & 0x31L) != 0x0L) {
                androidx.lifecycle.LiveData<?> selectedPosition = null;
                if (site != null) {
                    selectedPosition = site.getSelectedPosition();
                }
                // Registering slot 0 makes changes to the selected position set bit 0x1, which
                // reruns applyTextColor on the title below.
                this.updateLiveDataRegistration(0, selectedPosition);
                if (selectedPosition != null) {
                    selectedPosition.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                androidx.lifecycle.LiveData<?> siteList = null;
                if (site != null) {
                    siteList = site.getRecentlyVisitedLiveData();
                }
                this.updateLiveDataRegistration(1, siteList);
                if (siteList != null) {
                    list = (List) siteList.getValue();
                }
                // The section is hidden while there are no sites to list.
                final boolean hasSites = ((list == null) ? 0 : list.size()) > 0;
                // Example: a null list counts as 0 items, so the container becomes GONE (8); a
                // list of 3 keeps it VISIBLE (0).
                if (hasSites) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                if (!hasSites) {
                    containerVisibility = 8;
                }
            }
        }
        // Visibility is written only when the list inputs changed, so setting a new adapter leaves
        // it alone.
        if ((dirtyFlags & 0x32L) != 0x0L) {
            this.sitesContainer.setVisibility(containerVisibility);
        }
        // 0x28 means invalidateAll or a new adapter.
        if ((dirtyFlags & 0x28L) != 0x0L) {
            this.recyclerView.setAdapter(listModel);
        }
        // Only invalidateAll sets 0x20; the click callback reads the current listener and adapter
        // at click time, so setting them later needs no rebind.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            ViewBindings.applyTextColor(this.titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask that executeBindings tests, so one pass redoes all bindings.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object obj) {
        // Routes a LiveData change by its registration slot to the matching bit; unknown slots
        // return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeSiteCount(fieldId);
            }
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void setSiteClickListener(final OnClickListenerSite siteClickListener) {
        // Bit 0x4 is not in any mask that executeBindings tests; the listener is only read when
        // the title is clicked.
        this.mSiteClickListener = siteClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public final void setSite(final SiteListViewModel site) {
        // 0x10 is in both 0x31 and 0x32, so both LiveData are re-registered against the new view
        // model.
        this.mSite = site;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(170);
        this.requestRebind();
    }

    @Override
    public final void setListModel(final SiteListAdapter listModel) {
        // 0x8 matches only 0x28, so a new adapter just replaces the RecyclerView's adapter.
        this.mListModel = listModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(173);
        this.requestRebind();
    }
}
