/*
 * Binds a feed layout that includes a toast layout, a pull-to-refresh layout and a recycler view.
 * The constructor maps the views into a four-slot array, hands slots 1 to 3 to FeedBinding, adopts
 * the included toast binding and schedules a full bind. The included binding shares the work:
 * invalidation, pending checks and the lifecycle owner are forwarded to header, and every binding
 * pass ends with a call on it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.PullRefreshLayout;

public final class ManageAwardsBinding extends FeedBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsById;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The include is declared on slot 0, the root, and its binding lands in slot 2 of the
        // mapped array, which the constructor casts to ToastBindingBase.
        includes.setIncludes(0, new String[]{"award_post_toast"}, new int[]{2}, new int[]{R.layout.award_post_toast});

        viewsById = new SparseIntArray();
        viewsById.put(R.id.manageAwardsRecyclerView, 3);
    }

    public ManageAwardsBinding(
            @Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View rootView
    ) {
        // mapBindings fills a four-element array from the root view, placing the included binding
        // at slot 2 and the recycler view at slot 3 as the static tables say.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includes, viewsById));
    }

    private ManageAwardsBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                rootView,
                (PullRefreshLayout) bindings[1],
                (ToastBindingBase) bindings[2],
                (RecyclerView) bindings[3]
        );
        // invalidateAll at the end of the constructor replaces this with bit 4.
        dirtyFlags = -1L;

        refreshLayout.setTag(null);

        ViewDataBinding includedBinding = header;
        // setContainedBinding ties the included binding to this one so that it is bound along with
        // it.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer integer = mCount;
        int brandColor = 0;

        boolean dynamic1;
        // Mask 6 covers bit 2 and bit 4, the bit invalidateAll sets, so a full bind always
        // repaints the refresh layout. Bit 1 from a toast change alone does not.
        dynamic1 = (dirtyFlags & 6L) != 0L;
        if (dynamic1) {
            // safeUnbox turns a null mCount into 0.
            brandColor = ViewDataBinding.safeUnbox(integer);
        }

        if (dynamic1) {
            refreshLayout.setBrandColor(brandColor);
        }

        header.c();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toast binding counts as pending work for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        // The included binding is invalidated together with this one.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object fieldValue) {
        // Only local field 0, the included toast binding, is watched; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFieldZero((ToastBindingBase) fieldValue, fieldId);
        }

        return false;
    }

    private boolean onChangeFieldZero(ToastBindingBase fieldValue, int fieldId) {
        // 0 stands for a change of all properties of the included toast binding
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // Bit 1 is outside the mask-6 test in executeBindings, so this change leaves the
            // refresh layout as is and is handled only by the call on header there.
            dirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }
}
