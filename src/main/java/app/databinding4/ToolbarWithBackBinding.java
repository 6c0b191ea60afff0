/*
 * Binds a toolbar layout with a back button. The title view shows the title variable and the
 * toolbar is painted with the bar colour. setTitle marks bit 2, setBarColor bit 1 and
 * invalidateAll bit 4. Each setter stores its field before marking and then requests a rebind.
 * executeBindings copies and clears the bits under the lock before applying only what they cover.
 */
package app.databinding4;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class ToolbarWithBackBinding extends BaseToolbarBinding {

    public static final SparseIntArray viewsById;
    public long dirtyFlags;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.top_bar_layoutsection1, 3);
        // The back button in slot 4 is found by id. Slots 0 to 2 carry binding tags that are
        // cleared below.
        viewsById.put(R.id.back_btn, 4);
    }

    public ToolbarWithBackBinding(
            @Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View rootView
    ) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, viewsById));
    }

    private ToolbarWithBackBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                rootView,
                (ImageView) bindings[4],
                (CustomTextView_Semibold) bindings[2],
                (Toolbar) bindings[1],
                (ConstraintLayout) bindings[0]
        );

        // invalidateAll replaces this with bit 4.
        dirtyFlags = -1L;

        titleView.setTag(null);
        toolbar.setTag(null);
        rootLayout.setTag(null);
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

        Integer barColor = this.barColor;
        String title = this.title;

        boolean dynamic1;
        // Mask 5 is a bar colour change or a full bind. Mask 6 below is a title change or a full
        // bind, so setTitle alone leaves the background as is.
        dynamic1 = (dirtyFlags & 5L) != 0L;
        if ((dirtyFlags & 6L) != 0L) {
            b0_2.T(titleView, title);
        }

        if (dynamic1) {
            // Unboxed safely, as data binding does: an unset bar colour paints no colour.
            toolbar.setBackground(new ColorDrawable(safeUnbox(barColor)));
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

    @Override
    public final void setTitle(@Nullable String title) {
        // The field is written before bit 2 is set, so the scheduled pass reads the new title.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public final void setBarColor(@Nullable Integer barColor) {
        // The field is written before bit 1 is set, so the scheduled pass repaints with the new
        // colour.
        this.barColor = barColor;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
}
