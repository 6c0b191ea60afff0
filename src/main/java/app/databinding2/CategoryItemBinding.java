/*
 * Binds a page category row. The root layout gets a click callback on a full rebind, and each
 * click hands the current mPageCategory to mClickListener. In mDirtyFlags, 0x4 is the full rebind
 * set by j() and 0x2 a new click listener. Nothing is observed, so m() never reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class CategoryItemBinding extends PageCategoryBinding implements OnClickListener$Listener {

    public static final SparseIntArray sViewsWithIds;
    public final a0_2 mClickCallback;
    public long mDirtyFlags = -1L;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root RelativeLayout and 1 the name text view registered in
        // sViewsWithIds; there are no included layouts, hence the null table.
        this(bindingComponent, root, l(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0], (CustomTextView_Regular) bindings[1]);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before j() so the first b() pass has a callback to attach.
        mClickCallback = new a0_2(this, 1, 2);
        j();
    }
    
    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 4L;

        }
        o();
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
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 is not in b()'s only mask, 0x4, so the view keeps the same callback; the new
            // listener still takes effect because the click handler reads the field at click time.
            mDirtyFlags = mDirtyFlags | 2L;
        }
        a(24);
        super.o();

    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the callback, so it is set once per j() call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // pageCategory
        PageCategoryItem mPageCategory = this.mPageCategory;
        IRecyclerViewClickListener mClickListener = this.mClickListener;
        // clickListener != null
        boolean mClickListenerJavaLangObjectNull = (mClickListener) != (null);



        // With no listener set a click does nothing; mPageCategory is passed even when null, and
        // callbackId is not checked.
        if (mClickListenerJavaLangObjectNull) {


            mClickListener.onItemClick(mPageCategory);
        }
    }

    static {
        // Only slot 1 needs an id entry, since slot 0 is the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewName, 1);
    }
}
