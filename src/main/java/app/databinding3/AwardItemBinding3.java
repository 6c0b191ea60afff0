/*
 * Binds one AwardItem to a layout made of a root ConstraintLayout, an icon image and an award-name
 * text. Setters store a value, OR a bit into mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits. When the item bit or the full-rebind
 * bit is set, it passes the item's icon and default-icon flag to okio.v.I for the icon view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition.AwardItem;
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class AwardItemBinding3 extends AwardItemBinding2 {

    /**
     * Only the award-name view is looked up by id. It fills slot 2 of the three-slot array built
     * in the constructor; slots 0 and 1 (the root layout and the icon) are not in this map.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.txtAwardName, 2);
    }

    public long mDirtyFlags;

    public AwardItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }

    private AwardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView_Regular) bindings[2]);
        // Every bit stays set until invalidateAll, at the end of the constructor, replaces them
        // with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        // Storing the binding on its root under R.id.dataBinding lets it be found again from that
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A setter that runs while this pass binds
        // then sets its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // awardItem
        AwardItem awardItem = this.mAwardItem;
        // awardItem.isDefaultIcon()
        Boolean awardItemIsDefaultIcon = null;
        // awardItem.getAwardIcon()
        String awardItemGetAwardIcon = null;

        // 0x5 is the item bit plus the full-rebind bit. With a null item both values stay null and
        // okio.v.I is still called with them, so clearing the item also reaches the icon view.
        if ((dirtyFlags & 0x5L) != 0) {
                if (awardItem != null) {
                    // read awardItem.getAwardIcon()
                    awardItemGetAwardIcon = awardItem.getAwardIcon();
                    // read awardItem.isDefaultIcon()
                    awardItemIsDefaultIcon = awardItem.isDefaultIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            okio.v.I(this.iconImage, awardItemGetAwardIcon, awardItemIsDefaultIcon);
        }
    }

    /** Dirty bits: 0x1 item, 0x2 click listener, 0x4 full rebind. Only the item changes the icon. */
    @Override
    public final void setItem(AwardItem item) {
        this.mAwardItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setItemClickListener(IRecyclerViewClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
