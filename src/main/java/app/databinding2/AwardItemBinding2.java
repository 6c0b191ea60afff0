/*
 * Binds an award row to one TalteVan. Its award icon string and default-icon flag go to
 * BindingAdapters.setAwardIcon for awardImage, and nothing else in the layout is bound.
 * setTalteVan stores the value, sets bit 1 and calls o(). b() then snapshots and clears
 * mDirtyFlags under the lock and works only from that snapshot.
 */
package app.databinding2;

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
import bindingutils.BindingAdapters;

/**
 * One dirty bit for talteVan (1) and one for a full rebind (2); no LiveData is observed.
 */
public final class AwardItemBinding2 extends AwardItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.titleRootView, 2);
        sViewsWithIds.put(R.id.titleDescParent, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.txtDesc, 5);
        sViewsWithIds.put(R.id.layCheckbox, 6);
        sViewsWithIds.put(R.id.imgRadioFill, 7);
        sViewsWithIds.put(R.id.labelBarrier, 8);
    }

    public AwardItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots: 0 is the root and 1 the award image, both taken from the layout; 2 to 8 are
        // found by the ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private AwardItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Only slots 0, 1 and 4 to 7 reach the superclass; slots 2, 3 and 8 are located but not
        // passed on.
        super(dataBindingComponent, view, (ImageView) objArr[1], (ImageView) objArr[7], (LinearLayout) objArr[6], (ConstraintLayout) objArr[0], (CustomTextView_Regular) objArr[5], (CustomTextView_Semibold) objArr[4]);
        this.awardImage.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Any set bit counts as pending work, including the first-pass value 2.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 2 forces the first pass; bit 1 is set when talteVan changes.
            this.mDirtyFlags = 2;
        }
        o();
    }

    @Override
    public final void setTalteVan(TalteVan talteVan) {
        // The field is written before the bit is set, so a pass started by that bit already sees
        // the new value.
        this.talteVan = talteVan;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        // No observable is registered here, so change notifications never mark bits.
        return false;
    }

    @Override
    public final void b() {
        Boolean bool = null;
        long j;
        synchronized (this) {
            // Clearing inside the lock lets a setTalteVan call made during the pass leave bit 1
            // set for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TalteVan b = this.talteVan;
        String str = null;
        // A null talteVan leaves icon and default flag null, and the adapter is still called to
        // reset the image.
        if (((j & 3) != 0) && b != null) {
            str = b.getAwardIcon();
            bool = b.isDefaultIcon();
        }
        // Mask 3 covers both the talteVan bit and the full rebind bit.
        if ((j & 3) != 0) {
            BindingAdapters.setAwardIcon(this.awardImage, str, bool);
        }
    }
}
