/*
 * Controls the visibility of a questions skeleton layout. One Boolean, loading, shows or hides
 * three main layouts together. Another, headerVisible, switches between the others layout and
 * rootLayout. setLoading and setHeaderVisible store their value and set bit 1 or bit 2 in
 * dirtyFlags, and j() sets bit 8. b() takes and clears the bits under the lock and applies
 * visibilities only for the masks that are hit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class QuestionsShimmerBinding extends AbstractShimmerBinding {

    /**
     * The registered ids fill slots 6 to 16. Together with slots 0 to 5, that makes the 17 slots
     * the public constructor asks for.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewQuestionCount, 6);
        sViewsWithIds.put(R.id.border2, 7);
        sViewsWithIds.put(R.id.questionTitle1, 8);
        sViewsWithIds.put(R.id.questionDes1, 9);
        sViewsWithIds.put(R.id.border3, 10);
        sViewsWithIds.put(R.id.questionTitle2, 11);
        sViewsWithIds.put(R.id.questionDes2, 12);
        sViewsWithIds.put(R.id.border4, 13);
        sViewsWithIds.put(R.id.questionTitle3, 14);
        sViewsWithIds.put(R.id.questionDes3, 15);
        sViewsWithIds.put(R.id.border5, 16);
    }

    /**
     * Held here rather than in the superclass. It comes from slot 1, and only b() changes its
     * visibility.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's j() call replaces it with 8, which is part of
     * both masks in b().
     */
    public long dirtyFlags = -1L;

    public QuestionsShimmerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.p_2.l(dataBindingComponent, view, 17, null, sViewsWithIds));
    }

    private QuestionsShimmerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, ((View) objArr[4]), ((View) objArr[2]), ((View) objArr[3]), ((LinearLayout) objArr[5]), ((CustomShimmerFrameLayout) objArr[0]));
        View headerView = (View) objArr[4];
        View border2 = (View) objArr[7];
        View border3 = (View) objArr[10];
        View border4 = (View) objArr[13];
        View border5 = (View) objArr[16];
        View bodyView = (View) objArr[2];
        View footerView = (View) objArr[3];
        LinearLayout othersLayout = (LinearLayout) objArr[5];
        View questionDes1 = (View) objArr[9];
        View questionDes2 = (View) objArr[12];
        View questionDes3 = (View) objArr[15];
        View questionTitle1 = (View) objArr[8];
        View questionTitle2 = (View) objArr[11];
        View questionTitle3 = (View) objArr[14];
        CustomShimmerFrameLayout shimmerContainer = (CustomShimmerFrameLayout) objArr[0];
        View questionCountView = (View) objArr[6];
        this.lmainLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.mainSimmerLayout.setTag(null);
        this.rLayoutOthers.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[1];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        o();
    }

    @Override
    public final void setHeaderVisible(Boolean showContent) {
        this.headerVisible = showContent;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        a(74);
        o();
    }

    @Override
    public final void setLoading(Boolean showShimmer) {
        this.loading = showShimmer;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(91);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int localFieldIndex, Object obj) {
        return false;
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean showShimmer = this.loading;
        Boolean showContent = this.headerVisible;
        // Mask 9 means loading changed or a full rebind. When shimmerOn is true the three main
        // layouts get 8 (View.GONE); when it is false they get 0 (View.VISIBLE).
        long shimmerDirty = dirty & 9L;
        int rootVisibility = 8;
        int othersVisibility = 0;
        int shimmerVisibility;
        if (shimmerDirty != 0L) {
            boolean shimmerOn = androidx.databinding.p_2.q(androidx.databinding.p_2.q(showShimmer));
            if (shimmerDirty != 0L) {
                dirty |= shimmerOn ? 32L : 16L;
            }
            if (shimmerOn) {
                shimmerVisibility = 8;
            } else {
                shimmerVisibility = 0;
            }
        } else {
            shimmerVisibility = 0;
        }
        // Mask 0xa means headerVisible changed or a full rebind.
        long contentDirty = dirty & 0xaL;
        if (contentDirty != 0L) {
            boolean contentOn = androidx.databinding.p_2.q(showContent);
            if (contentDirty != 0L) {
                long contentFlags;
                long extraFlags;
                if (contentOn) {
                    contentFlags = dirty | 0x80L;
                    extraFlags = 512L;
                } else {
                    contentFlags = dirty | 0x40L;
                    extraFlags = 256L;
                }
                dirty = contentFlags | extraFlags;
            }
            // In this branch the two values are opposite. contentOn true gives rLayoutOthers 0 and
            // rootLayout 8; false gives 8 and 0.
            othersVisibility = contentOn ? 0 : 8;
            if (!contentOn) {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        // A setLoading call alone rewrites only these three layouts. A setHeaderVisible call alone
        // rewrites only the two below. After j() all five are written.
        if ((dirty & 9L) != 0L) {
            this.lmainLayout.setVisibility(shimmerVisibility);
            this.mainLayout.setVisibility(shimmerVisibility);
            this.mainSimmerLayout.setVisibility(shimmerVisibility);
        }
        if ((dirty & 0xaL) != 0L) {
            this.rLayoutOthers.setVisibility(othersVisibility);
            this.rootLayout.setVisibility(rootVisibility);
        }
    }
}
