/*
 * Binds one content card layout to a ContentEntity and a click listener. Each setter stores its
 * value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. The card is shown
 * only for entities of type event, its background follows read state, and the title and excerpt
 * fill two text views. Clicks on the content container come back through _internalCallbackOnClick,
 * which reads the current entity and listener at click time.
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

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;

public final class ContentCardBinding2 extends ContentItemBinding3 implements OnClickListener$Listener {
    /**
     * Maps layout view ids to slots 4 to 15 of the array that mapBindings fills; slots 0 to 3 hold
     * the bound views that the constructor casts by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new entity, bit 2 a new listener and bit 4 a full rebind; 8/16 and 32/64 are
     * set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    public final com.google.android.material.datepicker.a0_2 mboundView2;

    static {
        sViewsWithIds.put(R.id.frameimageTitleMain, 4);
        sViewsWithIds.put(R.id.frameimagePlaceHolder, 5);
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 6);
        sViewsWithIds.put(R.id.imageTitleMain, 7);
        sViewsWithIds.put(R.id.monthMonth, 8);
        sViewsWithIds.put(R.id.monthDate, 9);
        sViewsWithIds.put(R.id.txtRead, 10);
        sViewsWithIds.put(R.id.infoLayout, 11);
        sViewsWithIds.put(R.id.txtDetail, 12);
        sViewsWithIds.put(R.id.textViewDate, 13);
        sViewsWithIds.put(sdk.pendo.io.R.id.barrier, 14);
        sViewsWithIds.put(R.id.bottomBorder, 15);
    }

    public ContentCardBinding2(DataBindingComponent component, View root) {
        // 16 is the slot count, one more than the highest index in sViewsWithIds.
        this(component, root, mapBindings(component, root, 16, null, sViewsWithIds));
    }

    private ContentCardBinding2(DataBindingComponent component, View root, Object[] obj) {
        super(component, root, (LinearLayout) obj[1], (FrameLayout) obj[5], (ImageView) obj[7], (ImageView) obj[6], (ConstraintLayout) obj[0], (CustomTextView_Light_Event_Bottom) obj[9], (CustomTextView_Bold_Event) obj[8], (CustomTextView_Semibold) obj[2], (CustomTextView_Regular) obj[13], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) obj[3], (CustomTextView_Regular) obj[12]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to the full-rebind
        // bit.
        this.mDirtyFlags = -1;
        this.contentContainer.setTag((Object) null);
        // This view and the subtitle view keep the accessibility string as their tag, while the
        // tags of the other bound views are cleared.
        this.extraRegularText.setTag(this.extraRegularText.getResources().getString(R.string.accessibility));
        this.layoutRoot.setTag((Object) null);
        this.subtitleSemiboldText.setTag(this.subtitleSemiboldText.getResources().getString(R.string.accessibility));
        // Storing the binding on the root lets code that holds only the view find this binding
        // again.
        root.setTag(R.id.dataBinding, this);
        this.mboundView2 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        // Must come after mboundView2 is created, since the first executeBindings passes it to
        // setOnClickListener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 4 alone satisfies every guard in
            // executeBindings (j & 5 and j & 4), so pending entity or listener bits add nothing.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // Both fields are read when the click happens, so a listener set after binding is used
        // without a rebind; the entity passed on may be null.
        ContentEntity entity = this.entity;
        IRecyclerViewClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(entity);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        int f0EntityTitleF0EntityExcerptF0EntityTypeBgColor;
        String f0EntityTitleF0EntityExcerptF0EntityType;
        String f0EntityTitleF0EntityExcerptF0EntityType22;
        int f0EntityTitleF0EntityExcerptF0EntityTypeV = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentEntity entity = this.entity;
        Boolean f0Entityhasread = null;
        // Bit 1 or bit 4. For example, after setEntity alone j is 1, so text, visibility and
        // background are rebound but the click listener is not set again.
        if ((j & 5) != 0) {
            String entityType;
            if (entity != null) {
                f0EntityTitleF0EntityExcerptF0EntityType = entity.getTitle();
                f0Entityhasread = entity.getHasRead();
                entityType = entity.getType();
                f0EntityTitleF0EntityExcerptF0EntityType22 = entity.getExcerpt();
            } else {
                f0EntityTitleF0EntityExcerptF0EntityType = null;
                f0EntityTitleF0EntityExcerptF0EntityType22 = null;
                entityType = null;
            }
            // safeUnbox turns a null read flag into false, so an unknown state is drawn as unread.
            boolean ContentEntityHasRead = ViewDataBinding.safeUnbox(f0Entityhasread);
            if ((j & 5) != 0) {
                if (ContentEntityHasRead) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // Case is ignored, so EVENT and Event also match; a null type counts as not an event.
            boolean f0EntityType = entityType != null ? entityType.equalsIgnoreCase("event") : false;
            int colorRes;
            if (ContentEntityHasRead) {
                colorRes = R.color.systemgrey6;
            } else {
                colorRes = R.color.white;
            }
            // Read entities use systemgrey6 and unread ones white; the helper's int result becomes
            // the ColorDrawable color below.
            f0EntityTitleF0EntityExcerptF0EntityTypeBgColor = androidx.databinding.p_2.e(colorRes, this.contentContainer);
            boolean f0EntityTypeV = ViewDataBinding.safeUnbox(f0EntityType);
            if ((j & 5) != 0) {
                if (f0EntityTypeV) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            if (!f0EntityTypeV) {
                // 8 is View.GONE, so any entity that is not an event hides the whole card; for an
                // event the value stays 0, View.VISIBLE.
                f0EntityTitleF0EntityExcerptF0EntityTypeV = 8;
            }
        } else {
            f0EntityTitleF0EntityExcerptF0EntityType = null;
            f0EntityTitleF0EntityExcerptF0EntityType22 = null;
            f0EntityTitleF0EntityExcerptF0EntityTypeBgColor = 0;
        }
        // Same guard as above, so the zero defaults from the else branch are never written to the
        // views.
        if ((5 & j) != 0) {
            this.layoutRoot.setVisibility(f0EntityTitleF0EntityExcerptF0EntityTypeV);
            this.contentContainer.setBackground(new ColorDrawable(f0EntityTitleF0EntityExcerptF0EntityTypeBgColor));
            kotlinx.coroutines.b0_2.T(this.subtitleSemiboldText, f0EntityTitleF0EntityExcerptF0EntityType);
            kotlinx.coroutines.b0_2.T(this.extraRegularText, f0EntityTitleF0EntityExcerptF0EntityType22);
        }
        if ((j & 4) != 0) {
            // Only a full rebind attaches the listener object; later entity or listener changes
            // need no reattach because the callback reads the fields at click time.
            this.contentContainer.setOnClickListener(this.mboundView2);
        }
    }

    @Override
    public final void setEntity(ContentEntity Entity) {
        this.entity = Entity;
        synchronized (this) {
            // Bit 1 is what makes the next executeBindings rebind the views driven by the entity.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final void setListener(IRecyclerViewClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 2 gates no view update in executeBindings; the new listener is picked up on the
            // next click.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
