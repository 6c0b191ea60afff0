/*
 * Binds one sortable list row: position, count, selection flag and title held by the base binding
 * are pushed into its views, and two clickable texts forward the row's sort-order model to a click
 * listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits under the instance lock and updates only
 * the views whose bit group changed. Bit 64, set by invalidateAll, is part of every group, so a
 * full invalidation refreshes every view; it is also the only path that attaches the click
 * callbacks and brand colors.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.core.state.AppPreferences;
import app.home.model.HomeSectionModel;
import androidx.databinding.BindingUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public final class ExpertiseItemBinding3 extends SortableListBinding implements OnClickListener$Listener {
    /**
     * Gives the views that carry no binding expression their slots 9–16 in the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits: 1 sort order, 2 click listener, 4 position, 8 count, 16 selected, 32
     * title, 64 everything. The initial -1 is replaced with 64 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built with ids 1 and 2, the same values _internalCallbackOnClick switches on; attached to
     * detailText and buttonCenter only during a full rebind.
     */
    public final com.google.android.material.datepicker.a0_2 mCallback1;
    public final com.google.android.material.datepicker.a0_2 mCallback2;

    /**
     * No observable fields are registered by this binding, so a reported field change never marks
     * it dirty.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object localFieldObject) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.topBorder, 10);
        sViewsWithIds.put(R.id.titleLayout, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.horizontalScrollViewLayout, 13);
        sViewsWithIds.put(R.id.list, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.bottomBorder, 16);
    }

    public ExpertiseItemBinding3(DataBindingComponent component, View root2) {
        this(component, root2, ViewDataBinding.mapBindings(component, root2, 17, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base binding.
    private ExpertiseItemBinding3(DataBindingComponent component, View root2, Object[] bindings) {
        // Slots 1–8, 14 and 15 become base-binding fields, while slots 9–13 and 16 are only read
        // into locals because nothing is bound to them.
        super(component, root2, (RecyclerView) bindings[14], (LinearLayout) bindings[4], (LinearLayout) bindings[6],
                (CustomTextView_Semibold) bindings[2], (CustomTextView_Regular) bindings[3],
                (CustomTextView_Regular) bindings[8], (CustomTextView_Semibold) bindings[5],
                (CustomTextView_Semibold) bindings[7], (CustomTextView_Semibold) bindings[1], (View) bindings[15]);
        View bottomBorder = (View) bindings[16];
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) bindings[13];
        RelativeLayout titleLayout = (RelativeLayout) bindings[11];
        View topBorder = (View) bindings[10];
        View view = (View) bindings[9];
        View view2 = (View) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.buttonCenter.setTag(null);
        this.buttonLeft.setTag(null);
        this.buttonRight.setTag(null);
        this.nameText.setTag(null);
        // The root keeps this binding under R.id.dataBinding so it can be fetched back from the
        // view.
        root2.setTag(R.id.dataBinding, this);
        this.mCallback1 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        this.mCallback2 = new com.google.android.material.datepicker.a0_2(this, 2, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 64 is included in every mask tested in
            // executeBindings and makes earlier bits redundant.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            // Clearing inside the lock means a setter running during this pass sets fresh bits for
            // the next pass instead of losing them.
            this.mDirtyFlags = 0L;
        }
        Integer position = this.mPosition;
        Integer itemCount = this.mCount;
        Boolean selected = this.mSelected;
        String title = this.mTitle;
        // 0x4c covers position (4), count (8) and full refresh (64). detailText is visible only
        // when count exceeds position, with null unboxed as 0: count 5 and position 2 give 0
        // (VISIBLE), while count 2 and position 2 give 8 (GONE).
        long countFlags = 0x4cL & flags;
        String count1 = null;
        int visibility;
        if (countFlags != 0L) {
            int positionValue = ViewDataBinding.safeUnbox(position);
            boolean hasMore = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(itemCount) > positionValue);
            if (countFlags != 0L) {
                flags |= hasMore ? 4096L : 2048L;
            }
            visibility = hasMore ? 0 : 8;
            // The label depends only on count or full refresh. With count 3, the parts "(3" and
            // ")" go to CommonUtils.concatTwo; a null count yields "(null".
            if ((flags & 0x48L) != 0L) {
                count1 = CommonUtils.concatTwo("(" + itemCount, ")");
            }
        } else {
            visibility = 0;
        }
        // 0x50 covers selected (16) and full refresh. When the flag is true, the left panel gets
        // true and the left button gets the p_2.e value for stickwhite; otherwise it gets false
        // and black. The right pair always gets the opposite, and a null flag unboxes to false.
        long selectedFlags = flags & 0x50L;
        boolean isSelected;
        int leftBgColor;
        int rightBgColor;
        boolean notSelected;
        if (selectedFlags != 0L) {
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
                flags |= isSelected ? 1024L : 512L;
            }
            CustomTextView_Semibold leftText = this.buttonLeft;
            leftBgColor = isSelected ? androidx.databinding.p_2.e(R.color.stickwhite, leftText)
                    : androidx.databinding.p_2.e(R.color.black, leftText);
            notSelected = ViewDataBinding.safeUnbox(!isSelected);
            if ((flags & 0x50L) != 0L) {
                flags |= notSelected ? 256L : 128L;
            }
            rightBgColor = notSelected ? androidx.databinding.p_2.e(R.color.stickwhite, this.buttonRight)
                    : androidx.databinding.p_2.e(R.color.black, this.buttonRight);
        } else {
            // These are defaults only, because the view updates that read them are guarded by the
            // same 0x50 test.
            notSelected = false;
            isSelected = false;
            leftBgColor = 0;
            rightBgColor = 0;
        }
        long titleFlags = flags & 0x60L;
        if ((0x50L & flags) != 0L) {
            BindingUtils.setTabBackground(this.leftPanel, isSelected);
            BindingUtils.setTabBackground(this.rightPanel, notSelected);
            this.buttonLeft.setTextColor(leftBgColor);
            this.buttonRight.setTextColor(rightBgColor);
        }
        if ((flags & 0x48L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.valueText, count1);
        }
        // None of the setters change listeners or brand color, so they are set only on full
        // refresh. Color.parseColor throws IllegalArgumentException if the stored brand string
        // cannot be parsed.
        if ((0x40L & flags) != 0L) {
            this.detailText.setOnClickListener(this.mCallback1);
            this.detailText.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
            this.buttonCenter.setOnClickListener(this.mCallback2);
            this.buttonCenter.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
        }
        if ((flags & 0x4cL) != 0L) {
            this.detailText.setVisibility(visibility);
        }
        if (titleFlags != 0L) {
            kotlinx.coroutines.b0_2.T(this.nameText, title);
        }
    }

    /**
     * The ids match the values mCallback1 and mCallback2 were built with. Both pass the current
     * mSortOrder, which may be null, to the listener, and a click does nothing when no listener is
     * set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            HomeSectionModel homeSectionModel = this.mSortOrder;
            IRecyclerViewClickListener clickListener = this.mClickListener;
            boolean hasClickListener = clickListener != null;
            if (hasClickListener) {
                clickListener.onItemClick(homeSectionModel);
            }
        } else if (sourceId == 2) {
            HomeSectionModel homeSectionModel = this.mSortOrder;
            IRecyclerViewClickListener clickListener = this.mClickListener;
            if (clickListener != null) {
                clickListener.onItemClick(homeSectionModel);
            }
        }
    }

    /**
     * Bits 1 (sort order) and 2 (listener) appear in no mask of executeBindings, because both
     * values are read only when a click arrives.
     */
    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }

    @Override
    public final void setSortOrder(HomeSectionModel sortOrder) {
        this.mSortOrder = sortOrder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(120);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }
}
