/*
 * Binds a footer row that has no variables. Its text view is handed to SimpleTextBinding, and the
 * ids footerItem and settingsDivider are registered in sViewsWithIds for p_2.l. j() sets one dirty
 * bit and b() only clears it, so after the first pass h() reports no pending work until j() runs
 * again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class FooterSettingsBinding extends SimpleTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.footerItem, 1);
        sViewsWithIds.put(R.id.settingsDivider, 2);
    }

    public FooterSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The private constructor reads slot 1 as the text view and slot 0 as the root
        // LinearLayout, whose tag it clears.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FooterSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView_Regular) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }
    @Override
    public final void j() {
        synchronized(this) {
                // A single bit is enough, because h() only checks for a nonzero value.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
