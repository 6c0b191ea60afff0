/*
 * Binds a fifty-slot shimmer placeholder grid whose visibility comes from three LiveData<Integer>
 * on a SiteListViewModel held in shimmerConfig. Slot 0 is the shimmer frame passed to the
 * superclass, and slots 1 to 6 become layout1 to layout6. The remaining image and line views are
 * cast only into constructor locals. Odd layouts follow getRecentVisibility(), even layouts follow
 * getFeaturedVisibility(), and the shimmer frame follows getLoadingVisibility(). setShimmerConfig,
 * m() and j() record pending work as bits in dirtyFlags, and b() consumes those bits, re-reading
 * only the LiveData whose mask they hit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.home.sites.SiteListViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.utils.AspectRatioImageView;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerImageGridBinding extends ShimmerBinding2 {

    /**
     * Maps ids to slots 7 to 49; slots 0 to 6, the shimmer frame and the six group layouts, have
     * no entry here.
     */
    public static final SparseIntArray idToIndex;

    /**
     * layout1, layout3 and layout5 are shown or hidden together from getRecentVisibility().
     */
    public final ConstraintLayout layout1;

    /**
     * layout2, layout4 and layout6 follow getFeaturedVisibility() as one group.
     */
    public final ConstraintLayout layout2;

    public final ConstraintLayout layout3;

    public final ConstraintLayout layout4;

    public final ConstraintLayout layout5;

    public final ConstraintLayout layout6;
    /**
     * Pending-change bits guarded by the lock on this: 0x1 recent, 0x2 loading and 0x4 featured
     * LiveData changed, 0x8 config replaced, 0x10 first pass. The field starts at all ones until
     * j() in the constructor sets 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.lmainLayout, 7);
        idToIndex.put(R.id.image1, 8);
        idToIndex.put(sdk.pendo.io.R.id.line1, 9);
        idToIndex.put(R.id.image2, 10);
        idToIndex.put(R.id.line2, 11);
        idToIndex.put(R.id.image3, 12);
        idToIndex.put(sdk.pendo.io.R.id.line3, 13);
        idToIndex.put(R.id.image4, 14);
        idToIndex.put(R.id.line4, 15);
        idToIndex.put(R.id.image5, 16);
        idToIndex.put(R.id.line5, 17);
        idToIndex.put(R.id.image6, 18);
        idToIndex.put(R.id.line6, 19);
        idToIndex.put(R.id.halfImage, 20);
        idToIndex.put(R.id.linehalf, 21);
        idToIndex.put(R.id.image11, 22);
        idToIndex.put(R.id.line11, 23);
        idToIndex.put(R.id.image21, 24);
        idToIndex.put(R.id.line21, 25);
        idToIndex.put(R.id.image31, 26);
        idToIndex.put(R.id.line31, 27);
        idToIndex.put(R.id.image41, 28);
        idToIndex.put(R.id.line41, 29);
        idToIndex.put(R.id.image51, 30);
        idToIndex.put(R.id.line51, 31);
        idToIndex.put(R.id.image61, 32);
        idToIndex.put(R.id.line61, 33);
        idToIndex.put(R.id.halfImage1, 34);
        idToIndex.put(R.id.linehalf1, 35);
        idToIndex.put(R.id.image111, 36);
        idToIndex.put(R.id.line111, 37);
        idToIndex.put(R.id.image211, 38);
        idToIndex.put(R.id.line211, 39);
        idToIndex.put(R.id.image311, 40);
        idToIndex.put(R.id.line311, 41);
        idToIndex.put(R.id.image411, 42);
        idToIndex.put(R.id.line411, 43);
        idToIndex.put(R.id.image511, 44);
        idToIndex.put(R.id.line511, 45);
        idToIndex.put(R.id.image611, 46);
        idToIndex.put(R.id.line611, 47);
        idToIndex.put(R.id.halfImage11, 48);
        idToIndex.put(R.id.linehalf11, 49);
    }

    public ShimmerImageGridBinding(DataBindingComponent bindingComponent, View root) {
        // The private constructor reads indices 0 through 49, so the resulting array must hold at
        // least fifty entries.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 50, null, idToIndex));
    }

    private ShimmerImageGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to CustomShimmerFrameLayout for the superclass; a view of another type
        // there throws ClassCastException during construction.
        super(bindingComponent, root, 3
                , (CustomShimmerFrameLayout) bindings[0]

                );
        // The image and line views are kept only in these locals, yet each cast still checks its
        // slot's type, so changing a view's class in the layout fails here at construction time.
        final AspectRatioImageView bindImageViewHalfImage = (AspectRatioImageView) bindings[20];
        final AspectRatioImageView bindImageViewHalfImage1 = (AspectRatioImageView) bindings[34];
        final AspectRatioImageView bindImageViewHalfImage11 = (AspectRatioImageView) bindings[48];
        final AspectRatioImageView bindImageViewImage1 = (AspectRatioImageView) bindings[8];
        final AspectRatioImageView bindImageViewImage11 = (AspectRatioImageView) bindings[22];
        final AspectRatioImageView bindImageViewImage111 = (AspectRatioImageView) bindings[36];
        final AspectRatioImageView bindImageViewImage2 = (AspectRatioImageView) bindings[10];
        final AspectRatioImageView bindImageViewImage21 = (AspectRatioImageView) bindings[24];
        final AspectRatioImageView bindImageViewImage211 = (AspectRatioImageView) bindings[38];
        final AspectRatioImageView bindImageViewImage3 = (AspectRatioImageView) bindings[12];
        final AspectRatioImageView bindImageViewImage31 = (AspectRatioImageView) bindings[26];
        final AspectRatioImageView bindImageViewImage311 = (AspectRatioImageView) bindings[40];
        final AspectRatioImageView bindImageViewImage4 = (AspectRatioImageView) bindings[14];
        final AspectRatioImageView bindImageViewImage41 = (AspectRatioImageView) bindings[28];
        final AspectRatioImageView bindImageViewImage411 = (AspectRatioImageView) bindings[42];
        final AspectRatioImageView bindImageViewImage5 = (AspectRatioImageView) bindings[16];
        final AspectRatioImageView bindImageViewImage51 = (AspectRatioImageView) bindings[30];
        final AspectRatioImageView bindImageViewImage511 = (AspectRatioImageView) bindings[44];
        final AspectRatioImageView bindImageViewImage6 = (AspectRatioImageView) bindings[18];
        final AspectRatioImageView bindImageViewImage61 = (AspectRatioImageView) bindings[32];
        final AspectRatioImageView bindImageViewImage611 = (AspectRatioImageView) bindings[46];
        final View bindViewLine1 = (View) bindings[9];
        final View bindViewLine11 = (View) bindings[23];
        final View bindViewLine111 = (View) bindings[37];
        final View bindViewLine2 = (View) bindings[11];
        final View bindViewLine21 = (View) bindings[25];
        final View bindViewLine211 = (View) bindings[39];
        final View bindViewLine3 = (View) bindings[13];
        final View bindViewLine31 = (View) bindings[27];
        final View bindViewLine311 = (View) bindings[41];
        final View bindViewLine4 = (View) bindings[15];
        final View bindViewLine41 = (View) bindings[29];
        final View bindViewLine411 = (View) bindings[43];
        final View bindViewLine5 = (View) bindings[17];
        final View bindViewLine51 = (View) bindings[31];
        final View bindViewLine511 = (View) bindings[45];
        final View bindViewLine6 = (View) bindings[19];
        final View bindViewLine61 = (View) bindings[33];
        final View bindViewLine611 = (View) bindings[47];
        final View bindViewLinehalf = (View) bindings[21];
        final View bindViewLinehalf1 = (View) bindings[35];
        final View bindViewLinehalf11 = (View) bindings[49];
        final LinearLayout bindViewlmainLayout = (LinearLayout) bindings[7];
        // b() writes visibility to these six fields, so slots 1 to 6 must hold ConstraintLayouts.
        this.layout1 = (ConstraintLayout) bindings[1];
        this.layout1.setTag(null);
        this.layout2 = (ConstraintLayout) bindings[2];
        this.layout2.setTag(null);
        this.layout3 = (ConstraintLayout) bindings[3];
        this.layout3.setTag(null);
        this.layout4 = (ConstraintLayout) bindings[4];
        this.layout4.setTag(null);
        this.layout5 = (ConstraintLayout) bindings[5];
        this.layout5.setTag(null);
        this.layout6 = (ConstraintLayout) bindings[6];
        this.layout6.setTag(null);
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root view, so getTag(R.id.dataBinding) returns it.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned and replaces the all-ones start value with 0x10,
        // which all three masks in b() include.
        j();
    }

    private static final int BINDING_ZERO = 0;
    private static final int BINDING_ONE = 1;
    private static final int BINDING_TWO = 2;

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // The field is copied and cleared in one locked step; bits that m() sets during the pass
        // remain in the field and make h() true again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once into a local, so the whole pass uses one config even if setShimmerConfig
        // replaces the field midway.
        final SiteListViewModel siteListViewModel = shimmerConfig;
        int firstGroupVisibilityInt;
        int secondGroupVisibilityInt;
        int shimmerLayoutVisibilityInt;

        // 0x1f covers every bit; with none set, all three values stay 0 and no setter below runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x1 | 0x8 | 0x10: a recent-visibility change, a new config or the first
            // pass.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<?> firstGroupVisibility = null;
                if (siteListViewModel != null) {
                    // read siteListViewModel.firstGroupVisibility
                    firstGroupVisibility = siteListViewModel.getRecentVisibility();
                }
                // Index 0 pairs with localFieldId 0 in m(), which sets bit 0x1 directly.
                s(0, firstGroupVisibility);

                Integer firstGroupVisibilityValue = null;
                if (firstGroupVisibility != null) {
                    // read siteListViewModel.firstGroupVisibility.getValue()
                    firstGroupVisibilityValue = (Integer) firstGroupVisibility.getValue();
                }
                firstGroupVisibilityInt = p_2.p(firstGroupVisibilityValue);
            }
            else {
                firstGroupVisibilityInt = 0;
            }

            // 0x1a is 0x2 | 0x8 | 0x10. Example: a pending 0x2 alone fails both 0x19 and 0x1c, so
            // only the shimmer frame's visibility is re-read and applied.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<?> shimmerLayoutVisibility = null;
                if (siteListViewModel != null) {
                    // read siteListViewModel.shimmerLayoutVisibility
                    shimmerLayoutVisibility = siteListViewModel.getLoadingVisibility();
                }
                // Index 1 pairs with localFieldId 1, handled by onShimmerLayoutVisibilityChanged,
                // which sets bit 0x2.
                s(1, shimmerLayoutVisibility);

                Integer shimmerLayoutVisibilityValue = null;
                if (shimmerLayoutVisibility != null) {
                    // read siteListViewModel.shimmerLayoutVisibility.getValue()
                    shimmerLayoutVisibilityValue = (Integer) shimmerLayoutVisibility.getValue();
                }
                shimmerLayoutVisibilityInt = p_2.p(shimmerLayoutVisibilityValue);
            }
            else {
                shimmerLayoutVisibilityInt = 0;
            }

            // 0x1c is 0x4 | 0x8 | 0x10, covering the featured group.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData<?> secondGroupVisibility = null;
                if (siteListViewModel != null) {
                    // read siteListViewModel.secondGroupVisibility
                    secondGroupVisibility = siteListViewModel.getFeaturedVisibility();
                }
                // Index 2 pairs with localFieldId 2, handled by onSecondGroupVisibilityChanged,
                // which sets bit 0x4.
                s(2, secondGroupVisibility);

                Integer secondGroupVisibilityValue = null;
                if (secondGroupVisibility != null) {
                    // read siteListViewModel.secondGroupVisibility.getValue()
                    secondGroupVisibilityValue = (Integer) secondGroupVisibility.getValue();
                }
                secondGroupVisibilityInt = p_2.p(secondGroupVisibilityValue);
            }
            else {
                secondGroupVisibilityInt = 0;
            }
        }
        else {
                // These zeros equal View.VISIBLE but are never applied, since every setter below
                // sits under a mask contained in 0x1f.
                firstGroupVisibilityInt = 0;
                secondGroupVisibilityInt = 0;
                shimmerLayoutVisibilityInt = 0;
        }
        // Each setter block repeats the mask that computed its value, so a placeholder 0 never
        // reaches a view. The 0x8 bit from setShimmerConfig is in all three masks, so a new config
        // refreshes all seven views in one pass.
        if ((dirtyFlags & 0x19L) != 0) {
            this.layout1.setVisibility(firstGroupVisibilityInt);
            this.layout3.setVisibility(firstGroupVisibilityInt);
            this.layout5.setVisibility(firstGroupVisibilityInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.layout2.setVisibility(secondGroupVisibilityInt);
            this.layout4.setVisibility(secondGroupVisibilityInt);
            this.layout6.setVisibility(secondGroupVisibilityInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.shimmerLayout.setVisibility(shimmerLayoutVisibilityInt);
        }
    }

    @Override

    public final boolean h() {
        // True while any bit is pending.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override

    public final void j() {
        synchronized(this) {
            // Assigns rather than ORs: earlier bits are dropped and only 0x10 remains, which still
            // satisfies every mask.
            dirtyFlags = 0x10L;
        }
        o();
    }

    @Override

    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is handled inline and 1 and 2 through helper methods; all three set a bit
        // only when fieldId is 0, and any other localFieldId returns false.
        switch(localFieldId) {
        case BINDING_ZERO : {
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case BINDING_ONE :
            return onShimmerLayoutVisibilityChanged(fieldId);
        case BINDING_TWO :
            return onSecondGroupVisibilityChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void setShimmerConfig(SiteListViewModel ShimmerConfig) {
        // The config is stored before bit 0x8 is set, so the next b() pass copies the new config
        // and re-reads all three of its LiveData.
        this.shimmerConfig = ShimmerConfig;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        a(169);
        o();
    }

    /**
     * Bit 0x4 belongs only to the 0x1c mask, so this change refreshes layout2, layout4 and layout6
     * alone.
     */
    public final boolean onSecondGroupVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        // Any fieldId other than 0 leaves the flags unchanged and is reported as unhandled.
        return false;
    }

    /**
     * Bit 0x2 belongs only to the 0x1a mask, so this change refreshes the shimmer frame alone.
     */
    public final boolean onShimmerLayoutVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

        /* flag mapping
            flag 0 (0x1L): shimmerConfig.firstGroupVisibility
            flag 1 (0x2L): shimmerConfig.shimmerLayoutVisibility
            flag 2 (0x4L): shimmerConfig.secondGroupVisibility
            flag 3 (0x8L): shimmerConfig
            flag 4 (0x10L): null
        flag mapping end*/

}
