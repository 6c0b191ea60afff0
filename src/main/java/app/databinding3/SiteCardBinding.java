/*
 * Shows the name of a ListOfLink in a text view. The constructor wires the two views, tags the
 * root with this binding and calls j() to schedule a full bind. b() copies the flags, clears them
 * and pushes the name only when bit 0x1 or 0x4 is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import launchpad.model.ListOfLink;

/**
 * Data binding that shows the name of a {@link ListOfLink}
 */
public final class SiteCardBinding extends ContentBaseBinding {

    /**
     * Starts with every bit set; the constructor's call to j() overwrites it with 0x4 before any
     * bind runs.
     */
    public long dirtyFlags = -1L;

    public SiteCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Asks p_2.l for two binding slots with no include or id tables. Slot 0 is the
        // RelativeLayout and slot 1 the text view, matching the casts below.
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 2, null, null));
    }

    private SiteCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[0]
                , (CustomTextView_Regular) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Unlike rootLayout, the title view's tag is set to the accessibility string instead of
        // null.
        this.titleView.setTag(this.titleView.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        o();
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
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        // No observable fields are tracked here, so every change report returns false.
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ListOfLink viewModel = this.viewModel;
        java.lang.String viewModelName = null;
        // After j() the flags are 0x4, and 0x4 & 0x05 is nonzero, so the name is read; with a null
        // viewModel, null is handed to b0_2.T instead.
        if ((dirtyFlags & 0x05L) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x05L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleView, viewModelName);
        }
    }
}
