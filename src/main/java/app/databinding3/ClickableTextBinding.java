/*
 * Binds a label row that is a ConstraintLayout with one text view, using a HomeSection and a click
 * listener held in inherited fields. Setters mark dirty bits (model 1, listener 2) and j() resets
 * the mask to 4; b() swaps the mask for zero under the object lock and acts on what it took. Only
 * bit 4 triggers view work, so the click callback and brand text colour are applied after j(), not
 * when the variables change. _internalCallbackOnClick reads the model and listener at the moment
 * it runs, so later setter calls need no rebind.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.home.model2.HomeSection;
import app.core.session.SimpplrUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;

public final class ClickableTextBinding extends LabelItemBinding implements OnClickListener.Listener {

    public final com.google.android.material.datepicker.a0_2 clickCallback;
    /**
     * Starts with every bit set; the constructor's j() call replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 2, null, null));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[1]);
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        j();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        HomeSection itemViewModel = this.mItemViewModel;
        IRecyclerViewClickListener clickListener = this.mClickListener;

        // With no listener the click is dropped; a null model is still passed on when a listener
        // exists.
        if (clickListener != null) {
            clickListener.onItemClick(itemViewModel);
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Example: after setItemViewModel alone the mask is 1, and 1 & 4 is 0, so nothing is
        // reapplied.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
            this.labelView.setTextColor(SimpplrUtils.getBrandColor());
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
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        a(24);
        o();
    }

    @Override
    public final void setItemViewModel(HomeSection itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        a(111);
        o();
    }

}
