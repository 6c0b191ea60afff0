/*
 * Binds one row to a ContentEntity plus selected and favorite flags: each setter stores its value,
 * sets a dirty bit and calls o, and b() later consumes every pending bit in one pass. b() writes
 * the entity title into dateText, shows or hides separatorView and locationText, and picks the row
 * background. Visibility and background each need their flag, the entity's isNorneTo and its
 * getHasRead value to all be true. _internalCallbackOnClick hands the current entity to the click
 * listener. The views come from the array returned by p_2.l in the public constructor and stay
 * fixed afterwards.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import kotlinx.coroutines.b0_2;

public final class ContentEntityBinding extends EventItemBindingBase implements OnClickListener$Listener {

    /**
     * Maps six layout view ids to slots 4 to 9 of the bindings array; slots 0 to 3, which the
     * constructor also reads, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: content entity, 0x2: selected, 0x4: favorite, 0x8: click listener, 0x10: full rebind
    public long dirtyFlags = -1L;
    /**
     * Slot 1 of the bindings array; its visibility always follows the same value as locationText.
     */
    public final View separatorView;
    /**
     * Built once in the constructor; it is installed on rowLayout only when b() sees the
     * full-rebind bit 0x10, since this final callback never changes.
     */
    public final a0_2 clickCallback;

    static {
        sViewsWithIds.put(R.id.frameimageTitleMain, 4);
        sViewsWithIds.put(R.id.dateLayout, 5);
        sViewsWithIds.put(R.id.monthMonth, 6);
        sViewsWithIds.put(R.id.monthDate, 7);
        sViewsWithIds.put(R.id.contentDetailsLayout, 8);
        sViewsWithIds.put(R.id.textViewDate, 9);
    }

    /**
     * Passes 10 to p_2.l, one more than the highest slot 9 read by the private constructor, and
     * forwards the returned array there.
     */
    public ContentEntityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ContentEntityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base in its parameter order, not index order: 0, 7, 6, 3, 9 and 2; slot
        // 1 is kept here as separatorView.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (CustomTextView_Light_Event_Bottom) bindings[7], (CustomTextView_Bold_Event) bindings[6], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[9], (CustomTextView_Semibold) bindings[2]);
        super.rowLayout.setTag(null);
        this.separatorView = (View) bindings[1];
        this.separatorView.setTag(null);
        super.dateText.setTag(null);
        super.locationText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where
        // View.getTag(R.id.dataBinding) on that root returns it.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new a0_2(this, 1, 2);
        // Replaces the initial -1 with just 0x10; every mask b() tests before writing a view
        // (0x10, 0x11, 0x13, 0x15) contains 0x10, so the first pass refreshes every bound view.
        j();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final ContentEntity contentEntity = super.contentEntity;
        final IRecyclerViewClickListener iRecyclerViewClickListener = super.clickListener;
        if ((iRecyclerViewClickListener != null)) {
            iRecyclerViewClickListener.onItemClick(contentEntity);
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Pending bits are taken and cleared in one locked step, so a setter running during the
        // rest of b() leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ContentEntity contentEntity = super.contentEntity;
        final Boolean mIsSelected = super.isSelected;
        final Boolean mIsFavorite = super.isFavorite;
        // The title is read only under mask 0x11 (entity or full rebind); a null entity gives a
        // null title.
        final String title = (dirtyFlags & 0x11L) != 0x0L && contentEntity != null ? contentEntity.getTitle() : null;
        int background = 0;
        boolean selected;
        // Mask 0x13 is entity, selected or full rebind. Bits above 0x10 are added only to this
        // local copy to record which way each value fell, and later masks such as 0x440 and 0x1100
        // test them.
        if ((0x13L & dirtyFlags) != 0x0L) {
            selected = p_2.q(mIsSelected);
            if ((dirtyFlags & 0x13L) != 0x0L) {
                dirtyFlags |= selected ? 0x400L : 0x200L;
            }
        } else {
            selected = false;
        }
        boolean favorite;
        // Example: setIsFavorite(true) alone leaves 0x4, so 0x15 matches, favorite is true and
        // 0x40 is added, which then lets norneTo be read.
        if ((dirtyFlags & 0x15L) != 0x0L) {
            favorite = p_2.q(mIsFavorite);
            if ((dirtyFlags & 0x15L) != 0x0L) {
                dirtyFlags |= favorite ? 0x40L : 0x20L;
            }
        } else {
            favorite = false;
        }
        boolean norneTo;
        // norneTo is needed only if selected (0x400) or favorite (0x40) was marked true just
        // above; otherwise it stays false.
        if ((dirtyFlags & 0x440L) != 0x0L) {
            norneTo = p_2.q(contentEntity != null ? contentEntity.isNorneTo() : null);
        } else {
            norneTo = false;
        }
        // Each combined flag is true only when both of its parts are; 0x1000 here and 0x100 below
        // mark the true cases so that hasRead gets read.
        boolean favoriteNorneTo;
        if ((dirtyFlags & 0x15L) != 0x0L) {
            favoriteNorneTo = favorite ? norneTo : false;
            if ((dirtyFlags & 0x15L) != 0x0L) {
                dirtyFlags |= favoriteNorneTo ? 0x1000L : 0x800L;
            }
        } else {
            favoriteNorneTo = false;
        }
        boolean selectedNorneTo;
        if ((dirtyFlags & 0x13L) != 0x0L) {
            selectedNorneTo = selected ? norneTo : false;
            if ((dirtyFlags & 0x13L) != 0x0L) {
                dirtyFlags |= selectedNorneTo ? 0x100L : 0x80L;
            }
        } else {
            selectedNorneTo = false;
        }
        boolean hasRead;
        // hasRead is needed only if selectedNorneTo (0x100) or favoriteNorneTo (0x1000) was
        // marked true.
        if ((dirtyFlags & 0x1100L) != 0x0L) {
            hasRead = p_2.q(contentEntity != null ? contentEntity.getHasRead() : null);
        } else {
            hasRead = false;
        }
        int visibility;
        if ((dirtyFlags & 0x13L) != 0x0L) {
            // Example: selected, norneTo and hasRead all true give showDetails true and visibility
            // 0 (View.VISIBLE); any one of them false gives 8 (View.GONE).
            final boolean showDetails = p_2.q(selectedNorneTo ? hasRead : false);
            if ((dirtyFlags & 0x13L) != 0x0L) {
                dirtyFlags |= showDetails ? 0x10000L : 0x8000L;
            }
            visibility = showDetails ? 0 : 8;
        } else {
            // This default is never applied, because the setVisibility calls below test the same
            // 0x13 mask.
            visibility = 0;
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            // Favorite, norneTo and hasRead all true select R.color.systemgrey6, otherwise
            // R.color.white; the int p_2.e returns for it becomes the ColorDrawable's color below.
            final boolean highlighted = p_2.q(favoriteNorneTo ? hasRead : false);
            if ((dirtyFlags & 0x15L) != 0x0L) {
                dirtyFlags |= highlighted ? 0x4000L : 0x2000L;
            }
            final int colorRes = highlighted ? R.color.systemgrey6 : R.color.white;
            background = p_2.e(colorRes, super.rowLayout);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            super.rowLayout.setBackground(new ColorDrawable(background));
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            super.rowLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            this.separatorView.setVisibility(visibility);
            super.locationText.setVisibility(visibility);
        }
        // Only entity or full-rebind changes reach dateText; selection and favorite changes leave
        // it as it is.
        if ((dirtyFlags & 0x11L) != 0x0L) {
            b0_2.T(super.dateText, title);
        }
    }

    @Override
    public final boolean h() {
        // Derived bits above 0x10 live only in b()'s local copy, so this sees only bits set by the
        // setters and j().
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Overwrites instead of ORing, dropping other pending bits; none are needed, because
            // 0x10 alone makes b() redo every view.
            this.dirtyFlags = 16L;
        }
        this.o();
    }

    @Override
    public final void setClickListener(final IRecyclerViewClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            // No mask in b() contains 0x8, since the listener is read at click time; the bit still
            // keeps h() true until the next pass.
            this.dirtyFlags |= 0x8L;
        }
        this.a(23);
        this.o();
    }

    @Override
    public final void setContentEntity(final ContentEntity mContentEntity) {
        super.contentEntity = mContentEntity;
        synchronized (this) {
            // Bit 0x1 is in masks 0x11, 0x13 and 0x15, so a new entity refreshes the title, both
            // visibilities and the background.
            this.dirtyFlags |= 0x1L;
        }
        this.a(111);
        this.o();
    }

    @Override
    public final void setIsFavorite(final Boolean isFavorite) {
        super.isFavorite = isFavorite;
        synchronized (this) {
            // Bit 0x4 feeds only mask 0x15, which covers the row background alone.
            this.dirtyFlags |= 0x4L;
        }
        // The row's background depends on the favourite flag; it is also kept for the screens that read it.
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        this.o();
    }

    @Override
    public final void setIsSelected(final Boolean mIsSelected) {
        super.isSelected = mIsSelected;
        synchronized (this) {
            // Bit 0x2 feeds only mask 0x13, so a selection change touches only the visibility of
            // separatorView and locationText.
            this.dirtyFlags |= 0x2L;
        }
        this.a(158);
        this.o();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        // Returns false for every input; nothing here reacts to field changes through this method.
        return false;
    }
}
