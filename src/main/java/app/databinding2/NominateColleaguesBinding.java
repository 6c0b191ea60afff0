package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Nominate colleagues card; visibility of the container and title depends on how many are
 * selected.
 */
public final class NominateColleaguesBinding extends CardListBinding  {

    public static final SparseIntArray viewIdToKey = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIdToKey.put(R.id.clBorderAbove, 2);
        viewIdToKey.put(R.id.aboveBorder1, 3);
        viewIdToKey.put(R.id.aboveBorder2, 4);
        viewIdToKey.put(R.id.aboveBorder3, 5);
        viewIdToKey.put(R.id.parentLayoutNominateColleague, 6);
        viewIdToKey.put(R.id.txtTitle, 7);
        viewIdToKey.put(R.id.separatorTitle, 8);
        viewIdToKey.put(R.id.nominateColleaguesRecyclerView, 9);
        viewIdToKey.put(R.id.borderEnd, 10);
    }

    public NominateColleaguesBinding(DataBindingComponent bindingComponent, View firstViewTag) {
        this(bindingComponent, firstViewTag, mapBindings(bindingComponent, firstViewTag, 11, null, viewIdToKey));
    }

    private NominateColleaguesBinding(DataBindingComponent bindingComponent, View firstViewTag, Object[] bindings) {
        super(
            firstViewTag,
            ((ConstraintLayout) bindings[2]),
            ((ConstraintLayout) bindings[0]),
            ((RecyclerView) bindings[9]),
            ((CustomTextView_Regular) bindings[1]),
            ((CustomTextView_Semibold) bindings[7]),
            bindingComponent);
        this.container.setTag(null);
        this.titleText.setTag(null);
        firstViewTag.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer count = this.count;
        Integer selection = this.selection;
        int containerVisibility = 0;
        int titleVisibility = 0;
        // The count is used directly as a color int; a null count gives 0, which is transparent.
        int textColor = (dirtyFlags & 0x9L) != 0L ? ViewDataBinding.safeUnbox(count) : 0;

        // 0xe covers selection (0x2), an unused bit (0x4) and full invalidation (0x8); 0x9 is
        // count or full invalidation.
        if ((dirtyFlags & 0xeL) != 0L) {
            int selectionValue = ViewDataBinding.safeUnbox(selection);
            // Always a null Boolean, so this is false and the limit used below is 3.
            boolean useHigherLimit = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= useHigherLimit ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                // A null selection unboxes to 0, hiding the container.
                boolean hasSelection = ViewDataBinding.safeUnbox(selectionValue > 0);
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= hasSelection ? 0x20L : 0x10L;
                }
                containerVisibility = hasSelection ? View.VISIBLE : View.GONE;
            }
            // The title is shown only when the selection exceeds the limit (4 or 3).
            boolean aboveLimit = ViewDataBinding.safeUnbox(selectionValue > (useHigherLimit ? 4 : 3));
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= aboveLimit ? 0x80L : 0x40L;
            }
            titleVisibility = aboveLimit ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            this.titleText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 8 (0x8) is the full invalidation bit present in every mask.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setSelection(Integer Selection) {
        this.selection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
