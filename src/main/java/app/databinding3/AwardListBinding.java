/*
 * Binds the award list layout by locating its views, styling two text views once, and tracking
 * whether that styling still has to be applied. The public constructor asks p_2.l for a 25-slot
 * array, using the static id table to place each identified view in its slot. The private
 * constructor casts those slots into the superclass fields. Construction ends with j(), which sets
 * the only dirty bit this class uses, so the next b() applies a gradient background and the
 * default brand text colour. Within this class only j() sets that bit, because m() reports no
 * change for any observed field.
 */
package app.databinding3;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.image3.DrawableUtils;
import app.net.AppPreferences;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class AwardListBinding extends FeedListBinding {

    /**
     * Maps each view id to its slot in the bindings array, from 3 to 24; slots 0 to 2 have no
     * entry here.
     */
    public static final SparseIntArray includedIds = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's call to j() replaces this value with 1
     * before any pass can read it.
     */
    public long mDirtyFlags = -1L;

    static {
        includedIds.put(R.id.clBorderAbove, 3);
        includedIds.put(R.id.aboveBorder1, 4);
        includedIds.put(R.id.aboveBorder2, 5);
        includedIds.put(R.id.aboveBorder3, 6);
        includedIds.put(R.id.clTextRecognition, 7);
        includedIds.put(R.id.txtRecognition, 8);
        includedIds.put(R.id.blankView2, 9);
        includedIds.put(R.id.border1, 10);
        includedIds.put(R.id.clFirstToRecognize, 11);
        includedIds.put(R.id.txtFirstToRecognize, 12);
        includedIds.put(R.id.txtRecognizeForSkill, 13);
        includedIds.put(R.id.clAwardList, 14);
        includedIds.put(R.id.activity_main_swipe_refresh_layout, 15);
        includedIds.put(R.id.recyclerViewAwards, 16);
        includedIds.put(R.id.borderEnd, 17);
        includedIds.put(R.id.viewGroup1, 18);
        includedIds.put(R.id.blankView, 19);
        includedIds.put(R.id.clBorderBelow, 20);
        includedIds.put(R.id.border2, 21);
        includedIds.put(R.id.border3, 22);
        includedIds.put(R.id.border4, 23);
        includedIds.put(R.id.viewGroup2, 24);
    }

    public AwardListBinding(DataBindingComponent safeBindingComponent, View container) {
        // Passes null for included layouts and 25 as the slot count, one more than the highest
        // index in the id table.
        this(safeBindingComponent, container, p_2.l(safeBindingComponent, container, 25, null, includedIds));
    }

    private AwardListBinding(DataBindingComponent safeBindingComponent, View container, Object[] bindings) {
        super(safeBindingComponent, container, (PullRefreshLayout) bindings[15], (View) bindings[19], (View) bindings[17], (CustomTextView_Semibold) bindings[1], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[0], (RecyclerView) bindings[16], (CustomTextView_Semibold) bindings[12], (CustomTextView_Regular) bindings[8], (CustomTextView_Regular) bindings[13], (CustomTextView_Semibold) bindings[2], (Group) bindings[18], (Group) bindings[24]);
        // Each of the three views gets a null tag before the root container is tagged with this
        // binding.
        this.firstSemiboldText.setTag(null);
        this.fourthLayout.setTag(null);
        this.thirdSemiboldText.setTag(null);
        container.setTag(R.id.dataBinding, this);
        // Leaves bit 0x1 pending, so the first b() pass applies the gradient and the colour.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a j() that runs during this pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 is set only by j(), so the styling runs once after each j() and not on every
        // pass.
        if ((dirtyFlags & 0x1L) != 0L) {
            this.firstSemiboldText.setBackground(DrawableUtils.createGradient(4));
            this.thirdSemiboldText.setTextColor(AppPreferences.getBrandColorDefault());
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
