/*
 * Binds a follow card layout that carries no data variables, so the binding only tracks whether it
 * is dirty. The static table gives seven view ids slots 1 to 7, and the constructor hands four of
 * the found views to the parent card binding. j() sets the single flag, h() reports it and b()
 * clears it without writing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class FollowBinding extends ImageCardBinding {
    /**
     * Slot numbers must agree with the casts in the private constructor, e.g. btnFollow at slot 2
     * is passed first to the parent as a CustomTextView_Semibold.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.followLayout, 1);
        sparseIntArray.put(R.id.btnFollow, 2);
        sparseIntArray.put(R.id.membershipRequested, 3);
        sparseIntArray.put(R.id.rlayoutimagefavouriteIcon, 4);
        sparseIntArray.put(R.id.imagefavouriteIcon, 5);
        sparseIntArray.put(R.id.border, 6);
        sparseIntArray.put(R.id.lLayoutLatest_ll, 7);
    }

    public FollowBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the seven table entries plus slot 0, with no includes table.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private FollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[2], (ImageView) bindings[5], (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[4]);
        // Slots 6, 1 and 7 are cast into locals only and are kept in no field.
        View border = (View) bindings[6];
        RelativeLayout followLayout = (RelativeLayout) bindings[1];
        LinearLayout latestLayout = (LinearLayout) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag is keyed, so the binding can be read back from the root view with
        // getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the -1 set at construction with 1.
            this.mDirtyFlags = 1;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int objectId, Object object) {
        return false;
    }
}
