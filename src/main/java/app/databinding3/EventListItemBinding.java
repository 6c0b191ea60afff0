/*
 * Binds a list header row: b() shows the item position in parentheses on nameView, hides titleView
 * unless the position exceeds the item count, and puts the label on dateView. titleView and
 * captionView both forward clicks to the listener with the current HomeSection, and they get their
 * listeners and brand colours only on a full rebind. Setter bits are 1 itemModel, 2 clickListener,
 * 4 itemCount, 8 itemPosition and 16 label. j() sets 32, which every mask in b() includes.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;

import app.common.CommonUtils;
import kotlinx.coroutines.b0_2;
import app.home.model2.HomeSection;
import app.core.session.BrandUtils;

public final class EventListItemBinding extends ItemListBinding implements OnClickListener.Listener {
    /**
     * Maps ids to slots 5 to 11; 12 is one past the highest slot, and the constructor also reads
     * slots 0 to 4, which have no id entry here.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;
    public final a0_2 firstClickCallback;
    public final a0_2 secondClickCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.view, 5);
        sparseIntArray.put(R.id.topBorder, 6);
        sparseIntArray.put(R.id.titleLayout, 7);
        sparseIntArray.put(R.id.view2, 8);
        sparseIntArray.put(R.id.list, 9);
        sparseIntArray.put(R.id.view1, 10);
        sparseIntArray.put(R.id.bottomBorder, 11);
    }

    public EventListItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 12, null, viewIds));
    }

    private EventListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[9], (CustomTextView_Semibold) bindings[2],
                (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[4],
                (CustomTextView_Semibold) bindings[1], (View) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        this.captionView.setTag(null);
        this.dateView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on.
        this.firstClickCallback = new a0_2(this, 1, 5);
        this.secondClickCallback = new a0_2(this, 2, 5);
        j();
    }

    @Override // com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both source ids take the same action and any other id is ignored; itemModel and
        // clickListener are read at click time, which is why bits 1 and 2 appear in no mask of
        // b().
        if (sourceId == 1) {
            HomeSection homeSection = this.itemModel;
            IRecyclerViewClickListener iRecyclerViewClickListener = this.clickListener;
            if (iRecyclerViewClickListener != null) {
                iRecyclerViewClickListener.onItemClick(homeSection);
            }
            return;
        }
        if (sourceId != 2) {
            return;
        }
        HomeSection homeSection2 = this.itemModel;
        IRecyclerViewClickListener iRecyclerViewClickListener2 = this.clickListener;
        if (iRecyclerViewClickListener2 != null) {
            iRecyclerViewClickListener2.onItemClick(homeSection2);
        }
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer itemCount = this.itemCount;
        Integer itemPosition = this.itemPosition;
        String label = this.label;
        // Mask 44 is itemCount (4), itemPosition (8) or full rebind (32).
        long countDirty = dirty & 44;
        int visibility = 0;
        String positionText = null;
        if (countDirty != 0) {
            int count = p_2.p(itemCount);
            // Example: position 5 and count 3 make shown true and titleView VISIBLE; position 3
            // and count 3 give GONE (8), since the test is strictly greater.
            boolean shown = p_2.q(p_2.p(itemPosition) > count);
            if (countDirty != 0) {
                dirty |= shown ? 128L : 64L;
            }
            if (!shown) {
                visibility = 8;
            }
            if ((dirty & 40) != 0) {
                // Built from "(" plus the position and ")" through CommonUtils.joinTwo; a null
                // itemPosition enters the concatenation as the text null. A count change alone
                // skips this, since mask 40 leaves out bit 4.
                positionText = CommonUtils.joinTwo("(" + itemPosition, ")");
            }
        }
        long labelDirty = 48 & dirty;
        if ((dirty & 40) != 0) {
            b0_2.T(this.nameView, positionText);
        }
        // Listeners and BrandUtils colours are set only when bit 32 is dirty, and only j() sets
        // that bit.
        if ((32 & dirty) != 0) {
            this.titleView.setOnClickListener(this.firstClickCallback);
            this.titleView.setTextColor(BrandUtils.getBrandColor());
            this.captionView.setTextColor(BrandUtils.getBrandColor());
            this.captionView.setOnClickListener(this.secondClickCallback);
        }
        if ((dirty & 44) != 0) {
            this.titleView.setVisibility(visibility);
        }
        if (labelDirty != 0) {
            b0_2.T(this.dateView, label);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns 32, replacing any pending bits; since 32 is in every mask, the next b() refreshes
     * every view.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        o();
    }

    /**
     * There are no s calls here, so nothing reports field changes and this always returns false.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // app.databinding3.ItemListBinding
    public final void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener) {
        this.clickListener = iRecyclerViewClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(24);
        o();
    }

    /**
     * Bit 8 feeds both the visibility test (mask 44) and the position text (mask 40).
     */
    @Override // app.databinding3.ItemListBinding
    public final void setItemPosition(Integer itemPosition) {
        this.itemPosition = itemPosition;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        a(35);
        o();
    }

    @Override // app.databinding3.ItemListBinding
    public final void setItemModel(HomeSection homeSection) {
        this.itemModel = homeSection;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(111);
        o();
    }

    /**
     * Bit 4 re-runs only the visibility test, and nameView keeps its text.
     */
    @Override // app.databinding3.ItemListBinding
    public final void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        a(120);
        o();
    }

    @Override // app.databinding3.ItemListBinding
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        a(184);
        o();
    }
}
