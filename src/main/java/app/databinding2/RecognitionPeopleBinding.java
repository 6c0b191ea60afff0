package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Has no binding expressions, so b() only clears the dirty bits and never touches any view.
 */
public final class RecognitionPeopleBinding extends EmptyStateBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sfSkeletonPeople, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.imgBottomSheetHandler, 4);
        sViewsWithIds.put(R.id.imgCloseBottomSheet, 5);
        sViewsWithIds.put(R.id.tvRecognitionTitle, 6);
        sViewsWithIds.put(R.id.recyclerViewPeople, 7);
        sViewsWithIds.put(R.id.group, 8);
    }

    public RecognitionPeopleBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 must exceed the highest slot index used, here 8.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RecognitionPeopleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Group) bindings[8], (ImageView) bindings[5], (ConstraintLayout) bindings[1], (RecyclerView) bindings[7], (View) bindings[2], (CustomTextView_Semibold) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        super.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // A single bit is enough, because any rebind does the same thing.
            this.dirtyFlags = 1L;
        }
        this.o();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
