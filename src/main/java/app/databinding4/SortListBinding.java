/*
 * Binds a sort list layout with a dim overlay, the sort item list and a title text whose
 * visibility follows whether the title is non-empty. The constructor passes slots 2, 3 and 1 to
 * EmptyStateBinding and schedules a full bind with bit 4, the only bit set in this class.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import strings.StringUtils;

public final class SortListBinding extends EmptyStateBinding {

    public static final SparseIntArray viewsById;
    public long dirtyFlags;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.dimLayout, 2);
        // Slots 0 and 1, the root frame and the title, carry binding tags that the constructor
        // clears.
        viewsById.put(R.id.sortItemList, 3);
    }

    public SortListBinding(
            @Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View rootView
    ) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewsById));
    }

    private SortListBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                rootView,
                (FrameLayout) bindings[2],
                (RecyclerView) bindings[3],
                (CustomTextView_Semibold) bindings[1]
        );

        // invalidateAll replaces this with bit 4.
        dirtyFlags = -1L;

        ((FrameLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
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

        // The title tested below is this local null, not a field.
        String title = null;

        int nominateIconVisibility = 0;

        boolean dynamic1;
        // Mask 5 includes bit 4 from invalidateAll, so each full bind recomputes the title
        // visibility.
        dynamic1 = (dirtyFlags & 5L) != 0L;

        if (dynamic1) {
            boolean textViewVisibility = ViewDataBinding.safeUnbox(StringUtils.isNotEmpty(title));

            if (dynamic1) {
                dirtyFlags |= (textViewVisibility) ? 16 : 8;
            }
            // For example, isNotEmpty true gives 0 (VISIBLE) and false gives 8 (GONE).
            nominateIconVisibility = textViewVisibility ? 0 : 8;
        }

        if ((dirtyFlags & 5L) != 0L) {
            titleText.setVisibility(nominateIconVisibility);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object fieldValue) {
        return false;
    }
}
