/*
 * Binds a BottomSheetListItem to a row: the title goes to the title view, the selected flag to the
 * check icon and the last-item flag to the divider. All four views are found without an id map. No
 * method in this class marks the item itself dirty, so a caller that assigns item relies on
 * invalidateAll, bit 0x8, to refresh the row.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.common.BottomSheetListItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import kotlinx.coroutines.b0_2;

public final class BottomSheetItemBinding extends BottomSheetItemBaseBinding {

    @NonNull
    public final ImageView checkIcon;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    public BottomSheetItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container, 1 the title, 2 the check icon and 3 the divider.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        null,
                        null
                )
        );
    }

    private BottomSheetItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (View) bindings[3],
                (ConstraintLayout) bindings[0],
                (CustomTextView_Regular) bindings[1]
        );
        divider.setTag(null);
        // checkIcon is a field of this class, not the base, so it is cast and assigned here after
        // the super call.
        checkIcon = (ImageView) bindings[2];
        checkIcon.setTag(null);
        container.setTag(null);
        titleText.setTag(null);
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
        // The item is read once into a local. A null item leaves the title null and both flags
        // false.
        BottomSheetListItem _Item = item;
        boolean _IsSelected = false;
        String _Title = null;
        boolean _IsLastItem = false;
        int _isSelectedReadValue = 0;
        int _isLastItemIsGoneReadValue = 0;

        // Mask 0x9 joins bit 0x1 with the full-rebind bit 0x8. All three views depend on the item,
        // so they share this one mask.
        if ((_flags & 0x9L) != 0) {
            if (_Item != null) {
                _Title = _Item.getTitle();
                _IsSelected = _Item.isSelected();
                _IsLastItem = _Item.isLastItem();
            }
            boolean _IsSelected_safeBoolean = (androidx.databinding.p_2.q(_IsSelected));
            boolean _IsLastItem_safeBoolean = (androidx.databinding.p_2.q(_IsLastItem));

            if ((_flags & 0x9L) != 0) {
                if (_IsSelected_safeBoolean) {
                    _flags |= 0x80L;
                } else {
                    _flags |= 0x40L;
                }
            }
            if ((_flags & 0x9L) != 0) {
                if (_IsLastItem_safeBoolean) {
                    _flags |= 0x20L;
                } else {
                    _flags |= 0x10L;
                }
            }
            // A selected row shows the check icon, and an unselected one hides it with INVISIBLE,
            // which keeps its layout space.
            _isSelectedReadValue = _IsSelected_safeBoolean ? View.VISIBLE : View.INVISIBLE;
            // The divider is INVISIBLE on the last row and visible on the others. With a null item
            // both flags are false, giving a visible divider and a hidden check icon.
            _isLastItemIsGoneReadValue = _IsLastItem_safeBoolean ? View.INVISIBLE : View.VISIBLE;
        }
        if ((_flags & 0x9L) != 0) {
            divider.setVisibility(_isLastItemIsGoneReadValue);
            this.checkIcon.setVisibility(_isSelectedReadValue);
            b0_2.T(this.titleText, _Title);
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
            // Overwrites pending bits with 0x8, which lies in mask 0x9, so the next pass refreshes
            // the whole row.
            dirtyFlags = 0x8L;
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

    /** Inflates the layout this binding belongs to. */
    public static BottomSheetItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates bottom_sheet_list_item with no binding component and casts the result to this
        // class.
        return (BottomSheetItemBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.bottom_sheet_list_item, parent, attachToParent, null);
    }
}
