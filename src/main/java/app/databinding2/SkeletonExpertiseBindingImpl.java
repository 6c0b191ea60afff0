/*
 * Binds a three-row skeleton list inside a shimmer layout to two inputs: a visible flag and an
 * ErrorViewModel whose onlineMode LiveData is watched. Setters and LiveData change callbacks set
 * bits in dirtyFlags under synchronized(this). b() snapshots and clears those bits, then updates
 * only the views whose masks are hit: the rows for bits 2 or 8, and the shimmer layout for bits 1,
 * 4 or 8. The constructor tags the views and calls j(), which sets bit 8 so the first b() applies
 * both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import error.ErrorViewModel;

public final class SkeletonExpertiseBindingImpl extends ShimmerBinding8 {
    /**
     * Maps layout view ids to array slots 4 through 13; slots 0 to 3, the shimmer layout and the
     * three rows, are read by index.
     */
    public static final SparseIntArray skeletonIdsToViewIds = new SparseIntArray();
    // Bit 1: model.onlineMode, bit 2: visible, bit 4: model, bit 8: everything.
    public long dirtyFlags = -1;

    static {
        skeletonIdsToViewIds.put(R.id.rootViewSkeExpertiseCompanyValue, 4);
        skeletonIdsToViewIds.put(R.id.siteTitle1, 5);
        skeletonIdsToViewIds.put(R.id.checkbox1, 6);
        skeletonIdsToViewIds.put(R.id.borderSiteTitle, 7);
        skeletonIdsToViewIds.put(R.id.siteTitle2, 8);
        skeletonIdsToViewIds.put(R.id.checkbox2, 9);
        skeletonIdsToViewIds.put(R.id.border2, 10);
        skeletonIdsToViewIds.put(R.id.siteTitle3, 11);
        skeletonIdsToViewIds.put(R.id.checkbox3, 12);
        skeletonIdsToViewIds.put(R.id.border3, 13);
    }

    public SkeletonExpertiseBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.p_2.l(dataBindingComponent, view, 14, null, skeletonIdsToViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private SkeletonExpertiseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (View) bindings[1], (View) bindings[2], (View) bindings[3], (CustomShimmerFrameLayout) bindings[0]);
        this.siteRow1.setTag((Object) null);
        this.siteRow2.setTag((Object) null);
        this.siteRow3.setTag((Object) null);
        this.shimmerLayout.setTag("people");
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        ErrorViewModel model = this.model;
        // Example: after only setVisible, dirty is 2. Since 2 & 10 is nonzero, the rows are
        // recomputed; since 2 & 13 is 0, the shimmer keeps its visibility.
        long visibleDirty = dirty & 10L;
        int goneVisibility = 8;
        int shimmerVisibility = 0;
        int rowVisibility;
        if (visibleDirty != 0L) {
            boolean hideRows = androidx.databinding.p_2.q(visible);
            if (visibleDirty != 0L) {
                dirty |= hideRows ? 128L : 64L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. When bits 2 and 8 are both clear,
            // rowVisibility stays 0 but is not written to the rows below.
            rowVisibility = hideRows ? 8 : 0;
        } else {
            rowVisibility = 0;
        }
        long modelDirty = dirty & 13L;
        if (modelDirty != 0L) {
            androidx.lifecycle.LiveData<?> onlineMode = model != null ? model.onlineMode : null;
            // Passes the LiveData to s() under slot 0; m() routes change callbacks for slot 0 to
            // onChangeModelOnlineMode. With a null model, null is passed.
            s(0, onlineMode);
            boolean online = androidx.databinding.p_2.q(onlineMode != null ? (Boolean) onlineMode.getValue() : null);
            if (modelDirty != 0L) {
                dirty |= online ? 32L : 16L;
            }
            // When online is true the shimmer gets GONE, otherwise VISIBLE.
            shimmerVisibility = online ? goneVisibility : 0;
        }
        if ((dirty & 10L) != 0L) {
            this.siteRow1.setVisibility(rowVisibility);
            this.siteRow2.setVisibility(rowVisibility);
            this.siteRow3.setVisibility(rowVisibility);
        }
        if ((dirty & 13L) != 0L) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
    public final boolean m(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelOnlineMode((androidx.lifecycle.LiveData<?>) object, fieldId);
    }

    private boolean onChangeModelOnlineMode(androidx.lifecycle.LiveData<?> onlineMode, int fieldId) {
        // Only fieldId 0 counts; any other id returns false and leaves the flags alone. Setting
        // bit 1 makes the next b() redo only the shimmer, since 1 & 10 is 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // The field is written before the bit is set, so a b() that this bit triggers reads
            // the new value.
            this.dirtyFlags |= 2;
        }
        a(80);
        o();
    }

    @Override
    public final void setModel(ErrorViewModel errorViewModel) {
        this.model = errorViewModel;
        synchronized (this) {
            // Bit 4 hits mask 13, so the next b() re-reads onlineMode from the new model.
            this.dirtyFlags |= 4;
        }
        a(197);
        o();
    }
}
