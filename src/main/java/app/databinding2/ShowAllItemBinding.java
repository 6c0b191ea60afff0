/*
 * Binds a site-list view model and adapter to a section with a header title, a featured list and a
 * show-all text. During executeBindings, three LiveData from the model (featured title, selected
 * list type and featured data) are registered in slots 0 to 2, and m turns their changes into
 * dirty bits for the next pass. The adapter goes straight onto the RecyclerView, and a click on
 * titleView calls the click handler with the adapter's listing name. The handler is read only at
 * click time, so setting it updates no view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.awareness.ViewBindings;
import app.latest.LatestItemsResponse;
import app.listing4.SiteListViewModel;
import app.sitelist.SiteListAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class ShowAllItemBinding extends SiteListBinding3 implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener {

    // One bit per LiveData and variable; all bits are set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout mboundView0;
    public final CustomTextView_Semibold titleView2;
    /**
     * Created once with this binding as its target, and attached to titleView only on a full
     * rebind.
     */
    public final com.google.android.material.datepicker.a0_2 mCallback14;

    public ShowAllItemBinding(DataBindingComponent bindingComponent, View root) {
        // No view-id map is passed; the constructor reads all four slots, 0 to 3, directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ShowAllItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (CustomTextView_Regular) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView2 = (CustomTextView_Semibold) bindings[1];
        this.titleView2.setTag(null);
        // titleView gets the accessibility string as its tag, while the other bound views have
        // their tags cleared.
        this.titleView.setTag(this.titleView.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        mCallback14 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        invalidateAll();
    }

    /**
     * Does nothing unless both the click handler and the adapter are set, both read at click time;
     * it then passes 1 and the adapter's listing name.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
        OnClickListenerSite clickHandler = this.clickHandler;
        SiteListAdapter feed = this.feed;
        if (clickHandler != null && feed != null) {
            clickHandler.showAllClick(1, feed.getListingName());
        }
    }

    /**
     * Dirty bits are 0x1 featured-title LiveData, 0x2 selected list type, 0x4 featured LiveData,
     * 0x8 click handler, 0x10 adapter, 0x20 site and 0x40 full invalidate; 0x80 and 0x100 record a
     * branch. 0x67 covers any LiveData bit, the site bit or the full bit.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SiteListAdapter feed = this.feed;
        SiteListViewModel site = this.site;
        int featuredVisibility;
        String headerTitle;
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // The header title comes from the featured-title LiveData, cast to String. A null
                // model, LiveData or value leaves the title null.
                LiveData<?> favoritesLiveData = site != null ? site.getFeaturedTitleLiveData() : null;
                updateLiveDataRegistration(0, favoritesLiveData);
                if (favoritesLiveData != null) {
                    headerTitle = (String) favoritesLiveData.getValue();
                } else {
                    headerTitle = null;
                }
            } else {
                headerTitle = null;
            }
            // Registering this LiveData makes a change to it rerun applyStyle on titleView.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<?> selectedListType = site != null ? site.getSelectedListType() : null;
                updateLiveDataRegistration(1, selectedListType);
                if (selectedListType != null) {
                    selectedListType.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<?> featuredLiveData = site != null ? site.getFeaturedLiveData() : null;
                updateLiveDataRegistration(2, featuredLiveData);
                // Any non-null value counts, even an empty one. Example: a present value gives
                // VISIBLE for mboundView0, and null gives GONE.
                boolean hasFeatured = (featuredLiveData != null ? featuredLiveData.getValue() : null) != null;
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= hasFeatured ? 0x100L : 0x80L;
                }
                featuredVisibility = hasFeatured ? View.VISIBLE : View.GONE;
            } else {
                featuredVisibility = 0;
            }
        } else {
            featuredVisibility = 0;
            headerTitle = null;
        }
        // Runs when the adapter changes or on a full invalidate, and a null adapter is set as it
        // is; bit 0x8 is in no mask, so a new click handler touches no view.
        if ((dirtyFlags & 0x50L) != 0) {
            this.recyclerView.setAdapter(feed);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView0.setVisibility(featuredVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleView2, headerTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleView.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindings.applyStyle(this.titleView);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x40, which every view mask here includes, so the next pass
     * registers all three LiveData again, sets the adapter and attaches the click callback.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Slot 0 sets 0x1 inline, and slots 1 and 2 use the helpers. Only fieldId 0 marks anything;
     * other ids and slots return false.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSiteSelectedListType(fieldId);
            case 2 :
                return onChangeSiteFeaturedLiveData(fieldId);
        }
        return false;
    }

    @Override
    public final void setClickHandler(OnClickListenerSite ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * A new site marks 0x20, so on the next pass all three LiveData are registered against it
     * again.
     */
    @Override
    public final void setSite(SiteListViewModel Site) {
        this.site = Site;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public final void setFeed(SiteListAdapter Feed) {
        this.feed = Feed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    public final boolean onChangeSiteSelectedListType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x4 so the next pass checks again whether featured data exists.
     */
    public final boolean onChangeSiteFeaturedLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
