/*
 * Binds the attachment sheet, whose title and four option rows (take photo, take video, select
 * photos, attach files) depend on no variables. b() therefore only clears the dirty bits, and the
 * four flag setters just store their values in the base fields without scheduling any rebind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class AttachmentSheetBindingImpl extends StatusFlagsBaseBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = viewIndexes;
        sparseIntArray.put(R.id.textTitle, 1);
        sparseIntArray.put(R.id.takePhoto, 2);
        sparseIntArray.put(R.id.takeVideo, 3);
        sparseIntArray.put(R.id.selectPhotos, 4);
        sparseIntArray.put(R.id.attachFiles, 5);
    }

    public AttachmentSheetBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 is the root, and 1 to 5 are the ids mapped below.
        this(bindingComponent, view, p_2.l(bindingComponent, view, 6, null, viewIndexes));
    }

    private AttachmentSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Maps attachFiles (5), no semibold view, selectPhotos (4), takePhoto (2) and takeVideo
        // (3) onto the base's view parameters. The title in slot 1 gets no field.
        super(bindingComponent, view, (CustomTextView_Regular) bindings[5], null, (CustomTextView_Regular) bindings[4],
                (CustomTextView_Regular) bindings[2], (CustomTextView_Regular) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            this.dirtyFlags = 16;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setNameVisible(Boolean bool) {
        this.nameFlag = bool;
    }

    @Override
    public final void setTitleVisible(Boolean bool) {
        this.subtitleFlag = bool;
    }

    @Override
    public final void setDepartmentVisible(Boolean bool) {
        this.departmentFlag = bool;
    }

    @Override
    public final void setSubtitleVisible(Boolean bool) {
        this.titleFlag = bool;
    }
}
