/*
 * Binds a list row that shows a section title. The constructor takes the row's views from the
 * bindings array, and the first pass of b() sets one click handler on the whole row and colors the
 * title with the brand color. setItem and setClickListener only store the value, set a dirty bit
 * and call a() and o(). The click handler reads item and clickListener when the click happens, so
 * a later setter takes effect without b() touching any view.
 */
package app.databinding2;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.state.AppPreferences;
import app.home.model.HomeSectionModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public final class ColoredActionBinding extends ListItemBinding2 implements OnClickListener$Listener {

    // listeners
    public final com.google.android.material.datepicker.a0_2 mCallback;

    public ColoredActionBinding(DataBindingComponent bindingComponent, View root) {
        // Delegates with the array from p_2.l. Only slots 0 and 1 are read, as the root
        // ConstraintLayout and the title text view.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 2, null, null));
    }
    private ColoredActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (CustomTextView_Regular) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with this binding as its target. _internalCallbackOnClick here ignores its
        // sourceId, so the numbers passed make no difference to what a click does.
        mCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        // j() sets the flags to 0x4, so the first b() sets the click listener and the text color.
        j();
    }
    @Override
    public final void j() {
        // Overwrites rather than ORs, so any pending 0x1 or 0x2 bits are dropped. b() never acts
        // on those bits anyway.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        o();
    }
    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void setItem(HomeSectionModel Item) {
        this.item = Item;
        synchronized(this) {
            // b() does not test 0x1. Example: after setItem the flags are 0x1, and 0x1 & 0x4 = 0,
            // so no view changes and only the click handler sees the new item.
            mDirtyFlags |= 0x1L;
        }
        a(111);
        super.o();
    }
    @Override
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(24);
        super.o();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        HomeSectionModel item = this.item;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        IRecyclerViewClickListener clickListener = this.clickListener;

        // A click with no listener set is dropped. A null item is passed on as it is.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(item);
        }
    }
    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step, so a setter that runs after it keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the stored brand color must be in a form it accepts.
            this.titleText.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
