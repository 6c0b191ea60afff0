/*
 * Binds a page category row whose only dynamic part is click handling: taps on clmainLayout go to
 * the listener in mListener10 along with the row's mCategory. setClickListener stores the listener
 * and sets bit 2, but b() acts only on bit 4, which j() sets. The callback is therefore attached
 * once, on the full rebind, and the listener is read fresh at each tap.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public final class PageCategoryItemBinding extends CategoryItemBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Slot 1 holds the name text view that the constructor casts. The count 2 passed in the
        // public constructor covers slots 0 and 1.
        sViewIds.put(R.id.textViewName, 1);
    }

    public final a0_2 clickCallback;
    // Bit 2: click listener changed, bit 4: full rebind.
    public long dirtyFlags;

    public PageCategoryItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, p_2.l(dataBindingComponent, root, 2, null, sViewIds));
    }

    // Receives the views mapped from the layout once.
    private PageCategoryItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (RelativeLayout) bindings[0],
                (CustomTextView_Regular) bindings[1]);
        dirtyFlags = -1L;
        this.clmainLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new a0_2(this, 1, 5);
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PageCategoryItem itemM = this.mCategory;
        IRecyclerViewClickListener listener = this.mListener10;
        // Without a listener the tap is dropped, and the category is passed on even when it is
        // null.
        boolean stringIsNotEmpty = listener != null;
        if (stringIsNotEmpty) {
            listener.onItemClick(itemM);
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        o();
    }

    @Override
    public final void b() {
        long dirtyFlagsLocal = 0;
        // The flags are read and cleared in one locked step, so a bit set during the update waits
        // for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind reattaches the click callback. For example, flags 2 after
        // setClickListener give 2 & 4 = 0, so nothing changes.
        if ((dirtyFlagsLocal & 4) != 0) {

            this.clmainLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.mListener10 = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(24);
        super.o();
    }

    /** Inflates the layout this binding belongs to. */
    public static PageCategoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast holds only if the binding made for page_category_item is this class; otherwise
        // a ClassCastException is thrown.
        return (PageCategoryItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.page_category_item, parent, attachToParent, null);
    }
}
