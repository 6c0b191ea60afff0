/*
 * Binding for a profile header inside a drawer. The constructor locates seven views, hands five to
 * the superclass, clears the root's tag, tags the root with itself and calls j. No expressions are
 * bound, so b only clears the dirty bits and never touches a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class ProfileDrawerBinding extends ProfileHeaderBinding {

    public long dirtyFlags = -1L;

    public ProfileDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 7, null, sViewIdsMap));
    }

    private ProfileDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (profileLyt) is located but not kept; slots 2 to 6 reach the superclass in an
        // order that differs from their numbering.
        super(bindingComponent, root,
                (SimpplrImageView) bindings[6],
                (CircleImageView) bindings[3],
                (RelativeLayout) bindings[2],
                (CustomTextView_Semibold) bindings[4],
                (CustomTextView_Semibold) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    public static final SparseIntArray sViewIdsMap = new SparseIntArray();

    static {
        sViewIdsMap.put(R.id.profileLyt, 1);
        sViewIdsMap.put(R.id.profilePicImageLayout, 2);
        sViewIdsMap.put(R.id.imageView, 3);
        sViewIdsMap.put(R.id.userNamenav, 4);
        sViewIdsMap.put(R.id.viewProfileTxt, 5);
        sViewIdsMap.put(R.id.closeMenuDrawer, 6);
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // The single bit only keeps h reporting true until the next b clears it.
            dirtyFlags = 0x1L;
        }
        o();
    }
}
