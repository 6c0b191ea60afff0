/*
 * Binds a ContentEntity to an event card, choosing the card background and the visibility of a
 * divider and a site label from the entity plus pinned and highlighted flags, and sends card
 * clicks to an IRecyclerViewClickListener. Each setter ORs its bit into mDirtyFlags (0x1 entity,
 * 0x2 pinned, 0x4 highlight, 0x8 listener) and requests a rebind, while invalidateAll sets 0x10.
 * executeBindings takes and clears the flags, then ORs in higher bits that record each
 * intermediate boolean, so later steps read entity fields only when an earlier result makes them
 * matter.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import kotlinx.coroutines.b0_2;

public final class EventCardBinding4 extends EventItemBinding implements OnClickListener$Listener {

    /**
     * Ten views found by id fill slots 4 to 13 of the fourteen-slot bindings array; slots 0 to 3
     * hold the root layout, bottomDivider and the two texts this class updates.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.frameimageTitleMain, 4);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.frameimagePlaceHolder, 5);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.imageviewPlaceHolder, 6);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.imageTitleMain, 7);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.dateLayout, 8);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.monthMonth, 9);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.monthDate, 10);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.rLayoutOthers, 11);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.textViewDate, 12);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.view, 13);
    }

    public long mDirtyFlags = -1L;
    /** Grey background for a pending must-read item when true; null counts as false. */
    public Boolean highlightNorneTo;
    public final View bottomDivider;
    public final a0_2 mCallback;

    public EventCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private EventCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView_Light_Event_Bottom) bindings[10]
                , (CustomTextView_Bold_Event) bindings[9]
                , (CustomTextView_Semibold) bindings[3]
                , (CustomTextView_Regular) bindings[12]
                , (CustomTextView_Semibold) bindings[2]
                , (View) bindings[13]);
        this.rootLayout.setTag(null);
        // bottomDivider is held by this class rather than passed to the super constructor; its
        // visibility follows the same rule as siteText.
        this.bottomDivider = (View) bindings[1];
        this.bottomDivider.setTag(null);
        this.titleText.setTag(null);
        this.siteText.setTag(null);

        root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
        mCallback = new a0_2(this, 1, 2);

        invalidateAll();
    }

    @Override
    public final void setContentEntity(ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void setHighlighted(Boolean highlighted) {
        this.highlightNorneTo = highlighted;
        synchronized (this) {
            // 0x4 is the highlight bit of the 0x15 masks in executeBindings.
            mDirtyFlags |= 0x4;
        }
        // Unlike the other setters, no property-change notification is sent here; only bit 0x4 is
        // marked before the rebind request.
        super.requestRebind();
    }

    @Override
    public final Boolean getHighlighted() {
        return highlightNorneTo;
    }

    @Override
    public final void setPinned(Boolean isPinned) {
        this.pinned = isPinned;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }

        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public final void setListener(IRecyclerViewClickListener itemListener) {
        this.listener = itemListener;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int id, int i, Object m) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {
        // Click handling reads the current fields; with no listener the click is ignored, and a
        // null entity is forwarded as it is.
        final ContentEntity contentEntity = this.contentEntity;
        final IRecyclerViewClickListener itemListener = this.listener;

        if ((itemListener != null)) {
            itemListener.onItemClick(contentEntity);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentEntity contentEntity = this.contentEntity;
        Boolean isPinned = this.pinned;
        Boolean highlight = this.highlightNorneTo;
        // read contentEntity.title
        String contentEntityTitle = (dirtyFlags & 0x11L) != 0L && contentEntity != null ? contentEntity.getTitle() : null;

        // Mask 0x13 is entity, pinned flag or full invalidation; 0x15 swaps pinned for the
        // highlight bit 0x4, which setHighlighted sets.
        long pinnedDirty = dirtyFlags & 0x13L;
        boolean pinned;
        if (pinnedDirty != 0L) {
            // safeUnbox turns a null pinned flag into false, so null behaves like not pinned and
            // records 0x200; the highlight step below does the same with 0x20.
            pinned = ViewDataBinding.safeUnbox(isPinned);
            if (pinnedDirty != 0L) {
                dirtyFlags |= pinned ? 0x400L : 0x200L;
            }
        } else {
            pinned = false;
        }

        long highlightDirty = dirtyFlags & 0x15L;
        boolean highlighted;
        if (highlightDirty != 0L) {
            highlighted = ViewDataBinding.safeUnbox(highlight);
            if (highlightDirty != 0L) {
                dirtyFlags |= highlighted ? 0x40L : 0x20L;
            }
        } else {
            highlighted = false;
        }

        boolean norneTo;
        // isNorneTo is read only when the pinned or highlighted branch was taken (bits 0x400 or
        // 0x40); otherwise it counts as false.
        if ((dirtyFlags & 0x440L) != 0L) {
            // read contentEntity.isNorneTo
            norneTo = ViewDataBinding.safeUnbox(contentEntity != null ? contentEntity.isNorneTo() : null);
        } else {
            norneTo = false;
        }

        long backgroundDirty = dirtyFlags & 0x15L;
        boolean highlightedNorneTo;
        if (backgroundDirty != 0L) {
            // Background chain: highlighted and isNorneTo must both hold, recorded as 0x1000;
            // otherwise 0x800 is set and the white background follows.
            highlightedNorneTo = highlighted ? norneTo : false;
            if (backgroundDirty != 0L) {
                dirtyFlags |= highlightedNorneTo ? 0x1000L : 0x800L;
            }
        } else {
            highlightedNorneTo = false;
        }

        long visibilityDirty = dirtyFlags & 0x13L;
        boolean pinnedNorneTo;
        if (visibilityDirty != 0L) {
            // The badge chain mirrors the background chain with pinned in place of highlighted,
            // recorded as 0x100 or 0x80.
            pinnedNorneTo = pinned ? norneTo : false;
            if (visibilityDirty != 0L) {
                dirtyFlags |= pinnedNorneTo ? 0x100L : 0x80L;
            }
        } else {
            pinnedNorneTo = false;
        }

        boolean norneToPending;
        // hasRead is read only when one of the two chains holds. Only an explicit FALSE counts as
        // pending; a null hasRead or a null entity yields false.
        if ((dirtyFlags & 0x1100L) != 0L) {
            norneToPending = contentEntity != null && Boolean.FALSE.equals(contentEntity.getHasRead());
        } else {
            norneToPending = false;
        }

        long badgeDirty = dirtyFlags & 0x13L;
        int badgeVisibility;
        if (badgeDirty != 0L) {
            // Worked case: pinned true, isNorneTo true and hasRead FALSE give bits 0x400, 0x100
            // and 0x10000 and visibility 0 (VISIBLE); with hasRead TRUE or null the result is 8
            // (GONE).
            boolean showBadge = ViewDataBinding.safeUnbox(pinnedNorneTo ? norneToPending : false);
            if (badgeDirty != 0L) {
                dirtyFlags |= showBadge ? 0x10000L : 0x8000L;
            }
            badgeVisibility = showBadge ? 0 : 8;
        } else {
            // This zero is never applied, because the visibilities are set only when a 0x13 bit is
            // present, and then this branch was not taken.
            badgeVisibility = 0;
        }

        long colorDirty = dirtyFlags & 0x15L;
        int backgroundColor = 0;
        if (colorDirty != 0L) {
            // Same pattern for the highlight chain: highlighted, isNorneTo and hasRead FALSE pick
            // systemgrey6, and any other case picks white.
            boolean greyBackground = ViewDataBinding.safeUnbox(highlightedNorneTo ? norneToPending : false);
            if (colorDirty != 0L) {
                dirtyFlags |= greyBackground ? 0x4000L : 0x2000L;
            }
            ConstraintLayout rootLayout;
            int colorRes;
            if (greyBackground) {
                rootLayout = this.rootLayout;
                colorRes = R.color.systemgrey6;
            } else {
                rootLayout = this.rootLayout;
                colorRes = R.color.white;
            }
            // The chosen color resource and rootLayout go to p_2.e, whose int result becomes the
            // ColorDrawable background below.
            backgroundColor = androidx.databinding.p_2.e(colorRes, rootLayout);
        }

        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // A new ColorDrawable is built on every pass where the entity, highlight or
            // invalidation bit is set, even when the color has not changed.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only full invalidation (0x10) installs mCallback; setListener's bit 0x8 appears in
            // no mask, and clicks read the listener field when they happen.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Divider and site label share one visibility, so a pending pinned item shows both and
            // every other case hides both.
            this.bottomDivider.setVisibility(badgeVisibility);
            this.siteText.setVisibility(badgeVisibility);
        }
        // The title updates only on an entity change or a full invalidation; a null entity passes
        // null.
        if ((dirtyFlags & 0x11L) != 0) {
            b0_2.T(this.titleText, contentEntityTitle);
        }
    }

}
