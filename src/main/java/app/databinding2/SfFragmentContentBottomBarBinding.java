/*
 * Binds a bottom-bar layout to a ContentDetailViewModel, where a label and two panels follow three
 * LiveData fields of the item. Changes are kept as bits in mDirtyFlags. setItem, invalidateAll and
 * the change handler m set bits and request a rebind. executeBindings later takes and clears the
 * bits and updates only the views whose bits were set. Each LiveData is registered under a slot
 * number in executeBindings, and the cases of m use the same numbers to pick which bit to set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import app.awareness.ContentDetailViewModel;

public final class SfFragmentContentBottomBarBinding extends ListItemBinding3 {

    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array;
     * norneToButton takes slot 4, the last of the five slots mapBindings is asked for.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 label data, 0x2 right-panel visibility, 0x4 left-panel visibility, 0x10 new item,
     * 0x20 full refresh. Starts with every bit set (-1) until the constructor's invalidateAll
     * replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.norneToButton, 4);
    }

    public SfFragmentContentBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the views under root by their tags and ids and hands the five-slot array to the
        // private constructor to cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SfFragmentContentBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the text view and slots 2 and 1 are the two panel layouts; slot 0 is the root
        // layout.
        super(bindingComponent, root, (CustomTextView_Regular) bindings[3], (LinearLayout) bindings[2],
                (LinearLayout) bindings[1]);
        CustomTextView_Semibold norneToButton = (CustomTextView_Semibold) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tags mapBindings matched on, now that the views are held in fields.
        this.label.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Forces a first pass even before any item is set; with no item the label gets null and
        // both panels get visibility 0.
        invalidateAll();
    }

    // runs on execPendingBindings
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change landing after this point sets its bit
        // again and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentDetailViewModel item = this.mItem;
        String labelValue = null;
        int rightPanelVisibility = 0;
        int leftPanelVisibility = 0;

        // 0x37 is the union of the three masks below, and each mask holds 0x10 and 0x20, so a new
        // item or a full refresh re-reads all three LiveData. Example: if only the right-panel
        // data changed, flags are 0x2, so only the 0x32 branch runs and the label and left panel
        // keep their current values.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.LiveData<?> itemLabel = (item != null) ? item.norneToReadAt : null;
                // Points slot 0 at this item's LiveData, or at null when there is no item, so a
                // replaced item's old LiveData is no longer the one tracked here.
                updateLiveDataRegistration(0, itemLabel);
                if (itemLabel != null) {
                    labelValue = (String) itemLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.LiveData<?> itemRightShowView = (item != null) ? item.norneToStatusVisibility : null;
                updateLiveDataRegistration(1, itemRightShowView);
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a missing
                // value shows the panel.
                rightPanelVisibility = ViewDataBinding.safeUnbox(
                        itemRightShowView != null ? (Integer) itemRightShowView.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                androidx.lifecycle.LiveData<?> itemLeftShowView = (item != null) ? item.norneToButtonVisibility : null;
                updateLiveDataRegistration(2, itemLeftShowView);
                Integer leftShowViewValue = null;
                if (itemLeftShowView != null) {
                    leftShowViewValue = (Integer) itemLeftShowView.getValue();
                }
                // Same null-to-0 rule as the right panel.
                leftPanelVisibility = ViewDataBinding.safeUnbox(leftShowViewValue);
            }
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // Runs only for bits 0x1, 0x10 or 0x20, so the label is left alone when only a panel's
            // visibility changed.
            kotlinx.coroutines.b0_2.T(this.label, labelValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.leftPanel.setVisibility(leftPanelVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.rightPanel.setVisibility(rightPanelVisibility);
        }
    }

    // binding has pending changes
    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x20 alone already lies in every mask in executeBindings,
            // so other pending bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Case numbers match the slots passed to updateLiveDataRegistration: 0 label, 1 right
        // panel, 2 left panel. Only fieldId 0 sets a bit; any other fieldId or slot returns false
        // with no bit set.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> itemLabel = (androidx.lifecycle.LiveData<?>) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> itemRightShowView = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemRightShowView(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> itemLeftShowView = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemLeftShowView(fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setItem(ContentDetailViewModel item) {
        // Sets 0x10, which lies in every mask, so the next pass re-registers all three LiveData on
        // the new item; a null item clears the label and gives both panels visibility 0.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        requestRebind();
    }

    /**
     * Slot 1 handler: marks only the right panel dirty.
     */
    public final boolean onChangeItemRightShowView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 handler: bit 0x4 is read only by the left-panel branches.
     */
    public final boolean onChangeItemLeftShowView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
