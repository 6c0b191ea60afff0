/*
 * Binding for a content report screen with a toolbar, a back image, a radio group of report
 * options and a submit button. It only maps views into slots and hands four of them to the
 * superclass; it binds no values. Its dirty flag exists so that hasPendingBindings reports a
 * pending pass until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;

public final class ReportContentBinding extends ToolbarBinding2 {
    
    /**
     * Maps eleven view ids to slots 1 to 11 of the twelve-slot array; slot 0 holds the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;
    
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.top_bar_layoutsection1, 2);
        sparseIntArray.put(R.id.imgBack, 3);
        sparseIntArray.put(R.id.textviewHeader, 4);
        sparseIntArray.put(R.id.txtInfo, 5);
        sparseIntArray.put(R.id.rdGroupOptions, 6);
        sparseIntArray.put(R.id.rdAbusive, 7);
        sparseIntArray.put(R.id.rdSpam, 8);
        sparseIntArray.put(R.id.rdSensitive, 9);
        sparseIntArray.put(R.id.rdSomething, 10);
        sparseIntArray.put(R.id.btnSubmit, 11);
    }
    
    public ReportContentBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12,
                null, sViewsWithIds));
    }
    private ReportContentBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view
                , (com.google.android.material.button.MaterialButton) objects[11]
                , (android.widget.ImageView) objects[3]
                , (android.widget.RadioGroup) objects[6]
                , (androidx.appcompat.widget.Toolbar) objects[1]
        );

        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it stays set until the next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observables are registered, so no change ever asks for a rebind.
        return false;
    }
}
