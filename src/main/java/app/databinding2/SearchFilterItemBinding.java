package app.databinding2;

import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import app.events3.TopData;

/**
 * Binding for one search filter row. Bits 0 to 3 are inputs; bits 4 to 9 only record which branch
 * a null or boolean check took.
 */
public final class SearchFilterItemBinding extends ClickableItemBinding implements OnClickListener$Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 3);
    }
    public final com.google.android.material.datepicker.a0_2 mCallback;

    public SearchFilterItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SearchFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , bindingComponent
            );
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One click callback is created per binding and attached to the row once, on the
        // full-rebind pass.
        mCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        j();
    }
    @Override
    public final void j() {
        synchronized(this) {
                // 0x8 is the rebind bit. It falls inside both the 0x9 and 0xc masks, so the item
                // data and checked state are all reapplied.
                mDirtyFlags = 0x8L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // The click listener is read only when a click happens, so this bit gates no view
            // update in b().
            mDirtyFlags |= 0x2L;
        }
        a(24);
        o();
    }
    @Override
    public final void setItemData(TopData ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(111);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopData ItemData = itemData;
        java.lang.Boolean Checked = checked;
        java.lang.String ItemDataTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        java.lang.String ItemDataType = null;
        boolean ItemDataTitleJavaLangStringNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxChecked10Int8 = 0;
        boolean ItemDataType1Null = false;
        java.lang.String ItemDataTitle2 = null;

        // 0x9 means the item data changed or a full rebind was requested. If the item is null,
        // both strings stay null and then become "" below.
        if ((dirtyFlags & 0x9L) != 0) {
            if (ItemData != null) {
                // read ItemData.title
                ItemDataTitle = ItemData.getTitle();
                // read ItemData.type
                ItemDataType = ItemData.getType();
            }
            // read ItemData.title == null
            ItemDataTitleJavaLangStringNull = (ItemDataTitle) == (null);
            // read ItemData.type == null
            ItemDataType1Null = (ItemDataType) == (null);

            if ((dirtyFlags & 0x9L) != 0) {
                if(ItemDataTitleJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(ItemDataType1Null) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Checked is null-safe unboxed, so a null Checked counts as false and the text is hidden
        // (GONE).
        if ((dirtyFlags & 0xcL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxChecked = androidx.databinding.p_2.q(Checked);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read Checked ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxChecked10Int8 = ((androidxDatabindingViewDataBindingSafeUnboxChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read ItemData.title == null ? "" : ItemData.title
            ItemDataTitle2 = ((ItemDataTitleJavaLangStringNull) ? ("") : (ItemDataTitle));
            // read ItemData.type == null ? "" : ItemData.type
            ItemDataType = ((ItemDataType1Null) ? ("") : (ItemDataType));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The type is shown on the primary text and the title on the secondary text, the
            // reverse of what the field order suggests.
            kotlinx.coroutines.b0_2.T(this.primaryText, ItemDataType);
            kotlinx.coroutines.b0_2.T(this.secondaryText, ItemDataTitle2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.primaryText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxChecked10Int8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TopData ItemData = itemData;
        IRecyclerViewClickListener listener = clickListener;
        // Clicks that arrive with no listener set are dropped. The item passed on may be null.
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(ItemData);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemData
        flag 1 (0x2L): ClickListener
        flag 2 (0x4L): Checked
        flag 3 (0x8L): null
        flag 4 (0x10L): ItemData.title
        flag 5 (0x20L): ItemData.title
        flag 6 (0x40L): Checked ? View.VISIBLE : View.GONE
        flag 7 (0x80L): Checked ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ItemData.type
        flag 9 (0x200L): ItemData.type
    flag mapping end*/
}
