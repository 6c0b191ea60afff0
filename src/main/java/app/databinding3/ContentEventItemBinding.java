/*
 * Binds one event content row: b() turns a ContentEntity and two Boolean variables into the root's
 * background colour, the visibility of two indicator views and the date view's text, and
 * _internalCallbackOnClick passes the current content to the IRecyclerViewClickListener. Each
 * setter stores its variable, ORs one bit into dirtyFlags and calls o(). b() takes and clears the
 * flags under the lock, then updates only the views whose mask matches. Bits 1, 2, 4 and 8 belong
 * to content, bookmarked, highlighted and clickListener, and bit 16 comes from j() and forces
 * every part. Higher bits are set inside b() to record which branch a derived Boolean took.
 */
package app.databinding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;

import kotlinx.coroutines.b0_2;

public final class ContentEventItemBinding extends ContentItemBinding8 implements OnClickListener.Listener {
    /**
     * Maps layout ids to binding slots 4 through 9; slots 0 to 3 are read by the constructor
     * without an id entry here, and the 10 passed to p_2.l is one more than the highest slot.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set; the constructor's j() call overwrites it with just bit 16.
     */
    public long dirtyFlags = -1;
    public final a0_2 clickCallback;
    public final View mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.frameimageTitleMain, 4);
        sparseIntArray.put(R.id.dateLayout, 5);
        sparseIntArray.put(R.id.monthMonth, 6);
        sparseIntArray.put(R.id.monthDate, 7);
        sparseIntArray.put(R.id.contentDetailsLayout, 8);
        sparseIntArray.put(R.id.textViewDate, 9);
    }

    public ContentEventItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 10, null, viewIds));
    }

    private ContentEventItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RelativeLayout) bindings[0], (CustomTextView_Light_Event_Bottom) bindings[7], (CustomTextView_Bold_Event) bindings[6], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[9], (CustomTextView_Semibold) bindings[2]);
        this.root.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.dateView.setTag(null);
        this.actionView.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new a0_2(this, 1, 5);
        j();
    }

    /**
     * Ignores sourceId, and reads content and clickListener as they are at click time, so neither
     * needs a rebind to take effect; nothing happens while the listener is null.
     */
    @Override // com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ContentEntity contentEntity = this.content;
        IRecyclerViewClickListener iRecyclerViewClickListener = this.clickListener;
        if (iRecyclerViewClickListener != null) {
            iRecyclerViewClickListener.onItemClick(contentEntity);
        }
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentEntity contentEntity = this.content;
        Boolean bookmarked = this.bookmarked;
        Boolean highlighted = this.highlighted;
        // Mask 17 is content (1) or full rebind (16); a null content gives a null title for the
        // date view.
        String title = (dirty & 17) != 0 && contentEntity != null ? contentEntity.getTitle() : null;
        long bookmarkDirty = dirty & 19;
        int backgroundColor = 0;
        boolean isBookmarked;
        if (bookmarkDirty != 0) {
            isBookmarked = p_2.q(bookmarked);
            if (bookmarkDirty != 0) {
                // Records the bookmarked branch, 1024 for true and 512 for false; mask 1088 below
                // (1024 | 64) reads isNorneTo only when bookmarked or highlighted is true.
                dirty |= isBookmarked ? 1024L : 512L;
            }
        } else {
            isBookmarked = false;
        }
        long highlightDirty = dirty & 21;
        boolean isHighlighted;
        if (highlightDirty != 0) {
            isHighlighted = p_2.q(highlighted);
            if (highlightDirty != 0) {
                dirty |= isHighlighted ? 64L : 32L;
            }
        } else {
            isHighlighted = false;
        }
        boolean norneTo;
        if ((dirty & 1088) != 0) {
            norneTo = p_2.q(contentEntity != null ? contentEntity.isNorneTo() : null);
        } else {
            norneTo = false;
        }
        // highlightedNorneTo is highlighted and isNorneTo; its 4096 bit joins bit 256 in mask
        // 4352, so getHasRead is read only when one of the two combined flags is true.
        long highlightNorneToDirty = dirty & 21;
        boolean highlightedNorneTo;
        if (highlightNorneToDirty != 0) {
            highlightedNorneTo = isHighlighted ? norneTo : false;
            if (highlightNorneToDirty != 0) {
                dirty |= highlightedNorneTo ? 4096L : 2048L;
            }
        } else {
            highlightedNorneTo = false;
        }
        long bookmarkNorneToDirty = dirty & 19;
        if (bookmarkNorneToDirty != 0) {
            // From here on norneTo means bookmarked and must-read.
            if (!isBookmarked) {
                norneTo = false;
            }
            if (bookmarkNorneToDirty != 0) {
                dirty |= norneTo ? 256L : 128L;
            }
        } else {
            norneTo = false;
        }
        // Example: bookmarked true, isNorneTo true and getHasRead false give bit 256 and
        // hasReadFlag 0, so the indicators below end up GONE (8).
        int hasReadFlag;
        if ((dirty & 4352) != 0) {
            hasReadFlag = p_2.q(contentEntity != null ? contentEntity.getHasRead() : null) ? 1 : 0;
        } else {
            hasReadFlag = 0;
        }
        long visibilityDirty = dirty & 19;
        int indicatorVisibility;
        if (visibilityDirty != 0) {
            // The indicators are VISIBLE (0) only when bookmarked, isNorneTo and getHasRead are
            // all true, otherwise GONE (8).
            boolean showIndicator = p_2.q(norneTo ? hasReadFlag != 0 : false);
            if (visibilityDirty != 0) {
                dirty |= showIndicator ? 65536L : 32768L;
            }
            indicatorVisibility = showIndicator ? 0 : 8;
        } else {
            indicatorVisibility = 0;
        }
        long backgroundDirty = dirty & 21;
        if (backgroundDirty != 0) {
            // backgroundColor first holds the 0/1 read flag, so the grey branch needs highlighted,
            // isNorneTo and getHasRead all true; it is then replaced by what p_2.e gives for
            // systemgrey6 or white on the root.
            if (highlightedNorneTo) {
                backgroundColor = hasReadFlag;
            }
            boolean greyBackground = p_2.q(backgroundColor != 0);
            if (backgroundDirty != 0) {
                dirty |= greyBackground ? 16384L : 8192L;
            }
            RelativeLayout target;
            int colorRes;
            if (greyBackground) {
                target = this.root;
                colorRes = R.color.systemgrey6;
            } else {
                target = this.root;
                colorRes = R.color.white;
            }
            backgroundColor = p_2.e(colorRes, target);
        }
        // Only content, highlighted or a full rebind repaint the root; a bookmarked change alone
        // leaves the colour as it is.
        if ((dirty & 21) != 0) {
            this.root.setBackground(new ColorDrawable(backgroundColor));
        }
        // Bit 16 is set only by j(), so the click callback is attached on full rebinds, not on
        // each content change.
        if ((dirty & 16) != 0) {
            this.root.setOnClickListener(this.clickCallback);
        }
        // Both views share one visibility, refreshed when content, bookmarked or a full rebind is
        // dirty.
        if ((dirty & 19) != 0) {
            this.mboundView1.setVisibility(indicatorVisibility);
            this.actionView.setVisibility(indicatorVisibility);
        }
        if ((dirty & 17) != 0) {
            b0_2.T(this.dateView, title);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, so pending bits are dropped; 16 is part of masks 17, 19 and 21 and
     * is the only bit of the click-listener check.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        o();
    }

    /**
     * There are no s calls in this binding, so changes arrive only through the setters.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Bit 8 appears in no mask in b(), so the new listener is simply picked up at the next click.
     */
    @Override // app.databinding3.ContentItemBinding8
    public final void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener) {
        this.clickListener = iRecyclerViewClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        a(23);
        o();
    }

    @Override // app.databinding3.ContentItemBinding8
    public final void setContent(ContentEntity contentEntity) {
        this.content = contentEntity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(111);
        o();
    }

    @Override // app.databinding3.ContentItemBinding8
    public final void setHighlighted(Boolean value) {
        // This setter stores into bookmarked and sets bit 2, so it drives the bookmark masks (19)
        // in b().
        this.bookmarked = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(158);
        o();
    }

    @Override // app.databinding3.ContentItemBinding8
    public final void setExpanded(Boolean value) {
        // Stores into highlighted and sets bit 4, the highlighted masks in b().
        this.highlighted = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        o();
    }
}
