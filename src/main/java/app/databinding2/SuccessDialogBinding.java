/*
 * Binds a success dialog layout that carries no data: the constructor maps four views and
 * schedules one pass, and executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class SuccessDialogBinding extends IconTextBinding {
    /**
     * Slot 0, the root RelativeLayout, is not listed; slots 1, 3 and 2 go to the superclass as
     * ImageView, CustomTextView_Regular and ImageView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.close_shared_dialog, 1);
        VIEW_IDS.put(R.id.successImage, 2);
        VIEW_IDS.put(R.id.message_title, 3);
    }

    public SuccessDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    private SuccessDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[1], (CustomTextView_Regular) objArr[3], (ImageView) objArr[2]);
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit; it just keeps hasPendingBindings true until the first
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean m(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view changes, so clearing the flags is all a pass does; without it hasPendingBindings
        // would stay true.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
