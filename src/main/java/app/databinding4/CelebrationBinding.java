/*
 * Binds a celebration banner whose root is shown or hidden by a Boolean, and whose title gets a
 * GradientDrawable background filled and outlined in a colour passed as an Integer count.
 * Depending on p_2.p, the title is also tinted with the brand colour. setEnabled and setCount
 * store their value and set bit 0x1 or 0x2 of mDirtyFlags, and j(), called at the end of the
 * constructor, sets 0x4. b() takes and clears the pending bits and runs each step only under its
 * own mask.
 */
package app.databinding4;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import branding.BrandUtils;
import app.helpers.AppUtils;
import app.image2.ViewUtils;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class CelebrationBinding extends CountGroupBindingBase {

    /**
     * Seven ids without binding expressions are paired with slots 2 to 8 of the nine-slot array;
     * slot 2 (borderGroup) and slot 7 (illustration_overlay) are passed to the base.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.borderGroup, 2);
        sViewsWithIds.put(R.id.aboveBorder1, 3);
        sViewsWithIds.put(R.id.aboveBorder2, 4);
        sViewsWithIds.put(R.id.aboveBorder3, 5);
        sViewsWithIds.put(R.id.illustration, 6);
        sViewsWithIds.put(R.id.illustration_overlay, 7);
        sViewsWithIds.put(R.id.celebratetextview, 8);
    }

    public CelebrationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CelebrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Group) bindings[2]
            , (CustomTextView_Semibold) bindings[1]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public final void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        o();
    }

    @Override
    public final void setCount(java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(22);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabledFlag = mEnabled;
        java.lang.Integer count = mCount;
        // The brand colour is read only on a pass where bit 0x4 is pending; passes driven only by
        // the setters neither read it nor re-tint.
        int brandColor = (dirtyFlags & 0x4L) != 0 ? BrandUtils.getBrandColor() : 0;
        int rootLayoutVisibility;

        // Worked example: right after construction dirtyFlags is 0x4, which matches 0x5, 0x6 and
        // 0x4, so visibility, background and tint are all applied; a later setEnabled gives 0x1,
        // and only the visibility is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean enabled = androidx.databinding.p_2.q(enabledFlag);
                if((dirtyFlags & 0x5L) != 0) {
                    if(enabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if (!enabled) {
                    rootLayoutVisibility = 8;
                }
                else {
                    rootLayoutVisibility = 0;
                }
        }
        else {
                rootLayoutVisibility = 0;
        }
        GradientDrawable titleBackground;
        if ((dirtyFlags & 0x6L) != 0) {
                int countColor = androidx.databinding.p_2.p(count);
                // A new drawable is built on each count change: a stroke of width toPixels(1) and
                // a fill, both in the count colour, a corner radius of toPixels(4), and shape 0,
                // which is GradientDrawable.RECTANGLE.
                titleBackground = AppUtils.INSTANCE.gradientDrawable(0);
                titleBackground.setStroke(ViewUtils.toPixels(1), countColor);
                titleBackground.setColor(countColor);
                titleBackground.setCornerRadius(ViewUtils.toPixels(4));
                titleBackground.setShape(0);
        }
        else {
                titleBackground = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setBackground(titleBackground);
        }
        // The tint is set after the background, so on the initial pass it applies to the drawable
        // built above.
        if ((dirtyFlags & 0x4L) != 0 && androidx.databinding.p_2.p >= 21) {
            this.titleText.setBackgroundTintList(ColorStateList.valueOf(brandColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }
    // bits of the bindings still waiting to be executed
    public long mDirtyFlags = -1L;
}
