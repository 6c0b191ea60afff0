/*
 * Binds a shimmer frame whose layout holds three blocks of AspectRatioImageView placeholders. The
 * frame is shown or hidden according to an integer LiveData on the shimmer config.
 * setShimmerConfig and invalidateAll set dirty bits and request a rebind. executeBindings reads
 * the config's progress-visibility LiveData, registers it in slot 0 and writes its value to
 * shimmerLayout. m turns a change report for slot 0 into bit 0x1, so the visibility can be
 * refreshed without a new config being set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.shimmer.ErrorViewModel;
import app.home.sites.SiteListViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.utils.AspectRatioImageView;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerImagesBinding extends ShimmerBinding2  {

    /**
     * Nineteen ids map to slots 1 to 19; slot 0, the root CustomShimmerFrameLayout, has no id
     * entry.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The bits are 0x1 for a LiveData change, 0x2 for a new config and 0x4 for a full invalidate;
     * the initial all-ones value is replaced by 0x4 in the constructor.
     */
    public long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lmainLayout, 1);
        sViewsWithIds.put(R.id.activity_main_inference, 2);
        sViewsWithIds.put(R.id.topTitle, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.firstImage, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.imageTwo, 7);
        sViewsWithIds.put(R.id.imageThree, 8);
        sViewsWithIds.put(R.id.topTitle2, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.firstImage2, 11);
        sViewsWithIds.put(R.id.titleLayout2, 12);
        sViewsWithIds.put(R.id.imageTwo2, 13);
        sViewsWithIds.put(R.id.imageThree2, 14);
        sViewsWithIds.put(sdk.pendo.io.R.id.line3, 15);
        sViewsWithIds.put(R.id.firstImage3, 16);
        sViewsWithIds.put(R.id.titleLayout3, 17);
        sViewsWithIds.put(R.id.imageTwo3, 18);
        sViewsWithIds.put(R.id.imageThree3, 19);
    }

    public ShimmerImagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ShimmerImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CustomShimmerFrameLayout) bindings[0]
            );
        ConstraintLayout activityMainInference = (ConstraintLayout) bindings[2];
        AspectRatioImageView firstImage = (AspectRatioImageView) bindings[5];
        AspectRatioImageView firstImage2 = (AspectRatioImageView) bindings[11];
        AspectRatioImageView firstImage3 = (AspectRatioImageView) bindings[16];
        AspectRatioImageView imageThree = (AspectRatioImageView) bindings[8];
        AspectRatioImageView imageThree2 = (AspectRatioImageView) bindings[14];
        AspectRatioImageView imageThree3 = (AspectRatioImageView) bindings[19];
        AspectRatioImageView imageTwo = (AspectRatioImageView) bindings[7];
        AspectRatioImageView imageTwo2 = (AspectRatioImageView) bindings[13];
        AspectRatioImageView imageTwo3 = (AspectRatioImageView) bindings[18];
        View line = (View) bindings[4];
        View line2 = (View) bindings[10];
        View line3 = (View) bindings[15];
        LinearLayout lmainLayout = (LinearLayout) bindings[1];
        LinearLayout titleLayout = (LinearLayout) bindings[6];
        LinearLayout titleLayout2 = (LinearLayout) bindings[12];
        LinearLayout titleLayout3 = (LinearLayout) bindings[17];
        View topTitle = (View) bindings[3];
        View topTitle2 = (View) bindings[9];
        // Clears the root frame's tag after mapping, leaving the view's tag null.
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4l;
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
    public final void setShimmerConfig(SiteListViewModel ShimmerConfig) {
        // A new config marks 0x2, which is inside the 0x7 mask, so the next pass moves the
        // registration to the new config's LiveData.
        this.shimmerConfig = ShimmerConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerConfigProgressVisibility((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerConfigProgressVisibility(androidx.lifecycle.LiveData<?> ShimmerConfigProgressVisibility, int fieldId) {
        // Field id 0 sets 0x1 and reports true; other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set while binding is under way are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int shimmerConfigProgressVisibilityValue = 0;
        androidx.lifecycle.LiveData<?> shimmerConfigProgressVisibility = null;
        java.lang.Integer shimmerConfigProgressVisibilityGet = null;
        ErrorViewModel shimmerConfig = this.shimmerConfig;

        // 0x7 covers all three bits, so every pass that has work reads the LiveData again.
        if ((dirtyFlags & 0x7l) != 0) {
                if (shimmerConfig != null) {
                    // read shimmerConfig.progressVisibility
                    shimmerConfigProgressVisibility = shimmerConfig.getProgressVisibility();
                }
                // Called even when the config is null; passing null drops the observer left over
                // from an earlier config.
                updateLiveDataRegistration(0, shimmerConfigProgressVisibility);
                if (shimmerConfigProgressVisibility != null) {
                    // read shimmerConfig.progressVisibility.get()
                    shimmerConfigProgressVisibilityGet = (java.lang.Integer) shimmerConfigProgressVisibility.getValue();
                }


                // read safeUnbox(shimmerConfig.progressVisibility.get())
                shimmerConfigProgressVisibilityValue = ViewDataBinding.safeUnbox(shimmerConfigProgressVisibilityGet);
        }
        // A null config or a null LiveData value unboxes to 0, which is View.VISIBLE, so the
        // shimmer shows; a value of 8, View.GONE, hides it.
        if ((dirtyFlags & 0x7l) != 0) {
            this.shimmerLayout.setVisibility(shimmerConfigProgressVisibilityValue);
        }
    }
}
