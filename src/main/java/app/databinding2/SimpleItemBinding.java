/*
 * Binds a section header row: it shows the value of a TypedValue2 as the title, using "" when the
 * model or its value is null, and passes the model to the listener when the root layout is tapped.
 * In dirtyFlags, setListener sets bit 1, setEntry bit 2 and j() bit 4; b() snapshots and clears
 * them under a lock.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import search.model.TypedValue2;
import kotlinx.coroutines.b0_2;

public final class SimpleItemBinding extends SectionHeaderBinding implements OnClickListener$Listener {
    public final a0_2 clickListener;
    /**
     * Stays -1 only until j() in the constructor sets it to 4.
     */
    public long dirtyFlags = -1;

    public SimpleItemBinding(DataBindingComponent bindingComponent, View root2) {
        // Two view slots and no id map: slot 0 holds the root layout and slot 1 the title text.
        this(bindingComponent, root2, p_2.l(bindingComponent, root2, 2, null, null));
    }

    private SimpleItemBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, (ConstraintLayout) bindings[0], (CustomTextView_Semibold) bindings[1]);
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root2.setTag(R.id.dataBinding, this);
        this.clickListener = new a0_2(this, 1, 2);
        j();
    }

    @Override
    public final boolean m(int index, int i, Object obj) {
        return false;
    }

    @Override
    public final void b() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TypedValue2 mSectionModel = this.sectionModel;
        boolean titleValueNull = false;
        String mSectionModelGetValue = null;
        // 6 = 2 | 4, so a new entry or a full rebind recomputes the title; for example a null
        // model gives a null value, so 16 is recorded and the title becomes "".
        if ((6 & flags) != 0) {
            mSectionModelGetValue = mSectionModel != null ? mSectionModel.getValue() : null;
            if (mSectionModelGetValue == null) {
                titleValueNull = true;
            }
            if ((flags & 6) != 0) {
                flags |= titleValueNull ? 16 : 8;
            }
        }
        String titleTextAndroidTextValue = null;
        if ((6 & flags) != 0) {
            titleTextAndroidTextValue = titleValueNull ? "" : mSectionModelGetValue;
        }
        // Only bit 4 attaches the click listener, once per j() call.
        if ((4 & flags) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((6 & flags) != 0) {
            b0_2.T(this.titleText, titleTextAndroidTextValue);
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        o();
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
    public final void setListener(IRecyclerViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // No block in b() tests bit 1; the click callback reads this.listener when the tap
            // happens.
            this.dirtyFlags |= 1;
        }
        a(24);
        o();
    }

    @Override
    public final void setEntry(TypedValue2 entry) {
        this.sectionModel = entry;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // The model's field id is not known, so all fields are notified.
        a(0);
        o();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at tap time, so the latest entry and listener are used; without a
        // listener the tap is ignored.
        IRecyclerViewClickListener listener = this.listener;
        TypedValue2 sectionModel = this.sectionModel;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onItemClick(sectionModel);
        }
    }
}
