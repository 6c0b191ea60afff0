/*
 * Binds an app card so that its avatar image's content description is the app name from the
 * ListOfApp held in pendingModel. The constructor casts four slots, tags the avatar with the
 * accessibility string and calls j, which sets bit 0x4. b then reads the name when 0x4 or 0x1 is
 * set. m returns false for every change, so it never sets a bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import launchpad.model.ListOfApp;

public final class AppCardBindingImpl extends ProfileCardBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdKeys;
    static {
        viewIdKeys = new SparseIntArray();
        viewIdKeys.put(R.id.placeholder_layout, 2);
        viewIdKeys.put(R.id.textApp, 3);
    }
    public long dirtyFlags;
    public AppCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, viewIdKeys));
    }
    private AppCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0], (SimpplrImageView) bindings[1], (RelativeLayout) bindings[2],
            (CustomTextView_Regular) bindings[3]);
        this.dirtyFlags = 0xffffffffffffffffL;
        container.setTag(null);
        // The avatar's tag holds the accessibility string resource, while the container's tag is
        // cleared.
        avatarImage.setTag(avatarImage.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        j();
    }
    @Override
    public final void b() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ListOfApp pendingModel = this.pendingModel;
        // Stays null when pendingModel is null, in which case the description is set to null if
        // the p_2.p check passes.
        String listOfApp2Name = null;
        if ((dirtyFlagsLocal & 0x5L) != 0) {
                if (pendingModel != null) {
                    listOfApp2Name = pendingModel.getName();
                }
            }
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            // The description is written only when p_2.p is at least 4; otherwise the name is read
            // but not used.
            if (p_2.p >= 4) {
                this.avatarImage.setContentDescription(listOfApp2Name);
            }
        }
    }
    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        o();
    }
    @Override
    public final boolean m(int sOwnedValuesCount, int dataBindingComponent, Object lifecycleHolderImpl) {
        return false;
    }
}
