/*
 * Holds a layout that includes a toast layout beside a pull-to-refresh container and a recycler
 * view, and it binds no variables of its own. Its work is to keep the included toast binding in
 * step. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each forward to
 * the toast, and a change reported for the toast under field 0 marks this binding dirty.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.PullRefreshLayout;

public final class NominateColleaguesBinding extends PullRefreshBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Four slots in all. The award_post_toast layout is included inside slot 0 with its
        // binding placed in slot 1, and the ids below fill slots 2 and 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(
                0,
                new String[]{"award_post_toast"},
                new int[]{1},
                new int[]{R.layout.award_post_toast}
        );
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.activity_main_swipe_refresh_layout, 2);
        VIEWS_BY_ID.put(R.id.nominateColleaguesRecyclerView, 3);
    }

    public long dirtyFlags = -1L;

    public NominateColleaguesBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        includedLayouts,
                        VIEWS_BY_ID
                )
        );
    }

    private NominateColleaguesBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (PullRefreshLayout) bindings[2],
                (ToastBindingBase) bindings[1],
                (RecyclerView) bindings[3]
        );
        ToastBindingBase awardPostToast = this.awardPostToast;
        if (awardPostToast != null) {
            // link the included toast binding back to this one
            awardPostToast.k = this;
        }
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears its own bits without reading them, since no view here depends on them, then lets
        // the toast run its own pending bindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
        awardPostToast.executePendingBindings();
    }

    @Override
    public final boolean m(int id, int localFieldId, Object object) {
        switch (id) {
            // Id 0 is the toast child, and only its field 0 counts as a change.
            case 0: {
                return onChangeAwardPostToast((ToastBindingBase) object, localFieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 and also invalidates the toast, so a full rebind of this layout reaches
            // the included views.
            dirtyFlags = 0x2L;
        }
        awardPostToast.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toast counts as pending here, so a caller that checks only this
        // binding still sees the toast's updates.
        if (awardPostToast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeAwardPostToast(ToastBindingBase awardPostToast, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 records that the toast changed; it is cleared with the rest at the
                    // next executeBindings.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included toast binding gets the same lifecycle owner as its host.
        super.setLifecycleOwner(lifecycleOwner);
        this.awardPostToast.setLifecycleOwner(lifecycleOwner);
    }

}
