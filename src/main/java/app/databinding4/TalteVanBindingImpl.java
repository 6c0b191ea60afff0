/*
 * Concrete binding that fills an award row. The award's name goes to title, its icon and
 * default-icon flag go to ImageLoading for image, and mColor becomes a rounded rectangle
 * background and tint on subtitle. The dirty bits are 0x2 for the award, 0x8 for the colour and
 * 0x10 for everything. executeBindings tests the award work with mask 0x12 and the colour work
 * with mask 0x18, so changing only the award leaves the background alone, and changing only the
 * colour leaves title and image alone.
 */
package app.databinding4;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import drawables.DrawableFactory;
import utils.DimensionUtils;
import utils.ImageLoading;

public final class TalteVanBindingImpl extends TalteVanBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 4 to 6, and slot 5 (awardDescription) becomes the name
        // field. Slots 0 to 3 are container, image, title and subtitle.
        sViewsWithIds.put(R.id.parentAward, 4);
        sViewsWithIds.put(R.id.awardDescription, 5);
        sViewsWithIds.put(R.id.bottomLine, 6);
    }

    public TalteVanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TalteVanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView_Regular) bindings[5]
            , (CustomTextView_Semibold) bindings[2]
            , (CustomTextView_Semibold) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags on the four views in slots 0 to 3; name, from slot 5, keeps its tag.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.image.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the all bit 0x10, which lies in both 0x12 and 0x18, so the first run
                // fills every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    @Override
    public final void setAward(TalteVan award) {
        this.mAward = award;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalteVan award = mAward;
        java.lang.Integer color = mColor;
        java.lang.Boolean awardIsDefaultIcon = null;
        java.lang.String awardAwardIcon = null;
        java.lang.String awardAwardName = null;
        boolean awardHasIcon = false;
        boolean awardNameMissing = false;
        GradientDrawable background = null;

        if ((dirtyFlags & 0x12L) != 0) {
            // With a null award, the icon, name and default-icon flag all stay null. The two
            // strings become empty text below, but the Boolean flag reaches loadImage as null.
            if(award != null) {
                awardIsDefaultIcon = award.isDefaultIcon();
                awardAwardIcon = award.getAwardIcon();
                awardAwardName = award.getAwardName();
            }
            awardHasIcon = awardAwardIcon != null;
            awardNameMissing = awardAwardName == null;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= awardHasIcon ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= awardNameMissing ? 0x100L : 0x80L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            int colorInt = safeUnbox(color);
            // A new drawable is built on every run that passes 0x18. Its stroke, 1 dp converted by
            // dpToPx, and its fill both use colorInt, with 4 dp corners.
            background = DrawableFactory.createGradientDrawable(0);
            background.setStroke(DimensionUtils.dpToPx(1), colorInt);
            background.setColor(colorInt);
            background.setCornerRadius(DimensionUtils.dpToPx(4));
            background.setShape(GradientDrawable.RECTANGLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // missing icon or name is shown as empty text
            if (!awardHasIcon) {
                awardAwardIcon = "";
            }
            if (awardNameMissing) {
                awardAwardName = "";
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // title gets the name or empty text. In the same pass, the icon string, possibly
            // empty, goes to ImageLoading.loadImage.
            kotlinx.coroutines.b0_2.T(this.title, awardAwardName);
            ImageLoading.loadImage(this.image, awardAwardIcon, awardIsDefaultIcon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.subtitle.setBackground(background);
            // The tint list is applied only when getBuildSdkInt() is 21 or higher. On lower
            // levels, the background drawable alone carries the colour.
            if (getBuildSdkInt() >= 21) {
                // Unboxes the color the same way as above, so a null mColor gives 0.
                this.subtitle.setBackgroundTintList(ColorStateList.valueOf(safeUnbox(color)));
            }
        }
    }
    // bit set of changes not yet applied by executeBindings()
    public long mDirtyFlags = 0xffffffffffffffffL;
}
