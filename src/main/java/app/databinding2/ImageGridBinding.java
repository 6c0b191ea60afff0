/*
 * Shows or hides a shimmer placeholder and two alternating sets of three grid rows from three
 * Integer LiveData values on a SiteListViewModel. setEntry and the change notices that arrive
 * through m() only set dirty bits under the lock. b() takes and clears those bits, reads just the
 * LiveData whose bits are set, passes each to s() and applies the resulting visibility. The
 * constructor ends with j(), so the first pass rebinds everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.listing4.SiteListViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ImageGridBinding extends ShimmerIndexedBinding {
    /**
     * The map goes to p_2.l with a slot count of 50; the constructor reads slots 0 to 6 as the
     * shimmer layout and six rows, and slots 7 through 49 appear only in this map.
     */
    public static final SparseIntArray sIdToViewIndex;
    /**
     * Bits: 1, 2 and 4 stand for the tablet, loading and sites visibility LiveData (watched slots
     * 0, 1 and 2), 8 for entry set and 16 for a full rebind from j().
     */
    public long dirtyFlags;
    public final ConstraintLayout leftTopRow;
    public final ConstraintLayout leftMidRow;
    public final ConstraintLayout leftBotRow;
    public final ConstraintLayout rightTopRow;
    public final ConstraintLayout rightMidRow;
    public final ConstraintLayout rightBotRow;

    static {
        sIdToViewIndex = new SparseIntArray();
        sIdToViewIndex.put(R.id.lmainLayout, 7);
        sIdToViewIndex.put(R.id.image1, 8);
        sIdToViewIndex.put(sdk.pendo.io.R.id.line1, 9);
        sIdToViewIndex.put(R.id.image2, 10);
        sIdToViewIndex.put(R.id.line2, 11);
        sIdToViewIndex.put(R.id.image3, 12);
        sIdToViewIndex.put(sdk.pendo.io.R.id.line3, 13);
        sIdToViewIndex.put(R.id.image4, 14);
        sIdToViewIndex.put(R.id.line4, 15);
        sIdToViewIndex.put(R.id.image5, 16);
        sIdToViewIndex.put(R.id.line5, 17);
        sIdToViewIndex.put(R.id.image6, 18);
        sIdToViewIndex.put(R.id.line6, 19);
        sIdToViewIndex.put(R.id.halfImage, 20);
        sIdToViewIndex.put(R.id.linehalf, 21);
        sIdToViewIndex.put(R.id.image11, 22);
        sIdToViewIndex.put(R.id.line11, 23);
        sIdToViewIndex.put(R.id.image21, 24);
        sIdToViewIndex.put(R.id.line21, 25);
        sIdToViewIndex.put(R.id.image31, 26);
        sIdToViewIndex.put(R.id.line31, 27);
        sIdToViewIndex.put(R.id.image41, 28);
        sIdToViewIndex.put(R.id.line41, 29);
        sIdToViewIndex.put(R.id.image51, 30);
        sIdToViewIndex.put(R.id.line51, 31);
        sIdToViewIndex.put(R.id.image61, 32);
        sIdToViewIndex.put(R.id.line61, 33);
        sIdToViewIndex.put(R.id.halfImage1, 34);
        sIdToViewIndex.put(R.id.linehalf1, 35);
        sIdToViewIndex.put(R.id.image111, 36);
        sIdToViewIndex.put(R.id.line111, 37);
        sIdToViewIndex.put(R.id.image211, 38);
        sIdToViewIndex.put(R.id.line211, 39);
        sIdToViewIndex.put(R.id.image311, 40);
        sIdToViewIndex.put(R.id.line311, 41);
        sIdToViewIndex.put(R.id.image411, 42);
        sIdToViewIndex.put(R.id.line411, 43);
        sIdToViewIndex.put(R.id.image511, 44);
        sIdToViewIndex.put(R.id.line511, 45);
        sIdToViewIndex.put(R.id.image611, 46);
        sIdToViewIndex.put(R.id.line611, 47);
        sIdToViewIndex.put(R.id.halfImage11, 48);
        sIdToViewIndex.put(R.id.linehalf11, 49);
    }

    public ImageGridBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 50, null, sIdToViewIndex));
    }

    private ImageGridBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 3, (CustomShimmerFrameLayout) bindings[0]);
        this.dirtyFlags = -1;

        this.leftTopRow = (ConstraintLayout) bindings[1];
        this.leftTopRow.setTag(null);
        this.leftMidRow = (ConstraintLayout) bindings[2];
        this.leftMidRow.setTag(null);
        this.leftBotRow = (ConstraintLayout) bindings[3];
        this.leftBotRow.setTag(null);
        this.rightTopRow = (ConstraintLayout) bindings[4];
        this.rightTopRow.setTag(null);
        this.rightMidRow = (ConstraintLayout) bindings[5];
        this.rightMidRow.setTag(null);
        this.rightBotRow = (ConstraintLayout) bindings[6];
        this.rightBotRow.setTag(null);
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // j() replaces every pending bit with 16, which lies in masks 25, 26 and 28, so all
            // three visibilities are reread.
            this.dirtyFlags = 16;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot number that b() gives to s(): 0 is tablet, 1 is loading and 2
        // is sites; in each case only fieldId 0 marks a bit, and any other id returns false.
        switch (localFieldId) {
            case 0:
                // Observed value 0 marks dirty bit 1 directly.
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onFlag2Changed(fieldId);
            case 2:
                return onFlag4Changed(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setEntry(SiteListViewModel siteListViewModel) {
        this.entry = siteListViewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so a new view model makes b() fetch all three LiveData again
            // and pass each to s().
            this.dirtyFlags |= 8;
        }
        a(169);
        o();
    }

    @Override
    public final void b() {
        long flags;
        int primaryVisibility;
        int secondaryVisibility;
        int shimmerVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copying and clearing under one lock keeps bits that m() sets while b() runs for the
            // next pass.
            this.dirtyFlags = 0;
        }
        SiteListViewModel siteListViewModel = this.entry;
        // 31 is the union of all bits; the masks are 25 = 16|8|1 for the tablet rows, 26 = 16|8|2
        // for the shimmer and 28 = 16|8|4 for the site rows.
        if ((31 & flags) != 0) {
            if ((25 & flags) != 0) {
                androidx.lifecycle.LiveData<?> flag0 = siteListViewModel != null ? siteListViewModel.getTabletVisibility() : null;
                s(0, flag0);
                // A null view model or LiveData gives a null Integer, which is still handed to
                // p_2.p.
                Integer num = flag0 != null ? (Integer) flag0.getValue() : null;
                primaryVisibility = p_2.p(num);
            }
            else {
                primaryVisibility = 0;
            }
            if ((26 & flags) != 0) {
                // Example: the loading LiveData changes, m(1, 0, ...) sets bit 2 and flags = 2; 2
                // & 25 and 2 & 28 are 0, so only the shimmer visibility is recomputed and set.
                androidx.lifecycle.LiveData<?> flag2 = siteListViewModel != null ? siteListViewModel.getLoadingVisibility() : null;
                s(1, flag2);
                Integer num = flag2 != null ? (Integer) flag2.getValue() : null;
                shimmerVisibility = p(num);
            }
            else {
                shimmerVisibility = 0;
            }
            if ((28 & flags) != 0) {
                androidx.lifecycle.LiveData<?> flag4 = siteListViewModel != null ? siteListViewModel.getSitesVisibility() : null;
                s(2, flag4);
                Integer num = flag4 != null ? (Integer) flag4.getValue() : null;
                secondaryVisibility = p(num);
            }
            else {
                secondaryVisibility = 0;
            }
        }
        else {
            primaryVisibility = 0;
            secondaryVisibility = 0;
            shimmerVisibility = 0;
        }
        if ((25 & flags) != 0) {
            // Tablet visibility drives the left top, left bottom and right middle rows, and the
            // sites value drives the other three, so the two sets alternate down each column.
            this.leftTopRow.setVisibility(primaryVisibility);
            this.leftBotRow.setVisibility(primaryVisibility);
            this.rightMidRow.setVisibility(primaryVisibility);
        }
        if ((28 & flags) != 0) {
            this.leftMidRow.setVisibility(secondaryVisibility);
            this.rightTopRow.setVisibility(secondaryVisibility);
            this.rightBotRow.setVisibility(secondaryVisibility);
        }
        if ((flags & 26) != 0) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
    }

    /**
     * Sets bit 2 for a change in watched slot 1, the loading visibility; non-zero field ids are
     * ignored.
     */
    public final boolean onFlag2Changed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same for watched slot 2, the sites visibility, using bit 4.
     */
    public final boolean onFlag4Changed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
