/*
 * Binds the visibility of a LinearLayout root to a LiveData from the ContentDetailViewModel. Three
 * dirty bits drive it: 1 when that LiveData changes, 2 when setViewModel runs, 4 from j(), which
 * the constructor calls. b() clears the mask under the object lock and, for any of them, reads the
 * LiveData's Integer, passes it to p_2.p and applies the result with setVisibility.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.album2.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;

public final class RelatedContentBinding extends ViewModelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relatedContentRecyclerview, 1);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public RelatedContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RelatedContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        RecyclerView recycler = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentDetailViewModel viewModel = this.mViewModel;
        int visibility = 0;
        androidx.lifecycle.LiveData<?> binding0 = null;

        // A null model leaves the LiveData null, so null is passed to p_2.p and s(0, …) receives
        // null too.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                binding0 = viewModel.getRelatedVisibility();
            }
            s(0, binding0);
            visibility = androidx.databinding.p_2.p(binding0 != null ? (Integer) binding0.getValue() : null);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the index b() hands to s with the visibility LiveData; any other index
        // is ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
        // Only fieldId 0 marks bit 1 and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ContentDetailViewModel viewModel) {
        // mViewModel is inherited; bit 2 makes the next b() fetch the LiveData from the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        a(150);
        o();
    }

}
