/*
 * Binds one award row of the list_item_awards layout. The constructor maps the view tree into nine
 * slots, takes the views it needs and schedules a full bind. executeBindings hands the award's
 * icon and default-icon flag to the badge image when the award is set or everything is
 * invalidated. Dirty state is one bit mask guarded by the binding's own lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class AwardItemBinding extends TalteVanBinding {
    /**
     * Maps layout view ids to slots 2–8 of the array from mapBindings; slots 0 and 1 (root and
     * badge image) are found through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        AwardItemBinding.sViewsWithIds.put(R.id.titleRootView, 2);
        AwardItemBinding.sViewsWithIds.put(R.id.titleDescParent, 3);
        AwardItemBinding.sViewsWithIds.put(R.id.txtTitle, 4);
        AwardItemBinding.sViewsWithIds.put(R.id.txtDesc, 5);
        AwardItemBinding.sViewsWithIds.put(R.id.layCheckbox, 6);
        AwardItemBinding.sViewsWithIds.put(R.id.imgRadioFill, 7);
        AwardItemBinding.sViewsWithIds.put(R.id.labelBarrier, 8);
    }

    public AwardItemBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, AwardItemBinding.sViewsWithIds));
    }

    private AwardItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[7], (LinearLayout) bindings[6], (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[5], (CustomTextView_Semibold) bindings[4]);
        this.badgeImage.setTag((Object) null);
        this.root.setTag((Object) null);
        // Storing the binding on the root view lets it be looked up again from that view.
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during the
        // bind sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TalteVan award = this.mAward;
        // Bit 0x1 marks a new award and bit 0x2 a full invalidate; either one rebinds the badge.
        final long awardDirty = dirtyFlags & 0x3L;
        String awardIcon = null;
        Boolean defaultIcon = null;
        // With a null award both values stay null and are still passed on, so the badge is rebound
        // with no icon data.
        if (awardDirty != 0x0L && award != null) {
            awardIcon = award.getAwardIcon();
            defaultIcon = award.isDefaultIcon();
        }
        if (awardDirty != 0x0L) {
            okio.v.I(this.badgeImage, awardIcon, defaultIcon);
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
            // Bit 0x2 falls inside the 0x3 mask, so the next pass rebinds the badge even if no
            // award was ever set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object o) {
        // This binding registers no observable fields, so no change notification is ever accepted.
        return false;
    }

    /** Inflates the layout this binding belongs to. */
    public static AwardItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (AwardItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.list_item_awards, parent, attachToParent, null);
    }
}
