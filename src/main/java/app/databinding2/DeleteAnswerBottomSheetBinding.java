/*
 * Binds a bottom-sheet layout to the dialog in mHeaderModel. The constructor maps eleven views,
 * creates two click callbacks and schedules a full rebind. executeBindings then attaches the
 * callbacks to constraintLayout and iconImage, and each click arrives in _internalCallbackOnClick
 * with its callback's id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;

public final class DeleteAnswerBottomSheetBinding extends RecyclerHeaderBinding implements OnClickListener$Listener {
    /**
     * Maps each layout view id to its slot in the mapBindings array; slots 0 and 1 are not listed
     * and are cast by the constructor itself.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final a0_2 deleteClickCallback;
    public final a0_2 dismissClickCallback;
    /**
     * Starts with every bit set, but the constructor soon replaces it with 32, the only bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.shadowLayout, 2);
        VIEW_IDS.put(R.id.bottomSheetRootView, 3);
        VIEW_IDS.put(R.id.imgBottomSheetHandler, 4);
        VIEW_IDS.put(R.id.tvQuestion, 5);
        VIEW_IDS.put(R.id.tvDeleteAnswerMsg, 6);
        VIEW_IDS.put(R.id.recyclerViewQuestion, 7);
        VIEW_IDS.put(R.id.bottomLayout, 8);
        VIEW_IDS.put(R.id.shadowBottom, 9);
        VIEW_IDS.put(R.id.btnDelete, 10);
    }

    public DeleteAnswerBottomSheetBinding(DataBindingComponent dataBindingComponent, View view) {
        // 11 is the slot count, indexes 0 to 10, the highest being btnDelete's 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, VIEW_IDS));
    }

    private DeleteAnswerBottomSheetBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RelativeLayout) objArr[8], (ConstraintLayout) objArr[0], (CustomTextView_Semibold) objArr[10], (ImageView) objArr[1], (RecyclerView) objArr[7], (View) objArr[9]);
        this.constraintLayout.setTag(null);
        this.iconImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 given here are the values _internalCallbackOnClick branches on.
        this.dismissClickCallback = new a0_2(this, 1, 2);
        this.deleteClickCallback = new a0_2(this, 2, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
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
    public void _internalCallbackOnClick(int i, View view) {
        // Id 1 comes from dismissClickCallback and id 2 from deleteClickCallback; both dismiss the
        // dialog when it is non-null, and any other id does nothing.
        if (i != 1) {
            if (i == 2) {
                AppCompatDialog dialog = this.mHeaderModel;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else {
            AppCompatDialog dialog = this.mHeaderModel;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing inside the lock keeps any flag set by another thread after this snapshot
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // Set only by invalidateAll, so the listeners are reattached only on a full rebind.
        if ((j & 32) != 0) {
            this.constraintLayout.setOnClickListener(this.dismissClickCallback);
            this.iconImage.setOnClickListener(this.deleteClickCallback);
        }
    }
}
