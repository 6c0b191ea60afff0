/*
 * Binds two variables from LabelledListBinding to a list section. itemCount decides whether the
 * whole section and its label are shown, and selectedColor sets the label's text color. Each
 * setter sets its own bit and requests a rebind. executeBindings updates visibility only for bits
 * 0x2 or 0x4 and color only for 0x1 or 0x4, so one change does not redo the other.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class TeamMatesBinding extends LabelledListBinding {

    /**
     * Ids for slots 2 to 7. Slot 1, the label, and slot 0, the root layout, are found without an
     * id entry.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        VIEWS_BY_ID.put(R.id.aboveBorder1, 2);
        VIEWS_BY_ID.put(R.id.aboveBorder2, 3);
        VIEWS_BY_ID.put(R.id.aboveBorder3, 4);
        VIEWS_BY_ID.put(R.id.txtTitle, 5);
        VIEWS_BY_ID.put(R.id.separatorTitle, 6);
        VIEWS_BY_ID.put(R.id.teamMateRecyclerView, 7);
    }

    /**
     * Kept as a field because executeBindings changes the root layout's visibility.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 is selectedColor, 0x2 itemCount and 0x4 a full rebind; all bits are set until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public TeamMatesBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        null,
                        VIEWS_BY_ID
                )
        );
    }

    private TeamMatesBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Unlike the other constructors here, the superclass takes the root first and the binding
        // component last. Slot 7 is the recycler view and slot 1 the label.
        super(
                root,
                (RecyclerView) bindings[7],
                (CustomTextView_Regular) bindings[1],
                bindingComponent
        );
        View aboveBorder1 = (View) bindings[2];
        View aboveBorder2 = (View) bindings[3];
        View aboveBorder3 = (View) bindings[4];
        CustomTextView_Semibold txtTitle = (CustomTextView_Semibold)
                bindings[5];
        View separatorTitle = (View) bindings[6];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flags;

        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Integer _TextColor = selectedColor;
        int _textColor = 0;
        Integer _ItemCount = itemCount;
        int _rootLayoutVisibility = 0;
        int _labelViewVisibility = 0;

        if ((_flags & 0x5L) != 0) {
            // A null selectedColor unboxes to 0, a fully transparent color.
            _textColor = ViewDataBinding.safeUnbox(_TextColor);
        }
        if ((_flags & 0x6L) != 0) {
            // A null itemCount unboxes to 0. With 0, both the section and the label are GONE. With
            // 5, the section shows but the label does not. With 9, both show, since the label
            // needs more than 8 items.
            int _itemCountInt = ViewDataBinding.safeUnbox(_ItemCount);
            boolean _itemCountIsPositive = (_itemCountInt) > (0);
            boolean _BooleanGTItemCount8 = (androidx.databinding.p_2.q((_itemCountInt) > (8)));
            boolean _atMostElements_itemCount = (androidx.databinding.p_2.q(_itemCountIsPositive));

            if ((_flags & 0x6L) != 0) {
                if (_BooleanGTItemCount8) {
                    _flags |= 0x40L;
                } else {
                    _flags |= 0x20L;
                }
            }
            if ((_flags & 0x6L) != 0) {
                if (_atMostElements_itemCount) {
                    _flags |= 0x10L;
                } else {
                    _flags |= 0x8L;
                }
            }
            _rootLayoutVisibility = _atMostElements_itemCount ? View.VISIBLE : View.GONE;
            _labelViewVisibility = _BooleanGTItemCount8 ? View.VISIBLE : View.GONE;
        }
        if ((_flags & 0x6L) != 0) {
            rootLayout.setVisibility(_rootLayoutVisibility);
            labelView.setVisibility(_labelViewVisibility);
        }
        if ((_flags & 0x5L) != 0) {
            labelView.setTextColor(_textColor);
        }
    }

    @Override
    public final boolean m(int id, int localFieldId, Object object) {
        switch (id) {
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, which lies in both masks, so visibility and color
            // are both reapplied.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSelectedView(@Nullable Integer color) {
        this.selectedColor = color;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void setItemCount(@Nullable Integer ItemCount) {
        this.itemCount = ItemCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

}
