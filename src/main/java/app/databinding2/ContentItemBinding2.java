/*
 * Binds a content entity and a highlight flag to a list-item layout, and sends clicks on the whole
 * item to a recycler click listener. Each setter stores its variable, ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. The event row's visibility and the title follow the content alone,
 * while the background color depends on content and highlight together.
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
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public class ContentItemBinding2 extends ContentItemBinding implements com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener {

    /**
     * Slots 3 to 15 come from this map. Slots 0, 1 and 2, which the constructor also reads, have
     * no entry here.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.frameimageTitleMain, 3);
        sViewIdMap.put(R.id.frameimagePlaceHolder, 4);
        sViewIdMap.put(R.id.imageviewPlaceHolder, 5);
        sViewIdMap.put(R.id.imageTitleMain, 6);
        sViewIdMap.put(R.id.monthMonth, 7);
        sViewIdMap.put(R.id.monthDate, 8);
        sViewIdMap.put(R.id.txtRead, 9);
        sViewIdMap.put(R.id.infoLayout, 10);
        sViewIdMap.put(R.id.txtDetail, 11);
        sViewIdMap.put(R.id.buttonNorneto, 12);
        sViewIdMap.put(R.id.textViewDate, 13);
        sViewIdMap.put(sdk.pendo.io.R.id.barrier, 14);
        sViewIdMap.put(R.id.bottomBorder, 15);
    }
    // One bit per variable; all bits are set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created once in the constructor with this binding as its target, and attached to rootLayout
     * only when a full invalidate is being applied.
     */
    public final com.google.android.material.datepicker.a0_2 clickListener4;

    public ContentItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewIdMap));
    }
    private ContentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[15]
            , (CustomTextView_Semibold) bindings[12]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView_Light_Event_Bottom) bindings[8]
            , (CustomTextView_Bold_Event) bindings[7]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[2]
            , (CustomTextView_Regular) bindings[13]
            , null
            , (CustomTextView_Regular) bindings[11]
            );
        // The bound views get their tags cleared, except ownerName, which gets the accessibility
        // string resource as its tag.
        this.actionLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.ownerName.setTag(this.ownerName.getResources().getString(R.string.accessibility));
        // Stores the binding on the root view under the dataBinding id, so it can be looked up
        // from that view later.
        root.setTag(R.id.dataBinding, this);
        clickListener4 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        invalidateAll();
    }

    /**
     * Reads content and clickListener at click time, so a listener set after binding is used
     * without any rebind. With no listener the click is dropped, and a null content is passed on
     * unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
        ContentEntity content = this.content;
        IRecyclerViewClickListener clickListener = this.clickListener;

        if (clickListener != null) {
            clickListener.onItemClick(content);
        }
    }

    /**
     * Dirty bits are 0x1 content, 0x4 highlighted, 0x8 clickListener and 0x10 full invalidate;
     * 0x20 and above are set during this pass to record which branch ran. 0x11 means content or
     * full, and 0x15 adds highlighted; 0x8 is in no mask, so a new click listener updates no view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of having it wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentEntity content = this.content;
        Boolean highlighted = this.highlighted;
        String safeUnboxContentTitle;
        int eventVisibility;
        boolean contentIsNorneTo;

        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                String contentType;
                if (content != null) {
                    safeUnboxContentTitle = content.getTitle();
                    contentType = content.getType();
                } else {
                    safeUnboxContentTitle = null;
                    contentType = null;
                }
                // The match ignores case, so "Event" or "EVENT" counts; a null type counts as not
                // an event and gives GONE.
                boolean contentTypeEqualsIgnoreCaseEvent = ViewDataBinding.safeUnbox(contentType != null ? contentType.equalsIgnoreCase("event") : false);
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= contentTypeEqualsIgnoreCaseEvent ? 0x400L : 0x200L;
                }
                eventVisibility = contentTypeEqualsIgnoreCaseEvent ? View.VISIBLE : View.GONE;
            } else {
                eventVisibility = 0;
                safeUnboxContentTitle = null;
            }
            // A null isNorneTo counts as false.
            contentIsNorneTo = ViewDataBinding.safeUnbox(content != null ? content.isNorneTo() : null);
            // Bit 0x1000 marks a NorneTo item, and it alone decides whether hasRead is read below.
            if ((dirtyFlags & 0x15L) != 0) {
                if (contentIsNorneTo) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            eventVisibility = 0;
            contentIsNorneTo = false;
            safeUnboxContentTitle = null;
        }
        boolean contentHasRead;
        // hasRead is read only for NorneTo items; for any other item it stays false, so read state
        // never greys them.
        if ((dirtyFlags & 0x1000L) != 0) {
            contentHasRead = ViewDataBinding.safeUnbox(content != null ? content.getHasRead() : null);
        } else {
            contentHasRead = false;
        }
        boolean norneToAndRead;
        if ((dirtyFlags & 0x15L) != 0) {
            norneToAndRead = contentIsNorneTo && contentHasRead;
            if (norneToAndRead) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        } else {
            norneToAndRead = false;
        }
        // highlighted is unboxed only when bit 0x100 shows the item is NorneTo and read; a null
        // highlighted counts as false.
        boolean showBadge = (dirtyFlags & 0x100L) != 0 ? ViewDataBinding.safeUnbox(highlighted) : false;
        int backgroundColor;
        if ((dirtyFlags & 0x15L) != 0) {
            // Grey needs all three: NorneTo, read and highlighted. Example: true, true, true gives
            // systemgrey6, while true, true, false or a null content gives white.
            boolean grayBackground = ViewDataBinding.safeUnbox(norneToAndRead ? showBadge : false);
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= grayBackground ? 0x40L : 0x20L;
            }
            backgroundColor = androidx.databinding.p_2.e(grayBackground ? R.color.systemgrey6 : R.color.white, this.rootLayout);
        } else {
            backgroundColor = 0;
        }
        // Runs on a content change or a full invalidate. The action row is visible only for event
        // items, and the title comes from content, or null when content is null.
        if ((dirtyFlags & 0x11L) != 0) {
            this.actionLayout.setVisibility(eventVisibility);
            kotlinx.coroutines.b0_2.T(this.ownerName, safeUnboxContentTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        // Bit 0x10 is set by invalidateAll and by no setter, so the click callback is attached
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(clickListener4);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setContent(ContentEntity Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void setShowBadge(Boolean ShowBadge) {
        this.highlighted = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Returns false for every input and sets no dirty bit.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setShowFooter(Boolean ShowFooter) {
    }
}
