/*
 * Holds the views of a no-result screen, namely a back button, a title and a description, with no
 * bound variables, so b only clears the pending bits. Construction sets bit 0x1 through j, h
 * reports it until b runs, and m ignores every change notification.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class NoResultBinding extends RegularTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Pairs the back button, title and description ids with slots 1, 2 and 3; slot 0 is the
        // root layout.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTitleNoResult, 2);
        sViewsWithIds.put(R.id.tvDescNoResult, 3);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public NoResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NoResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the description view from slot 3 reaches the parent; the back button and title stay
        // local.
        super(bindingComponent, root, (CustomTextView_Regular) bindings[3]);
        RelativeLayout backButton = (RelativeLayout) bindings[1];
        CustomTextView_Semibold titleText = (CustomTextView_Semibold) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        // There are no expressions to evaluate, so clearing the bits is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
