/*
 * Colours a feed-type picker's title with the brand colour: the text colour always, and the
 * background tint when p_2.p is at least 21. The class has no setters, so j(), called at the end
 * of the constructor, is the only method here that sets the single dirty bit 0x1. That bit is what
 * makes b() read BrandUtils.getBrandColor().
 */
package app.databinding4;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import branding.BrandUtils;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class FeedTypeBinding2 extends TitleListBindingBase {

    /**
     * feedTypeRecylerView and nextParentLayout are paired with slots 2 and 3 of the four-slot
     * array; only slot 2 is passed on.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedTypeRecylerView, 2);
        sViewsWithIds.put(R.id.nextParentLayout, 3);
    }

    public FeedTypeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FeedTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView_Semibold) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int brandColor;

        // With bit 0x1 clear, the colour stays 0 and is never written, because the guard below
        // tests the same bit.
        if ((dirtyFlags & 0x1L) != 0) {
                brandColor = BrandUtils.getBrandColor();
        }
        else {
                brandColor = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            if(androidx.databinding.p_2.p >= 21) {
                this.titleText.setBackgroundTintList(ColorStateList.valueOf(brandColor));
            }
            this.titleText.setTextColor(brandColor);
        }
    }
    // bits of the bindings still waiting to be executed
    public long mDirtyFlags = -1L;
}
