/*
 * Binds a site list block to a SiteListViewModel, a SiteListAdapter and a site click listener.
 * Three LiveData values from the view model decide the block's visibility, the header text and a
 * refresh of the label view, and the adapter goes onto the RecyclerView. Each setter and each
 * LiveData change reported to m() sets one dirty bit, and j() sets bit 64 for a full pass. b()
 * clears the bits and writes only the views whose masks they hit. The label view gets a listener
 * object built with this binding, which implements the click callback.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.files.model2.BindingAdapters;
import app.latest.LatestItemsResponse;
import app.listing4.SiteListViewModel;
import app.sitelist.SiteListAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public class ShowAllBinding extends SiteListBinding6 implements OnClickListener$Listener {
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final CustomTextView_Semibold xmlDeclaredView;
    public final com.google.android.material.datepicker.a0_2 xmlDeclaredviewAllListener;

    public ShowAllBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, null));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private ShowAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 go to the parent as its RecyclerView and label view; slots 0 and 1 are
        // kept in this class.
        super(bindingComponent, root, (RecyclerView) bindings[3], (CustomTextView_Regular) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        CustomTextView_Semibold customTextView_Semibold = (CustomTextView_Semibold) bindings[1];
        this.xmlDeclaredView = customTextView_Semibold;
        customTextView_Semibold.setTag(null);
        this.recyclerView.setTag(null);
        View viewAll = this.labelView;
        viewAll.setTag(viewAll.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        this.xmlDeclaredviewAllListener = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        // Listener and adapter are read at click time, so later setter calls apply without a
        // rebind. When both are non-null it reports 3 and the adapter's listing name.
        OnClickListenerSite clickHandler = this.mClickListener;
        SiteListAdapter filterItem = this.mFilterItem;
        if ((clickHandler != null ? 1 : 0) != 0 && (filterItem == null ? 0 : 1) != 0) {
            clickHandler.showAllClick(3, filterItem.getListingName());
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so a change that arrives mid-pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SiteListAdapter filterItem = this.mFilterItem;
        SiteListViewModel sortItem = this.mSortItem;
        int rootVisibility = 0;
        String headerText;

        // 103 = 64|32|4|2|1: the view model is read only on a full pass, after a new sortItem, or
        // after a change to one of its three LiveData values.
        if ((dirtyFlags & 103) != 0) {
            long latestFlags = dirtyFlags & 97;
            if (latestFlags != 0) {
                androidx.lifecycle.LiveData<?> latestData;
                if (sortItem != null) {
                    latestData = sortItem.getPopularLiveData();
                } else {
                    latestData = null;
                }
                // Index 0 is the case in m() that sets bit 1, which is part of mask 97; indexes 1
                // and 2 below pair with bits 2 and 4 in the same way.
                s(0, latestData);
                // The block is hidden when either sortItem or the value is null, e.g. no sortItem
                // gives latestData null, so hasLatest is false and rootVisibility is GONE.
                boolean hasLatest = (latestData != null ? latestData.getValue() : null) != null;
                if (latestFlags != 0) {
                    if (hasLatest) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (!hasLatest) {
                    rootVisibility = View.GONE;
                }
            }
            // 98 = 64|32|2: the header text shown in xmlDeclaredView.
            if ((dirtyFlags & 98) != 0) {
                androidx.lifecycle.LiveData<?> headerData;
                if (sortItem != null) {
                    headerData = sortItem.getPopularTitleLiveData();
                } else {
                    headerData = null;
                }
                s(1, headerData);
                if (headerData != null) {
                    headerText = (String) headerData.getValue();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            // 100 = 64|32|4: the selected list type is read again under index 2, and the same mask
            // later refreshes labelView.
            if ((dirtyFlags & 100) != 0) {
                androidx.lifecycle.LiveData<?> countData;
                if (sortItem != null) {
                    countData = sortItem.getSelectedListType();
                } else {
                    countData = null;
                }
                s(2, countData);
                if (countData != null) {
                    Integer count = (Integer) countData.getValue();
                }
            }
        } else {
            headerText = null;
        }
        // Writes follow the masks, so setting only the click listener (bit 8) touches no view,
        // because 8 is in none of 97, 98, 80, 64 or 100.
        if ((dirtyFlags & 97) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 98) != 0) {
            kotlinx.coroutines.b0_2.T(this.xmlDeclaredView, headerText);
        }
        // 80 = 64|16: the adapter is set on a full pass or after setFilterItem.
        if ((dirtyFlags & 80) != 0) {
            this.recyclerView.setAdapter(filterItem);
        }
        if ((dirtyFlags & 64) != 0) {
            this.labelView.setOnClickListener(this.xmlDeclaredviewAllListener);
        }
        if ((dirtyFlags & 100) != 0) {
            BindingAdapters.refresh(this.labelView);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 64 is in every mask b() tests, so the next pass after j() writes every view group.
            this.mDirtyFlags = 64;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int objectId, Object object) {
        boolean changed = false;
        // Only objectId 0 counts as a change; any other id, or an unknown localFieldId, returns
        // false and leaves the flags alone.
        switch (localFieldId) {
            case 0: {
                Object liveData = object;
                if (objectId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                Object liveData = object;
                return onChangeViewModelHeader(objectId);
            }
            case 2: {
                Object liveData = object;
                return onChangeViewModelCount(objectId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void setClickListener(OnClickListenerSite clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 8 is tested by no mask in b(); the new listener takes effect through the click
            // callback.
            this.mDirtyFlags |= 8;
        }
        a(29);
        o();
    }

    @Override
    public final void setFilterItem(SiteListAdapter filterItem) {
        this.mFilterItem = filterItem;
        synchronized (this) {
            // Bit 16 reaches b() through mask 80, which sets the RecyclerView adapter again.
            this.mDirtyFlags |= 16;
        }
        a(143);
        o();
    }

    @Override
    public final void setSortItem(SiteListViewModel sortItem) {
        this.mSortItem = sortItem;
        synchronized (this) {
            // Bit 32 is in masks 97, 98 and 100, so a new view model re-reads all three LiveData
            // values.
            this.mDirtyFlags |= 32;
        }
        a(170);
        o();
    }

    /**
     * Bit 4 drives mask 100: the selected list type is read again and labelView is refreshed.
     */
    public final boolean onChangeViewModelCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 2 drives mask 98, which re-reads the header text.
     */
    public final boolean onChangeViewModelHeader(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
