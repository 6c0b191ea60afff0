/*
 * Binds a top bar: the title variable is written to the title view, and the theme color becomes
 * the toolbar's background as a ColorDrawable. Setters store the value in the inherited field, OR
 * a bit into mDirtyFlags and call o(). b() takes and clears the bits and updates only what they
 * reach; bit 0x4, set by j(), covers both writes.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.simpplr.cb.arcfield.R;

public final class TopBarBinding extends Author {

    /**
     * Slot 4 becomes the back button; slots 3, 5 and 6 are located in the layout but not passed to
     * the superclass constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.snackbarTextView, 6);
    }

    public TopBarBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TopBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0, the root ConstraintLayout, has no field, so its tag is cleared through a cast
        // just above.
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }
    @Override
    public final void j() {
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
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read from the inherited fields after the flags are taken; a setter
        // called during the pass keeps its bit for the next pass.
        java.lang.String Title = m_title;
        java.lang.Integer BackgroundColor = m_backgroundColor;

        // Mask 0x5 means a new title or a full rebind; mask 0x6 means a new color or a full
        // rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleView, Title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setBackground(new ColorDrawable(BackgroundColor));
        }
    }
    @Override
    public final void setTitle(String title) {
        this.m_title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with BR._all rather than a per-property id, so observers treat every property
        // as changed.
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    @Override
    public final void setThemeColor(Integer themeColor) {
        this.m_backgroundColor = themeColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): BackgroundColor
        flag 2 (0x4L): null
    flag mapping end*/
}
